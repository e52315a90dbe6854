package countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view (prefix + seconds + "s"), disabling it; at the end it shows the idle text again and
 * is enabled.
 */
public class CountDownHelper {

    /** Called when the countdown ends. */
    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView view;
    private final String idleText;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownHelper(TextView view, String idleText, String prefix, int seconds, int step) {
        this.view = view;
        this.idleText = idleText;
        timer = new CountDownTimer(seconds * 1000L, step * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(prefix + ((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        reset();
    }

    private void reset() {
        view.setText(idleText);
        view.setEnabled(true);
    }
}
