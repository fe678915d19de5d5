/*
 * Holds 1,246 named integer values as public static int fields of one final class with no methods,
 * so all use of it is reading or assigning these fields by name. The JVM initializes the class on
 * the first read or write of any of these fields, and at that moment every field receives its
 * literal value, in declaration order. None of the fields is final, so none is a compile-time
 * constant: code that uses one reads the field's current value at run time instead of having the
 * number copied into it, and any code can overwrite it. The names are declared in lexicographic
 * order, while the values follow a separate order of their own, so neither order can be derived
 * from the other.
 */
package me.daltavia;

/**
 * Marked final, so nothing can extend it, but it declares no constructor, so Java supplies a
 * public no-argument one and the class can still be instantiated; such an instance holds no state,
 * since every field is static. The dollar sign is an ordinary identifier character and must be
 * written as part of the name by any code that refers to the class. There is no lookup, grouping
 * or range check here: a value is reached only through its field name, either in source or by
 * reflection such as Class.getField.
 */
public final class R$layout {
   /**
    * The one-letter fields, with or without a digit, take their values in stages that differ from
    * the declaration order. First come the bare lowercase names except s, then the bare uppercase
    * names, then suffix 0 for lowercase and then uppercase, then suffix 1 in the same way, and so
    * on up to lowercase suffix 9. Each stage begins just above where the previous one ended: for
    * example, z is 2131560068 and A is 2131560069, and Z0 is 2131560176 and a1 is 2131560177. Only
    * the step from z8 (2131560705) to A8 (2131560708) leaves a larger gap.
    */
   public static int layoutIdA = 2131560069;
   /**
    * The suffix-0 fields form one unbroken run of 52 values: a0 to z0 hold 2131560125 to
    * 2131560150, and A0 to Z0 hold 2131560151 to 2131560176. As a result, every uppercase suffix-0
    * field is exactly 26 above its lowercase partner, as with A0 and a0.
    */
   public static int layoutIdA0 = 2131560151;
   public static int layoutIdA1 = 2131560203;
   public static int layoutIdA2 = 2131560298;
   public static int layoutIdA3 = 2131560372;
   public static int layoutIdA4 = 2131560463;
   public static int layoutIdA5 = 2131560517;
   public static int layoutIdA6 = 2131560577;
   public static int layoutIdA7 = 2131560643;
   /**
    * 8 is the highest suffix for every uppercase letter. A name such as layoutIdA9 is not
    * declared, so it would not compile as a field reference, and looking it up through
    * Class.getField would throw NoSuchFieldException.
    */
   public static int layoutIdA8 = 2131560708;
   /**
    * B is one above A, and every B field sits exactly one above the A field with the same suffix;
    * for instance, A5 is 2131560517 and B5 is 2131560518.
    */
   public static int layoutIdB = 2131560070;
   public static int layoutIdB0 = 2131560152;
   public static int layoutIdB1 = 2131560204;
   public static int layoutIdB2 = 2131560299;
   public static int layoutIdB3 = 2131560373;
   public static int layoutIdB4 = 2131560464;
   public static int layoutIdB5 = 2131560518;
   public static int layoutIdB6 = 2131560578;
   public static int layoutIdB7 = 2131560644;
   public static int layoutIdB8 = 2131560709;
   /**
    * C breaks the one-step pattern only in its bare name: 2131560073 is three above B, while C0
    * through C8 each stay one above the matching B field. Differences between neighbors therefore
    * cannot be relied on to check or rebuild a value; each literal stands on its own.
    */
   public static int layoutIdC = 2131560073;
   public static int layoutIdC0 = 2131560153;
   public static int layoutIdC1 = 2131560205;
   public static int layoutIdC2 = 2131560300;
   public static int layoutIdC3 = 2131560374;
   public static int layoutIdC4 = 2131560465;
   public static int layoutIdC5 = 2131560519;
   public static int layoutIdC6 = 2131560579;
   public static int layoutIdC7 = 2131560645;
   public static int layoutIdC8 = 2131560710;
   /**
    * D widens several steps at once. The bare D is five above C (2131560073 to 2131560078), D2, D5
    * and D7 are each two above their C partners, and D3 is three above C3. D0, D1, D4, D6 and D8
    * stay one above C.
    */
   public static int layoutIdD = 2131560078;
   public static int layoutIdD0 = 2131560154;
   public static int layoutIdD1 = 2131560206;
   public static int layoutIdD2 = 2131560302;
   public static int layoutIdD3 = 2131560377;
   public static int layoutIdD4 = 2131560466;
   public static int layoutIdD5 = 2131560521;
   public static int layoutIdD6 = 2131560580;
   public static int layoutIdD7 = 2131560647;
   public static int layoutIdD8 = 2131560711;
   public static int layoutIdE = 2131560079;
   public static int layoutIdE0 = 2131560155;
   public static int layoutIdE1 = 2131560207;
   public static int layoutIdE2 = 2131560303;
   public static int layoutIdE3 = 2131560378;
   public static int layoutIdE4 = 2131560467;
   public static int layoutIdE5 = 2131560522;
   public static int layoutIdE6 = 2131560581;
   public static int layoutIdE7 = 2131560648;
   public static int layoutIdE8 = 2131560712;
   public static int layoutIdF = 2131560080;
   public static int layoutIdF0 = 2131560156;
   public static int layoutIdF1 = 2131560208;
   public static int layoutIdF2 = 2131560304;
   public static int layoutIdF3 = 2131560379;
   public static int layoutIdF4 = 2131560468;
   public static int layoutIdF5 = 2131560523;
   public static int layoutIdF6 = 2131560582;
   public static int layoutIdF7 = 2131560649;
   /**
    * F8 (2131560714) and G8 (2131560716) each sit two above the letter before, since E8 is
    * 2131560712, so the suffix-8 values skip a number at each of these two steps.
    */
   public static int layoutIdF8 = 2131560714;
   public static int layoutIdG = 2131560081;
   public static int layoutIdG0 = 2131560157;
   public static int layoutIdG1 = 2131560209;
   public static int layoutIdG2 = 2131560305;
   public static int layoutIdG3 = 2131560380;
   public static int layoutIdG4 = 2131560469;
   public static int layoutIdG5 = 2131560525;
   public static int layoutIdG6 = 2131560584;
   public static int layoutIdG7 = 2131560650;
   public static int layoutIdG8 = 2131560716;
   public static int layoutIdH = 2131560082;
   public static int layoutIdH0 = 2131560158;
   public static int layoutIdH1 = 2131560210;
   public static int layoutIdH2 = 2131560306;
   public static int layoutIdH3 = 2131560381;
   public static int layoutIdH4 = 2131560470;
   public static int layoutIdH5 = 2131560526;
   public static int layoutIdH6 = 2131560585;
   public static int layoutIdH7 = 2131560651;
   public static int layoutIdH8 = 2131560717;
   public static int layoutIdI = 2131560083;
   public static int layoutIdI0 = 2131560159;
   public static int layoutIdI1 = 2131560211;
   public static int layoutIdI2 = 2131560307;
   public static int layoutIdI3 = 2131560382;
   public static int layoutIdI4 = 2131560471;
   public static int layoutIdI5 = 2131560527;
   public static int layoutIdI6 = 2131560586;
   public static int layoutIdI7 = 2131560652;
   public static int layoutIdI8 = 2131560718;
   public static int layoutIdJ = 2131560084;
   public static int layoutIdJ0 = 2131560160;
   public static int layoutIdJ1 = 2131560212;
   public static int layoutIdJ2 = 2131560308;
   public static int layoutIdJ3 = 2131560383;
   public static int layoutIdJ4 = 2131560473;
   public static int layoutIdJ5 = 2131560528;
   public static int layoutIdJ6 = 2131560587;
   public static int layoutIdJ7 = 2131560653;
   public static int layoutIdJ8 = 2131560719;
   /**
    * K is seven above J (2131560084 to 2131560091), the largest step among the bare uppercase
    * names up to this point; from A to J those names rose by at most five.
    */
   public static int layoutIdK = 2131560091;
   public static int layoutIdK0 = 2131560161;
   public static int layoutIdK1 = 2131560213;
   public static int layoutIdK2 = 2131560309;
   public static int layoutIdK3 = 2131560384;
   public static int layoutIdK4 = 2131560474;
   public static int layoutIdK5 = 2131560529;
   public static int layoutIdK6 = 2131560588;
   public static int layoutIdK7 = 2131560654;
   public static int layoutIdK8 = 2131560720;
   public static int layoutIdL = 2131560092;
   public static int layoutIdL0 = 2131560162;
   public static int layoutIdL1 = 2131560214;
   public static int layoutIdL2 = 2131560310;
   public static int layoutIdL3 = 2131560385;
   public static int layoutIdL4 = 2131560475;
   public static int layoutIdL5 = 2131560530;
   public static int layoutIdL6 = 2131560591;
   public static int layoutIdL7 = 2131560656;
   public static int layoutIdL8 = 2131560721;
   /**
    * M is 18 above L (2131560092 to 2131560110), the largest step between any two neighboring bare
    * uppercase names. From N on they rise by one or two until Z at 2131560124.
    */
   public static int layoutIdM = 2131560110;
   public static int layoutIdM0 = 2131560163;
   public static int layoutIdM1 = 2131560215;
   public static int layoutIdM2 = 2131560313;
   public static int layoutIdM3 = 2131560386;
   public static int layoutIdM4 = 2131560476;
   public static int layoutIdM5 = 2131560531;
   public static int layoutIdM6 = 2131560592;
   public static int layoutIdM7 = 2131560657;
   public static int layoutIdM8 = 2131560722;
   public static int layoutIdN = 2131560111;
   public static int layoutIdN0 = 2131560164;
   public static int layoutIdN1 = 2131560216;
   public static int layoutIdN2 = 2131560314;
   public static int layoutIdN3 = 2131560387;
   public static int layoutIdN4 = 2131560477;
   public static int layoutIdN5 = 2131560532;
   public static int layoutIdN6 = 2131560594;
   public static int layoutIdN7 = 2131560658;
   public static int layoutIdN8 = 2131560724;
   public static int layoutIdO = 2131560112;
   public static int layoutIdO0 = 2131560165;
   public static int layoutIdO1 = 2131560217;
   public static int layoutIdO2 = 2131560315;
   public static int layoutIdO3 = 2131560388;
   public static int layoutIdO4 = 2131560478;
   public static int layoutIdO5 = 2131560533;
   public static int layoutIdO6 = 2131560595;
   public static int layoutIdO7 = 2131560659;
   public static int layoutIdO8 = 2131560725;
   public static int layoutIdP = 2131560113;
   public static int layoutIdP0 = 2131560166;
   public static int layoutIdP1 = 2131560218;
   public static int layoutIdP2 = 2131560316;
   /**
    * P3 is seven above O3 (2131560388 to 2131560395), the largest step between neighboring
    * uppercase letters at suffix 3; the rest of that suffix moves by one to three.
    */
   public static int layoutIdP3 = 2131560395;
   public static int layoutIdP4 = 2131560479;
   public static int layoutIdP5 = 2131560535;
   public static int layoutIdP6 = 2131560596;
   public static int layoutIdP7 = 2131560660;
   public static int layoutIdP8 = 2131560726;
   public static int layoutIdQ = 2131560114;
   public static int layoutIdQ0 = 2131560167;
   public static int layoutIdQ1 = 2131560219;
   public static int layoutIdQ2 = 2131560317;
   public static int layoutIdQ3 = 2131560396;
   public static int layoutIdQ4 = 2131560480;
   public static int layoutIdQ5 = 2131560536;
   public static int layoutIdQ6 = 2131560597;
   public static int layoutIdQ7 = 2131560663;
   public static int layoutIdQ8 = 2131560727;
   public static int layoutIdR = 2131560115;
   public static int layoutIdR0 = 2131560168;
   public static int layoutIdR1 = 2131560220;
   /**
    * R2 is five above Q2 (2131560317 to 2131560322). After it, suffix 2 has further steps of two
    * at S2, four at T2 and three at U2, whereas D2 through L2 rise strictly by one.
    */
   public static int layoutIdR2 = 2131560322;
   public static int layoutIdR3 = 2131560397;
   public static int layoutIdR4 = 2131560481;
   public static int layoutIdR5 = 2131560537;
   public static int layoutIdR6 = 2131560598;
   public static int layoutIdR7 = 2131560664;
   public static int layoutIdR8 = 2131560728;
   public static int layoutIdS = 2131560117;
   public static int layoutIdS0 = 2131560169;
   public static int layoutIdS1 = 2131560221;
   public static int layoutIdS2 = 2131560324;
   public static int layoutIdS3 = 2131560399;
   public static int layoutIdS4 = 2131560482;
   public static int layoutIdS5 = 2131560538;
   public static int layoutIdS6 = 2131560599;
   public static int layoutIdS7 = 2131560665;
   public static int layoutIdS8 = 2131560729;
   public static int layoutIdT = 2131560118;
   public static int layoutIdT0 = 2131560170;
   public static int layoutIdT1 = 2131560222;
   public static int layoutIdT2 = 2131560328;
   public static int layoutIdT3 = 2131560400;
   public static int layoutIdT4 = 2131560483;
   public static int layoutIdT5 = 2131560539;
   public static int layoutIdT6 = 2131560600;
   public static int layoutIdT7 = 2131560666;
   public static int layoutIdT8 = 2131560730;
   public static int layoutIdU = 2131560119;
   public static int layoutIdU0 = 2131560171;
   /**
    * U1 is two above T1 (2131560222 to 2131560224). This is the only gap in the suffix-1 values,
    * which otherwise run one apart from a1 at 2131560177 to Z1 at 2131560229, and no field in the
    * class holds 2131560223.
    */
   public static int layoutIdU1 = 2131560224;
   public static int layoutIdU2 = 2131560331;
   public static int layoutIdU3 = 2131560403;
   public static int layoutIdU4 = 2131560484;
   public static int layoutIdU5 = 2131560540;
   public static int layoutIdU6 = 2131560601;
   public static int layoutIdU7 = 2131560667;
   public static int layoutIdU8 = 2131560732;
   public static int layoutIdV = 2131560120;
   public static int layoutIdV0 = 2131560172;
   public static int layoutIdV1 = 2131560225;
   public static int layoutIdV2 = 2131560333;
   public static int layoutIdV3 = 2131560404;
   public static int layoutIdV4 = 2131560485;
   public static int layoutIdV5 = 2131560541;
   public static int layoutIdV6 = 2131560602;
   public static int layoutIdV7 = 2131560668;
   public static int layoutIdV8 = 2131560734;
   public static int layoutIdW = 2131560121;
   public static int layoutIdW0 = 2131560173;
   public static int layoutIdW1 = 2131560226;
   public static int layoutIdW2 = 2131560334;
   public static int layoutIdW3 = 2131560405;
   public static int layoutIdW4 = 2131560486;
   public static int layoutIdW5 = 2131560542;
   public static int layoutIdW6 = 2131560603;
   public static int layoutIdW7 = 2131560669;
   public static int layoutIdW8 = 2131560735;
   public static int layoutIdX = 2131560122;
   public static int layoutIdX0 = 2131560174;
   public static int layoutIdX1 = 2131560227;
   public static int layoutIdX2 = 2131560335;
   public static int layoutIdX3 = 2131560406;
   public static int layoutIdX4 = 2131560487;
   public static int layoutIdX5 = 2131560543;
   /**
    * X6 is six above W6 (2131560603 to 2131560609); elsewhere in uppercase suffix 6 the steps are
    * one to three.
    */
   public static int layoutIdX6 = 2131560609;
   public static int layoutIdX7 = 2131560670;
   public static int layoutIdX8 = 2131560736;
   public static int layoutIdY = 2131560123;
   public static int layoutIdY0 = 2131560175;
   public static int layoutIdY1 = 2131560228;
   public static int layoutIdY2 = 2131560337;
   public static int layoutIdY3 = 2131560407;
   public static int layoutIdY4 = 2131560488;
   public static int layoutIdY5 = 2131560544;
   public static int layoutIdY6 = 2131560611;
   public static int layoutIdY7 = 2131560671;
   public static int layoutIdY8 = 2131560737;
   public static int layoutIdZ = 2131560124;
   public static int layoutIdZ0 = 2131560176;
   public static int layoutIdZ1 = 2131560229;
   public static int layoutIdZ2 = 2131560339;
   public static int layoutIdZ3 = 2131560408;
   public static int layoutIdZ4 = 2131560489;
   public static int layoutIdZ5 = 2131560545;
   public static int layoutIdZ6 = 2131560612;
   public static int layoutIdZ7 = 2131560672;
   /**
    * Z8, at 2131560738, is the largest uppercase value, yet it is still below every lowercase
    * suffix-9 field. The lowercase letters that carry a ninth suffix therefore hold the top of the
    * class's value range.
    */
   public static int layoutIdZ8 = 2131560738;
   /**
    * Opens the lowercase one-letter block: a through r each have a bare name and suffixes 0 to 9,
    * giving eleven fields apiece and 198 in all. The bare names here start at 2131560041, below
    * every uppercase field, since the smallest uppercase value is A at 2131560069.
    */
   public static int layoutIda = 2131560041;
   public static int layoutIda0 = 2131560125;
   public static int layoutIda1 = 2131560177;
   public static int layoutIda2 = 2131560230;
   public static int layoutIda3 = 2131560340;
   public static int layoutIda4 = 2131560409;
   public static int layoutIda5 = 2131560490;
   public static int layoutIda6 = 2131560546;
   public static int layoutIda7 = 2131560613;
   public static int layoutIda8 = 2131560673;
   /**
    * Suffix 9 is declared only for a to x; y and z stop at 8, like every uppercase letter. The
    * suffix-9 values run from a9 at 2131560739 to x9 at 2131560765, rising by one except where a
    * number is skipped just before h9, i9 and v9.
    */
   public static int layoutIda9 = 2131560739;
   public static int layoutIdb = 2131560042;
   public static int layoutIdb0 = 2131560126;
   public static int layoutIdb1 = 2131560178;
   public static int layoutIdb2 = 2131560231;
   public static int layoutIdb3 = 2131560341;
   public static int layoutIdb4 = 2131560410;
   public static int layoutIdb5 = 2131560491;
   public static int layoutIdb6 = 2131560547;
   public static int layoutIdb7 = 2131560614;
   public static int layoutIdb8 = 2131560674;
   public static int layoutIdb9 = 2131560740;
   public static int layoutIdc = 2131560043;
   public static int layoutIdc0 = 2131560127;
   public static int layoutIdc1 = 2131560179;
   public static int layoutIdc2 = 2131560232;
   public static int layoutIdc3 = 2131560345;
   public static int layoutIdc4 = 2131560412;
   public static int layoutIdc5 = 2131560492;
   public static int layoutIdc6 = 2131560548;
   public static int layoutIdc7 = 2131560615;
   public static int layoutIdc8 = 2131560675;
   public static int layoutIdc9 = 2131560741;
   public static int layoutIdd = 2131560044;
   public static int layoutIdd0 = 2131560128;
   public static int layoutIdd1 = 2131560180;
   public static int layoutIdd2 = 2131560233;
   public static int layoutIdd3 = 2131560346;
   public static int layoutIdd4 = 2131560413;
   public static int layoutIdd5 = 2131560493;
   public static int layoutIdd6 = 2131560549;
   public static int layoutIdd7 = 2131560616;
   public static int layoutIdd8 = 2131560676;
   public static int layoutIdd9 = 2131560742;
   public static int layoutIde = 2131560045;
   public static int layoutIde0 = 2131560129;
   public static int layoutIde1 = 2131560181;
   public static int layoutIde2 = 2131560234;
   public static int layoutIde3 = 2131560347;
   public static int layoutIde4 = 2131560414;
   public static int layoutIde5 = 2131560494;
   public static int layoutIde6 = 2131560550;
   public static int layoutIde7 = 2131560617;
   public static int layoutIde8 = 2131560677;
   public static int layoutIde9 = 2131560743;
   public static int layoutIdf = 2131560046;
   public static int layoutIdf0 = 2131560130;
   public static int layoutIdf1 = 2131560182;
   public static int layoutIdf2 = 2131560235;
   public static int layoutIdf3 = 2131560348;
   public static int layoutIdf4 = 2131560417;
   public static int layoutIdf5 = 2131560495;
   public static int layoutIdf6 = 2131560551;
   public static int layoutIdf7 = 2131560618;
   public static int layoutIdf8 = 2131560678;
   public static int layoutIdf9 = 2131560744;
   public static int layoutIdg = 2131560047;
   public static int layoutIdg0 = 2131560131;
   public static int layoutIdg1 = 2131560183;
   public static int layoutIdg2 = 2131560236;
   public static int layoutIdg3 = 2131560349;
   public static int layoutIdg4 = 2131560418;
   public static int layoutIdg5 = 2131560496;
   public static int layoutIdg6 = 2131560552;
   public static int layoutIdg7 = 2131560619;
   public static int layoutIdg8 = 2131560679;
   public static int layoutIdg9 = 2131560745;
   public static int layoutIdh = 2131560048;
   public static int layoutIdh0 = 2131560132;
   public static int layoutIdh1 = 2131560184;
   public static int layoutIdh2 = 2131560237;
   public static int layoutIdh3 = 2131560350;
   public static int layoutIdh4 = 2131560419;
   public static int layoutIdh5 = 2131560497;
   public static int layoutIdh6 = 2131560553;
   public static int layoutIdh7 = 2131560620;
   public static int layoutIdh8 = 2131560680;
   public static int layoutIdh9 = 2131560747;
   public static int layoutIdi = 2131560049;
   public static int layoutIdi0 = 2131560133;
   public static int layoutIdi1 = 2131560185;
   public static int layoutIdi2 = 2131560238;
   public static int layoutIdi3 = 2131560353;
   public static int layoutIdi4 = 2131560420;
   public static int layoutIdi5 = 2131560498;
   public static int layoutIdi6 = 2131560554;
   public static int layoutIdi7 = 2131560622;
   public static int layoutIdi8 = 2131560682;
   public static int layoutIdi9 = 2131560749;
   public static int layoutIdj = 2131560050;
   public static int layoutIdj0 = 2131560134;
   public static int layoutIdj1 = 2131560186;
   public static int layoutIdj2 = 2131560239;
   public static int layoutIdj3 = 2131560354;
   public static int layoutIdj4 = 2131560421;
   public static int layoutIdj5 = 2131560499;
   public static int layoutIdj6 = 2131560555;
   public static int layoutIdj7 = 2131560624;
   public static int layoutIdj8 = 2131560683;
   public static int layoutIdj9 = 2131560750;
   public static int layoutIdk = 2131560051;
   public static int layoutIdk0 = 2131560135;
   public static int layoutIdk1 = 2131560187;
   public static int layoutIdk2 = 2131560240;
   public static int layoutIdk3 = 2131560355;
   public static int layoutIdk4 = 2131560422;
   public static int layoutIdk5 = 2131560500;
   public static int layoutIdk6 = 2131560556;
   public static int layoutIdk7 = 2131560625;
   public static int layoutIdk8 = 2131560684;
   public static int layoutIdk9 = 2131560751;
   public static int layoutIdl = 2131560052;
   public static int layoutIdl0 = 2131560136;
   public static int layoutIdl1 = 2131560188;
   public static int layoutIdl2 = 2131560241;
   public static int layoutIdl3 = 2131560356;
   public static int layoutIdl4 = 2131560430;
   public static int layoutIdl5 = 2131560501;
   public static int layoutIdl6 = 2131560557;
   public static int layoutIdl7 = 2131560626;
   public static int layoutIdl8 = 2131560685;
   public static int layoutIdl9 = 2131560752;
   public static int layoutIdm = 2131560053;
   public static int layoutIdm0 = 2131560137;
   public static int layoutIdm1 = 2131560189;
   public static int layoutIdm2 = 2131560242;
   public static int layoutIdm3 = 2131560357;
   public static int layoutIdm4 = 2131560431;
   public static int layoutIdm5 = 2131560502;
   public static int layoutIdm6 = 2131560561;
   public static int layoutIdm7 = 2131560627;
   public static int layoutIdm8 = 2131560688;
   public static int layoutIdm9 = 2131560753;
   /**
    * n is two above m (2131560053 to 2131560055). Among the bare lowercase names the values
    * otherwise go up by one, except from r (2131560059) to t (2131560061), where no field in the
    * class holds 2131560060, and from u to v.
    */
   public static int layoutIdn = 2131560055;
   public static int layoutIdn0 = 2131560138;
   public static int layoutIdn1 = 2131560190;
   /**
    * n2 is 41 above m2 (2131560242 to 2131560283), the largest step between alphabetically
    * neighboring letters at the same suffix anywhere in the class. a2 to m2 run one apart from
    * 2131560230, and from n2 the lowercase suffix-2 values climb in steps of one to three up to z2
    * at 2131560297.
    */
   public static int layoutIdn2 = 2131560283;
   public static int layoutIdn3 = 2131560358;
   public static int layoutIdn4 = 2131560432;
   public static int layoutIdn5 = 2131560503;
   public static int layoutIdn6 = 2131560563;
   public static int layoutIdn7 = 2131560629;
   public static int layoutIdn8 = 2131560690;
   public static int layoutIdn9 = 2131560754;
   public static int layoutIdo = 2131560056;
   public static int layoutIdo0 = 2131560139;
   public static int layoutIdo1 = 2131560191;
   public static int layoutIdo2 = 2131560286;
   public static int layoutIdo3 = 2131560359;
   /**
    * Suffix 4 has the widest lowercase steps apart from suffix 2: l4 is eight above k4, and o4 is
    * sixteen above n4 (2131560432 to 2131560448). z4, at 2131560462, then leads straight into A4
    * at 2131560463.
    */
   public static int layoutIdo4 = 2131560448;
   public static int layoutIdo5 = 2131560504;
   public static int layoutIdo6 = 2131560564;
   public static int layoutIdo7 = 2131560630;
   public static int layoutIdo8 = 2131560692;
   public static int layoutIdo9 = 2131560755;
   public static int layoutIdp = 2131560057;
   public static int layoutIdp0 = 2131560140;
   public static int layoutIdp1 = 2131560192;
   public static int layoutIdp2 = 2131560287;
   public static int layoutIdp3 = 2131560360;
   public static int layoutIdp4 = 2131560450;
   public static int layoutIdp5 = 2131560505;
   public static int layoutIdp6 = 2131560566;
   public static int layoutIdp7 = 2131560631;
   public static int layoutIdp8 = 2131560693;
   public static int layoutIdp9 = 2131560756;
   public static int layoutIdq = 2131560058;
   public static int layoutIdq0 = 2131560141;
   public static int layoutIdq1 = 2131560193;
   public static int layoutIdq2 = 2131560288;
   public static int layoutIdq3 = 2131560361;
   public static int layoutIdq4 = 2131560452;
   public static int layoutIdq5 = 2131560506;
   public static int layoutIdq6 = 2131560567;
   public static int layoutIdq7 = 2131560632;
   public static int layoutIdq8 = 2131560694;
   public static int layoutIdq9 = 2131560757;
   public static int layoutIdr = 2131560059;
   public static int layoutIdr0 = 2131560142;
   public static int layoutIdr1 = 2131560194;
   public static int layoutIdr2 = 2131560289;
   public static int layoutIdr3 = 2131560362;
   public static int layoutIdr4 = 2131560453;
   public static int layoutIdr5 = 2131560507;
   public static int layoutIdr6 = 2131560568;
   public static int layoutIdr7 = 2131560633;
   public static int layoutIdr8 = 2131560696;
   public static int layoutIdr9 = 2131560758;
   /**
    * The bare s value, 2131558428, is the smallest in the class and lies far below r at
    * 2131560059, outside the staged order of the other bare lowercase names. Its digit suffixes do
    * fit that order: s0 at 2131560143 sits between r0 and t0, and s9 at 2131560759 sits between r9
    * and t9.
    */
   public static int layoutIds = 2131558428;
   public static int layoutIds0 = 2131560143;
   public static int layoutIds1 = 2131560195;
   public static int layoutIds2 = 2131560290;
   public static int layoutIds3 = 2131560363;
   public static int layoutIds4 = 2131560454;
   public static int layoutIds5 = 2131560508;
   public static int layoutIds6 = 2131560569;
   public static int layoutIds7 = 2131560634;
   public static int layoutIds8 = 2131560697;
   public static int layoutIds9 = 2131560759;
   /**
    * Opens the s-prefixed block: each of sa to sz has a two-letter name followed by 26
    * three-letter names ending in a to z, giving 27 fields per letter and 702 in all. The
    * two-letter names form their own short run, from sa at 2131558429 up to sz at 2131558455,
    * directly above s, with one skip between ss and st.
    */
   public static int layoutIdsa = 2131558429;
   /**
    * The three-letter names begin two above sz, with saa at 2131558457. Their values rise strictly
    * in declaration order from here to szz, though not always by one: the steps from saf to sag
    * and from sat to sau each skip one number.
    */
   public static int layoutIdsaa = 2131558457;
   public static int layoutIdsab = 2131558458;
   public static int layoutIdsac = 2131558459;
   public static int layoutIdsad = 2131558460;
   public static int layoutIdsae = 2131558461;
   public static int layoutIdsaf = 2131558462;
   public static int layoutIdsag = 2131558464;
   public static int layoutIdsah = 2131558465;
   public static int layoutIdsai = 2131558466;
   public static int layoutIdsaj = 2131558467;
   public static int layoutIdsak = 2131558468;
   public static int layoutIdsal = 2131558469;
   public static int layoutIdsam = 2131558470;
   public static int layoutIdsan = 2131558471;
   public static int layoutIdsao = 2131558472;
   public static int layoutIdsap = 2131558473;
   public static int layoutIdsaq = 2131558474;
   public static int layoutIdsar = 2131558475;
   public static int layoutIdsas = 2131558476;
   public static int layoutIdsat = 2131558477;
   public static int layoutIdsau = 2131558479;
   public static int layoutIdsav = 2131558480;
   public static int layoutIdsaw = 2131558481;
   public static int layoutIdsax = 2131558482;
   public static int layoutIdsay = 2131558483;
   public static int layoutIdsaz = 2131558484;
   /**
    * sb is declared between saz and sba, but its value, 2131558430, belongs to the two-letter run
    * and lies 55 below sba at 2131558485. At every two-letter name, the declaration order and the
    * value order part ways.
    */
   public static int layoutIdsb = 2131558430;
   public static int layoutIdsba = 2131558485;
   public static int layoutIdsbb = 2131558486;
   public static int layoutIdsbc = 2131558487;
   public static int layoutIdsbd = 2131558489;
   public static int layoutIdsbe = 2131558492;
   public static int layoutIdsbf = 2131558493;
   public static int layoutIdsbg = 2131558494;
   public static int layoutIdsbh = 2131558495;
   public static int layoutIdsbi = 2131558496;
   public static int layoutIdsbj = 2131558497;
   public static int layoutIdsbk = 2131558498;
   public static int layoutIdsbl = 2131558499;
   public static int layoutIdsbm = 2131558500;
   public static int layoutIdsbn = 2131558501;
   public static int layoutIdsbo = 2131558502;
   public static int layoutIdsbp = 2131558506;
   public static int layoutIdsbq = 2131558507;
   public static int layoutIdsbr = 2131558508;
   public static int layoutIdsbs = 2131558509;
   public static int layoutIdsbt = 2131558510;
   public static int layoutIdsbu = 2131558511;
   public static int layoutIdsbv = 2131558512;
   public static int layoutIdsbw = 2131558513;
   public static int layoutIdsbx = 2131558514;
   public static int layoutIdsby = 2131558515;
   public static int layoutIdsbz = 2131558517;
   public static int layoutIdsc = 2131558431;
   /**
    * sca, at 2131558518, is one above sbz at 2131558517, so the three-letter values carry on
    * across the change of middle letter even though the two-letter sc is declared between them.
    */
   public static int layoutIdsca = 2131558518;
   public static int layoutIdscb = 2131558519;
   public static int layoutIdscc = 2131558520;
   public static int layoutIdscd = 2131558521;
   public static int layoutIdsce = 2131558522;
   public static int layoutIdscf = 2131558523;
   public static int layoutIdscg = 2131558524;
   public static int layoutIdsch = 2131558525;
   /**
    * sci is 12 above sch (2131558525 to 2131558537). No field in the class holds a value in
    * between, and nothing here ties the size of such a jump to the names.
    */
   public static int layoutIdsci = 2131558537;
   public static int layoutIdscj = 2131558539;
   public static int layoutIdsck = 2131558540;
   public static int layoutIdscl = 2131558541;
   public static int layoutIdscm = 2131558542;
   public static int layoutIdscn = 2131558543;
   public static int layoutIdsco = 2131558546;
   public static int layoutIdscp = 2131558549;
   public static int layoutIdscq = 2131558550;
   public static int layoutIdscr = 2131558551;
   public static int layoutIdscs = 2131558552;
   public static int layoutIdsct = 2131558553;
   public static int layoutIdscu = 2131558554;
   public static int layoutIdscv = 2131558556;
   public static int layoutIdscw = 2131558563;
   public static int layoutIdscx = 2131558564;
   public static int layoutIdscy = 2131558565;
   public static int layoutIdscz = 2131558567;
   public static int layoutIdsd = 2131558432;
   public static int layoutIdsda = 2131558569;
   /**
    * sdb is 16 above sda (2131558569 to 2131558585); after it the d names rise by exactly one
    * through sdv at 2131558605.
    */
   public static int layoutIdsdb = 2131558585;
   public static int layoutIdsdc = 2131558586;
   public static int layoutIdsdd = 2131558587;
   public static int layoutIdsde = 2131558588;
   public static int layoutIdsdf = 2131558589;
   public static int layoutIdsdg = 2131558590;
   public static int layoutIdsdh = 2131558591;
   public static int layoutIdsdi = 2131558592;
   public static int layoutIdsdj = 2131558593;
   public static int layoutIdsdk = 2131558594;
   public static int layoutIdsdl = 2131558595;
   public static int layoutIdsdm = 2131558596;
   public static int layoutIdsdn = 2131558597;
   public static int layoutIdsdo = 2131558598;
   public static int layoutIdsdp = 2131558599;
   public static int layoutIdsdq = 2131558600;
   public static int layoutIdsdr = 2131558601;
   public static int layoutIdsds = 2131558602;
   public static int layoutIdsdt = 2131558603;
   public static int layoutIdsdu = 2131558604;
   public static int layoutIdsdv = 2131558605;
   public static int layoutIdsdw = 2131558607;
   public static int layoutIdsdx = 2131558608;
   public static int layoutIdsdy = 2131558609;
   public static int layoutIdsdz = 2131558610;
   public static int layoutIdse = 2131558433;
   public static int layoutIdsea = 2131558612;
   public static int layoutIdseb = 2131558613;
   public static int layoutIdsec = 2131558614;
   public static int layoutIdsed = 2131558615;
   public static int layoutIdsee = 2131558617;
   public static int layoutIdsef = 2131558619;
   public static int layoutIdseg = 2131558620;
   public static int layoutIdseh = 2131558621;
   public static int layoutIdsei = 2131558622;
   public static int layoutIdsej = 2131558623;
   public static int layoutIdsek = 2131558624;
   public static int layoutIdsel = 2131558625;
   public static int layoutIdsem = 2131558626;
   public static int layoutIdsen = 2131558627;
   public static int layoutIdseo = 2131558628;
   public static int layoutIdsep = 2131558629;
   public static int layoutIdseq = 2131558630;
   public static int layoutIdser = 2131558631;
   public static int layoutIdses = 2131558632;
   public static int layoutIdset = 2131558633;
   public static int layoutIdseu = 2131558634;
   public static int layoutIdsev = 2131558635;
   public static int layoutIdsew = 2131558636;
   public static int layoutIdsex = 2131558637;
   public static int layoutIdsey = 2131558638;
   public static int layoutIdsez = 2131558639;
   public static int layoutIdsf = 2131558434;
   public static int layoutIdsfa = 2131558640;
   public static int layoutIdsfb = 2131558641;
   public static int layoutIdsfc = 2131558642;
   public static int layoutIdsfd = 2131558643;
   public static int layoutIdsfe = 2131558644;
   public static int layoutIdsff = 2131558645;
   public static int layoutIdsfg = 2131558646;
   public static int layoutIdsfh = 2131558647;
   public static int layoutIdsfi = 2131558648;
   public static int layoutIdsfj = 2131558649;
   public static int layoutIdsfk = 2131558653;
   public static int layoutIdsfl = 2131558654;
   public static int layoutIdsfm = 2131558655;
   public static int layoutIdsfn = 2131558656;
   public static int layoutIdsfo = 2131558657;
   public static int layoutIdsfp = 2131558658;
   public static int layoutIdsfq = 2131558659;
   public static int layoutIdsfr = 2131558661;
   public static int layoutIdsfs = 2131558662;
   public static int layoutIdsft = 2131558663;
   public static int layoutIdsfu = 2131558664;
   public static int layoutIdsfv = 2131558665;
   public static int layoutIdsfw = 2131558666;
   public static int layoutIdsfx = 2131558667;
   public static int layoutIdsfy = 2131558668;
   public static int layoutIdsfz = 2131558669;
   public static int layoutIdsg = 2131558435;
   public static int layoutIdsga = 2131558670;
   public static int layoutIdsgb = 2131558671;
   public static int layoutIdsgc = 2131558672;
   public static int layoutIdsgd = 2131558677;
   public static int layoutIdsge = 2131558678;
   public static int layoutIdsgf = 2131558679;
   public static int layoutIdsgg = 2131558680;
   public static int layoutIdsgh = 2131558682;
   public static int layoutIdsgi = 2131558683;
   public static int layoutIdsgj = 2131558684;
   public static int layoutIdsgk = 2131558685;
   public static int layoutIdsgl = 2131558686;
   public static int layoutIdsgm = 2131558687;
   public static int layoutIdsgn = 2131558688;
   public static int layoutIdsgo = 2131558689;
   public static int layoutIdsgp = 2131558690;
   public static int layoutIdsgq = 2131558691;
   public static int layoutIdsgr = 2131558692;
   public static int layoutIdsgs = 2131558693;
   public static int layoutIdsgt = 2131558694;
   public static int layoutIdsgu = 2131558695;
   public static int layoutIdsgv = 2131558696;
   public static int layoutIdsgw = 2131558698;
   public static int layoutIdsgx = 2131558699;
   public static int layoutIdsgy = 2131558700;
   public static int layoutIdsgz = 2131558701;
   public static int layoutIdsh = 2131558436;
   public static int layoutIdsha = 2131558703;
   public static int layoutIdshb = 2131558704;
   public static int layoutIdshc = 2131558705;
   public static int layoutIdshd = 2131558706;
   public static int layoutIdshe = 2131558707;
   public static int layoutIdshf = 2131558708;
   public static int layoutIdshg = 2131558710;
   public static int layoutIdshh = 2131558711;
   public static int layoutIdshi = 2131558712;
   public static int layoutIdshj = 2131558713;
   public static int layoutIdshk = 2131558714;
   public static int layoutIdshl = 2131558715;
   public static int layoutIdshm = 2131558716;
   public static int layoutIdshn = 2131558717;
   public static int layoutIdsho = 2131558718;
   public static int layoutIdshp = 2131558719;
   public static int layoutIdshq = 2131558720;
   public static int layoutIdshr = 2131558721;
   public static int layoutIdshs = 2131558722;
   public static int layoutIdsht = 2131558724;
   public static int layoutIdshu = 2131558725;
   public static int layoutIdshv = 2131558726;
   public static int layoutIdshw = 2131558727;
   public static int layoutIdshx = 2131558728;
   public static int layoutIdshy = 2131558729;
   public static int layoutIdshz = 2131558730;
   public static int layoutIdsi = 2131558437;
   public static int layoutIdsia = 2131558731;
   public static int layoutIdsib = 2131558732;
   public static int layoutIdsic = 2131558733;
   public static int layoutIdsid = 2131558735;
   /**
    * The i names spread widely in a short stretch: sid is 2131558735, sie 2131558747, sif
    * 2131558757 and sig 2131558776, which are steps of 12, 10 and 19.
    */
   public static int layoutIdsie = 2131558747;
   public static int layoutIdsif = 2131558757;
   public static int layoutIdsig = 2131558776;
   public static int layoutIdsih = 2131558777;
   public static int layoutIdsii = 2131558778;
   public static int layoutIdsij = 2131558779;
   public static int layoutIdsik = 2131558780;
   public static int layoutIdsil = 2131558781;
   public static int layoutIdsim = 2131558782;
   public static int layoutIdsin = 2131558784;
   public static int layoutIdsio = 2131558788;
   public static int layoutIdsip = 2131558789;
   public static int layoutIdsiq = 2131558790;
   public static int layoutIdsir = 2131558791;
   public static int layoutIdsis = 2131558792;
   public static int layoutIdsit = 2131558793;
   public static int layoutIdsiu = 2131558795;
   public static int layoutIdsiv = 2131558796;
   public static int layoutIdsiw = 2131558797;
   public static int layoutIdsix = 2131558798;
   public static int layoutIdsiy = 2131558799;
   public static int layoutIdsiz = 2131558801;
   public static int layoutIdsj = 2131558438;
   public static int layoutIdsja = 2131558802;
   public static int layoutIdsjb = 2131558803;
   public static int layoutIdsjc = 2131558805;
   public static int layoutIdsjd = 2131558807;
   public static int layoutIdsje = 2131558808;
   public static int layoutIdsjf = 2131558809;
   public static int layoutIdsjg = 2131558810;
   public static int layoutIdsjh = 2131558811;
   public static int layoutIdsji = 2131558812;
   public static int layoutIdsjj = 2131558813;
   public static int layoutIdsjk = 2131558814;
   public static int layoutIdsjl = 2131558823;
   public static int layoutIdsjm = 2131558824;
   public static int layoutIdsjn = 2131558825;
   public static int layoutIdsjo = 2131558826;
   public static int layoutIdsjp = 2131558828;
   public static int layoutIdsjq = 2131558829;
   public static int layoutIdsjr = 2131558830;
   public static int layoutIdsjs = 2131558831;
   public static int layoutIdsjt = 2131558832;
   public static int layoutIdsju = 2131558844;
   public static int layoutIdsjv = 2131558845;
   public static int layoutIdsjw = 2131558846;
   public static int layoutIdsjx = 2131558847;
   public static int layoutIdsjy = 2131558848;
   public static int layoutIdsjz = 2131558849;
   public static int layoutIdsk = 2131558439;
   /**
    * ska is five above sjz (2131558849 to 2131558854), and skb is four above ska. These are the
    * only places among the k names where the step is more than two.
    */
   public static int layoutIdska = 2131558854;
   public static int layoutIdskb = 2131558858;
   public static int layoutIdskc = 2131558859;
   public static int layoutIdskd = 2131558860;
   public static int layoutIdske = 2131558861;
   public static int layoutIdskf = 2131558862;
   public static int layoutIdskg = 2131558863;
   public static int layoutIdskh = 2131558864;
   public static int layoutIdski = 2131558865;
   public static int layoutIdskj = 2131558867;
   public static int layoutIdskk = 2131558868;
   public static int layoutIdskl = 2131558869;
   public static int layoutIdskm = 2131558870;
   public static int layoutIdskn = 2131558871;
   public static int layoutIdsko = 2131558872;
   public static int layoutIdskp = 2131558873;
   public static int layoutIdskq = 2131558874;
   public static int layoutIdskr = 2131558875;
   public static int layoutIdsks = 2131558876;
   public static int layoutIdskt = 2131558877;
   public static int layoutIdsku = 2131558879;
   public static int layoutIdskv = 2131558880;
   public static int layoutIdskw = 2131558881;
   public static int layoutIdskx = 2131558882;
   public static int layoutIdsky = 2131558883;
   public static int layoutIdskz = 2131558884;
   public static int layoutIdsl = 2131558440;
   /**
    * The l names are the most regular in the block. From sla at 2131558885, the values rise by
    * exactly one through slp at 2131558900, step by three to slq, and then go on by one to slz.
    */
   public static int layoutIdsla = 2131558885;
   public static int layoutIdslb = 2131558886;
   public static int layoutIdslc = 2131558887;
   public static int layoutIdsld = 2131558888;
   public static int layoutIdsle = 2131558889;
   public static int layoutIdslf = 2131558890;
   public static int layoutIdslg = 2131558891;
   public static int layoutIdslh = 2131558892;
   public static int layoutIdsli = 2131558893;
   public static int layoutIdslj = 2131558894;
   public static int layoutIdslk = 2131558895;
   public static int layoutIdsll = 2131558896;
   public static int layoutIdslm = 2131558897;
   public static int layoutIdsln = 2131558898;
   public static int layoutIdslo = 2131558899;
   public static int layoutIdslp = 2131558900;
   public static int layoutIdslq = 2131558903;
   public static int layoutIdslr = 2131558904;
   public static int layoutIdsls = 2131558905;
   public static int layoutIdslt = 2131558906;
   public static int layoutIdslu = 2131558907;
   public static int layoutIdslv = 2131558908;
   public static int layoutIdslw = 2131558909;
   public static int layoutIdslx = 2131558910;
   public static int layoutIdsly = 2131558911;
   public static int layoutIdslz = 2131558912;
   public static int layoutIdsm = 2131558441;
   public static int layoutIdsma = 2131558913;
   public static int layoutIdsmb = 2131558914;
   public static int layoutIdsmc = 2131558915;
   public static int layoutIdsmd = 2131558916;
   public static int layoutIdsme = 2131558917;
   public static int layoutIdsmf = 2131558918;
   public static int layoutIdsmg = 2131558921;
   public static int layoutIdsmh = 2131558922;
   public static int layoutIdsmi = 2131558923;
   public static int layoutIdsmj = 2131558924;
   public static int layoutIdsmk = 2131558925;
   public static int layoutIdsml = 2131558926;
   public static int layoutIdsmm = 2131558927;
   public static int layoutIdsmn = 2131558928;
   public static int layoutIdsmo = 2131558929;
   public static int layoutIdsmp = 2131558934;
   public static int layoutIdsmq = 2131558937;
   public static int layoutIdsmr = 2131558938;
   public static int layoutIdsms = 2131558939;
   public static int layoutIdsmt = 2131558940;
   public static int layoutIdsmu = 2131558941;
   public static int layoutIdsmv = 2131558942;
   public static int layoutIdsmw = 2131558943;
   public static int layoutIdsmx = 2131558944;
   public static int layoutIdsmy = 2131558945;
   public static int layoutIdsmz = 2131558947;
   public static int layoutIdsn = 2131558442;
   public static int layoutIdsna = 2131558948;
   public static int layoutIdsnb = 2131558949;
   /**
    * snc is 18 above snb (2131558949 to 2131558967), the largest step among the n names; the next
    * largest is eight, at snp.
    */
   public static int layoutIdsnc = 2131558967;
   public static int layoutIdsnd = 2131558968;
   public static int layoutIdsne = 2131558969;
   public static int layoutIdsnf = 2131558970;
   public static int layoutIdsng = 2131558971;
   public static int layoutIdsnh = 2131558973;
   public static int layoutIdsni = 2131558974;
   public static int layoutIdsnj = 2131558975;
   public static int layoutIdsnk = 2131558976;
   public static int layoutIdsnl = 2131558977;
   public static int layoutIdsnm = 2131558978;
   public static int layoutIdsnn = 2131558979;
   public static int layoutIdsno = 2131558980;
   public static int layoutIdsnp = 2131558988;
   public static int layoutIdsnq = 2131558989;
   public static int layoutIdsnr = 2131558991;
   public static int layoutIdsns = 2131558992;
   public static int layoutIdsnt = 2131558993;
   public static int layoutIdsnu = 2131558994;
   public static int layoutIdsnv = 2131558996;
   public static int layoutIdsnw = 2131558998;
   public static int layoutIdsnx = 2131559002;
   public static int layoutIdsny = 2131559003;
   public static int layoutIdsnz = 2131559005;
   public static int layoutIdso = 2131558443;
   public static int layoutIdsoa = 2131559007;
   public static int layoutIdsob = 2131559008;
   public static int layoutIdsoc = 2131559010;
   public static int layoutIdsod = 2131559012;
   public static int layoutIdsoe = 2131559014;
   public static int layoutIdsof = 2131559015;
   public static int layoutIdsog = 2131559016;
   public static int layoutIdsoh = 2131559017;
   public static int layoutIdsoi = 2131559018;
   public static int layoutIdsoj = 2131559019;
   public static int layoutIdsok = 2131559020;
   public static int layoutIdsol = 2131559021;
   public static int layoutIdsom = 2131559022;
   public static int layoutIdson = 2131559023;
   public static int layoutIdsoo = 2131559024;
   public static int layoutIdsop = 2131559025;
   public static int layoutIdsoq = 2131559026;
   public static int layoutIdsor = 2131559027;
   public static int layoutIdsos = 2131559028;
   public static int layoutIdsot = 2131559029;
   public static int layoutIdsou = 2131559032;
   public static int layoutIdsov = 2131559034;
   public static int layoutIdsow = 2131559035;
   public static int layoutIdsox = 2131559036;
   public static int layoutIdsoy = 2131559037;
   public static int layoutIdsoz = 2131559040;
   public static int layoutIdsp = 2131558444;
   public static int layoutIdspa = 2131559045;
   public static int layoutIdspb = 2131559046;
   public static int layoutIdspc = 2131559048;
   public static int layoutIdspd = 2131559049;
   public static int layoutIdspe = 2131559050;
   public static int layoutIdspf = 2131559052;
   public static int layoutIdspg = 2131559053;
   public static int layoutIdsph = 2131559054;
   public static int layoutIdspi = 2131559055;
   public static int layoutIdspj = 2131559056;
   public static int layoutIdspk = 2131559057;
   public static int layoutIdspl = 2131559058;
   public static int layoutIdspm = 2131559061;
   public static int layoutIdspn = 2131559062;
   public static int layoutIdspo = 2131559063;
   public static int layoutIdspp = 2131559065;
   public static int layoutIdspq = 2131559066;
   public static int layoutIdspr = 2131559067;
   public static int layoutIdsps = 2131559068;
   public static int layoutIdspt = 2131559069;
   public static int layoutIdspu = 2131559070;
   public static int layoutIdspv = 2131559071;
   public static int layoutIdspw = 2131559072;
   public static int layoutIdspx = 2131559073;
   public static int layoutIdspy = 2131559074;
   public static int layoutIdspz = 2131559075;
   public static int layoutIdsq = 2131558445;
   public static int layoutIdsqa = 2131559076;
   public static int layoutIdsqb = 2131559078;
   public static int layoutIdsqc = 2131559080;
   public static int layoutIdsqd = 2131559081;
   public static int layoutIdsqe = 2131559082;
   public static int layoutIdsqf = 2131559083;
   public static int layoutIdsqg = 2131559085;
   public static int layoutIdsqh = 2131559086;
   public static int layoutIdsqi = 2131559087;
   public static int layoutIdsqj = 2131559091;
   public static int layoutIdsqk = 2131559093;
   public static int layoutIdsql = 2131559094;
   public static int layoutIdsqm = 2131559095;
   public static int layoutIdsqn = 2131559096;
   public static int layoutIdsqo = 2131559097;
   public static int layoutIdsqp = 2131559098;
   public static int layoutIdsqq = 2131559100;
   public static int layoutIdsqr = 2131559101;
   public static int layoutIdsqs = 2131559102;
   public static int layoutIdsqt = 2131559103;
   public static int layoutIdsqu = 2131559104;
   public static int layoutIdsqv = 2131559105;
   public static int layoutIdsqw = 2131559106;
   public static int layoutIdsqx = 2131559107;
   public static int layoutIdsqy = 2131559108;
   public static int layoutIdsqz = 2131559109;
   public static int layoutIdsr = 2131558446;
   public static int layoutIdsra = 2131559110;
   public static int layoutIdsrb = 2131559111;
   public static int layoutIdsrc = 2131559112;
   public static int layoutIdsrd = 2131559114;
   public static int layoutIdsre = 2131559115;
   public static int layoutIdsrf = 2131559116;
   public static int layoutIdsrg = 2131559117;
   public static int layoutIdsrh = 2131559118;
   public static int layoutIdsri = 2131559122;
   public static int layoutIdsrj = 2131559123;
   public static int layoutIdsrk = 2131559124;
   public static int layoutIdsrl = 2131559125;
   public static int layoutIdsrm = 2131559126;
   public static int layoutIdsrn = 2131559127;
   public static int layoutIdsro = 2131559129;
   public static int layoutIdsrp = 2131559130;
   public static int layoutIdsrq = 2131559132;
   public static int layoutIdsrr = 2131559134;
   public static int layoutIdsrs = 2131559135;
   /**
    * The r names hold three wide steps close together: srt is six above srs, srv is four above
    * sru, and srw is four above srv (2131559146 to 2131559150).
    */
   public static int layoutIdsrt = 2131559141;
   public static int layoutIdsru = 2131559142;
   public static int layoutIdsrv = 2131559146;
   public static int layoutIdsrw = 2131559150;
   public static int layoutIdsrx = 2131559151;
   public static int layoutIdsry = 2131559152;
   public static int layoutIdsrz = 2131559153;
   public static int layoutIdss = 2131558447;
   public static int layoutIdssa = 2131559154;
   public static int layoutIdssb = 2131559156;
   public static int layoutIdssc = 2131559157;
   public static int layoutIdssd = 2131559158;
   public static int layoutIdsse = 2131559159;
   public static int layoutIdssf = 2131559161;
   public static int layoutIdssg = 2131559162;
   public static int layoutIdssh = 2131559164;
   public static int layoutIdssi = 2131559165;
   public static int layoutIdssj = 2131559166;
   public static int layoutIdssk = 2131559167;
   public static int layoutIdssl = 2131559168;
   public static int layoutIdssm = 2131559169;
   public static int layoutIdssn = 2131559170;
   public static int layoutIdsso = 2131559171;
   public static int layoutIdssp = 2131559172;
   public static int layoutIdssq = 2131559175;
   public static int layoutIdssr = 2131559176;
   public static int layoutIdsss = 2131559177;
   /**
    * sst is 19 above sss (2131559177 to 2131559196), the largest step among the ss names, whose
    * other steps are at most three.
    */
   public static int layoutIdsst = 2131559196;
   public static int layoutIdssu = 2131559197;
   public static int layoutIdssv = 2131559198;
   public static int layoutIdssw = 2131559199;
   public static int layoutIdssx = 2131559202;
   public static int layoutIdssy = 2131559203;
   public static int layoutIdssz = 2131559205;
   public static int layoutIdst = 2131558449;
   public static int layoutIdsta = 2131559207;
   public static int layoutIdstb = 2131559215;
   public static int layoutIdstc = 2131559218;
   public static int layoutIdstd = 2131559222;
   public static int layoutIdste = 2131559223;
   public static int layoutIdstf = 2131559224;
   public static int layoutIdstg = 2131559225;
   public static int layoutIdsth = 2131559226;
   public static int layoutIdsti = 2131559228;
   public static int layoutIdstj = 2131559229;
   public static int layoutIdstk = 2131559232;
   public static int layoutIdstl = 2131559233;
   public static int layoutIdstm = 2131559234;
   public static int layoutIdstn = 2131559235;
   public static int layoutIdsto = 2131559236;
   public static int layoutIdstp = 2131559237;
   public static int layoutIdstq = 2131559238;
   public static int layoutIdstr = 2131559239;
   public static int layoutIdsts = 2131559240;
   public static int layoutIdstt = 2131559241;
   public static int layoutIdstu = 2131559242;
   public static int layoutIdstv = 2131559243;
   public static int layoutIdstw = 2131559244;
   public static int layoutIdstx = 2131559245;
   public static int layoutIdsty = 2131559246;
   public static int layoutIdstz = 2131559247;
   public static int layoutIdsu = 2131558450;
   public static int layoutIdsua = 2131559249;
   public static int layoutIdsub = 2131559250;
   public static int layoutIdsuc = 2131559251;
   public static int layoutIdsud = 2131559252;
   public static int layoutIdsue = 2131559254;
   public static int layoutIdsuf = 2131559255;
   public static int layoutIdsug = 2131559256;
   public static int layoutIdsuh = 2131559258;
   public static int layoutIdsui = 2131559259;
   public static int layoutIdsuj = 2131559260;
   public static int layoutIdsuk = 2131559261;
   public static int layoutIdsul = 2131559262;
   public static int layoutIdsum = 2131559263;
   public static int layoutIdsun = 2131559264;
   public static int layoutIdsuo = 2131559267;
   public static int layoutIdsup = 2131559269;
   /**
    * suq is ten above sup (2131559269 to 2131559279), the largest step among the u names; smaller
    * jumps of three to five occur at suo, sur and suu.
    */
   public static int layoutIdsuq = 2131559279;
   public static int layoutIdsur = 2131559282;
   public static int layoutIdsus = 2131559283;
   public static int layoutIdsut = 2131559284;
   public static int layoutIdsuu = 2131559289;
   public static int layoutIdsuv = 2131559292;
   public static int layoutIdsuw = 2131559293;
   public static int layoutIdsux = 2131559294;
   public static int layoutIdsuy = 2131559295;
   public static int layoutIdsuz = 2131559296;
   public static int layoutIdsv = 2131558451;
   public static int layoutIdsva = 2131559298;
   public static int layoutIdsvb = 2131559301;
   public static int layoutIdsvc = 2131559302;
   public static int layoutIdsvd = 2131559303;
   public static int layoutIdsve = 2131559306;
   public static int layoutIdsvf = 2131559307;
   public static int layoutIdsvg = 2131559308;
   public static int layoutIdsvh = 2131559309;
   public static int layoutIdsvi = 2131559310;
   public static int layoutIdsvj = 2131559312;
   public static int layoutIdsvk = 2131559314;
   public static int layoutIdsvl = 2131559315;
   public static int layoutIdsvm = 2131559316;
   public static int layoutIdsvn = 2131559317;
   public static int layoutIdsvo = 2131559322;
   public static int layoutIdsvp = 2131559323;
   public static int layoutIdsvq = 2131559324;
   public static int layoutIdsvr = 2131559325;
   public static int layoutIdsvs = 2131559326;
   public static int layoutIdsvt = 2131559327;
   public static int layoutIdsvu = 2131559328;
   public static int layoutIdsvv = 2131559329;
   public static int layoutIdsvw = 2131559330;
   public static int layoutIdsvx = 2131559331;
   public static int layoutIdsvy = 2131559332;
   public static int layoutIdsvz = 2131559333;
   public static int layoutIdsw = 2131558452;
   public static int layoutIdswa = 2131559334;
   /**
    * swc is 15 above swb, which is itself six above swa (2131559334, 2131559340, 2131559355). From
    * swd to swz at 2131559383 the steps are one to four.
    */
   public static int layoutIdswb = 2131559340;
   public static int layoutIdswc = 2131559355;
   public static int layoutIdswd = 2131559357;
   public static int layoutIdswe = 2131559358;
   public static int layoutIdswf = 2131559362;
   public static int layoutIdswg = 2131559363;
   public static int layoutIdswh = 2131559364;
   public static int layoutIdswi = 2131559365;
   public static int layoutIdswj = 2131559366;
   public static int layoutIdswk = 2131559368;
   public static int layoutIdswl = 2131559369;
   public static int layoutIdswm = 2131559370;
   public static int layoutIdswn = 2131559371;
   public static int layoutIdswo = 2131559372;
   public static int layoutIdswp = 2131559373;
   public static int layoutIdswq = 2131559374;
   public static int layoutIdswr = 2131559375;
   public static int layoutIdsws = 2131559376;
   public static int layoutIdswt = 2131559377;
   public static int layoutIdswu = 2131559378;
   public static int layoutIdswv = 2131559379;
   public static int layoutIdsww = 2131559380;
   public static int layoutIdswx = 2131559381;
   public static int layoutIdswy = 2131559382;
   public static int layoutIdswz = 2131559383;
   public static int layoutIdsx = 2131558453;
   /**
    * sxa is 85 above swz (2131559383 to 2131559468), the second-largest step between neighboring
    * three-letter names. The x names then jump again by 33 at sxo and by 16 at sxy.
    */
   public static int layoutIdsxa = 2131559468;
   public static int layoutIdsxb = 2131559469;
   public static int layoutIdsxc = 2131559471;
   public static int layoutIdsxd = 2131559472;
   public static int layoutIdsxe = 2131559474;
   public static int layoutIdsxf = 2131559475;
   public static int layoutIdsxg = 2131559476;
   public static int layoutIdsxh = 2131559477;
   public static int layoutIdsxi = 2131559478;
   public static int layoutIdsxj = 2131559479;
   public static int layoutIdsxk = 2131559480;
   public static int layoutIdsxl = 2131559481;
   public static int layoutIdsxm = 2131559482;
   public static int layoutIdsxn = 2131559483;
   public static int layoutIdsxo = 2131559516;
   public static int layoutIdsxp = 2131559517;
   public static int layoutIdsxq = 2131559518;
   public static int layoutIdsxr = 2131559520;
   public static int layoutIdsxs = 2131559522;
   public static int layoutIdsxt = 2131559523;
   public static int layoutIdsxu = 2131559524;
   public static int layoutIdsxv = 2131559525;
   public static int layoutIdsxw = 2131559526;
   public static int layoutIdsxx = 2131559528;
   public static int layoutIdsxy = 2131559544;
   public static int layoutIdsxz = 2131559546;
   public static int layoutIdsy = 2131558454;
   public static int layoutIdsya = 2131559548;
   public static int layoutIdsyb = 2131559549;
   public static int layoutIdsyc = 2131559550;
   public static int layoutIdsyd = 2131559551;
   public static int layoutIdsye = 2131559552;
   /**
    * The y names contain three steps of more than 20: syf is 21 above sye, syp is 26 above syo,
    * and syt is 22 above sys (2131559615 to 2131559637).
    */
   public static int layoutIdsyf = 2131559573;
   public static int layoutIdsyg = 2131559574;
   public static int layoutIdsyh = 2131559575;
   public static int layoutIdsyi = 2131559577;
   public static int layoutIdsyj = 2131559578;
   public static int layoutIdsyk = 2131559579;
   public static int layoutIdsyl = 2131559580;
   public static int layoutIdsym = 2131559581;
   public static int layoutIdsyn = 2131559583;
   public static int layoutIdsyo = 2131559586;
   public static int layoutIdsyp = 2131559612;
   public static int layoutIdsyq = 2131559613;
   public static int layoutIdsyr = 2131559614;
   public static int layoutIdsys = 2131559615;
   public static int layoutIdsyt = 2131559637;
   public static int layoutIdsyu = 2131559638;
   public static int layoutIdsyv = 2131559639;
   public static int layoutIdsyw = 2131559640;
   public static int layoutIdsyx = 2131559641;
   public static int layoutIdsyy = 2131559642;
   public static int layoutIdsyz = 2131559644;
   public static int layoutIdsz = 2131558455;
   public static int layoutIdsza = 2131559645;
   public static int layoutIdszb = 2131559646;
   public static int layoutIdszc = 2131559647;
   public static int layoutIdszd = 2131559648;
   public static int layoutIdsze = 2131559649;
   public static int layoutIdszf = 2131559651;
   public static int layoutIdszg = 2131559652;
   public static int layoutIdszh = 2131559653;
   public static int layoutIdszi = 2131559660;
   public static int layoutIdszj = 2131559661;
   public static int layoutIdszk = 2131559662;
   public static int layoutIdszl = 2131559664;
   public static int layoutIdszm = 2131559668;
   public static int layoutIdszn = 2131559673;
   public static int layoutIdszo = 2131559674;
   public static int layoutIdszp = 2131559675;
   public static int layoutIdszq = 2131559676;
   public static int layoutIdszr = 2131559677;
   /**
    * szs is 354 above szr (2131559677 to 2131560031), the largest step between any two neighboring
    * three-letter names. From here the z names climb by one or two to szz.
    */
   public static int layoutIdszs = 2131560031;
   public static int layoutIdszt = 2131560032;
   public static int layoutIdszu = 2131560033;
   public static int layoutIdszv = 2131560034;
   public static int layoutIdszw = 2131560035;
   public static int layoutIdszx = 2131560036;
   public static int layoutIdszy = 2131560038;
   /**
    * szz closes the s-prefixed block at 2131560040. Across the whole block the values span
    * 2131558428 (s) to 2131560040, every other field in the class is larger, and szz sits one
    * below the bare a at 2131560041.
    */
   public static int layoutIdszz = 2131560040;
   /**
    * Resumes the lowercase one-letter fields after the s-prefixed block: t through x each have a
    * bare name and suffixes 0 to 9. Although t is declared right after szz at 2131560040, its
    * value, 2131560061, rejoins the bare lowercase values that stopped at r.
    */
   public static int layoutIdt = 2131560061;
   public static int layoutIdt0 = 2131560144;
   public static int layoutIdt1 = 2131560196;
   public static int layoutIdt2 = 2131560291;
   public static int layoutIdt3 = 2131560364;
   public static int layoutIdt4 = 2131560455;
   public static int layoutIdt5 = 2131560509;
   public static int layoutIdt6 = 2131560570;
   public static int layoutIdt7 = 2131560636;
   public static int layoutIdt8 = 2131560698;
   public static int layoutIdt9 = 2131560760;
   public static int layoutIdu = 2131560062;
   public static int layoutIdu0 = 2131560145;
   public static int layoutIdu1 = 2131560197;
   public static int layoutIdu2 = 2131560292;
   public static int layoutIdu3 = 2131560365;
   public static int layoutIdu4 = 2131560457;
   public static int layoutIdu5 = 2131560510;
   public static int layoutIdu6 = 2131560571;
   public static int layoutIdu7 = 2131560637;
   public static int layoutIdu8 = 2131560699;
   public static int layoutIdu9 = 2131560761;
   public static int layoutIdv = 2131560064;
   public static int layoutIdv0 = 2131560146;
   public static int layoutIdv1 = 2131560198;
   public static int layoutIdv2 = 2131560293;
   public static int layoutIdv3 = 2131560366;
   public static int layoutIdv4 = 2131560458;
   public static int layoutIdv5 = 2131560511;
   public static int layoutIdv6 = 2131560572;
   public static int layoutIdv7 = 2131560638;
   public static int layoutIdv8 = 2131560700;
   public static int layoutIdv9 = 2131560763;
   public static int layoutIdw = 2131560065;
   public static int layoutIdw0 = 2131560147;
   public static int layoutIdw1 = 2131560199;
   public static int layoutIdw2 = 2131560294;
   public static int layoutIdw3 = 2131560367;
   public static int layoutIdw4 = 2131560459;
   public static int layoutIdw5 = 2131560512;
   public static int layoutIdw6 = 2131560573;
   public static int layoutIdw7 = 2131560639;
   public static int layoutIdw8 = 2131560701;
   public static int layoutIdw9 = 2131560764;
   public static int layoutIdx = 2131560066;
   public static int layoutIdx0 = 2131560148;
   public static int layoutIdx1 = 2131560200;
   public static int layoutIdx2 = 2131560295;
   public static int layoutIdx3 = 2131560368;
   public static int layoutIdx4 = 2131560460;
   public static int layoutIdx5 = 2131560513;
   public static int layoutIdx6 = 2131560574;
   public static int layoutIdx7 = 2131560640;
   public static int layoutIdx8 = 2131560703;
   /**
    * x9, at 2131560765, is the largest value in the class, and the smallest is s at 2131558428, a
    * span of 2337. Every value fits in an int with 15922882 to spare below Integer.MAX_VALUE
    * (2147483647), so int arithmetic that adds more than that to x9 wraps around to a negative
    * number.
    */
   public static int layoutIdx9 = 2131560765;
   /**
    * y and z carry suffixes only up to 8, ten fields each, like the uppercase letters. y8 at
    * 2131560704 and z8 at 2131560705 close lowercase suffix 8, and no field in the class holds
    * 2131560706 or 2131560707.
    */
   public static int layoutIdy = 2131560067;
   public static int layoutIdy0 = 2131560149;
   public static int layoutIdy1 = 2131560201;
   public static int layoutIdy2 = 2131560296;
   public static int layoutIdy3 = 2131560370;
   public static int layoutIdy4 = 2131560461;
   public static int layoutIdy5 = 2131560515;
   public static int layoutIdy6 = 2131560575;
   public static int layoutIdy7 = 2131560641;
   public static int layoutIdy8 = 2131560704;
   public static int layoutIdz = 2131560068;
   public static int layoutIdz0 = 2131560150;
   public static int layoutIdz1 = 2131560202;
   public static int layoutIdz2 = 2131560297;
   public static int layoutIdz3 = 2131560371;
   public static int layoutIdz4 = 2131560462;
   public static int layoutIdz5 = 2131560516;
   public static int layoutIdz6 = 2131560576;
   public static int layoutIdz7 = 2131560642;
   /**
    * Last field declared. Each value is a literal that refers to no other field, so the
    * declaration order has no effect on the result of class initialization. Adding, moving or
    * deleting a field affects that field only, while renaming or deleting one breaks every
    * reference to it by name.
    */
   public static int layoutIdz8 = 2131560705;
}
