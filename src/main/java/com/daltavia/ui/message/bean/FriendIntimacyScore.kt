/*
 * The intimacy score between the member and a friend, as the relations screens observe it.
 */
package com.daltavia.ui.message.bean

class FriendIntimacyScore
