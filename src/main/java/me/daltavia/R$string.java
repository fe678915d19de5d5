/*
 * Holds a flat table of 601 public static int fields, each set to the exact number spelled in its
 * own name, so stringId2131951644 holds 2131951644 and every value lies between 2131951644 and
 * 2131954344. There are no methods and no instance state, and all readers share one copy of each
 * field per class loader. The fields are not final, so each read fetches the current value at run
 * time rather than a constant copied into the caller, and any code can reassign them. The
 * assignments run once, in textual order, when the class is first initialized.
 */
package me.daltavia;

/**
 * Declared final, so no subclass can add or shadow fields. No constructor is written, so the
 * implicit public one exists, but an instance would hold nothing because every field is static.
 */
public final class R$string {
    /**
     * Smallest value in the table. The name is the only link to the value, so editing one without
     * the other leaves a name that no longer describes what the field holds.
     */
    public static int stringId2131951644 = 2131951644;
    /**
     * Values are not consecutive: 2131951660 follows 2131951644 with a gap of 16, and the numbers
     * in between have no field here. A neighbour's value therefore cannot be found by adding one
     * to a known value.
     */
    public static int stringId2131951660 = 2131951660;
    /**
     * Gap of 105 from 2131951660. A run of consecutive values, 2131951765 to 2131951768, begins
     * here, but the shown code gives such runs no meaning beyond the values themselves.
     */
    public static int stringId2131951765 = 2131951765;
    public static int stringId2131951766 = 2131951766;
    public static int stringId2131951767 = 2131951767;
    public static int stringId2131951768 = 2131951768;
    /**
     * The first read of any field from anywhere triggers initialization of the whole class. That
     * step assigns all 601 fields before any value is returned, because none of them is a
     * compile-time constant.
     */
    public static int stringId2131951780 = 2131951780;
    public static int stringId2131951781 = 2131951781;
    public static int stringId2131951782 = 2131951782;
    public static int stringId2131951783 = 2131951783;
    public static int stringId2131951784 = 2131951784;
    /**
     * These are plain mutable statics with no volatile modifier. A reassignment made in one thread
     * follows ordinary Java memory-model rules, so another thread is only guaranteed to see it
     * after some synchronization between the two.
     */
    public static int stringId2131951786 = 2131951786;
    public static int stringId2131951787 = 2131951787;
    public static int stringId2131951788 = 2131951788;
    public static int stringId2131951789 = 2131951789;
    public static int stringId2131951795 = 2131951795;
    public static int stringId2131951796 = 2131951796;
    /**
     * None of these is a constant variable, so none can serve as a case label in a switch. Code
     * that branches on these values must compare them with if-else or look them up in a map keyed
     * by the int.
     */
    public static int stringId2131951813 = 2131951813;
    public static int stringId2131951817 = 2131951817;
    public static int stringId2131951818 = 2131951818;
    public static int stringId2131951820 = 2131951820;
    public static int stringId2131951821 = 2131951821;
    public static int stringId2131951822 = 2131951822;
    public static int stringId2131951823 = 2131951823;
    public static int stringId2131951824 = 2131951824;
    public static int stringId2131951828 = 2131951828;
    public static int stringId2131951833 = 2131951833;
    public static int stringId2131951834 = 2131951834;
    /**
     * Out of numeric order: 2131951662 sits after 2131951834. Lookup by name is not affected, but
     * anyone hunting for a value should search the text rather than assume the list is sorted.
     */
    public static int stringId2131951662 = 2131951662;
    public static int stringId2131951835 = 2131951835;
    public static int stringId2131951836 = 2131951836;
    public static int stringId2131951837 = 2131951837;
    public static int stringId2131951842 = 2131951842;
    public static int stringId2131951843 = 2131951843;
    public static int stringId2131951847 = 2131951847;
    public static int stringId2131951849 = 2131951849;
    public static int stringId2131951850 = 2131951850;
    public static int stringId2131951851 = 2131951851;
    public static int stringId2131951852 = 2131951852;
    /**
     * Gap of 14 from 2131951852. Two fields with one name would fail to compile, while two fields
     * with one value would compile. Distinct values therefore depend entirely on each name
     * matching its value.
     */
    public static int stringId2131951866 = 2131951866;
    public static int stringId2131951867 = 2131951867;
    public static int stringId2131951874 = 2131951874;
    public static int stringId2131951875 = 2131951875;
    public static int stringId2131951876 = 2131951876;
    public static int stringId2131951879 = 2131951879;
    public static int stringId2131951880 = 2131951880;
    public static int stringId2131951886 = 2131951886;
    public static int stringId2131951887 = 2131951887;
    public static int stringId2131951888 = 2131951888;
    public static int stringId2131951889 = 2131951889;
    public static int stringId2131951891 = 2131951891;
    public static int stringId2131951896 = 2131951896;
    public static int stringId2131951897 = 2131951897;
    public static int stringId2131951898 = 2131951898;
    public static int stringId2131951899 = 2131951899;
    /**
     * Another low value, 2131951665, placed after 2131951899. The low numbers from 2131951662
     * through 2131951764 are scattered through the list about every 27 lines instead of being
     * grouped at the top.
     */
    public static int stringId2131951665 = 2131951665;
    public static int stringId2131951900 = 2131951900;
    public static int stringId2131951901 = 2131951901;
    public static int stringId2131951910 = 2131951910;
    public static int stringId2131951911 = 2131951911;
    public static int stringId2131951912 = 2131951912;
    public static int stringId2131951913 = 2131951913;
    public static int stringId2131951914 = 2131951914;
    public static int stringId2131951915 = 2131951915;
    public static int stringId2131951916 = 2131951916;
    public static int stringId2131951918 = 2131951918;
    public static int stringId2131951919 = 2131951919;
    public static int stringId2131951920 = 2131951920;
    public static int stringId2131951921 = 2131951921;
    public static int stringId2131951922 = 2131951922;
    public static int stringId2131951923 = 2131951923;
    public static int stringId2131951924 = 2131951924;
    /**
     * Every value fits in an int exactly. The largest, 2131954344, is 15529303 below
     * Integer.MAX_VALUE (2147483647), but sums of two values do not fit, as worked at 2131952053.
     */
    public static int stringId2131951928 = 2131951928;
    public static int stringId2131951929 = 2131951929;
    public static int stringId2131951930 = 2131951930;
    public static int stringId2131951931 = 2131951931;
    public static int stringId2131951932 = 2131951932;
    public static int stringId2131951933 = 2131951933;
    public static int stringId2131951934 = 2131951934;
    public static int stringId2131951935 = 2131951935;
    public static int stringId2131951937 = 2131951937;
    public static int stringId2131951938 = 2131951938;
    /**
     * When boxed to Integer, these values lie outside the range -128 to 127 that Integer.valueOf
     * is guaranteed to cache. Two boxed copies of 2131951666 may therefore be different objects,
     * so equals, not ==, decides equality.
     */
    public static int stringId2131951666 = 2131951666;
    public static int stringId2131951942 = 2131951942;
    public static int stringId2131951943 = 2131951943;
    public static int stringId2131951944 = 2131951944;
    public static int stringId2131951945 = 2131951945;
    public static int stringId2131951946 = 2131951946;
    public static int stringId2131951947 = 2131951947;
    public static int stringId2131951948 = 2131951948;
    public static int stringId2131951949 = 2131951949;
    public static int stringId2131951950 = 2131951950;
    public static int stringId2131951951 = 2131951951;
    public static int stringId2131951952 = 2131951952;
    public static int stringId2131951953 = 2131951953;
    /**
     * Gap of 2 from 2131951953. Missing numbers such as 2131951954 are simply absent, so a lookup
     * that builds a field name from an arbitrary number can find no field.
     */
    public static int stringId2131951955 = 2131951955;
    public static int stringId2131951956 = 2131951956;
    public static int stringId2131951958 = 2131951958;
    public static int stringId2131951961 = 2131951961;
    public static int stringId2131951963 = 2131951963;
    public static int stringId2131951964 = 2131951964;
    public static int stringId2131951965 = 2131951965;
    public static int stringId2131951966 = 2131951966;
    public static int stringId2131951971 = 2131951971;
    public static int stringId2131951972 = 2131951972;
    public static int stringId2131951973 = 2131951973;
    public static int stringId2131951974 = 2131951974;
    public static int stringId2131951975 = 2131951975;
    /**
     * Gap of 78 from 2131951975. Adding two values overflows int: 2131952053 + 2131952053 =
     * 4263904106, which wraps to 4263904106 − 4294967296 = −31063190. Arithmetic that must stay
     * exact needs long.
     */
    public static int stringId2131952053 = 2131952053;
    /**
     * 2131951667 continues the low sequence after 2131951666, leaving no gap between them. The low
     * sequence has consecutive stretches of its own, interrupted by the higher values around it.
     */
    public static int stringId2131951667 = 2131951667;
    public static int stringId2131952054 = 2131952054;
    public static int stringId2131952055 = 2131952055;
    public static int stringId2131952056 = 2131952056;
    public static int stringId2131952057 = 2131952057;
    public static int stringId2131952058 = 2131952058;
    public static int stringId2131952073 = 2131952073;
    public static int stringId2131952074 = 2131952074;
    public static int stringId2131952075 = 2131952075;
    public static int stringId2131952076 = 2131952076;
    public static int stringId2131952077 = 2131952077;
    public static int stringId2131952079 = 2131952079;
    public static int stringId2131952080 = 2131952080;
    public static int stringId2131952081 = 2131952081;
    public static int stringId2131952083 = 2131952083;
    public static int stringId2131952084 = 2131952084;
    public static int stringId2131952085 = 2131952085;
    public static int stringId2131952087 = 2131952087;
    public static int stringId2131952088 = 2131952088;
    public static int stringId2131952089 = 2131952089;
    public static int stringId2131952090 = 2131952090;
    public static int stringId2131952091 = 2131952091;
    /**
     * Gap of 28 from 2131952091. Subtraction between fields never overflows, because the whole
     * table spans only 2700 (2131954344 − 2131951644). Any difference lies between −2700 and 2700.
     */
    public static int stringId2131952119 = 2131952119;
    public static int stringId2131952120 = 2131952120;
    public static int stringId2131952121 = 2131952121;
    public static int stringId2131952123 = 2131952123;
    public static int stringId2131952124 = 2131952124;
    public static int stringId2131951668 = 2131951668;
    public static int stringId2131952128 = 2131952128;
    public static int stringId2131952129 = 2131952129;
    public static int stringId2131952130 = 2131952130;
    public static int stringId2131952131 = 2131952131;
    public static int stringId2131952132 = 2131952132;
    public static int stringId2131952133 = 2131952133;
    /**
     * Gap of 43 from 2131952133. Every value is positive and far from the sign boundary, so plain
     * comparisons such as a < b and Integer.compare give the same ordering as the numbers in the
     * names.
     */
    public static int stringId2131952176 = 2131952176;
    public static int stringId2131952177 = 2131952177;
    public static int stringId2131952179 = 2131952179;
    public static int stringId2131952180 = 2131952180;
    public static int stringId2131952181 = 2131952181;
    public static int stringId2131952182 = 2131952182;
    public static int stringId2131952183 = 2131952183;
    public static int stringId2131952191 = 2131952191;
    public static int stringId2131952200 = 2131952200;
    public static int stringId2131952203 = 2131952203;
    public static int stringId2131952204 = 2131952204;
    public static int stringId2131952206 = 2131952206;
    public static int stringId2131952207 = 2131952207;
    public static int stringId2131952209 = 2131952209;
    public static int stringId2131952212 = 2131952212;
    public static int stringId2131952213 = 2131952213;
    public static int stringId2131952214 = 2131952214;
    public static int stringId2131952215 = 2131952215;
    public static int stringId2131952220 = 2131952220;
    public static int stringId2131952222 = 2131952222;
    /**
     * The class and fields are public, so reflection can read them.
     * Class.forName("me.daltavia.R$string").getField("stringId2131951669").getInt(null) yields
     * 2131951669, with null passed as the receiver because the field is static.
     */
    public static int stringId2131951669 = 2131951669;
    public static int stringId2131952224 = 2131952224;
    public static int stringId2131952225 = 2131952225;
    public static int stringId2131952226 = 2131952226;
    public static int stringId2131952228 = 2131952228;
    public static int stringId2131952229 = 2131952229;
    public static int stringId2131952230 = 2131952230;
    public static int stringId2131952232 = 2131952232;
    public static int stringId2131952233 = 2131952233;
    public static int stringId2131952234 = 2131952234;
    public static int stringId2131952235 = 2131952235;
    public static int stringId2131952236 = 2131952236;
    /**
     * A field name can be rebuilt from its value: "stringId" + 2131952238 gives
     * "stringId2131952238". Reflection can map a value back to its field, but only while the
     * convention holds and only for values present here.
     */
    public static int stringId2131952238 = 2131952238;
    public static int stringId2131952239 = 2131952239;
    public static int stringId2131952240 = 2131952240;
    public static int stringId2131952242 = 2131952242;
    public static int stringId2131952243 = 2131952243;
    public static int stringId2131952244 = 2131952244;
    public static int stringId2131952245 = 2131952245;
    public static int stringId2131952248 = 2131952248;
    public static int stringId2131952249 = 2131952249;
    public static int stringId2131952250 = 2131952250;
    public static int stringId2131952251 = 2131952251;
    public static int stringId2131952252 = 2131952252;
    public static int stringId2131952254 = 2131952254;
    public static int stringId2131952255 = 2131952255;
    public static int stringId2131952257 = 2131952257;
    /**
     * R$string is a top-level class whose name contains a dollar sign, not a class nested in some
     * R. Source must spell the reference R$string.stringId2131951670, and its binary name for
     * reflection is me.daltavia.R$string.
     */
    public static int stringId2131951670 = 2131951670;
    public static int stringId2131952258 = 2131952258;
    public static int stringId2131952259 = 2131952259;
    public static int stringId2131952260 = 2131952260;
    public static int stringId2131952261 = 2131952261;
    public static int stringId2131952262 = 2131952262;
    public static int stringId2131952263 = 2131952263;
    public static int stringId2131952264 = 2131952264;
    public static int stringId2131952265 = 2131952265;
    public static int stringId2131952266 = 2131952266;
    public static int stringId2131952267 = 2131952267;
    /**
     * Gap of 2 from 2131952267. Because the fields are not final, Field.setInt(null, value) can
     * also change them at run time, and every later reader in the class loader sees the new value.
     */
    public static int stringId2131952269 = 2131952269;
    public static int stringId2131952270 = 2131952270;
    public static int stringId2131952272 = 2131952272;
    public static int stringId2131952273 = 2131952273;
    public static int stringId2131952274 = 2131952274;
    public static int stringId2131952279 = 2131952279;
    public static int stringId2131952280 = 2131952280;
    public static int stringId2131952281 = 2131952281;
    public static int stringId2131952282 = 2131952282;
    public static int stringId2131952283 = 2131952283;
    public static int stringId2131952286 = 2131952286;
    public static int stringId2131952291 = 2131952291;
    public static int stringId2131952293 = 2131952293;
    public static int stringId2131952296 = 2131952296;
    public static int stringId2131952299 = 2131952299;
    public static int stringId2131952301 = 2131952301;
    /**
     * Reassigning a field changes it for every reader in the same class loader. Reads are never
     * inlined, so even callers compiled earlier pick up the new value at their next read.
     */
    public static int stringId2131951671 = 2131951671;
    public static int stringId2131952304 = 2131952304;
    public static int stringId2131952305 = 2131952305;
    public static int stringId2131952306 = 2131952306;
    public static int stringId2131952307 = 2131952307;
    public static int stringId2131952311 = 2131952311;
    public static int stringId2131952313 = 2131952313;
    public static int stringId2131952316 = 2131952316;
    public static int stringId2131952317 = 2131952317;
    public static int stringId2131952320 = 2131952320;
    public static int stringId2131952324 = 2131952324;
    public static int stringId2131952325 = 2131952325;
    /**
     * Gap of 7 from 2131952325. Each field carries an explicit initializer, so once initialization
     * completes no field still holds the int default of 0.
     */
    public static int stringId2131952332 = 2131952332;
    public static int stringId2131952333 = 2131952333;
    public static int stringId2131952334 = 2131952334;
    public static int stringId2131952335 = 2131952335;
    public static int stringId2131952336 = 2131952336;
    public static int stringId2131952338 = 2131952338;
    public static int stringId2131952339 = 2131952339;
    public static int stringId2131952342 = 2131952342;
    public static int stringId2131952345 = 2131952345;
    public static int stringId2131952346 = 2131952346;
    public static int stringId2131952347 = 2131952347;
    public static int stringId2131952352 = 2131952352;
    public static int stringId2131952353 = 2131952353;
    public static int stringId2131952354 = 2131952354;
    public static int stringId2131952359 = 2131952359;
    /**
     * Declaration order is also assignment order during initialization. No field refers to
     * another, so reordering, inserting or deleting lines changes no other field's value.
     */
    public static int stringId2131951672 = 2131951672;
    public static int stringId2131952360 = 2131952360;
    public static int stringId2131952361 = 2131952361;
    public static int stringId2131952362 = 2131952362;
    public static int stringId2131952363 = 2131952363;
    public static int stringId2131952364 = 2131952364;
    public static int stringId2131952369 = 2131952369;
    public static int stringId2131952370 = 2131952370;
    public static int stringId2131952371 = 2131952371;
    public static int stringId2131952372 = 2131952372;
    public static int stringId2131952377 = 2131952377;
    public static int stringId2131952378 = 2131952378;
    public static int stringId2131952379 = 2131952379;
    public static int stringId2131952380 = 2131952380;
    public static int stringId2131952381 = 2131952381;
    public static int stringId2131952383 = 2131952383;
    public static int stringId2131952384 = 2131952384;
    public static int stringId2131952385 = 2131952385;
    public static int stringId2131952386 = 2131952386;
    public static int stringId2131952387 = 2131952387;
    public static int stringId2131952388 = 2131952388;
    public static int stringId2131952389 = 2131952389;
    public static int stringId2131952390 = 2131952390;
    public static int stringId2131952391 = 2131952391;
    public static int stringId2131952392 = 2131952392;
    public static int stringId2131952393 = 2131952393;
    public static int stringId2131952394 = 2131952394;
    /**
     * Placed inside the consecutive pair 2131952394 and 2131952395. The low entry splits a run
     * that is otherwise unbroken, so adjacency in the text says nothing about numeric closeness.
     */
    public static int stringId2131951673 = 2131951673;
    public static int stringId2131952395 = 2131952395;
    public static int stringId2131952396 = 2131952396;
    public static int stringId2131952397 = 2131952397;
    public static int stringId2131952398 = 2131952398;
    public static int stringId2131952399 = 2131952399;
    public static int stringId2131952400 = 2131952400;
    public static int stringId2131952401 = 2131952401;
    public static int stringId2131952402 = 2131952402;
    public static int stringId2131952404 = 2131952404;
    public static int stringId2131952405 = 2131952405;
    public static int stringId2131952406 = 2131952406;
    public static int stringId2131952407 = 2131952407;
    public static int stringId2131952409 = 2131952409;
    public static int stringId2131952410 = 2131952410;
    public static int stringId2131952411 = 2131952411;
    public static int stringId2131952412 = 2131952412;
    public static int stringId2131952413 = 2131952413;
    public static int stringId2131952414 = 2131952414;
    public static int stringId2131952415 = 2131952415;
    public static int stringId2131952416 = 2131952416;
    public static int stringId2131952417 = 2131952417;
    public static int stringId2131952418 = 2131952418;
    public static int stringId2131952419 = 2131952419;
    public static int stringId2131952420 = 2131952420;
    public static int stringId2131952421 = 2131952421;
    public static int stringId2131952422 = 2131952422;
    /**
     * Follows 2131951673 in the low sequence, which skips 2131951674 to 2131951676 just as the
     * main sequence skips values. A missing number means only that no field here holds it.
     */
    public static int stringId2131951677 = 2131951677;
    /**
     * Jump of 54 from 2131952422 to 2131952476. Gaps of this size recur through the list, and the
     * text does not mark where a gap occurs.
     */
    public static int stringId2131952476 = 2131952476;
    public static int stringId2131952479 = 2131952479;
    public static int stringId2131952480 = 2131952480;
    public static int stringId2131952481 = 2131952481;
    public static int stringId2131952482 = 2131952482;
    public static int stringId2131952484 = 2131952484;
    public static int stringId2131952485 = 2131952485;
    public static int stringId2131952486 = 2131952486;
    public static int stringId2131952487 = 2131952487;
    public static int stringId2131952488 = 2131952488;
    public static int stringId2131952489 = 2131952489;
    public static int stringId2131952490 = 2131952490;
    public static int stringId2131952491 = 2131952491;
    public static int stringId2131952492 = 2131952492;
    public static int stringId2131952493 = 2131952493;
    public static int stringId2131952494 = 2131952494;
    public static int stringId2131952496 = 2131952496;
    public static int stringId2131952500 = 2131952500;
    public static int stringId2131952501 = 2131952501;
    public static int stringId2131952502 = 2131952502;
    public static int stringId2131952504 = 2131952504;
    public static int stringId2131952511 = 2131952511;
    public static int stringId2131952514 = 2131952514;
    public static int stringId2131952518 = 2131952518;
    public static int stringId2131952519 = 2131952519;
    public static int stringId2131952520 = 2131952520;
    /**
     * Low entry 2131951679, one of 25 scattered low values. The other 576 fields run roughly in
     * ascending order, apart from these interruptions.
     */
    public static int stringId2131951679 = 2131951679;
    public static int stringId2131952521 = 2131952521;
    public static int stringId2131952522 = 2131952522;
    public static int stringId2131952531 = 2131952531;
    public static int stringId2131952533 = 2131952533;
    public static int stringId2131952535 = 2131952535;
    public static int stringId2131952537 = 2131952537;
    public static int stringId2131952538 = 2131952538;
    public static int stringId2131952541 = 2131952541;
    public static int stringId2131952543 = 2131952543;
    public static int stringId2131952546 = 2131952546;
    public static int stringId2131952547 = 2131952547;
    public static int stringId2131952548 = 2131952548;
    public static int stringId2131952551 = 2131952551;
    public static int stringId2131952556 = 2131952556;
    public static int stringId2131952563 = 2131952563;
    public static int stringId2131952566 = 2131952566;
    public static int stringId2131952567 = 2131952567;
    public static int stringId2131952569 = 2131952569;
    public static int stringId2131952570 = 2131952570;
    public static int stringId2131952571 = 2131952571;
    public static int stringId2131952572 = 2131952572;
    public static int stringId2131952573 = 2131952573;
    public static int stringId2131952574 = 2131952574;
    public static int stringId2131952575 = 2131952575;
    public static int stringId2131952576 = 2131952576;
    public static int stringId2131952577 = 2131952577;
    /**
     * 2131951680 directly follows 2131951679 numerically but sits 27 lines later. Walking the text
     * in order visits the low values in ascending order, interleaved with the main sequence.
     */
    public static int stringId2131951680 = 2131951680;
    public static int stringId2131952578 = 2131952578;
    public static int stringId2131952579 = 2131952579;
    public static int stringId2131952580 = 2131952580;
    public static int stringId2131952587 = 2131952587;
    public static int stringId2131952588 = 2131952588;
    public static int stringId2131952590 = 2131952590;
    public static int stringId2131952591 = 2131952591;
    public static int stringId2131952592 = 2131952592;
    public static int stringId2131952593 = 2131952593;
    public static int stringId2131952594 = 2131952594;
    public static int stringId2131952595 = 2131952595;
    public static int stringId2131952598 = 2131952598;
    public static int stringId2131952599 = 2131952599;
    public static int stringId2131952610 = 2131952610;
    public static int stringId2131952611 = 2131952611;
    /**
     * Gap of 42 from 2131952611. Many values in a row are consecutive, for example 2131952653
     * through 2131952660, which is eight values in a row.
     */
    public static int stringId2131952653 = 2131952653;
    public static int stringId2131952654 = 2131952654;
    public static int stringId2131952655 = 2131952655;
    public static int stringId2131952656 = 2131952656;
    public static int stringId2131952657 = 2131952657;
    public static int stringId2131952658 = 2131952658;
    public static int stringId2131952659 = 2131952659;
    public static int stringId2131952660 = 2131952660;
    public static int stringId2131952665 = 2131952665;
    public static int stringId2131952666 = 2131952666;
    public static int stringId2131952674 = 2131952674;
    /**
     * Of the 2701 integers from 2131951644 to 2131954344 inclusive, only 601 have a field. A set
     * or array built from these values would therefore be sparse if indexed by value minus
     * 2131951644.
     */
    public static int stringId2131951681 = 2131951681;
    public static int stringId2131952676 = 2131952676;
    public static int stringId2131952677 = 2131952677;
    public static int stringId2131952681 = 2131952681;
    public static int stringId2131952682 = 2131952682;
    public static int stringId2131952683 = 2131952683;
    public static int stringId2131952685 = 2131952685;
    public static int stringId2131952687 = 2131952687;
    public static int stringId2131952706 = 2131952706;
    public static int stringId2131952707 = 2131952707;
    public static int stringId2131952708 = 2131952708;
    public static int stringId2131952710 = 2131952710;
    public static int stringId2131952712 = 2131952712;
    public static int stringId2131952714 = 2131952714;
    public static int stringId2131952715 = 2131952715;
    public static int stringId2131952721 = 2131952721;
    public static int stringId2131952722 = 2131952722;
    public static int stringId2131952723 = 2131952723;
    public static int stringId2131952724 = 2131952724;
    public static int stringId2131952725 = 2131952725;
    public static int stringId2131952726 = 2131952726;
    public static int stringId2131952727 = 2131952727;
    public static int stringId2131952728 = 2131952728;
    public static int stringId2131952731 = 2131952731;
    public static int stringId2131952732 = 2131952732;
    public static int stringId2131952733 = 2131952733;
    public static int stringId2131952734 = 2131952734;
    public static int stringId2131951682 = 2131951682;
    public static int stringId2131952735 = 2131952735;
    public static int stringId2131952736 = 2131952736;
    /**
     * Gap of 123 from 2131952736, the second-largest jump in the table.
     */
    public static int stringId2131952859 = 2131952859;
    public static int stringId2131952860 = 2131952860;
    public static int stringId2131952861 = 2131952861;
    public static int stringId2131952865 = 2131952865;
    /**
     * Gap of 64 from 2131952865. Using a value as an index into an array sized by the span would
     * need offsets up to 2700 from 2131951644, as here 2131952929 − 2131951644 = 1285.
     */
    public static int stringId2131952929 = 2131952929;
    public static int stringId2131952930 = 2131952930;
    public static int stringId2131952931 = 2131952931;
    public static int stringId2131952932 = 2131952932;
    public static int stringId2131952934 = 2131952934;
    public static int stringId2131952936 = 2131952936;
    public static int stringId2131952937 = 2131952937;
    public static int stringId2131952939 = 2131952939;
    public static int stringId2131952940 = 2131952940;
    public static int stringId2131952941 = 2131952941;
    public static int stringId2131952942 = 2131952942;
    public static int stringId2131952950 = 2131952950;
    public static int stringId2131952951 = 2131952951;
    public static int stringId2131952958 = 2131952958;
    public static int stringId2131952964 = 2131952964;
    public static int stringId2131952988 = 2131952988;
    public static int stringId2131952990 = 2131952990;
    public static int stringId2131952993 = 2131952993;
    /**
     * Gap of 15 from 2131952993. 2131953011 on the next line follows with a gap of 3.
     */
    public static int stringId2131953008 = 2131953008;
    public static int stringId2131953011 = 2131953011;
    public static int stringId2131951683 = 2131951683;
    public static int stringId2131953047 = 2131953047;
    /**
     * Gap of 50 from 2131953047, after a gap of 36 between 2131953011 and 2131953047 with the low
     * value 2131951683 between them.
     */
    public static int stringId2131953097 = 2131953097;
    public static int stringId2131953098 = 2131953098;
    public static int stringId2131953099 = 2131953099;
    public static int stringId2131953100 = 2131953100;
    public static int stringId2131953108 = 2131953108;
    public static int stringId2131953113 = 2131953113;
    public static int stringId2131953126 = 2131953126;
    public static int stringId2131953130 = 2131953130;
    public static int stringId2131953132 = 2131953132;
    public static int stringId2131953133 = 2131953133;
    public static int stringId2131953134 = 2131953134;
    public static int stringId2131953135 = 2131953135;
    public static int stringId2131953136 = 2131953136;
    public static int stringId2131953137 = 2131953137;
    public static int stringId2131953138 = 2131953138;
    public static int stringId2131953139 = 2131953139;
    public static int stringId2131953141 = 2131953141;
    public static int stringId2131953142 = 2131953142;
    public static int stringId2131953145 = 2131953145;
    public static int stringId2131953147 = 2131953147;
    public static int stringId2131953148 = 2131953148;
    public static int stringId2131953150 = 2131953150;
    public static int stringId2131953152 = 2131953152;
    public static int stringId2131953155 = 2131953155;
    public static int stringId2131953156 = 2131953156;
    public static int stringId2131951684 = 2131951684;
    public static int stringId2131953157 = 2131953157;
    public static int stringId2131953158 = 2131953158;
    public static int stringId2131953159 = 2131953159;
    public static int stringId2131953160 = 2131953160;
    public static int stringId2131953161 = 2131953161;
    public static int stringId2131953162 = 2131953162;
    public static int stringId2131953163 = 2131953163;
    public static int stringId2131953164 = 2131953164;
    public static int stringId2131953165 = 2131953165;
    public static int stringId2131953178 = 2131953178;
    public static int stringId2131953179 = 2131953179;
    /**
     * Gap of 97 from 2131953179. A short run of consecutive values, 2131953283 to 2131953286,
     * follows.
     */
    public static int stringId2131953276 = 2131953276;
    public static int stringId2131953279 = 2131953279;
    public static int stringId2131953283 = 2131953283;
    public static int stringId2131953284 = 2131953284;
    public static int stringId2131953285 = 2131953285;
    public static int stringId2131953286 = 2131953286;
    public static int stringId2131953296 = 2131953296;
    public static int stringId2131953297 = 2131953297;
    public static int stringId2131953299 = 2131953299;
    public static int stringId2131953300 = 2131953300;
    public static int stringId2131953321 = 2131953321;
    /**
     * Largest gap in the list: 724, from 2131953321 to 2131954045. More than a quarter of the
     * 2700-wide span has no field at all.
     */
    public static int stringId2131954045 = 2131954045;
    public static int stringId2131954048 = 2131954048;
    public static int stringId2131954052 = 2131954052;
    public static int stringId2131954058 = 2131954058;
    /**
     * 2131951701 lies 17 above the previous low entry, 2131951684, and 2344 below the
     * main-sequence value 2131954045 just above it.
     */
    public static int stringId2131951701 = 2131951701;
    public static int stringId2131954059 = 2131954059;
    public static int stringId2131954065 = 2131954065;
    public static int stringId2131954066 = 2131954066;
    public static int stringId2131954068 = 2131954068;
    public static int stringId2131954069 = 2131954069;
    public static int stringId2131954070 = 2131954070;
    public static int stringId2131954077 = 2131954077;
    public static int stringId2131954078 = 2131954078;
    public static int stringId2131954080 = 2131954080;
    public static int stringId2131954081 = 2131954081;
    public static int stringId2131954086 = 2131954086;
    public static int stringId2131954087 = 2131954087;
    public static int stringId2131954088 = 2131954088;
    public static int stringId2131954089 = 2131954089;
    public static int stringId2131954090 = 2131954090;
    public static int stringId2131954093 = 2131954093;
    public static int stringId2131954094 = 2131954094;
    public static int stringId2131954095 = 2131954095;
    public static int stringId2131954096 = 2131954096;
    public static int stringId2131954100 = 2131954100;
    public static int stringId2131954102 = 2131954102;
    public static int stringId2131954115 = 2131954115;
    public static int stringId2131954116 = 2131954116;
    public static int stringId2131954117 = 2131954117;
    public static int stringId2131954121 = 2131954121;
    public static int stringId2131954122 = 2131954122;
    public static int stringId2131951702 = 2131951702;
    public static int stringId2131954123 = 2131954123;
    public static int stringId2131954124 = 2131954124;
    public static int stringId2131954125 = 2131954125;
    public static int stringId2131954126 = 2131954126;
    public static int stringId2131954127 = 2131954127;
    public static int stringId2131954128 = 2131954128;
    public static int stringId2131954129 = 2131954129;
    public static int stringId2131954130 = 2131954130;
    /**
     * Gap of 46 from 2131954130. 2131954176 through 2131954181 follow as six consecutive values.
     */
    public static int stringId2131954176 = 2131954176;
    public static int stringId2131954177 = 2131954177;
    public static int stringId2131954178 = 2131954178;
    public static int stringId2131954179 = 2131954179;
    public static int stringId2131954180 = 2131954180;
    public static int stringId2131954181 = 2131954181;
    public static int stringId2131954183 = 2131954183;
    public static int stringId2131954184 = 2131954184;
    public static int stringId2131954185 = 2131954185;
    public static int stringId2131954186 = 2131954186;
    public static int stringId2131954187 = 2131954187;
    public static int stringId2131954188 = 2131954188;
    public static int stringId2131954189 = 2131954189;
    public static int stringId2131954190 = 2131954190;
    public static int stringId2131954191 = 2131954191;
    public static int stringId2131954193 = 2131954193;
    public static int stringId2131954194 = 2131954194;
    public static int stringId2131954195 = 2131954195;
    public static int stringId2131951703 = 2131951703;
    public static int stringId2131954197 = 2131954197;
    public static int stringId2131954198 = 2131954198;
    public static int stringId2131954200 = 2131954200;
    public static int stringId2131954208 = 2131954208;
    public static int stringId2131954209 = 2131954209;
    public static int stringId2131954220 = 2131954220;
    public static int stringId2131954224 = 2131954224;
    public static int stringId2131954228 = 2131954228;
    public static int stringId2131954229 = 2131954229;
    public static int stringId2131954243 = 2131954243;
    /**
     * Gap of 24 from 2131954243.
     */
    public static int stringId2131954267 = 2131954267;
    public static int stringId2131954268 = 2131954268;
    public static int stringId2131954285 = 2131954285;
    public static int stringId2131954286 = 2131954286;
    public static int stringId2131954287 = 2131954287;
    public static int stringId2131954288 = 2131954288;
    public static int stringId2131954289 = 2131954289;
    public static int stringId2131954290 = 2131954290;
    public static int stringId2131954291 = 2131954291;
    public static int stringId2131954292 = 2131954292;
    public static int stringId2131954295 = 2131954295;
    public static int stringId2131954296 = 2131954296;
    public static int stringId2131954298 = 2131954298;
    public static int stringId2131954299 = 2131954299;
    public static int stringId2131954301 = 2131954301;
    public static int stringId2131954302 = 2131954302;
    /**
     * Low entry 2131951742, 39 above the previous low value, 2131951703. This is the largest step
     * within the low sequence.
     */
    public static int stringId2131951742 = 2131951742;
    public static int stringId2131954303 = 2131954303;
    public static int stringId2131954304 = 2131954304;
    public static int stringId2131954307 = 2131954307;
    public static int stringId2131954312 = 2131954312;
    public static int stringId2131954313 = 2131954313;
    public static int stringId2131954316 = 2131954316;
    public static int stringId2131954317 = 2131954317;
    public static int stringId2131954318 = 2131954318;
    public static int stringId2131954319 = 2131954319;
    public static int stringId2131954320 = 2131954320;
    public static int stringId2131954322 = 2131954322;
    public static int stringId2131954324 = 2131954324;
    public static int stringId2131954325 = 2131954325;
    public static int stringId2131954326 = 2131954326;
    public static int stringId2131954329 = 2131954329;
    public static int stringId2131954331 = 2131954331;
    public static int stringId2131954332 = 2131954332;
    public static int stringId2131954333 = 2131954333;
    public static int stringId2131954334 = 2131954334;
    public static int stringId2131954335 = 2131954335;
    public static int stringId2131954336 = 2131954336;
    public static int stringId2131954338 = 2131954338;
    public static int stringId2131954339 = 2131954339;
    public static int stringId2131954340 = 2131954340;
    public static int stringId2131954341 = 2131954341;
    public static int stringId2131954342 = 2131954342;
    /**
     * Low entry 2131951743, directly after 2131951742 in value though 27 lines apart.
     */
    public static int stringId2131951743 = 2131951743;
    public static int stringId2131954343 = 2131954343;
    /**
     * Largest value in the table, 2131954344. Every field after it in the text is a low entry.
     */
    public static int stringId2131954344 = 2131954344;
    /**
     * The last three fields, 2131951744, 2131951760 and 2131951764, close the low sequence. The
     * field after 2131954344 in the text is therefore 2600 below it in value.
     */
    public static int stringId2131951744 = 2131951744;
    public static int stringId2131951760 = 2131951760;
    public static int stringId2131951764 = 2131951764;
}
