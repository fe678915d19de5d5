/*
 * Server answer of PUT v3/smallteams/quit (quitSyriVel),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class ExitSyriVelHintEntity implements Serializable {
}
