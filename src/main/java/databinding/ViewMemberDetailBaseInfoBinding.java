/*
 * Binds R.layout.view_member_detail_base_info, the base info block of a member profile
 * (MemberDetailBaseInfoView): name row, badges, ids, descriptions, follow buttons, matchmaker
 * counts, small team, album and received gifts. A missing view throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Only bind builds instances, and the constructor looks up every field through find. A returned
 * binding has all fifty views set and non-null.
 */
public final class ViewMemberDetailBaseInfoBinding implements ViewBinding {
    /**
     * The same object getRoot returns.
     */
    public final LinearLayout root;
    /**
     * If mdbi_ai_detail_tag is missing, it is reported before any other missing id, since it is
     * looked up first.
     */
    public final android.widget.TextView aiDetailTag;
    public final android.widget.LinearLayout layoutBaseInfo;
    public final android.widget.RelativeLayout rlNick;
    public final android.widget.TextView tvNickname;
    public final android.widget.ImageView ivLuckStar;
    public final android.widget.RelativeLayout nobleRl;
    public final android.widget.ImageView ivNoble;
    public final com.daltavia.ui.base.view.CustomSVGAImageView nobleSvga;
    public final com.daltavia.ui.base.view.CustomSVGAImageView svgaBigRMedal;
    public final com.obrovan.core.uikit.view.stateview.StateTextView tvAge;
    public final android.widget.ImageView ivVip;
    public final android.widget.ImageView ivRealNameAuth;
    public final android.widget.ImageView ivVideoAuth;
    public final android.widget.ImageView ivActiveTalent;
    /**
     * Typed as MemberOnlineStatusTextView, the same class the recommend card uses for
     * onlineStatus.
     */
    public final com.daltavia.ui.me.view.MemberOnlineStatusTextView tvOnlineStatus;
    public final com.obrovan.core.uikit.view.stateview.StateTextView tvComplianceTag;
    public final android.widget.TextView tvMemberId;
    /**
     * Its class comes from the memberid package. The cast at lookup fails with ClassCastException
     * if the layout puts another class under that id.
     */
    public final memberid.BossMemberIdView bossMemberIdView;
    public final android.widget.TextView tvIpLocation;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvOfficialDesc;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvMonologue;
    /**
     * rvTags, gvAlbum and rvGifts are RecyclerViews found here with no adapter or layout manager
     * set. A RecyclerView draws no items until the caller gives it both.
     */
    public final androidx.recyclerview.widget.RecyclerView rvTags;
    /**
     * followLayout, tvFollow, tvAddFriend and tvInvisible get no click listeners here, so any
     * action on them is wired by the caller.
     */
    public final android.widget.LinearLayout followLayout;
    public final android.widget.TextView tvFollow;
    public final android.widget.TextView tvAddFriend;
    public final android.widget.TextView tvInvisible;
    /**
     * layoutCupid and the count rows under it are required too. Showing or hiding them is left to
     * the caller, since nothing here touches visibility.
     */
    public final android.widget.LinearLayout layoutCupid;
    public final com.obrovan.core.uikit.view.stateview.StateLinearLayout layoutSingle;
    public final android.widget.TextView tvSingleTitle;
    public final android.widget.TextView tvSingleCount;
    public final com.obrovan.core.uikit.view.stateview.StateLinearLayout layoutPartnership;
    public final android.widget.TextView tvPartnershipTitle;
    public final android.widget.TextView tvPartnershipCount;
    public final android.widget.TextView tvSyriVelTitle;
    public final com.obrovan.core.uikit.view.stateview.StateLinearLayout layoutSyriVel;
    public final android.widget.ImageView ivSyriVelCover;
    public final android.widget.TextView tvSyriVelName;
    public final android.widget.TextView tvSyriVelCount;
    public final android.widget.TextView tvMySyriVel;
    /**
     * layoutAlbum, gvAlbum and layoutAlbumAdd are all required: a layout variant without the album
     * views fails bind, as does one without the gift views below.
     */
    public final android.widget.LinearLayout layoutAlbum;
    public final androidx.recyclerview.widget.RecyclerView gvAlbum;
    public final com.obrovan.core.uikit.view.stateview.StateConstraintLayout layoutAlbumAdd;
    /**
     * Like every field, it is cast to its exact class at lookup, so changing its class in the
     * layout makes the constructor throw ClassCastException.
     */
    public final com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout layoutGifts;
    public final android.widget.TextView tvGiftTitle;
    public final android.widget.TextView tvGiftCount;
    public final android.widget.ImageView ivGiftArrow;
    public final androidx.recyclerview.widget.RecyclerView rvGifts;
    /**
     * bottomDivider is typed as View and is the one field that needs no cast.
     */
    public final android.view.View bottomDivider;

