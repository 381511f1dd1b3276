/*
 * Robolectric tests that start MainActivity and drive the settings screen with clicks and raw
 * touch events, then check the visible results. Opening a row idles the main looper and reads the
 * first child of child_scroll_view. The preview row's click is caught as a recorded intent, which
 * can then start FullScreenView directly. The tests also check the first-run guide overlay added
 * to the decor view and its stored flag.
 */
package com.hd.flashlled.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hd.flashlled.FullScreenView;
import com.hd.flashlled.MainActivity;
import com.hd.flashlled.R;
import com.hd.flashlled.Utils.Constants;
import com.hd.flashlled.Utils.FirstRunHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TextSettingsFragmentTest {

    /**
     * YELLOW is the expected starting text color, and RED is the color a tap near the left edge of
     * picker2 selects.
     */
    private static final int RED = Color.parseColor("#F6402C");
    private static final int YELLOW = Color.parseColor("#FFEC16");

    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static boolean touch(View view, int action, float y) {
        // Builds an event with down and event times of 0, x 1, the given y and no meta state. The
        // result of dispatchTouchEvent is returned so tests can see whether the view took the
        // event.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
    }

    /** Clicks the row and returns the section that it opened. */
    private static View open(MainActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // Runs the work the click posted, so the section is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) activity.findViewById(R.id.child_scroll_view)).getChildAt(0);
    }

    private static Intent preview(MainActivity activity) {
        activity.findViewById(R.id.RLPreview).performClick();
        // Robolectric records started activities instead of launching them. This call takes the
        // oldest recorded intent off the list.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int background(View view) {
        // The background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void startShowsTheSixRowsHidesTheBannerWithNoAdAndTracksTheScreen() {
        MainActivity activity = start();
        for (int id : new int[]{R.id.RlDisplayText, R.id.RLEffects, R.id.RLTextColor, R.id.RLBackColor, R.id.RLScreenBrightness, R.id.RLPreview}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The stub AdView answers every load with no fill, so by the end of setup the listener
        // from AdUtils has set the banner to GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // The first Analytics log line must name the settings screen.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains(Constants.AnalyticsScreens.TEXT_SETTINGS));
    }

    @Test
    public void aDragPastTheCloseDistanceClosesTheSection() {
        MainActivity activity = start();
        View child = activity.findViewById(R.id.child_scroll_view);
        View menu = activity.findViewById(R.id.menu_scroll_view);
        // A second round checks that closing restores the menu fully, including the unlock, so the
        // same open and close works again.
        for (int i = 0; i < 2; i++) {
            View section = open(activity, R.id.RLEffects);
            assertTrue(section.isShown());
            // While the section is open the menu is locked, so its dispatch returns false.
            assertFalse(touch(menu, MotionEvent.ACTION_DOWN, 5));
            touch(child, MotionEvent.ACTION_DOWN, 5);
            // A move from 5 to 50 is 45 down and keeps the section open, while the move to 60 is
            // 55 and closes it. So the close distance is at least 45 and below 55.
            touch(child, MotionEvent.ACTION_MOVE, 50);
            assertTrue(child.isShown());
            touch(child, MotionEvent.ACTION_MOVE, 60);
            assertFalse(child.isShown());
            // Closing also removes the section from the child view.
            assertNull(section.getParent());
            // Once unlocked, the menu takes the down event again.
            assertTrue(touch(menu, MotionEvent.ACTION_DOWN, 5));
        }
    }

    @Test
    public void aTapOnEachPickerReachesItsDemoAndThePreview() {
        MainActivity activity = start();
        View section = open(activity, R.id.RLTextColor);
        TextView demo = section.findViewById(R.id.ColorDemoText);
        assertEquals(YELLOW, demo.getCurrentTextColor());
        // An up event alone is enough, because LineColorPicker acts on the up event only.
        touch(section.findViewById(R.id.picker2), MotionEvent.ACTION_UP, 5);
        assertEquals(RED, demo.getCurrentTextColor());
        assertEquals(RED, preview(activity).getIntExtra(Constants.Extras.TEXT_COLOR, 0));

        ((ViewGroup) section.getParent()).removeAllViews();
        section = open(activity, R.id.RLBackColor);
        demo = section.findViewById(R.id.ColorBackgroud);
        assertEquals(Color.BLACK, background(demo));
        touch(section.findViewById(R.id.picker2), MotionEvent.ACTION_UP, 5);
        assertEquals(RED, background(demo));
        assertEquals(RED, preview(activity).getIntExtra(Constants.Extras.BACKGROUND_COLOR, 0));
    }

    @Test
    public void previewShowsTheChosenTextColorsSpeedAndBrightness() {
        MainActivity activity = start();
        // sectionViews is reached directly. Index 0 holds the text entry, 1 the blink speed and 4
        // the brightness.
        LinearLayout[] sections = ((TextSettingsFragment) activity.getSupportFragmentManager().getFragments().get(0)).sectionViews;
        ((EditText) sections[0].findViewById(R.id.EnteredText)).setText("  HELLO ");
        ((SeekBar) sections[1].findViewById(R.id.BlinkTextSpped)).setProgress(250);
        ((SeekBar) sections[4].findViewById(R.id.Screenbrigtnesd)).setProgress(128);

        // FullScreenView is built from the very intent that the preview click recorded.
        FullScreenView fullScreen = Robolectric.buildActivity(FullScreenView.class, preview(activity)).setup().get();
        TextView text = (TextView) ((ViewGroup) fullScreen.findViewById(android.R.id.content)).getChildAt(0);
        // The padded input arrives trimmed, so the preview trims the text.
        assertEquals("HELLO", text.getText().toString());
        assertEquals(YELLOW, text.getCurrentTextColor());
        assertEquals(Color.BLACK, background(text));
        // The animation exists only when the blink flag is true and this test never sets it, so
        // blinking is on by default. The seek bar value of 250 becomes a 250 ms duration.
        assertEquals(250, text.getAnimation().getDuration());
        // 128 / 255 is about 0.502, which is within 0.01 of 0.50.
        assertEquals(0.50f, fullScreen.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void theGuideShowsUntilATapEndsIt() {
        ViewGroup decor = (ViewGroup) start().getWindow().getDecorView();
        // On a first start the guide overlay is the last child of the decor view.
        int withGuide = decor.getChildCount();
        // A click on the overlay removes it. With no further targets, the guide ends and the shown
        // flag is stored.
        decor.getChildAt(withGuide - 1).performClick();
        assertEquals(withGuide - 1, decor.getChildCount());
        assertTrue(new FirstRunHelper(decor.getContext()).isPreviewGuideShown());
        // A second start reads the stored flag and adds no overlay.
        assertEquals(withGuide - 1, ((ViewGroup) start().getWindow().getDecorView()).getChildCount());
    }
}
