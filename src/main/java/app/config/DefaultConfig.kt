/*
 * The built-in network defaults a service manager is created with.
 */
package app.config

class DefaultConfig
