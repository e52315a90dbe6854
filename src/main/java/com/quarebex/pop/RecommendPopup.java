/*
 * Centered popup listing recommended culture accounts. onCreate inflates one row per CultureBean
 * into ll_list, filling in avatar, name and signature, and then wires the close and follow-all
 * buttons. Follow-all sends one follow request per account, closes the popup and calls the
 * listener straight away; it does not wait for any reply.
 */
package com.quarebex.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.quarebex.R;
import com.quarebex.model.CultureBean;

import java.util.ArrayList;

import config.ImageUrlSuffix;
import image.ImageLoader;
import request.NewsListRequest;
import utils.StringUtils;

/**
 * Recommended culture accounts, one row each. "Follow all" follows every listed account, then
 * closes the popup and tells the listener.
 */
public class RecommendPopup extends CenterPopupView {
    private final RecommendActionListener listener;
    private final ArrayList<CultureBean> list;

    public RecommendPopup(Context context, RecommendActionListener listener, ArrayList<CultureBean> list) {
        super(context);
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_recommend;
    }

    @Override
    protected void onCreate() {
        LinearLayout rows = findViewById(R.id.ll_list);
        // One row per bean, in list order. An empty list leaves no rows but still wires both
        // buttons. nullToEmpty makes a null name or signature show as empty text, and the avatar
        // URL gets the avatar suffix appended.
        for (CultureBean bean : list) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.pop_recommend_item, rows, false);
            ImageLoader.loadAvatar(getContext(), (ImageView) row.findViewById(R.id.img_head),
                    StringUtils.nullToEmpty(bean.getCulturalAvatar()) + ImageUrlSuffix.getAvatarSuffix(), R.drawable.pop_avatar);
            ((TextView) row.findViewById(R.id.tv_name)).setText(StringUtils.nullToEmpty(bean.getName()));
            ((TextView) row.findViewById(R.id.tv_sign)).setText(StringUtils.nullToEmpty(bean.getSignature()));
            rows.addView(row);
        }
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_follow_all).setOnClickListener(v -> {
            for (CultureBean bean : list) {
                // The callback is empty, so the results of these follows are never read here.
                // Appending an empty string turns the int id into the string follow expects, for
                // example 42 becomes "42".
                new NewsListRequest(getContext(), response -> { }).follow(bean.getId() + "");
            }
            // Dismiss and onFollowAll run as soon as the requests are sent, before any reply can
            // arrive.
            dismiss();
            listener.onFollowAll();
        });
    }

    /** Told when the user follows all the listed accounts. */
    public interface RecommendActionListener {
        void onFollowAll();
    }
}
