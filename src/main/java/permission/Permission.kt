/*
 * A named runtime-permission request (a group such as the microphone, or a single type such as
 * the camera) that callers hand to the permission store.
 */
package permission

interface Permission : PermissionRequester
