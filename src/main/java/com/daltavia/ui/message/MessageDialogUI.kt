/*
 * The one-to-one chat shown as a pop-up over a live room (route /message/dialog): the same screen
 * as MessageUI, reading the same extras, in a dialog-styled window. Live rooms close it
 * when they close, and the chat title bar asks whether its host is this pop-up.
 */
package com.daltavia.ui.message

class MessageDialogUI : MessageUI()
