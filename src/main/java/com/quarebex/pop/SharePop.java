package com.quarebex.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.quarebex.R;
import com.quarebex.model.ShareInfo;

/**
 * Share sheet of a detail screen: sends the content's link to another app, or hands the poster
 * and report entries to the listener. The report entry shows only when showReport is true.
 */
public class SharePop extends BottomPopupView implements View.OnClickListener {
    private final ShareInfo info;
    private final SharePopListener listener;
    private final boolean showReport;

    public SharePop(Context context, ShareInfo info, SharePopListener listener, boolean showReport) {
        super(context);
        this.info = info;
        this.listener = listener;
        this.showReport = showReport;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_share_link).setOnClickListener(this);
        findViewById(R.id.tv_share_image).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_report).setVisibility(showReport ? VISIBLE : GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_share_link) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, info.getTitle() + "\n" + info.getUrl());
            getContext().startActivity(Intent.createChooser(send, null));
        } else if (id == R.id.tv_share_image) {
            listener.onShareImage();
        } else if (id == R.id.tv_report) {
            listener.onReport();
        }
    }

    /** What the sheet hands back to its screen. */
    public interface SharePopListener {
        /** The user asked to report the content. */
        void onReport();

        /** The user asked for the content as a poster image. */
        void onShareImage();
    }
}
