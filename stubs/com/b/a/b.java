/*
 * Keeps a view, a title, a description and chained style values, but stores only the background,
 * title and description colors and the two text sizes. draw paints these at the view's window top
 * when c's overlay draws.
 */
package com.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for a target of an obfuscated outside guide library: a view, a title and a description.
 * Colors are color resource ids, text sizes sp; setters of what it does not draw only return it.
 */
public class b {

    private final View view;
    private final String title;
    private final String description;
    private int backgroundColor;
    private int titleTextSize;
    private int titleTextColor;
    private int descriptionTextSize;
    private int descriptionTextColor;

    private b(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static b a(View view, String title, String description) {
        return new b(view, title, description);
    }

    public b a(int color) {
        backgroundColor = color;
        return this;
    }

    public b b(int color) {
        return this;
    }

    public b c(int color) {
        return this;
    }

    public b d(int color) {
        titleTextColor = color;
        return this;
    }

    public b e(int color) {
        descriptionTextColor = color;
        return this;
    }

    public b f(int sp) {
        titleTextSize = sp;
        return this;
    }

    public b g(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public b a(boolean value) {
        return this;
    }

    public b b(boolean value) {
        return this;
    }

    public b c(boolean value) {
        return this;
    }

    /** Draws a box over the target, as wide as the overlay, with the title and the description. */
    void draw(Canvas canvas, View overlay) {
        Context context = overlay.getContext();
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        float titleSize = titleTextSize * sp;
        float descriptionSize = descriptionTextSize * sp;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getColor(backgroundColor));
        canvas.drawRect(0, at[1], overlay.getWidth(), at[1] + titleSize + 4 * descriptionSize, paint);
        paint.setColor(context.getColor(titleTextColor));
        paint.setTextSize(titleSize);
        canvas.drawText(title, descriptionSize, at[1] + titleSize + descriptionSize, paint);
        paint.setColor(context.getColor(descriptionTextColor));
        paint.setTextSize(descriptionSize);
        canvas.drawText(description, descriptionSize, at[1] + titleSize + 3 * descriptionSize, paint);
    }
}
