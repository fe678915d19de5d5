/*
 * Registers one route consumer class: the router creates it and asks it for the path it serves.
 */
package route

class ConsumerInfo(val consumer: Class<*>)
