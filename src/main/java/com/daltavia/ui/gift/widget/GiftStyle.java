/*
 * Gift display styles, each mapped to a fixed lowercase string; OTHER maps to an empty string.
 */
package com.daltavia.ui.gift.widget;

public enum GiftStyle {
    CLASSIC("classic"),
    EXCLUSIVE("exclusive"),
    RUCKSACK("rucksack"),
    UNLIGHT("unlight"),
    AVATAR("avatar"),
    BOSOM_FRIENDS("bosom_friends"),
    BOSOM_CRYSTAL("bosom_crystal"),
    CP_ANNOUNCE("cp_announce"),
    DEFAULT("default"),
    OTHER("");

    /**
     * Separate from Enum.name(): CLASSIC.name is "classic", while CLASSIC.name() is "CLASSIC".
     */
    public String name;

    GiftStyle(String name) {
        this.name = name;
    }
}
