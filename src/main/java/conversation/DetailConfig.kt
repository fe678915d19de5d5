/*
 * The open conversation of a chat screen (MessageViewModel.currentConfig), under the name the
 * chat's gift piece reads it.
 */
package conversation

typealias DetailConfig = Conversation
