/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): dp to pixels on the context's display.
 */
package uikit.display;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
