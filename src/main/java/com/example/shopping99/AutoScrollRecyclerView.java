/*
 * Cycles a RecyclerView through positions 0 to itemCount - 1 on a timer. One Handler reposts the
 * same Runnable every three seconds, and the shared currentIndex moves forward on each tick. start
 * schedules the first tick and stop removes the pending one.
 */
package com.example.shopping99;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollRecyclerView {
    private static final long SCROLL_DELAY = 3000; // Delay between each scroll in milliseconds

    private final RecyclerView recyclerView;
    private final int itemCount;
    private final Handler handler;
    private final Runnable runnable;
    private int currentIndex = 0;

    public AutoScrollRecyclerView(final RecyclerView recyclerView, final int itemCount) {
        this.recyclerView = recyclerView;
        this.itemCount = itemCount;

        // The no-argument Handler binds to the calling thread's Looper, so the object must be
        // built on a thread that has one, such as the main thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // With itemCount 3, ticks target positions 0, 1 and 2. The fourth tick sees index
                // 3, resets it to 0 and scrolls there.
                if (currentIndex < itemCount) {
                    recyclerView.smoothScrollToPosition(currentIndex++);
                } else {
                    currentIndex = 0;
                    recyclerView.smoothScrollToPosition(currentIndex);
                }

                // Reposting itself makes the loop repeat until stop removes the callback.
                handler.postDelayed(this, SCROLL_DELAY);
            }
        };
    }

    public void start() {
        handler.postDelayed(runnable, SCROLL_DELAY);
    }

    public void stop() {
        handler.removeCallbacks(runnable);
    }
}
