/*
 * Server answer of GET v3/new_user/is_show_button_desc (getPayDescStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class PayDescStatusBean implements Serializable {
}
