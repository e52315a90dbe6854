package com.quarebex.widget.mybanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.stx.xhb.androidx.XBanner;

/**
 * An XBanner that a finger cannot swipe: move events are swallowed before they reach the pager,
 * so only taps get through.
 */
public class CannotSlidingXBanner extends XBanner {

    public CannotSlidingXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE || super.dispatchTouchEvent(ev);
    }
}
