/*
 * The intimacy score between the member and a friend, as the relations screens observe it.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean

class FriendIntimacyScore
