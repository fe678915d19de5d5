/*
 * EventBus event: the 1v1 room's banner (partner banner, settlement SKU banner) should be loaded
 * again, e.g. after a purchase.
 */
package bannerevent

class EventUpdateBanner
