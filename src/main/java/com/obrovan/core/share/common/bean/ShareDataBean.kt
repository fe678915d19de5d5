/*
 * What is being shared, as a share service provider is asked whether it handles it. Fields are
 * added as providers read them.
 */
package com.obrovan.core.share.common.bean

import java.io.Serializable

class ShareDataBean : Serializable
