/*
 * Fragment container (ContainerActivity): a new screen each time.
 */
package com.daltavia.ui.container.activity

class StandardContainerActivity : ContainerActivity()
