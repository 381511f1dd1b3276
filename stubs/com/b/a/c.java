/*
 * Queues b targets and shows one overlay at a time on the decor view. Each tap removes the
 * overlay, reports its target, then shows the next one or reports the end.
 */
package com.b.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for an obfuscated outside guide library: shows its targets one by one in a plain overlay; a tap ends each. */
public class c {

    public interface a_2 {
        void a();

        void a(b target);
    }

    private final Activity activity;
    private final Queue<b> targets = new ArrayDeque<>();
    private a_2 listener;

    public c(Activity activity) {
        this.activity = activity;
    }

    public c a(b target) {
        targets.add(target);
        return this;
    }

    public c a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    public void a() {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final b target = targets.remove();
        View overlay = new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                target.draw(canvas, this);
            }
        };
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decorView.removeView(view);
                listener.a(target);
                if (targets.isEmpty()) {
                    listener.a();
                } else {
                    a();
                }
            }
        });
        decorView.addView(overlay);
    }
}
