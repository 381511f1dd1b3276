/*
 * A view that draws its colors as equal-width strips and keeps the index of the selected one.
 * Callers set the colors and the selection, and a tap moves the selection and reports the new
 * color to the listener.
 */
package com.hd.flashlled.ShiftColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Colors side by side in one line, the selected one taller; a tap selects the color under it. */
public class LineColorPicker extends View {

    private final Paint paint = new Paint();
    private int[] colors = {};
    /**
     * An index into colors that starts at 0. setColors does not reset it, so a shorter array can
     * leave it out of range.
     */
    private int selected;
    private OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * A color that is not in the array leaves the selection unchanged. With duplicate colors the
     * first match wins.
     */
    public void setSelectedColor(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
                invalidate();
                return;
            }
        }
    }

    /**
     * With an empty color array this throws ArrayIndexOutOfBoundsException.
     */
    public int getColor() {
        return colors[selected];
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 500 with 5 colors gives strips 100 wide.
        float width = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected strips start one third of the way down, while the selected strip fills
            // the full height.
            canvas.drawRect(i * width, i == selected ? 0 : getHeight() / 3f, (i + 1) * width, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event selects. Returning true for every event keeps the gesture, so the up
        // event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: x 5 on a 500-wide view with 5 colors gives 25 / 500 = 0, the first strip. x
            // equal to the width gives 5, which is clamped to 4.
            int index = (int) (event.getX() * colors.length / getWidth());
            selected = Math.max(0, Math.min(index, colors.length - 1));
            invalidate();
            // A listener must be set before the first tap.
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
