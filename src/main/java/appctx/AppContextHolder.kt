/*
 * The application context holder, under the name the chat's gift piece imports.
 */
package appctx

typealias AppContextHolder = com.obrovan.core.common.utils.AppContextHolder
