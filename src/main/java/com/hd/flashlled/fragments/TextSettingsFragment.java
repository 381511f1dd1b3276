/*
 * Builds a settings screen for a flashing text display. The screen has a root menu of rows, and
 * each row opens its own pre-inflated section view inside a nested scroll view. A preview row
 * launches the full-screen display. Listeners in the sections write the blink speed, text color,
 * background color and brightness into fields of the fragment, and the preview click reads those
 * fields and the entered text into intent extras. All wiring happens in onCreateView, which also
 * loads a banner ad and, until the guide has been marked shown, shows a guide over the preview
 * row.
 */
package com.hd.flashlled.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.b.a.b;
import com.b.a.c;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hd.flashlled.AnalyticsApplication;
import com.hd.flashlled.FullScreenView;
import com.hd.flashlled.InfinityMenu.ChildScrollView;
import com.hd.flashlled.InfinityMenu.RootScrollView;
import com.hd.flashlled.R;
import com.hd.flashlled.ShiftColorPicker.LineColorPicker;
import com.hd.flashlled.ShiftColorPicker.OnColorChangedListener;
import com.hd.flashlled.Utils.AdUtils;
import com.hd.flashlled.Utils.Constants;
import com.hd.flashlled.Utils.FirstRunHelper;

public class TextSettingsFragment extends Fragment {

    View rootView;

