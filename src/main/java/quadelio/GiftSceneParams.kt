/*
 * The scene a gift panel is opened for, under the name the gift repository imports: the same
 * parameters the panel fragment takes (giftscene.GiftSceneParams).
 */
package quadelio

typealias GiftSceneParams = giftscene.GiftSceneParams
