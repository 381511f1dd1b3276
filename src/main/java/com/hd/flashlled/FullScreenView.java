/*
 * Shows the intent's text in one full-screen TextView, and takes its text color, background color,
 * window brightness and optional blinking from the extras that the settings preview puts in.
 */
package com.hd.flashlled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hd.flashlled.Utils.Constants;

public class FullScreenView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView textView = new TextView(this);
        textView.setText(intent.getStringExtra(Constants.Extras.TEXT));
        textView.setTextSize(120);
        textView.setGravity(Gravity.CENTER);
        // A missing color extra gives 0, which is fully transparent, so both color extras are
        // expected to be present.
        textView.setTextColor(intent.getIntExtra(Constants.Extras.TEXT_COLOR, 0));
        textView.setBackgroundColor(intent.getIntExtra(Constants.Extras.BACKGROUND_COLOR, 0));
        setContentView(textView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The 0 to 255 extra is scaled to the window's 0 to 1 range; for example 128 / 255 gives
        // about 0.502. A missing extra gives 0, the dimmest value, not the system default of -1.
        lp.screenBrightness = (float) intent.getIntExtra(Constants.Extras.BRIGHTNESS, 0) / 255;
        getWindow().setAttributes(lp);
        if (intent.getBooleanExtra(Constants.Extras.BLINK_ENABLED, false)) {
            // Fading from invisible to opaque and then back, with REVERSE and INFINITE, makes the
            // text blink. Each fade lasts the blink speed in milliseconds, so a speed of 250 gives
            // 250 ms in and 250 ms out.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(intent.getIntExtra(Constants.Extras.BLINK_SPEED, 0));
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            textView.startAnimation(anim);
        }
    }
}
