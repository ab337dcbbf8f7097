// Stand-in for SwipeRecyclerView (com.yanzhenjie:recyclerview-swipe, not served for androidx): handed to the menu click listener:
// the clicked item's side (LEFT_DIRECTION / RIGHT_DIRECTION), the row's adapter position, and
// closeMenu() to slide the row shut.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public class SwipeMenuBridge {
    private final View row;
    private final int direction, adapterPosition;

    SwipeMenuBridge(View row, int direction, int adapterPosition) {
        this.row = row;
        this.direction = direction;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        row.scrollTo(0, 0);
    }

    public int getDirection() {
        return direction;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
