/*
 * Server answer of GET v3/new_user/is_show_button_desc (getPayDescStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class PayDescStatusBean implements Serializable {
}
