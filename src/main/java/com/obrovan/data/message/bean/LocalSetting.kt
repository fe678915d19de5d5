/*
 * A conversation's local settings, kept as JSON in the conversation table's local_setting column
 * (ConversationDao.updateSetting / getLocalSetting).
 */
package com.obrovan.data.message.bean

import java.io.Serializable

class LocalSetting : Serializable
