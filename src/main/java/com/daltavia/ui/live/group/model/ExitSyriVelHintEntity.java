/*
 * Server answer of PUT v3/smallteams/quit (quitSyriVel),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class ExitSyriVelHintEntity implements Serializable {
}
