/*
 * A message answering the other member's question.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Answer implements Serializable {
    public String content;
}
