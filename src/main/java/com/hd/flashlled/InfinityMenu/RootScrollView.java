/*
 * Its locked flag is switched by ChildScrollView: on when a section opens with lockBackground, and
 * off when the section closes.
 */
package com.hd.flashlled.InfinityMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** The menu behind a ChildScrollView. While locked it takes no scrolling and no taps. */
public class RootScrollView extends ScrollView {

    private boolean locked;

    public RootScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While locked this returns false without dispatching, so parents see that the event was
        // not taken.
        return !locked && super.dispatchTouchEvent(ev);
    }
}
