/*
 * One tab of the gift panel (unlit, package, crystal, bosom-bind or CP gifts) as the server answers it.
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

class QuadeLioTabResponse
