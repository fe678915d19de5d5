/*
 * The app's service registry (service.ServiceLocator), under the package the live statistics import.
 */
package app.locator

typealias ServiceLocator = service.ServiceLocator
