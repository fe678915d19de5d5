/*
 * A hint line in a chat: content for the receiver, self_content for the sender (empty: content).
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Hint implements Serializable {
    public String content;
    public String self_content;

    /** The hint as the JSON content of a hint message. */
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
