/*
 * Server answer of POST v3/chats/read (readChat),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean.v2;

import java.io.Serializable;

public class ReadReceipt implements Serializable {
}
