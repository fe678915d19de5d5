/*
 * The audio permission group (the microphone), under the name the chat input's view model uses.
 */
package permission

typealias AudioPermission = PermissionCategory
