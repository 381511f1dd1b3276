/*
 * Works as a pair with RootScrollView: openMenu shows this view over the menu and may lock it, and
 * a downward drag while scrolled to the top removes the section and unlocks the menu.
 * setBackgroundScrollView must be called before openMenu or any touch that can close, because both
 * paths use that field.
 */
package com.hd.flashlled.InfinityMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Shows an opened section over the menu. Dragging it down by more than the close distance while it
 * is scrolled to its top closes it and gives the menu back.
 */
public class ChildScrollView extends ScrollView {

    private RootScrollView backgroundScrollView;
    private int closeDistance;
    private float downY;

    public ChildScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundScrollView(RootScrollView backgroundScrollView) {
        this.backgroundScrollView = backgroundScrollView;
    }

    public void setCloseDistance(int closeDistance) {
        this.closeDistance = closeDistance;
    }

    /** Shows the section added for the row. No caller animates it, so animated is not acted on. */
    public void openMenu(View row, boolean animated, boolean lockBackground) {
        // Starting at the top matters, because the drag-to-close check only applies while
        // getScrollY is 0.
        scrollTo(0, 0);
        setVisibility(VISIBLE);
        backgroundScrollView.setLocked(lockBackground);
    }

    private void closeMenu() {
        // Dropping the section means the next openMenu shows only the newly added child.
        removeAllViews();
        setVisibility(GONE);
        backgroundScrollView.setLocked(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Every later event in the gesture, both moves and the up, is measured against this
            // down position.
            downY = ev.getY();
        } else if (getScrollY() == 0 && ev.getY() - downY > closeDistance) {
            closeMenu();
            // The closing event is consumed and does not reach the section's children.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
