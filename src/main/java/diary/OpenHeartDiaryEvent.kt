/*
 * EventBus event asking the chat screen to open the heart diary with the member [targetId].
 */
package diary

class OpenHeartDiaryEvent(val targetId: String?)
