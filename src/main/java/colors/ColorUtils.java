/*
 * Static helper that delegates to ContextCompat.getColor and cannot be instantiated.
 */
package colors;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Resolves colour resources to colour values.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * An id that names no colour makes the resources lookup throw.
     */
    public static int getColor(Context context, @ColorRes int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
