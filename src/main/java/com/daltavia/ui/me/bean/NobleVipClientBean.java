/*
 * The noble (paid rank) entry of the v3 configuration (V3Configuration.noble_vip_client_new): the
 * page the member profile's noble badge opens and the art of each noble rank. Read from JSON by the
 * Gson converter.
 */
package com.daltavia.ui.me.bean;

import android.content.Context;

import com.daltavia.model.config.V3Configuration;
import com.daltavia.utils.PreferenceUtils;

import java.io.Serializable;
import java.util.List;

public class NobleVipClientBean implements Serializable {
    public String noble_url;
    /** The page of the noble levels (the gift panel's level button opens it). */
    public String level_url;
    /** 1 when the noble entry is open to the roles in match_role. */
    public int open;
    public List<NobleVipBean> noble_list;
    /** The noble ranks the pay screens' noble banner is shown to, and the banner's picture. */
    public List<String> match_role;
    public String pay_banner_url;

    /** True when the member holds one of the noble ranks in matchRole. */
    public static boolean isMatchRole(List<String> matchRole, CurrentMember member) {
        if (matchRole == null || member == null || member.member_privilege == null) return false;
        return matchRole.contains(member.member_privilege.name);
    }

    /** The art of one noble rank, found by its name. */
    public static class NobleVipBean implements Serializable {
        public String name;
        public String svga_name;
        public String info_noble_url;
        /** The colours of the rank's room chat lines: its background and nickname. */
        public String im_color;
        public String im_nickname_color;
    }

    /** The configured art of the noble rank named nobleName, or null when none is configured. */
    public static NobleVipBean obtainNobleVipIcon(String nobleName, Context context) {
        if (nobleName == null || nobleName.isEmpty()) return null;
        V3Configuration config = PreferenceUtils.getV3Configuration(context);
        NobleVipClientBean client = config == null ? null : config.getNoble_vip_client_new();
        if (client == null || client.noble_list == null) return null;
        for (NobleVipBean bean : client.noble_list) {
            if (bean != null && nobleName.equals(bean.name)) return bean;
        }
        return null;
    }

    /** Tells the member, once the room let them go, that they have left it. */
    public static void showLeaveRoom() {
        com.obrovan.core.common.utils.ToastUtil.show("你已离开房间", 0);
    }
}
