/*
 * What a container host offers the fragments it holds: a listener for system back presses.
 */
package com.obrovan.core.uikit.containers

import callbacks.Action

interface ContainerDelegate {
    fun setOnBackListener(callback: Action<Unit>)
}
