/*
 * The gift board of the gift panel for a scene (server answer of the board request).
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

class QuadeLioResponse
