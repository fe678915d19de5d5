/*
 * Stand-in for the effects SDK's ImageUtil (com.effectsar.labcv, not served): texture copies of
 * a renderer. It hands out texture ids (one output texture per size) and draws nothing.
 */
package com.effectsar.labcv.core.util;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import java.util.HashMap;
import java.util.Map;

/**
 * Ids come from a static counter, not from GL; transferTextureToTexture ignores its source,
 * formats and flips, and release frees no texture.
 */
public class ImageUtil {
    private static int nextTexture = 1;
    private final Map<Long, Integer> textures = new HashMap<>();
    private final Map<Long, Integer> copies = new HashMap<>();

    public static class Transition {
        private boolean flipX;
        private boolean flipY;

        public Transition flip(boolean x, boolean y) {
            flipX ^= x;
            flipY ^= y;
            return this;
        }
    }

    private static synchronized int newTexture() {
        return nextTexture++;
    }

    public synchronized int prepareTexture(int width, int height) {
        return textures.computeIfAbsent(((long) width << 32) | height, k -> newTexture());
    }

    public synchronized int transferTextureToTexture(int texture, EffectsSDKEffectConstants.TextureFormat from,
                                                     EffectsSDKEffectConstants.TextureFormat to,
                                                     int width, int height, Transition transition) {
        return copies.computeIfAbsent(((long) width << 32) | height, k -> newTexture());
    }

    public synchronized void release() {
        textures.clear();
        copies.clear();
    }
}
