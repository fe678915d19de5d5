/*
 * Server answer of GET v3/relations/cp_announce_effect (getCpAnnounceEffects),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpAnnounceApiBean implements Serializable {
}
