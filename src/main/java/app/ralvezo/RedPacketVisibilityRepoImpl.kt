/*
 * Allows the red packet dialog based on the V3 live config and a per-day show counter kept in
 * primary storage. The check resets the counter on a new day and compares it with the daily limit,
 * but never increments it. Callers call increaseDialogCount after showing the dialog.
 */
package app.ralvezo

import commonutil.DateUtils
import commonutil.JsonUtils
import storage.StorageManager
import keyvalue.getIntValue

class RedPacketVisibilityRepoImpl(
    private val mDataSource: familyroom.redpacket.RedPacketDataSource
) : RedPacketVisibilityRepository {

    private val tag = RedPacketVisibilityRepoImpl::class.java.simpleName

    override suspend fun checkShowRedPacketDialog(): Boolean {
        // 配置
        val config = com.obrovan.core.liveroom.config.LiveConfigManager.getV3Configuration()?.family_room_red_packet ?: return false
        if (!config.isEnable) {
            return false
        }
        // A missing config, a disabled feature or no dialog section all mean no dialog.
        val dialogInfo = config.dialog ?: return false
        // 是否超过每日弹窗次数上限
        val dateStr = StorageManager.getPrimaryStore().getString(
            "red_packet_dialog_date"
        )?:""
        com.daltavia.feature.live.familyroom.redpacket.RedPacketLogHolder.logger.i(
            tag,
            "checkShowRedPacketDialog :: dateStr = " + dateStr
        )
        // On a new day, the count is set to zero and today's date is stored before the count is
        // read.
        if (!DateUtils.isToday(dateStr)) {
            StorageManager.getPrimaryStore().putInt(
                "red_packet_dialog_count", 0
            )
            StorageManager.getPrimaryStore().putString(
                "red_packet_dialog_date",
                DateUtils.today()
            )
        }

        val dayCount = StorageManager.getPrimaryStore().getIntValue(
            "red_packet_dialog_count"
        )
        com.daltavia.feature.live.familyroom.redpacket.RedPacketLogHolder.logger.i(
            tag,
            "checkShowRedPacketDialog :: dayCount = " + dayCount
        )

        // Example: with every_day_show_count 3, a count of 2 allows the dialog and a count of 3
        // blocks it.
        if (dayCount >= dialogInfo.every_day_show_count) {
            return false
        }
        return true
    }

    override suspend fun getRedPacketInfo(category: String): String? {
        // Packet info is returned as JSON only when its show flag is true, and null otherwise.
        return mDataSource.getRedPacketInfo(category)?.takeIf { it.show }?.let { JsonUtils.toJson(it) }
    }

    override fun increaseDialogCount() {
        // This increments without checking the date, so it relies on checkShowRedPacketDialog
        // having reset the count for today.
        val dayCount = StorageManager.getPrimaryStore().getIntValue(
            "red_packet_dialog_count"
        )
        StorageManager.getPrimaryStore().putInt(
            "red_packet_dialog_count",
            dayCount + 1
        )
    }
}
