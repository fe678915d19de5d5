/*
 * Fragment container (ContainerActivity): launch mode singleInstance.
 */
package com.daltavia.ui.container.activity

class SingleInstanceContainerActivity : ContainerActivity()
