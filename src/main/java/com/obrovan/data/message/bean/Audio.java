/*
 * A voice message: content is the recording's URL, duration its length in seconds.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Audio implements Serializable {
    public String content;
    public int duration;

    /** duration under the name the chat's resend reads. */
    public int getDuration_in_second() {
        return duration;
    }
}
