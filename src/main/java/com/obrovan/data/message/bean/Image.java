/*
 * A picture message: content is the picture's URL.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Image implements Serializable {
    public String content;
}
