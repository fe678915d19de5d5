/*
 * A link card.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Hyperlink implements Serializable {
    /** 3: a card that looks different for the sender and the receiver. */
    public int link_type;
}
