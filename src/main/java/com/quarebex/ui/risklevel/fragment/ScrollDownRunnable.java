/*
 * Scrolls the fragment's outer scroll view down by 600 pixels, reaching it through the toggle
 * listener's adapter and fragment.
 */
package com.quarebex.ui.risklevel.fragment;

public class ScrollDownRunnable implements Runnable {

    private final ToggleOpenListener toggleListener;


    public ScrollDownRunnable(ToggleOpenListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void run() {
        toggleListener.adapter.fragment.nestedScrollView.smoothScrollBy(0,600);
    }
}
