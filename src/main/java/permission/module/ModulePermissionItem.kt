/*
 * A permission item of a feature module: its Android permissions plus a granted state that a
 * module request resets, sets through grantOrDeny and reads through isGranted.
 */
package permission.module

import permission.Permission

interface ModulePermissionItem : Permission {

    /** Forgets the last grant, so the next module request asks again. */
    fun reset()

    fun isGranted(): Boolean
}
