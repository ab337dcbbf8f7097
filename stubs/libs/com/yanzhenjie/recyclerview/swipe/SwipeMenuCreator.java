// Stand-in for SwipeRecyclerView (com.yanzhenjie:recyclerview-swipe, not served for androidx): fills the left and right swipe
// menus of the rows of one view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
