package com.quarebex.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.quarebex.R;
import com.quarebex.model.ReplayBean;

/**
 * Bottom input bar for writing a comment. Send hands the typed text to the listener and closes
 * the bar; an empty text is not sent.
 */
public class CommentPop extends BottomPopupView {
    private final CommentListener listener;

    /** replayBean is the comment answered (null for a new one); it carries nothing the bar shows. */
    public CommentPop(Context context, CommentListener listener, ReplayBean replayBean) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }

    @Override
    protected void onCreate() {
        EditText input = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                listener.onInput(text);
                dismiss();
            }
        });
        listener.onShow();
        // The bar's place on screen is known once it is laid out.
        post(() -> listener.backY(findViewById(R.id.ll_comment)));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    /** What the input bar tells its screen. */
    public interface CommentListener {
        /** The bar has opened. */
        default void onShow() {
        }

        /** The bar is laid out; view is the bar, for screens that follow its position. */
        default void backY(View view) {
        }

        /** The user sent text. */
        void onInput(String text);

        /** The bar has closed. */
        default void dismiss() {
        }
    }
}
