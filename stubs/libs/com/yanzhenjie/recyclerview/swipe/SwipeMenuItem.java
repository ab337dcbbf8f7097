// Stand-in for SwipeRecyclerView (com.yanzhenjie:recyclerview-swipe, not served for androidx): one swipe menu button: background,
// image, text, text colour and size; made into a TextView when a row is created.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each item becomes one TextView in createView, with the image as its top drawable. A background
 * or text colour of 0 counts as unset, and width and height default to wrap_content.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background, textColor;
    private Drawable image;
    private String text;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setImage(Drawable drawable) {
        image = drawable;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        if (background != 0) view.setBackgroundResource(background);
        view.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        view.setText(text);
        if (textColor != 0) view.setTextColor(textColor);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }
}
