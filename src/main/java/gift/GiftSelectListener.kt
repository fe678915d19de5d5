/*
 * The first-pay product choice listener, under the name the half-screen offer imports.
 */
package gift

typealias GiftSelectListener = giftlistener.GiftSelectListener
