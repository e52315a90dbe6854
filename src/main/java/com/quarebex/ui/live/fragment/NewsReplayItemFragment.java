package com.quarebex.ui.live.fragment;

import com.quarebex.http.HttpHelper;
import com.quarebex.model.LiveBean;

import utils.JsonUtils;

import y2.HttpTask;

/**
 * 回放列表: the rows of the live list for the streams that are over; each opens its live room,
 * which plays the replay.
 */
public class NewsReplayItemFragment extends NewsLivingItemFragment {

    public static NewsReplayItemFragment newInstance() {
        return new NewsReplayItemFragment();
    }

    @Override
    public void loadData() {
        new HttpTask(activity, response -> {
            if (!destroyed) {
                onLoadComplete(JsonUtils.parseList(HttpHelper.isSuccess(response)
                        ? JsonUtils.getJSONArray(response.data, "content", null) : null, LiveBean.class));
            }
        }).getLiveList(Boolean.FALSE, page, 10);
    }
}
