/*
 * GET v3/rooms/seven_angel_count, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

import java.io.Serializable

class SevenAngelCount : Serializable
