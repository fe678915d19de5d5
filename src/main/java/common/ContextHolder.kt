/*
 * The application context holder (AppContextHolder), under the package the stage reporter imports.
 */
package common

typealias ContextHolder = com.obrovan.core.common.utils.AppContextHolder
