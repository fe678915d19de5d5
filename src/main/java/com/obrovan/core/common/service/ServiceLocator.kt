/*
 * The app's service registry, under the name the live chat handlers import.
 */
package com.obrovan.core.common.service

typealias ServiceLocator = service.ServiceLocator
