/*
 * Fragment container (ContainerActivity): launch mode singleTop.
 */
package com.daltavia.ui.container.activity

class SingleTopContainerActivity : ContainerActivity()
