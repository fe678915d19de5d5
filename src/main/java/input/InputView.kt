/*
 * What takes the chat input bar's sends (the chat's SendMsgViewModel).
 */
package input

interface InputView
