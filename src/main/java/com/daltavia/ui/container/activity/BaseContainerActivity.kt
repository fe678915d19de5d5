/*
 * The Hilt-injected base of the fragment container activities (its generated base
 * Hilt_BaseContainerActivity wires injection and the saved-state holder).
 */
package com.daltavia.ui.container.activity

abstract class BaseContainerActivity : Hilt_BaseContainerActivity()
