/*
 * Server answer of POST v3/chats/send_dynamic_effect (sendDynamicEffect),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.singleteam.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
}
