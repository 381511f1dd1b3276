/*
 * Intent extra keys shared by the settings preview and FullScreenView, plus the screen name that
 * is logged for the settings screen. Both sides must use the same key strings.
 */
package com.hd.flashlled.Utils;

public final class Constants {

    public interface Extras {
        String SCROLL_ENABLED = "scroll_enabled";
        String TEXT = "text";
        String BLINK_SPEED = "blink_speed";
        String TEXT_COLOR = "text_color";
        String BLINK_ENABLED = "blink_enabled";
        String BACKGROUND_COLOR = "background_color";
        String BRIGHTNESS = "brightness";
    }

    public interface AnalyticsScreens {
        String TEXT_SETTINGS = "Text settings";
    }
}
