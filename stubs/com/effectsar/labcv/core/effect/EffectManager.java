/*
 * Stand-in for the effects SDK's EffectManager (com.effectsar.labcv, not served by any registry;
 * it is a renderer). It keeps the compose nodes and their intensities that the app sets and
 * reports them; process() draws nothing and succeeds once init() ran, so the app's code runs.
 */
package com.effectsar.labcv.core.effect;

import android.content.Context;
import com.effectsar.labcv.core.license.EffectLicenseHelper;
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class EffectManager {
    public interface OnEffectListener {
        void onEffectInitialized();
    }

    public interface OnMessageListener {
        void onMessageReceived(int type, int arg1, int arg2, String obj);
    }

    private final EffectResourceHelper resourceHelper;
    private final EffectLicenseHelper licenseHelper;
    private final LinkedHashSet<String> nodes = new LinkedHashSet<>();
    private final Map<String, Float> intensities = new HashMap<>();
    private final List<OnMessageListener> messageListeners = new ArrayList<>();
    private OnEffectListener effectListener;
    private boolean initialized;
    private boolean frontCamera = true;

    public EffectManager(Context context, EffectResourceHelper resourceHelper, EffectLicenseHelper licenseHelper) {
        this.resourceHelper = resourceHelper;
        this.licenseHelper = licenseHelper;
    }

    public void setOnEffectListener(OnEffectListener listener) {
        effectListener = listener;
    }

    public void addMessageListener(OnMessageListener listener) {
        messageListeners.add(listener);
    }

    /** 0 once started; the stand-in needs no license file. */
    public synchronized int init() {
        initialized = true;
        if (effectListener != null) effectListener.onEffectInitialized();
        return 0;
    }

    public synchronized int setComposeNodes(String[] paths) {
        nodes.clear();
        return appendComposeNodes(paths);
    }

    public synchronized int appendComposeNodes(String[] paths) {
        if (!initialized) return -1;
        for (String p : paths) if (p != null) nodes.add(p);
        return 0;
    }

    public synchronized int removeComposeNodes(String[] paths) {
        if (!initialized) return -1;
        for (String p : paths) {
            if (p == null) continue;
            nodes.remove(p);
            intensities.keySet().removeIf(k -> k.startsWith(p + "#"));
        }
        return 0;
    }

    public synchronized int updateComposerNodeIntensity(String path, String key, float value) {
        if (!nodes.contains(path)) return -1;
        intensities.put(path + "#" + key, value);
        return 0;
    }

    /** The nodes applied now, in the order they were added. */
    public synchronized List<String> getComposeNodes() {
        return new ArrayList<>(nodes);
    }

    /** The intensity set for key of the node at path, or null. */
    public synchronized Float getComposerNodeIntensity(String path, String key) {
        return intensities.get(path + "#" + key);
    }

    public void setCameraPosition(boolean front) {
        frontCamera = front;
    }

    public synchronized boolean process(int srcTexture, int dstTexture, int width, int height,
                                        EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return initialized && width > 0 && height > 0;
    }

    public synchronized void destroy() {
        initialized = false;
        nodes.clear();
        intensities.clear();
        messageListeners.clear();
    }
}
