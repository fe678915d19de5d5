/*
 * Fragment container (ContainerActivity): launch mode singleTask.
 */
package com.daltavia.ui.container.activity

class SingleTaskContainerActivity : ContainerActivity()
