/*
 * The gift sender as SendGiftPresenter names its model: the same GiftSendApi.
 */
package gift.guest

typealias AliPayRepository = GiftSendApi
