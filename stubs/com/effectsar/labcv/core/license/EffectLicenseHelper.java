/*
 * Stand-in for the effects SDK's EffectLicenseHelper (com.effectsar.labcv, not served): it names
 * the license file under the bundle folder; getInstance shares one helper, newInstance makes one.
 */
package com.effectsar.labcv.core.license;

import android.content.Context;
import java.io.File;

public class EffectLicenseHelper {
    private static EffectLicenseHelper instance;
    private final String licensePath;

    private EffectLicenseHelper(String bundlePath, String key) {
        licensePath = bundlePath == null ? null : new File(new File(bundlePath, "LicenseBag.bundle"), key + ".licbag").getPath();
    }

    public static EffectLicenseHelper newInstance(Context context, String bundlePath, String key, String secret) {
        return new EffectLicenseHelper(bundlePath, key);
    }

    public static synchronized EffectLicenseHelper getInstance(Context context, String bundlePath, String key, String secret) {
        if (instance == null) instance = new EffectLicenseHelper(bundlePath, key);
        return instance;
    }

    public String getLicensePath() {
        return licensePath;
    }
}
