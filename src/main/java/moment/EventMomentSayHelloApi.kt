/*
 * Posted when the say-hello request for a member has succeeded: the member and the conversation
 * it opened, so lists mark the member as greeted.
 */
package moment

class EventMomentSayHelloApi(val memberId: String?, val conversationId: String?)
