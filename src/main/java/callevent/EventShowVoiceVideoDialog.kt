/*
 * Event (EventBus): a web page asks for the voice / video call choice.
 */
package callevent

class EventShowVoiceVideoDialog
