/*
 * A request for Android runtime permissions: granted when every permission is already held, else
 * asked of the user through the activity (the answer comes back through grantOrDeny).
 */
package permissiontype

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permission.module.ModulePermissionItem

/**
 * Each instance holds at most one pending pair of callbacks; calling requestPermissions again
 * before an answer arrives replaces the earlier pair.
 */
class SystemPermissionRequester(private val permissions: Array<String>) : ModulePermissionItem {

    private var granted = false
    private var onGrant: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    override fun getPermissions(): Array<String> = permissions

    override fun grantOrDeny(isGrant: Boolean?): Boolean {
        // Both callbacks are taken and cleared before either runs, so a pair fires at most once;
        // null leaves granted unchanged, runs neither and returns false.
        val grant = onGrant
        val deny = onDenied
        onGrant = null
        onDenied = null
        if (isGrant != null) granted = isGrant
        when (isGrant) {
            true -> grant?.invoke()
            false -> deny?.invoke()
            null -> return false
        }
        return true
    }

    override fun reset() {
        // Only the granted flag is cleared; any pending callbacks stay until grantOrDeny or
        // cancelRequest.
        granted = false
    }

    override fun isGranted(): Boolean = granted

    override fun cancelRequest() {
        onGrant = null
        onDenied = null
    }

    override fun requestPermissions(context: Context, onGrant: () -> Unit, onDined: () -> Unit) {
        // An empty permissions array passes this check, so it counts as granted at once.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            granted = true
            onGrant()
            return
        }
        // Without an Activity the system dialog cannot be shown, so onDined runs at once and
        // nothing is stored.
        val activity = context as? Activity ?: return onDined()
        this.onGrant = onGrant
        this.onDenied = onDined
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    companion object {
        /**
         * Every instance shares this code, so the code alone does not tell requesters apart.
         */
        const val REQUEST_CODE = 0x5051
    }
}