    RootScrollView menuScrollView;
    RelativeLayout displayTextLayout;
    RelativeLayout effectsLayout;
    RelativeLayout textColorLayout;
    RelativeLayout backColorLayout;
    RelativeLayout previewLayout;
    RelativeLayout brightnessLayout;
    /**
     * Length in milliseconds of one fade of the blink. It stays at 100 until the effects seek bar
     * first reports a change, whatever position the bar starts at.
     */
    int blinkSpeed = 100;
    int textColor;
    int backgroundColor;
    /**
     * Kept on the seek bar's 0..255 scale, not the window's 0..1 scale. The value 30 is sent to
     * the preview if the brightness bar is never moved.
     */
    int screenBrightness = 30;
    ChildScrollView childScrollView;
    /**
     * Slot order is entered text, effects, text color, background color, brightness. Each slot is
     * inflated once and reused, so its widgets keep their state between openings.
     */
    final LinearLayout[] sectionViews = new LinearLayout[5];
    /**
     * Palette shared by both color pickers. Each picker parses its own int copy, and the defaults
     * are chosen by index (14 for text, 4 for background), so reordering the entries changes the
     * defaults.
     */
    String[] presetColors = {
            "#F6402C",
            "#EB1460",
            "#9C1AB1",
            "#FFFFFF",
            "#000000",
            "#6633B9",
            "#3D4DB7",
            "#1093F5",
            "#00A6F6",
            "#00BBD5",
            "#009687",
            "#46AF4A",
            "#88C440",
            "#CCDD1E",
            "#FFEC16",
            "#FFC100",
            "#FF9800",
            "#FF5505",
            "#7A5547",
            "#9D9D9D",
            "#5E7C8B"
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scrolltext_fragment, container, false);
        // A new ad request is built and loaded every time the view is created, not once per
        // fragment.
        MobileAds.initialize(getActivity(), getString(R.string.banner_ad_unit_id));
        AdView adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdUtils.configure(adView);
        menuScrollView = rootView.findViewById(R.id.menu_scroll_view);
        childScrollView = rootView.findViewById(R.id.child_scroll_view);
        // The section scroll view is given the root menu scroll view before any section is opened
        // through it.
        childScrollView.setBackgroundScrollView(menuScrollView);
        childScrollView.setCloseDistance(50);
        displayTextLayout = rootView.findViewById(R.id.RlDisplayText);
        // Inflated with no parent, so it is only attached to the screen when its row is clicked.
        sectionViews[0] = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.displaytext_view, null);
        final EditText displayText = sectionViews[0].findViewById(R.id.EnteredText);
        // Puts the cursor after any text the layout prefilled, so typing appends to it.
        displayText.setSelection(displayText.getText().length());
        displayTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserted at index 0 so the section sits at the top of the child scroll view
                // before openMenu is called with the clicked row.
                childScrollView.addView(sectionViews[0], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childScrollView.openMenu(displayTextLayout, false, true);
            }
        });
        effectsLayout = rootView.findViewById(R.id.RLEffects);
        sectionViews[1] = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.seekbar_view, null);
        final TextView demoText = sectionViews[1].findViewById(R.id.DemoText);
        // Seeds the demo with the text present at creation. Edits are not observed, so the effects
        // row click copies the text again.
        demoText.setText(displayText.getText().toString().trim());
        SeekBar blinkSeekBar = sectionViews[1].findViewById(R.id.BlinkTextSpped);
        blinkSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 400 fades the demo from transparent to opaque in 400 ms, then
                // back in 400 ms, repeating forever. Progress 0 gives a zero-length fade. Each
                // change starts a new animation that replaces the previous one on the demo view.
                blinkSpeed = progress;
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(progress);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                demoText.startAnimation(anim);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        effectsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                demoText.setText(displayText.getText().toString().trim());
                childScrollView.addView(sectionViews[1], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childScrollView.openMenu(effectsLayout, false, true);
            }
        });
        textColorLayout = rootView.findViewById(R.id.RLTextColor);
        sectionViews[2] = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.colorpicker_view, null);
        final TextView colorDemoText = sectionViews[2].findViewById(R.id.ColorDemoText);
        final LineColorPicker picker = sectionViews[2].findViewById(R.id.picker2);
        int[] presetColorsInt = new int[presetColors.length];
        for (int count = 0; count < presetColorsInt.length; count++) {
            presetColorsInt[count] = Color.parseColor(presetColors[count]);
        }
        picker.setColors(presetColorsInt);
        picker.setSelectedColor(presetColorsInt[14]);
        // Read back from the picker after selecting index 14, so the stored color is whatever the
        // picker actually holds.
        textColor = picker.getColor();

        // Colors the demo before any user change, so it matches the default from the start.
        applyTextColor(textColor, colorDemoText);

        picker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                applyTextColor(c, colorDemoText);
                textColor = c;
            }
        });
        textColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the color demo with the current trimmed text each time the section
                // opens.
                colorDemoText.setText(displayText.getText().toString().trim());
                childScrollView.addView(sectionViews[2], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childScrollView.openMenu(textColorLayout, false, true);
            }
        });
        backColorLayout = rootView.findViewById(R.id.RLBackColor);
        sectionViews[3] = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.screemcolorpicker_view, null);
        LineColorPicker backColorPicker = sectionViews[3].findViewById(R.id.picker2);
        final TextView backgroundDemoText = sectionViews[3].findViewById(R.id.ColorBackgroud);
        int[] backPresetColorsInt = new int[presetColors.length];
        for (int count = 0; count < backPresetColorsInt.length; count++) {
            backPresetColorsInt[count] = Color.parseColor(presetColors[count]);
        }
        backColorPicker.setColors(backPresetColorsInt);
        backColorPicker.setSelectedColor(backPresetColorsInt[4]);
        // Read back from the picker after selecting index 4 and stored, so the preview has a
        // background color even if the user never opens this section.
        int defaultColor = backColorPicker.getColor();
        applyBackgroundColor(defaultColor, backgroundDemoText);
        backgroundColor = defaultColor;
        backColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                applyBackgroundColor(c, backgroundDemoText);
                backgroundColor = c;
            }
        });
        backColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childScrollView.addView(sectionViews[3], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childScrollView.openMenu(backColorLayout, false, true);
            }
        });
        brightnessLayout = rootView.findViewById(R.id.RLScreenBrightness);
        sectionViews[4] = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.screenbrigtness, null);
        final SeekBar brightnessSeekBar = sectionViews[4].findViewById(R.id.Screenbrigtnesd);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress runs 0..255 and is mapped to the window's 0..1 brightness
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // The float cast must come first; integer division would give 0 for every progress
                // below 255. Example: progress 128 gives 128 / 255 ≈ 0.502. The new value is
                // applied to the window at once, not only to the preview.
                lp.screenBrightness = (float) progress / 255;
                getActivity().getWindow().setAttributes(lp);
                // Stores the raw progress, not the 0..1 value, and that raw value is what the
                // preview receives.
                screenBrightness = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        brightnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childScrollView.addView(sectionViews[4], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childScrollView.openMenu(brightnessLayout, false, true);
            }
        });
        previewLayout = rootView.findViewById(R.id.RLPreview);
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FullScreenView.class);
                // The preview always has scrolling off and blinking on. The other extras carry the
                // fields' current values, with the text trimmed of surrounding whitespace.
                intent.putExtra(Constants.Extras.SCROLL_ENABLED, false);
                intent.putExtra(Constants.Extras.TEXT, displayText.getText().toString().trim());
                intent.putExtra(Constants.Extras.BLINK_SPEED, blinkSpeed);
                intent.putExtra(Constants.Extras.TEXT_COLOR, textColor);
                intent.putExtra(Constants.Extras.BLINK_ENABLED, true);
                intent.putExtra(Constants.Extras.BACKGROUND_COLOR, backgroundColor);
                intent.putExtra(Constants.Extras.BRIGHTNESS, screenBrightness);
                startActivity(intent);
            }
        });
        // Created on every view creation, so the shown flag is read again each time the screen is
        // built.
        final FirstRunHelper firstRunHelper = new FirstRunHelper(getActivity());
        // Highlight the preview button until the user has gone through the hint once
        if (!firstRunHelper.isPreviewGuideShown()) {

            b previewTargetView = b.a(
                    rootView.findViewById(R.id.RLPreview),
                    "Preview",
                    "Click here to preview text flash.").a(R.color.outerCircleColor)
                    .f(30)
                    .d(R.color.textColor)
                    .b(R.color.targetCircleColor)
                    .g(20)
                    .e(R.color.descriptionTextColor)
                    .c(R.color.textColor)
                    .b(true)
                    .c(false)
                    .a(true);

            new c(getActivity())
                    .a(previewTargetView)
                    .a(new c.a_2() {
                        @Override
                        public void a() {
                            // This callback is the only place that marks the guide as shown, so
                            // until it runs the guide appears again on each view creation.
                            firstRunHelper.setPreviewGuideShown(true);
                        }

                        @Override
                        public void a(b toggledView) {
                        }
                    })
                    .a();
        }
        return rootView;
    }

    /**
     * Used for the initial default and for each picker change, so the demo text and the stored
     * textColor stay in step.
     */
    public void applyTextColor(int c, TextView colouredTextView) {
        colouredTextView.setTextColor(c);
    }

    /**
     * Colors the background demo's background instead of its text, for the initial default and for
     * each picker change.
     */
    public void applyBackgroundColor(int c, TextView colouredTextView) {
        colouredTextView.setBackgroundColor(c);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is tracked, not only the first
        // creation.
        AnalyticsApplication.getInstance().trackScreenView(Constants.AnalyticsScreens.TEXT_SETTINGS);
    }
}
