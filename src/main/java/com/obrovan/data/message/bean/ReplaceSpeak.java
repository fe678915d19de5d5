/*
 * An automatic reply (a medal gift card): its title, text, picture and button.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class ReplaceSpeak implements Serializable {
    public String title;
    public String desc;
    public String img;
    public String button_name;
}
