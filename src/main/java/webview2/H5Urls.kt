/*
 * Builds the absolute addresses of the app's H5 pages, plus a few fixed external addresses. Almost
 * every getter joins getBaseUrl(), PATH_PREFIX and a page path. getBaseUrl() chooses the test or
 * production host from AppContextHolder.isDebug() on every call, so the host is never cached. The
 * agreement-style getters also ask VestAppUtils.isOtherMarketChannel() on each call to choose
 * between an agreement and an agreement-majia directory, and they append getApiKey() as a query
 * value. Several getters return an address that ends in an open parameter such as time=, id= or
 * cupid_id=, and the caller must finish it by appending a value.
 */
package webview2

import app.share2.ThirdPartyAppSupport
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.TimeUtil
import com.daltavia.utils.VestAppUtils

object H5Urls {
    /** Opens a (URI-encoded) pay link in the Alipay app: the prefix is followed by the link. */
    @JvmStatic
    fun getAlipaySchemePrefix(): String = "alipays://platformapi/startapp?appId=20000067&url="

    /**
     * Read only while the object initializes, to build the four CDN image addresses below.
     * Reassigning it later changes none of them, and no getter in this object reads it.
     */
    @JvmField
    var DOMAIN = "matchapp.example"
    /**
     * Placed between the host and every page path. getPagePath() returns this same value, so
     * changing it moves every H5 page built here at once.
     */
    const val PATH_PREFIX = "/webview/page"

    @JvmField
    var LIVE_BG_VIDEO_3_BREAK_RULE_URL = "http://cdn.live.$DOMAIN/live_bg_video3_break_rule.jpg"
    @JvmField
    var LIVE_BG_VIDEO_3_URL = "http://cdn.live.$DOMAIN/live_bg_video3.jpg"
    @JvmField
    var LIVE_BG_VIDEO_7_BREAK_RULE_URL = "http://cdn.live.$DOMAIN/live_bg_video7_break_rule.jpg"
    @JvmField
    var LIVE_BG_VIDEO_7_URL = "http://cdn.live.$DOMAIN/live_bg_video7.jpg"

    const val MAX_SELECT_COUNT = 8

    /**
     * A fixed address that does not go through getBaseUrl(), so it is the same in debug and
     * release builds.
     */
    const val BBS_URL = "http://bbs.matchapp.example"
    /**
     * A scheme address rather than an HTTP one. It ends with an empty sign_params= for the caller
     * to fill, and getAlipaySchemeUrl() returns it unchanged.
     */
    const val ALIPAY_SCHEME_URL =
        "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="

    /** The income rules of the one-to-one call room (the room, host and chat room ids are appended). */
    @JvmStatic
    fun getIncomeRulesUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/income-rules/index.html"

