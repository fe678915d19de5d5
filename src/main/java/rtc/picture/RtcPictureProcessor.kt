/*
 * Decides which picture processor name ("faceunity" or "bytedance") a live room should use. The
 * decision draws on remote configuration read through ConfigHolder and on the current member's id.
 * getProcessorType is the entry point: it returns "faceunity" when ByteDanceSdk is not available,
 * then looks up the room's CollectPictureConfig and combines a version gate (useFaceunityProcessor
 * or useBytedanceProcessor) with the member gate in isPictureCollectEnabled. Nothing is cached, so
 * every check rereads the configuration and config changes take effect on the next call.
 */
package rtc.picture

import app.account.AccountInfoManager
import com.daltavia.ui.live.base.model.RtcPictureConfig
import com.daltavia.ui.live.base.model.RtcPictureConfig.CollectPictureConfig
import com.daltavia.utils.ConfigHolder
import beauty.ByteDanceSdk
import live.gift.scene.LoggerProvider
import logging.Logger2

object RtcPictureProcessor {
   val TAG = RtcPictureProcessor::class.java.simpleName

   /**
    * Returns null when ConfigHolder has no configuration; getProcessorType then falls to each
    * room's default or early return.
    */
   fun getPictureConfig(): RtcPictureConfig? {
      val configuration = ConfigHolder.getConfiguration()
      return configuration?.rtc_collect_picture_config_new
   }

   /**
    * The member gate only opens when use_white_list is true. An id on exclude_list is then always
    * refused. Otherwise the member passes if listed on white_list or if the id's last two
    * characters fall inside start_num..end_num. Example: an id ending "07" gives 7, so a range of
    * 0..49 enables it and 50..99 does not.
    */
   fun isPictureCollectEnabled(config: CollectPictureConfig): Boolean {
      val credential = AccountInfoManager.getMemberId()
      // A null member id, or a suffix that does not parse as an integer, yields null and turns the
      // number rule off.
      val lastTwoDigits = credential?.takeLast(2)
      val lastTwoIntOrNull = lastTwoDigits?.toIntOrNull()
      // Without number_control the range becomes -1..-1, which no two-digit suffix can fall into,
      // so only the lists decide.
      val startNum = config.number_control?.start_num ?: -1
      val endNum = config.number_control?.end_num ?: -1
      // Members whose id ends in a number within [start_num, end_num] are enabled as well
      val isControlledByNumber = (lastTwoIntOrNull != null && lastTwoIntOrNull in startNum .. endNum)
      return if (config.use_white_list) {
         ((credential !in (config.exclude_list ?: emptyList<String>())) && ((credential in (config.white_list ?: emptyList<String>())) || isControlledByNumber))
      } else {
         false
      }
   }

   /**
    * Room keys not matched below return "faceunity".
    */
   fun getProcessorType(room: String): String {
      // SDK availability is checked first and overrides every room config.
      if (ByteDanceSdk.isAvailable().not()) {
         Logger2.i(TAG, "getProcessorType :: byteDance not available yet")
         return "faceunity"
      }
      when (room) {
         "one2one" -> {
            if (getPictureConfig()?.one_to_one?.let { useFaceunityProcessor(it) } == true && getPictureConfig()?.one_to_one?.let { isPictureCollectEnabled(it) } == true) {
               Logger2.i(TAG, "getProcessorType :: 1v1, config use faceunity")
               return "faceunity"
            }

            Logger2.i(TAG, "getProcessorType :: 1v1, default")
            return "bytedance"
         }
         "pk_video" -> {
            if (getPictureConfig()?.pk_video?.let { useFaceunityProcessor(it) } == true && getPictureConfig()?.pk_video?.let { isPictureCollectEnabled(it) } == true) {
               return "faceunity"
            }

            Logger2.i(TAG, "getProcessorType :: PK_VIDEO, config use default")
            return "bytedance"
         }
         "three_video" -> {
            // The three_video rooms are inverted and default to "faceunity"; each elvis `?:
            // return` exits with "faceunity" as soon as the whole config or this room's entry is
            // missing.
            if (useBytedanceProcessor(getPictureConfig()?.three_video ?: return "faceunity") && isPictureCollectEnabled(getPictureConfig()?.three_video ?: return "faceunity")) {
               return "bytedance"
            }

            return "faceunity"
         }
         "seven_video" -> {
            if (getPictureConfig()?.seven_video?.let { useFaceunityProcessor(it) } == true && getPictureConfig()?.seven_video?.let { isPictureCollectEnabled(it) } == true) {
               return "faceunity"
            }

            return "bytedance"
         }
         "three_video_party" -> {
            if (useBytedanceProcessor(getPictureConfig()?.three_video_party ?: return "faceunity") && isPictureCollectEnabled(getPictureConfig()?.three_video_party ?: return "faceunity")) {
               return "bytedance"
            }

            return "faceunity"
         }
         "three_video_private" -> {
            if (useBytedanceProcessor(getPictureConfig()?.three_video_private ?: return "faceunity") && isPictureCollectEnabled(getPictureConfig()?.three_video_private ?: return "faceunity")) {
               return "bytedance"
            }

            return "faceunity"
         }
         "seven_video_angel" -> {
            if (getPictureConfig()?.seven_video_angel?.let { useFaceunityProcessor(it) } == true && getPictureConfig()?.seven_video_angel?.let { isPictureCollectEnabled(it) } == true) {
               return "faceunity"
            }

            return "bytedance"
         }
         "pk_video_hall" -> {
            if (getPictureConfig()?.pk_video_hall?.let { useFaceunityProcessor(it) } == true && getPictureConfig()?.pk_video_hall?.let { isPictureCollectEnabled(it) } == true) {
               return "faceunity"
            }

            Logger2.i(TAG, "getProcessorType :: PK_VIDEO_HALL, config use default")
            return "bytedance"
         }
         else -> {
            return "faceunity"
         }
      }
   }

   /**
    * Compares the build tag with bytedance_min_version through String compareTo, character by
    * character rather than numerically; a null minimum always passes, since any string is at least
    * equal to the empty fallback.
    */
   fun useBytedanceProcessor(config: CollectPictureConfig): Boolean {
      // The log evaluates the same comparison as the return line, so change both together.
      LoggerProvider.getLogger().d("RtcPictureConfig", "use_bytedance_processor = ${"daltavia-8.6.228" >= (config.bytedance_min_version ?: "")} , bytedance_min_version = ${config.bytedance_min_version} , BuildConfig.MI_CODE_TAG = daltavia-8.6.228")
      return "daltavia-8.6.228" >= (config.bytedance_min_version ?: "")
   }

   /**
    * Same comparison against min_version; it governs switching to "faceunity" in rooms whose
    * default is "bytedance".
    */
   fun useFaceunityProcessor(config: CollectPictureConfig): Boolean {
      LoggerProvider.getLogger().d("RtcPictureConfig", "use_faceunity_processor = ${"daltavia-8.6.228" >= (config.min_version ?: "")} , min_version = ${config.min_version} , BuildConfig.MI_CODE_TAG = daltavia-8.6.228")
      return "daltavia-8.6.228" >= (config.min_version ?: "")
   }
}
