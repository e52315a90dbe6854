package helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main thread at a fixed period until cancelled; it can be started again after cancel.
 */
public class ElapsedTimer {

    /** Receives each tick with the ticks counted since start, from 0. */
    public interface OnTickListener {
        void onTick(long ticks);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void start(long periodMs, OnTickListener listener) {
        cancel();
        task = new Runnable() {
            long ticks;

            @Override
            public void run() {
                listener.onTick(ticks++);
                handler.postDelayed(this, periodMs);
            }
        };
        handler.post(task);
    }

    public void cancel() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
