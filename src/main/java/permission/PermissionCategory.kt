/*
 * A group of runtime permissions a feature needs together (the microphone for voice messages).
 */
package permission

import android.Manifest

enum class PermissionCategory(val permissions: Array<String>) {
    USE_MIC(arrayOf(Manifest.permission.RECORD_AUDIO))
}
