/*
 * Stand-in for the effects SDK's RenderManager (com.effectsar.labcv, not served): the text of a
 * result code.
 */
package com.effectsar.labcv.effectsdk;

public class RenderManager {
    public static String formatErrorCode(int code) {
        switch (code) {
            case 0: return "0 (ok)";
            case -1: return "-1 (unknown error)";
            case -11: return "-11 (already initialized)";
            default: return code + " (error)";
        }
    }
}
