/*
 * Server answer of GET v3/conversation/style/switch (MessageMiscApi.fetchStyleSwitch),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class ActivityActivated implements Serializable {
}
