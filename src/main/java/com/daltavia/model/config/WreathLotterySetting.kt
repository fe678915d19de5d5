package com.daltavia.model.config

import base.BaseModel

/**
 * @Descrip:抽奖花环
 */
class WreathLotterySetting:BaseModel() {
    /**
     * 花环入口文案
     */
    var wreath_inlet_content:String? = null
}
