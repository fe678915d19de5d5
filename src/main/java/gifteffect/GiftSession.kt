/*
 * Gift-effect session state. LowPriceGiftChecker holds the ids of the low-price gifts that have their own
 * small effect (set from the gift config); Gift.needShowLowPriceEffect asks it.
 */
package gifteffect

object GiftSession {
    object LowPriceGiftChecker {
        private val ids = java.util.concurrent.CopyOnWriteArraySet<String>()

        /** Whether gift SVGA files are fetched ahead in batches (from the v3 effect config). */
        @Volatile
        var svgaPreDownloadEnabled: Boolean = false

        @JvmStatic
        fun updateConfig(block: LowPriceGiftChecker.() -> Unit) {
            block()
        }

        @JvmStatic
        fun setLowPriceEffectIds(giftIds: Collection<String>) {
            ids.clear()
            ids.addAll(giftIds)
        }

        @JvmStatic
        fun hasLowPriceEffect(giftId: String?): Boolean = giftId != null && giftId in ids

        /** The low-price gift that has its own effect now (the first configured), or null with none. */
        @JvmStatic
        fun currentGiftId(): String? = ids.firstOrNull()

        /** What an SVGA view plays for a brand's SVGA name: a full address as it is, else the asset of that name. */
        @JvmStatic
        fun resolveSvgaUrl(name: String?): String? = name?.trim()?.takeIf { it.isNotEmpty() }
    }
}
