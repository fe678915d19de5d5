/*
 * Builds the tracked event of a gift sent from a prompt (ExpressFavorRepoImpl's gift guide): the
 * rose amount, receiver, gift name, id, count and price, the members on the mic it was sent before,
 * the pay and seat scenes, whether it showed on the face, and the prompt's title.
 */
package trackparams

class GiftSendOptionsBuilder {
    private val properties = LinkedHashMap<String, Any?>()
    private var title: String? = null

    fun setAmount(amount: Int) = put("rose_consume_amount", amount)
    fun setMemberId(memberId: String?) = put("target_ID", memberId)
    fun setGiftName(name: String?) = put("gift_name", name)
    fun setRecomId(recomId: String?) = put("recom_id", recomId)
    fun setAudience(audience: List<String>) = put("guest_list", audience)
    fun setCount(count: Int) = put("gift_amount", count)
    fun setPrice(price: Int) = put("gift_price", price)
    fun setPayScene(payScene: String?) = put("pay_scene", payScene)
    fun setSceneType(sceneType: String?) = put("situation_type", sceneType)
    fun setFaceRes(faceRes: Boolean) = put("gift_sent_is_onface", faceRes)
    fun setTitle(title: String?) = apply { this.title = title }

    /** The event, with the id of the gift that was asked for. */
    fun build(giftId: String?): TrackEventParams =
        TrackEventParams("gift_sent_success", title, properties).put("gift_ID", giftId)

    private fun put(key: String, value: Any?) = apply { properties[key] = value }
}
