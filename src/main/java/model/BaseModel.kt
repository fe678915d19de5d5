/*
 * Closed hierarchy whose two subclasses each add a nullable text to the shared nullable fields.
 */
package model

abstract class BaseModel {

    class TextModel:BaseModel(){
        var text:String?=null
    }

    class DetailModel : BaseModel(){
        var text:String?=null
    }

    var count:Int?=null
    var labels:Array<String>?=null
    var name:String?=null
    var description:String?=null
    var iconUrl:String?=null

    /** This model as JSON (Gson). */
    open fun toJson(): String = com.google.gson.Gson().toJson(this)

}
