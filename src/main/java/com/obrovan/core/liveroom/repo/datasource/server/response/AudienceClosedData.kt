/*
 * One entry of the audience's "live closed" page (v3/lives): a room to go on to after the presenter
 * closed the current one. Kept as the server sends it; the closed page reads it as a whole.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

class AudienceClosedData
