/*
 * The event the live room emits to show the real-name authentication prompt before a video mic; it
 * carries no data.
 */
package event

class GiftSendOptions
