// Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe): told when a
// menu item of an open row is tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