    /**
     * Lookups run in field order. The first id not found throws NullPointerException from find and
     * leaves no binding, so later ids are not checked. Example: if only mdbi_tv_follow and
     * mdbi_rv_gifts are absent, the message names mdbi_tv_follow and rvGifts is never searched.
     */
    private ViewMemberDetailBaseInfoBinding(LinearLayout root) {
        this.root = root;
        // Each cast runs after find has confirmed the view exists, so a wrong class under an id
        // surfaces as ClassCastException rather than NullPointerException.
        this.aiDetailTag = (android.widget.TextView) find(root, R.id.mdbi_ai_detail_tag);
        this.layoutBaseInfo = (android.widget.LinearLayout) find(root, R.id.mdbi_layout_base_info);
        this.rlNick = (android.widget.RelativeLayout) find(root, R.id.mdbi_rl_nick);
        this.tvNickname = (android.widget.TextView) find(root, R.id.mdbi_tv_nickname);
        this.ivLuckStar = (android.widget.ImageView) find(root, R.id.mdbi_iv_luck_star);
        this.nobleRl = (android.widget.RelativeLayout) find(root, R.id.mdbi_noble_rl);
        this.ivNoble = (android.widget.ImageView) find(root, R.id.mdbi_iv_noble);
        this.nobleSvga = (com.daltavia.ui.base.view.CustomSVGAImageView) find(root, R.id.mdbi_noble_svga);
        this.svgaBigRMedal = (com.daltavia.ui.base.view.CustomSVGAImageView) find(root, R.id.mdbi_svga_big_r_medal);
        this.tvAge = (com.obrovan.core.uikit.view.stateview.StateTextView) find(root, R.id.mdbi_tv_age);
        this.ivVip = (android.widget.ImageView) find(root, R.id.mdbi_iv_vip);
        this.ivRealNameAuth = (android.widget.ImageView) find(root, R.id.mdbi_iv_real_name_auth);
        this.ivVideoAuth = (android.widget.ImageView) find(root, R.id.mdbi_iv_video_auth);
        this.ivActiveTalent = (android.widget.ImageView) find(root, R.id.mdbi_iv_active_talent);
        this.tvOnlineStatus = (com.daltavia.ui.me.view.MemberOnlineStatusTextView) find(root, R.id.mdbi_tv_online_status);
        this.tvComplianceTag = (com.obrovan.core.uikit.view.stateview.StateTextView) find(root, R.id.mdbi_tv_compliance_tag);
        this.tvMemberId = (android.widget.TextView) find(root, R.id.mdbi_tv_member_id);
        this.bossMemberIdView = (memberid.BossMemberIdView) find(root, R.id.mdbi_boss_member_id_view);
        this.tvIpLocation = (android.widget.TextView) find(root, R.id.mdbi_tv_ip_location);
        this.tvLocation = (android.widget.TextView) find(root, R.id.mdbi_tv_location);
        this.tvOfficialDesc = (android.widget.TextView) find(root, R.id.mdbi_tv_official_desc);
        this.tvDescription = (android.widget.TextView) find(root, R.id.mdbi_tv_description);
        this.tvMonologue = (android.widget.TextView) find(root, R.id.mdbi_tv_monologue);
        this.rvTags = (androidx.recyclerview.widget.RecyclerView) find(root, R.id.mdbi_rv_tags);
        this.followLayout = (android.widget.LinearLayout) find(root, R.id.mdbi_follow_layout);
        this.tvFollow = (android.widget.TextView) find(root, R.id.mdbi_tv_follow);
        this.tvAddFriend = (android.widget.TextView) find(root, R.id.mdbi_tv_add_friend);
        this.tvInvisible = (android.widget.TextView) find(root, R.id.mdbi_tv_invisible);
        this.layoutCupid = (android.widget.LinearLayout) find(root, R.id.mdbi_layout_cupid);
        this.layoutSingle = (com.obrovan.core.uikit.view.stateview.StateLinearLayout) find(root, R.id.mdbi_layout_single);
        this.tvSingleTitle = (android.widget.TextView) find(root, R.id.mdbi_tv_single_title);
        this.tvSingleCount = (android.widget.TextView) find(root, R.id.mdbi_tv_single_count);
        this.layoutPartnership = (com.obrovan.core.uikit.view.stateview.StateLinearLayout) find(root, R.id.mdbi_layout_partnership);
        this.tvPartnershipTitle = (android.widget.TextView) find(root, R.id.mdbi_tv_partnership_title);
        this.tvPartnershipCount = (android.widget.TextView) find(root, R.id.mdbi_tv_partnership_count);
        this.tvSyriVelTitle = (android.widget.TextView) find(root, R.id.mdbi_tv_syri_vel_title);
        this.layoutSyriVel = (com.obrovan.core.uikit.view.stateview.StateLinearLayout) find(root, R.id.mdbi_layout_syri_vel);
        this.ivSyriVelCover = (android.widget.ImageView) find(root, R.id.mdbi_iv_syri_vel_cover);
        this.tvSyriVelName = (android.widget.TextView) find(root, R.id.mdbi_tv_syri_vel_name);
        this.tvSyriVelCount = (android.widget.TextView) find(root, R.id.mdbi_tv_syri_vel_count);
        this.tvMySyriVel = (android.widget.TextView) find(root, R.id.mdbi_tv_my_syri_vel);
        this.layoutAlbum = (android.widget.LinearLayout) find(root, R.id.mdbi_layout_album);
        this.gvAlbum = (androidx.recyclerview.widget.RecyclerView) find(root, R.id.mdbi_gv_album);
        this.layoutAlbumAdd = (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) find(root, R.id.mdbi_layout_album_add);
        this.layoutGifts = (com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout) find(root, R.id.mdbi_layout_gifts);
        this.tvGiftTitle = (android.widget.TextView) find(root, R.id.mdbi_tv_gift_title);
        this.tvGiftCount = (android.widget.TextView) find(root, R.id.mdbi_tv_gift_count);
        this.ivGiftArrow = (android.widget.ImageView) find(root, R.id.mdbi_iv_gift_arrow);
        this.rvGifts = (androidx.recyclerview.widget.RecyclerView) find(root, R.id.mdbi_rv_gifts);
        this.bottomDivider = find(root, R.id.mdbi_bottom_divider);
    }

    /**
     * findViewById checks root first, then descends child by child; with a duplicate id, the view
     * earlier in that traversal wins. With no match, the message carries the full resource name,
     * such as <package>:id/mdbi_tv_nickname.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent supplies layout params without the inflater attaching the view. attachToParent true
     * with a null parent throws NullPointerException at addView, after inflation.
     */
    public static ViewMemberDetailBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_member_detail_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The LinearLayout cast throws ClassCastException before any lookup if the root has another
     * type. After that, every field is found or the constructor throws.
     */
    public static ViewMemberDetailBaseInfoBinding bind(View root) {
        return new ViewMemberDetailBaseInfoBinding((LinearLayout) root);
    }
}
