/*
 * Server answer of POST v3/chats/read (readChat),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean.v2;

import java.io.Serializable;

public class ReadReceipt implements Serializable {
}
