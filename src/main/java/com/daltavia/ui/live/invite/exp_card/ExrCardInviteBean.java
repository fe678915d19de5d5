/*
 * Server answer of GET /v3/ltv/pop (getLtvPop), POST /v3/ltv/reward (claimLtvReward),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.invite.exp_card;

import java.io.Serializable;

public class ExrCardInviteBean implements Serializable {
}
