/*
 * Server answer of GET v3/members/badge_new (getMemberBadges),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.abtest.medal.bean;

import java.io.Serializable;

public class MedalBean implements Serializable {
}
