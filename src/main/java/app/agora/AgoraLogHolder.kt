/*
 * Holds one shared Logger2 tagged "MlRtc:Agora" for Agora logging.
 */
package app.agora

import log.Logger2

/**
 *  Agora日志管理类
 */
object AgoraLogHolder {
    val logger = Logger2.create("MlRtc:Agora")
}
