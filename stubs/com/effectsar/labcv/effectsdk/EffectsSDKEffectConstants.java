/*
 * Stand-in for the effects SDK's constants (com.effectsar.labcv, not served): texture formats and
 * frame rotations.
 */
package com.effectsar.labcv.effectsdk;

public class EffectsSDKEffectConstants {
    public enum TextureFormat { Texure2D, Texture_Oes }

    public enum Rotation { CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270 }
}
