/*
 * Stores in the private preferences file first_run whether the preview guide has been shown. The
 * value reads false until true is stored.
 */
package com.hd.flashlled.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstRunHelper {

    private static final String PREVIEW_GUIDE_SHOWN = "preview_guide_shown";

    private final SharedPreferences preferences;

    public FirstRunHelper(Context context) {
        preferences = context.getSharedPreferences("first_run", Context.MODE_PRIVATE);
    }

    public boolean isPreviewGuideShown() {
        return preferences.getBoolean(PREVIEW_GUIDE_SHOWN, false);
    }

    public void setPreviewGuideShown(boolean shown) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following isPreviewGuideShown already sees the new value.
        preferences.edit().putBoolean(PREVIEW_GUIDE_SHOWN, shown).apply();
    }
}
