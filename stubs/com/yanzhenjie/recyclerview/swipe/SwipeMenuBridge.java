// Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe): what a menu
// item click hands the listener: the row's adapter position and a way to close its menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final Runnable closer;
    private final int adapterPosition;

    SwipeMenuBridge(Runnable closer, int adapterPosition) {
        this.closer = closer;
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        closer.run();
    }
}
