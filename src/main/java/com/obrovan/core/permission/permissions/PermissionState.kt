/*
 * One runtime permission's state: its name (e.g. android.permission.CAMERA) and whether it is
 * granted.
 */
package com.obrovan.core.permission.permissions

data class PermissionState(val name: String, val allowed: Boolean)
