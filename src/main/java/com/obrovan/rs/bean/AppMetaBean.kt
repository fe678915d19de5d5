/*
 * What is read from an APK's signature: the organization its certificate names.
 */
package com.obrovan.rs.bean

data class AppMetaBean(val organization: String?)
