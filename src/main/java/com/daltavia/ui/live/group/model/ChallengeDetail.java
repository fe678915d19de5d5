/*
 * Server answer of GET v3/family/get_challenge_enter (getChallengeEnter),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class ChallengeDetail implements Serializable {
}
