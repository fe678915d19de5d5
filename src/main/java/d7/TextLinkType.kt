/*
 * The kinds of link a moment's text holds: a web address, an @mention of a member and a link with
 * its own text ("[text](url)").
 */
package d7

enum class TextLinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
