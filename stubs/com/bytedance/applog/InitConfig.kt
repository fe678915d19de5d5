/* Stand-in for the AppLog SDK's start-up config (the SDK is not served): the app id, channel and
 * the switches the app sets, kept by name. */
package com.bytedance.applog

class InitConfig(val aid: String, val channel: String) {
    /** The switches set so far, by the setter's name (such as "AndroidIdEnabled"). */
    val switches = HashMap<String, Any>()

    fun setUriConfig(config: Int) { switches["UriConfig"] = config }
    fun setImeiEnable(enable: Boolean) { switches["ImeiEnable"] = enable }
    fun setIccIdEnabled(enable: Boolean) { switches["IccIdEnabled"] = enable }
    fun setSerialNumberEnable(enable: Boolean) { switches["SerialNumberEnable"] = enable }
    fun setGaidEnabled(enable: Boolean) { switches["GaidEnabled"] = enable }
    fun setAutoTrackEnabled(enable: Boolean) { switches["AutoTrackEnabled"] = enable }
    fun setLogEnable(enable: Boolean) { switches["LogEnable"] = enable }
    fun setAndroidIdEnabled(enable: Boolean) { switches["AndroidIdEnabled"] = enable }
    fun setOaidEnabled(enable: Boolean) { switches["OaidEnabled"] = enable }
    fun setMacEnable(enable: Boolean) { switches["MacEnable"] = enable }
    fun setOperatorInfoEnabled(enable: Boolean) { switches["OperatorInfoEnabled"] = enable }
    fun setEnablePlay(enable: Boolean) { switches["EnablePlay"] = enable }
}
