/*
 * Server answer of GET v3/members/badge_new (getMemberBadges),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.abtest.medal.bean;

import java.io.Serializable;

public class MedalBean implements Serializable {
}
