/*
 * Room config holding a kick-out duration, kickOutTime, which defaults to 0.
 */
package com.daltavia.model.config

import base.BaseModel

//***房间相关****
    //剔除时长
    class commonRoomConfig :BaseModel(){
        var kickOutTime:Long = 0
    }