    @JvmStatic
    fun getAgreementSqUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/sq/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/sq/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getUserAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/user/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/user/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getPrivacyAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/privacy/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/privacy/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getUserPayAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/user_pay_agreement/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/user_pay_agreement/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getPrivacyCleanAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/privacy_clean/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/privacy_clean/index.html?apikey=" + getApiKey()
        }
    }

    /**
     * This path uses the segment commom, while other getters use common. Both spellings occur in
     * this object, and each string is sent exactly as written.
     */
    @JvmStatic
    fun getMsgTipUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/commom/appview/msg-tip/index.html"
    }

    /**
     * Ends with an empty time= parameter, so the caller must append a value before loading the
     * page. Otherwise the page receives an empty time.
     */
    @JvmStatic
    fun getShowLoveUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/showlove/index/index.html?time="
    }

    fun getPagePath(): String {
        return PATH_PREFIX
    }

    @JvmStatic
    fun getSdkAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/sdk/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/sdk/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getPublicLiveRewardListUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/public_live_reward/list/index.html?time="
    }

    /**
     * This key is named api_key, not apikey as in the agreement getters. The method fills time=
     * itself from TimeUtil.getTimeStamp(), so each call can yield a different address.
     */
    @JvmStatic
    fun getVipCenterMajiaUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/pay/view/vipcenter_majia/index.html?api_key=" +
            getApiKey() +
            "&time=" +
            TimeUtil.getTimeStamp()
    }

    @JvmStatic
    fun getVipMsgUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/pay/view/vipmsg/index.html"
    }

    @JvmStatic
    fun getRedmomInformationPopupUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/cupid/view/apply-for-redmom/information-popup/index.html?time="
    }

    @JvmStatic
    fun getRedmomIndexUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/cupid/view/apply-for-redmom/index/index.html?time="
    }

    /**
     * Completes its own time parameter when called, so callers should not append another one.
     */
    @JvmStatic
    fun getApprovedCupidUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/matchmaker/approved_cupid.html?time=" +
            TimeUtil.getTimeStamp()
    }

    @JvmStatic
    fun getDrawGarlandHalfUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/draw_garland/half/index.html"
    }

    @JvmStatic
    fun getDrawGarlandWholeUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/draw_garland/whole/index.html"
    }

    /**
     * Carries both the apikey value and a time value taken at call time, in that order, so the
     * address differs between calls.
     */
    @JvmStatic
    fun getLogoutUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/logout/logout.html?apikey=" +
            getApiKey() +
            "&time=" +
            TimeUtil.getTimeStamp()
    }

    @JvmStatic
    fun getPeachFriendTaskUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/peach/friend_task/index.html"
    }

    @JvmStatic
    fun getVipCenterUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/common/active/vipcenter/index/index.html"
    }

    @JvmStatic
    fun getCharmRushConsumeRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/charm-rush/consume-rule/index.html"
    }

    /**
     * Ends with a bare ?, which leaves the whole query to the caller. For example, appending
     * a=1&b=2 gives index.html?a=1&b=2.
     */
    @JvmStatic
    fun getRelationUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/relation/index.html?"
    }

    @JvmStatic
    fun getVoiceCallUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/voice-call/index.html"
    }

    @JvmStatic
    fun getFemaleLevelShowUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/femaleLevelShow/index/index.html"
    }

    @JvmStatic
    fun getFemaleLevelModelUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/femaleLevelShow/model/index.html"
    }

    /**
     * title_type=none is already set in the query. Any parameters a caller adds must therefore
     * start with & rather than ?.
     */
    @JvmStatic
    fun getGravitationalLiftUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/gravitational-lift/index/index.html?title_type=none"
    }

    @JvmStatic
    fun getCharmLevelUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/charm-level/index/index.html"
    }

    @JvmStatic
    fun getCharmRushIncomeRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/charm-rush/income-rule/index.html"
    }

    @JvmStatic
    fun getChatRedBagUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/task_center/chatRedBag/index.html"
    }

    /** A member's best-friend wall page (the profile tab adds ?target_id=). */
    @JvmStatic
    fun friendWallUrl(): String = getBaseUrl() + PATH_PREFIX + "/blinddate/view/friend-wall/index.html"

    /** The gifts a member has received. */
    @JvmStatic
    fun getGiftWallUrl(memberId: String?): String =
        getBaseUrl() + PATH_PREFIX + "/blinddate/view/gift-wall/index.html?target_id=" + (memberId ?: "")

    /** The real-person (video) verification page, opened with the member's current status. */
    @JvmStatic
    fun avatarAuth(status: String?): String =
        getBaseUrl() + PATH_PREFIX + "/blinddate/view/avatar-auth/index.html?status=" + (status ?: "")

    @JvmStatic
    fun getIdentityNoticeUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/identityNotice/index.html"
    }

    @JvmStatic
    fun getPunishmentRulesUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/punishment-rules/whole/index.html"
    }

    @JvmStatic
    fun getTaskDetailUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/task_detail/index.html"
    }

    @JvmStatic
    fun getTaskCenterUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/task_center/index.html"
    }

    @JvmStatic
    fun getDaySignUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/task_center/day_sign/index.html"
    }

    @JvmStatic
    fun getFindFriendsFamilyUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/find_friends_family/index.html"
    }

    @JvmStatic
    fun getDailyTaskUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/daily-task/index.html"

    @JvmStatic
    fun getAchievementUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/achievement/index.html"

    @JvmStatic
    fun getSecurityCenterUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/security-center/index.html"

    @JvmStatic
    fun getQualificationsUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/qualifications/index.html"

    @JvmStatic
    fun getFamilyTaskUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/family/task/index.html"
    }

    @JvmStatic
    fun getGiftWallRulesUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/gift-wall-rules/index.html"
    }

    /**
     * from=small-team is already set in the query, so further parameters must be joined with &.
     */
    @JvmStatic
    fun getSyriVelUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/commom/appview/small-team/index.html?from=small-team"
    }

    @JvmStatic
    fun getTrumpTaskUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/common/appview/teampage/trumpTask/index.html"
    }

    @JvmStatic
    fun getCashOutUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/cash-out-new/index/index.html"
    }

    @JvmStatic
    fun getHeartDiaryUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/heart-diary/half/index.html"
    }

    @JvmStatic
    fun getHelpFeedbackUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/help-feedbackAll/help-feedback/index.html"
    }

    @JvmStatic
    fun getHalfVipPayInvisibleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/common/appview/halfVipPayInvisible/index.html"
    }

    /**
     * Ends with &id= after the api_key value, so the caller appends the id. Used unchanged, the
     * address sends an empty id.
     */
    @JvmStatic
    fun getInvitingRegistrationUrl(): String {
        return getBaseUrl() +
            PATH_PREFIX +
            "/daltavia/view/inviting-registration-h5/index.html?api_key=" +
            getApiKey() +
            "&id="
    }

    /**
     * Routes through a fragment (#/card) instead of an index.html path. Anything appended
     * therefore becomes part of the fragment, which the browser does not send to the server.
     */
    @JvmStatic
    fun getExchangeGiftCardUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/exchange-gift/#/card"
    }

    @JvmStatic
    fun getGarlandRulesUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/garland-rules/index.html"
    }

    @JvmStatic
    fun getAttractActiveUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/attractActive/index.html"
    }

    /**
     * Another fragment-routed page, like getExchangeGiftCardUrl(). Under URL rules, text appended
     * after the fragment stays inside it.
     */
    @JvmStatic
    fun getMySkinUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/ideaskin/#/mySKin"
    }

    @JvmStatic
    fun getChatRedBagNewUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/task_center/chatRedBagnew/index.html"
    }

    /**
     * Ends with cupid_id= for the caller to fill. Used as is, the page receives an empty cupid_id.
     */
    @JvmStatic
    fun getPaySinglesUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/pay/view/pay-singles/singles-page/index.html?cupid_id="
    }

    @JvmStatic
    fun getPaySinglesMatchMakerRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/commom/activeNew/pay-singles/matchMaker-rule/index.html"
    }

    @JvmStatic
    fun getPayDetailUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/h5-rule/view/pay_detail/index.html"
    }

    @JvmStatic
    fun getTalkPartyCharmListUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/activity/view/talk-party/charm-list/index.html"
    }

    @JvmStatic
    fun getTietieRoomRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/tietieroom/new-rule/index.html"
    }

    @JvmStatic
    fun getCrystalRulesUrl(): String {
        // half=1 is already set in the query, so extra parameters must start with &.
        return getBaseUrl() + PATH_PREFIX + "/h5-rule/view/crystal-rules/index.html?half=1"
    }

    @JvmStatic
    fun getTalkPartyContributionListUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/activity/view/talk-party/contribution-list/index.html"
    }

    @JvmStatic
    fun getFindFriendsUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/find_friends/index.html"
    }

    @JvmStatic
    fun getAlgorithmPrincipleUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/algorithm-principle/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/algorithm-principle/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getSyriVelJoinUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/small_team/join/index.html"
    }

    @JvmStatic
    fun getRedTaskUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/red_task/index.html"
    }

    @JvmStatic
    fun getBirthdayUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/birthday/index/index.html"
    }

    @JvmStatic
    fun getFindFriends7RoomUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/find_friends_7room/index.html"
    }

    @JvmStatic
    fun getPeachRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/peach/rule/index.html"
    }

    @JvmStatic
    fun getIdeaSkinIndexUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/ideaskin/#/index"
    }

    @JvmStatic
    fun getSyriVelRankUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/small_team/rank/index.html"
    }

    @JvmStatic
    fun getGravitationalLiftTeamUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/common/active/gravitational-lift-titteam/index/index.html"
    }

    @JvmStatic
    fun getTeamRankListUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/common/active/team-contribution/team-rank-list/index.html"
    }

    @JvmStatic
    fun getGravitationalLiftInstructionsUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/common/active/gravitational-lift-titteam/instructions-half2/index.html"
    }

    @JvmStatic
    fun getTeamPkUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/common/active/team-contribution/team-PK/index.html"
    }

    @JvmStatic
    fun getFlowCardUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/flow-card/half/index.html"
    }

    @JvmStatic
    fun getRenewAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/renew-agreement/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/renew-agreement/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getMembershipAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/membership-agreement/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/membership-agreement/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getMatchmakerTwoRulesUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/commom/appview/rules/matchmakerTwo-rules/index.html"
    }

    @JvmStatic
    fun getCloseFriendUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/close_friend/index.html"
    }

    @JvmStatic
    fun getFriendWallUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/friend-wall/index.html"
    }

    @JvmStatic
    fun getGuanxuanCpUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/social/view/guanxuan_cp/index.html"
    }

    /**
     * Returns the constant directly, so unlike the page getters it ignores the debug flag.
     */
    fun getBbsUrl(): String = BBS_URL

    @JvmStatic
    fun getCupidMissionUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/cupid_mission/mission/index.html"
    }

    /**
     * Called by nearly every getter, so the h5-test or h5 host follows AppContextHolder.isDebug()
     * at the moment of each call. Both hosts use https, while BBS_URL and the CDN fields use http.
     */
    /** A page of the H5 host: the base address followed by path ("/" added when path lacks it). */
    @JvmStatic
    fun getBaseUrl(path: String?): String {
        val page = path.orEmpty()
        return if (page.isEmpty() || page.startsWith("/")) getBaseUrl() + page else getBaseUrl() + "/" + page
    }

    @JvmStatic
    fun getBaseUrl(): String {
        return if (AppContextHolder.isDebug()) {
            "https://h5-test.matchapp.example"
        } else {
            "https://h5.matchapp.example"
        }
    }

    @JvmStatic
    fun getAptitudeUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/aptitude/index.html"
    }

    @JvmStatic
    fun getSecurityUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/base_risk/#/security"
    }

    /**
     * The time value is TimeUtil.getTimeStamp() followed directly by System.currentTimeMillis(),
     * with no separator between them. The address therefore differs on every call, and callers
     * must not append another time.
     */
    @JvmStatic
    fun getInviteRewardUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/invite_reward/invite_reward.html?time=" +
            TimeUtil.getTimeStamp() +
            System.currentTimeMillis()
    }

    /**
     * Like getShowLoveUrl(), this leaves time= empty for the caller to fill. The reception,
     * violation, defending and mission recommend getters below end the same way.
     */
    @JvmStatic
    fun getMatchMakerTaskUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/matchMaker-task/index.html?time="
    }

    @JvmStatic
    fun getMatchMakerReceptionUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/commom/appview/matchmaker-Reception/index/index.html?time="
    }

    @JvmStatic
    fun getViolationListUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/violation/list/index.html?time="
    }

    @JvmStatic
    fun getCollectionDataUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/blinddate/view/collection-data/index/index.html"
    }

    fun getAlipaySchemeUrl(): String = ALIPAY_SCHEME_URL

    @JvmStatic
    fun getMoneyApprenticeUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/money/apprentice/index.html"
    }

    @JvmStatic
    fun getDefendingMaleUrl(): String {
        return getBaseUrl() + PATH_PREFIX +
            "/cupid/view/defending/defending-male/index.html?time="
    }

    @JvmStatic
    fun getMissionRecommendUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/cupid/view/mission/recommend/index.html?time="
    }

    @JvmStatic
    fun getNobleRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/commom/appview/rules/noble-rule/index.html"
    }

    @JvmStatic
    fun getNobleHalfRuleUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/commom/appview/rules/nobleHalf-rule/index.html"
    }

    /**
     * On the other market channel, this method and getPermissionListUrl() return the same
     * agreement-majia/permission page. On the main channel they differ: agreement/authority here,
     * permissionList in the other.
     */
    @JvmStatic
    fun getAuthorityAgreementUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement/authority/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/permission/index.html?apikey=" + getApiKey()
        }
    }

    /**
     * On the main channel this page sits directly under social/view, not under agreement/ like the
     * other agreement getters.
     */
    @JvmStatic
    fun getPermissionListUrl(): String {
        return if (!VestAppUtils.isOtherMarketChannel()) {
            getBaseUrl() + PATH_PREFIX + "/social/view/permissionList/index.html?apikey=" + getApiKey()
        } else {
            getBaseUrl() + PATH_PREFIX + "/social/view/agreement-majia/permission/index.html?apikey=" + getApiKey()
        }
    }

    @JvmStatic
    fun getPkRankUrl(): String {
        return getBaseUrl() + PATH_PREFIX + "/daltavia/view/PK_rank/index.html"
    }

    /**
     * Returns what ThirdPartyAppSupport.pickAlipayAppId gives for the context from
     * AppContextHolder. Every apikey= and api_key= value built in this object comes from here,
     * evaluated fresh on each getter call.
     */
    fun getApiKey(): String {
        return ThirdPartyAppSupport.pickAlipayAppId(AppContextHolder.getContext())
    }

    /** The page inviting a friend to register; the caller appends the inviting member's id. */
    @JvmStatic
    fun getInviteRegisterUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/invite/register/index.html?member_id="

    /** The blind date (video matching) page. */
    @JvmStatic
    fun getBlindDateUrl(): String = getBaseUrl() + PATH_PREFIX + "/social/view/blind_date/index.html"
}
