/*
 * Stand-in for the effects SDK's EffectResourceHelper (com.effectsar.labcv, not served): the
 * folder the effect bundles are read from.
 */
package com.effectsar.labcv.core.effect;

import android.content.Context;

public class EffectResourceHelper {
    private final String bundlePath;

    public EffectResourceHelper(Context context, String bundlePath) {
        this.bundlePath = bundlePath;
    }

    public String getBundlePath() {
        return bundlePath;
    }
}
