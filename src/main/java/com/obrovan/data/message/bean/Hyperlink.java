/*
 * A link card: its cover image or member avatars (url_list), title, description, button text
 * and the link it opens (href).
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Hyperlink implements Serializable {
    /** 3: a card that looks different for the sender and the receiver. */
    public int link_type;
    public String img;
    public java.util.List<String> url_list;
    public String title;
    public String desc;
    public String button_name;
    public String href;
}
