package com.quarebex.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.model.RiskLevelPopBean;

import request.HttpRequest;
import utils.JsonUtils;

/**
 * List of the ranking periods, loaded from the server, shown below the view it is attached to.
 * Tapping one closes the list and hands that period to the listener.
 */
public class RiskLevelPeriodsPop extends BasePopupView {
    private final OnSelectListener listener;

    public RiskLevelPeriodsPop(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_risk_periods;
    }

    @Override
    protected void onCreate() {
        LinearLayout rows = findViewById(R.id.ll_list);
        // An empty type asks for the periods of every ranking type.
        new HttpRequest(getContext(), response -> {
            if (!HttpHelper.isSuccess(response)) {
                return;
            }
            for (RiskLevelPopBean bean : JsonUtils.parseList(response.data.optJSONArray("data"), RiskLevelPopBean.class)) {
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.pop_risk_period_item, rows, false);
                row.setText(bean.getTitle());
                row.setOnClickListener(v -> {
                    dismiss();
                    listener.onSelect(bean);
                });
                rows.addView(row);
            }
        }).queryPeriods("");
    }

    /** Told which period was picked. */
    public interface OnSelectListener {
        void onSelect(RiskLevelPopBean item);
    }
}
