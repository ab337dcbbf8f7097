// Stand-in for FlikerProgressBar (not served): a plain rounded bar filled to the progress (0-100) with the
// percentage text in the middle; the text is also the view's content description.
package com.beiing.flikerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FlikerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setContentDescription(progressText());
        invalidate();
    }

    private String progressText() {
        return progress >= 100 ? "下载完成" : "下载中 " + (int) progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // Colours and text size are fixed here, and any custom XML attributes in attrs are
        // ignored, unlike the library, whose bar reads its colours and sizes from layout
        // attributes.
        paint.setColor(0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * progress / 100f;
        paint.setColor(0xFFFF9800);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.5f);
        canvas.drawText(progressText(), getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
