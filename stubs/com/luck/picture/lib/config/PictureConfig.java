/* Stand-in for PictureSelector's constants (selection modes and the picker's request code). */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 1;
    public static final int SINGLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
