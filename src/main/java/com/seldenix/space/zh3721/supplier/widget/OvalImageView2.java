/*
 * Clips every draw of the picture to a rounded rectangle the size of the view.
 */
package com.seldenix.space.zh3721.supplier.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class OvalImageView2 extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public OvalImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels turned into pixels: at density 3 the corner radius is 18
        // px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The path is rebuilt from the current size on each draw and applied before super.onDraw,
        // so it clips what ImageView draws here. The background, which View paints before onDraw,
        // keeps square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
