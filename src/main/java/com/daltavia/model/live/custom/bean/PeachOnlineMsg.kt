/*
 * A peach-blossom "online" notice of the live top-message strip (LiveTopMsgViewModel.peachMsgs).
 * The strip reads no field of it yet.
 */
package com.daltavia.model.live.custom.bean

class PeachOnlineMsg
