/*
 * A member's pretty number as the ID badge (BossMemberIdView) draws it: the type, the digits, the
 * host name, background and icon images and the page a tap opens. Builder collects them and build
 * gives the badge model.
 */
package prettynum

import memberid.BossIdConfig

object PrettyNumberInfo {

    class Builder {
        private val model = BossIdConfig.DetailModel()

        fun setTypeId(typeId: Int) = apply { model.count = typeId }
        fun setNums(nums: List<String>?) = apply { model.labels = nums }
        fun setNumHost(host: String?) = apply { model.name = host }
        fun setBackground(url: String?) = apply { model.description = url }
        fun setIcon(url: String?) = apply { model.text = url }
        fun setH5Url(url: String?) = apply { model.iconUrl = url }

        fun build(): BossIdConfig.DetailModel = model
    }
}
