/*
 * Seventy-seven integer identifiers kept as public static fields, all distinct and ascending with
 * the item number. The fields are not final, so Java treats none of them as a compile-time
 * constant: they cannot be used as switch case labels, and every use reads the field at runtime.
 */
package app.res;

public final class ViewIds {
    /**
     * Assigning a new value here changes what all later readers of the field see, because this is
     * shared static state with no final guard.
     */
    public static int item1 = 2131362206;
    public static int item2 = 2131362578;
    public static int item3 = 2131362582;
    public static int item4 = 2131362669;
    public static int item5 = 2131362827;
    public static int item6 = 2131363135;
    public static int item7 = 2131363469;
    public static int item8 = 2131363520;
    public static int item9 = 2131363556;
    public static int item10 = 2131363557;
    public static int item11 = 2131363580;
    public static int item12 = 2131363936;
    public static int item13 = 2131363937;
    public static int item14 = 2131364075;
    public static int item15 = 2131364139;
    /**
     * item15 through item17 hold three consecutive values, as do item64 through item66 further
     * down; nothing in the class depends on these runs.
     */
    public static int item16 = 2131364140;
    public static int item17 = 2131364141;
    public static int item18 = 2131364514;
    public static int item19 = 2131364754;
    public static int item20 = 2131364755;
    public static int item21 = 2131364759;
    public static int item22 = 2131364976;
    public static int item23 = 2131365198;
    public static int item24 = 2131365202;
    public static int item25 = 2131365292;
    public static int item26 = 2131365563;
    public static int item27 = 2131365696;
    public static int item28 = 2131365811;
    public static int item29 = 2131365971;
    public static int item30 = 2131365973;
    public static int item31 = 2131366200;
    /**
     * item32 through item39 form the longest run of consecutive values here, eight numbers each
     * one above the one before.
     */
    public static int item32 = 2131366398;
    public static int item33 = 2131366399;
    public static int item34 = 2131366400;
    public static int item35 = 2131366401;
    public static int item36 = 2131366402;
    public static int item37 = 2131366403;
    public static int item38 = 2131366404;
    public static int item39 = 2131366405;
    /**
     * item40 and item41 are also adjacent values, one apart.
     */
    public static int item40 = 2131366482;
    public static int item41 = 2131366483;
    public static int item42 = 2131366594;
    public static int item43 = 2131366733;
    public static int item44 = 2131366737;
    public static int item45 = 2131366819;
    public static int item46 = 2131366984;
    public static int item47 = 2131367088;
    public static int item48 = 2131367382;
    public static int item49 = 2131367383;
    public static int item50 = 2131367384;
    public static int item51 = 2131367779;
    public static int item52 = 2131367780;
    public static int item53 = 2131367846;
    public static int item54 = 2131367848;
    public static int item55 = 2131368054;
    public static int item56 = 2131368055;
    public static int item57 = 2131368056;
    public static int item58 = 2131368176;
    public static int item59 = 2131368238;
    public static int item60 = 2131368247;
    public static int item61 = 2131368267;
    public static int item62 = 2131368389;
    public static int item63 = 2131368461;
    public static int item64 = 2131368535;
    public static int item65 = 2131368536;
    public static int item66 = 2131368537;
    public static int item67 = 2131368586;
    public static int item68 = 2131368750;
    public static int item69 = 2131368867;
    public static int item70 = 2131368868;
    public static int item71 = 2131368989;
    public static int item72 = 2131368991;
    public static int item73 = 2131369101;
    public static int item74 = 2131369102;
    public static int item75 = 2131369179;
    public static int item76 = 2131369397;
    /**
     * item77 holds the largest value in the class and sits one above item76.
     */
    public static int item77 = 2131369398;
}
