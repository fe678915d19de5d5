/*
 * Fragment container (ContainerActivity): follows the sensor orientation.
 */
package com.daltavia.ui.container.activity

class AutoRotateContainerActivity : ContainerActivity()
