/*
 * Reply of the lovers-relation lookup between the male and female guest of a cupid's room. Kept as
 * the server sends it; callers hand it on whole.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

class LoversRelationResponse
