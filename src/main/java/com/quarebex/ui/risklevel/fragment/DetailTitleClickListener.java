/*
 * Opens the same detail screen as a row tap, but is attached to the row's "look all" text view,
 * which is shown only while the row is expanded. The entry's top UUID is passed as the id.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;

import com.quarebex.model.ListBean;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;

import navigation.ActivityNavigator;

public class DetailTitleClickListener implements View.OnClickListener {

    private final RiskLevelAdapter adapter;
    private final ListBean bean;

    public DetailTitleClickListener(RiskLevelAdapter riskLevelAdapter, ListBean bean) {
        this.adapter=riskLevelAdapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithId(adapter.getAdapterContext(), RiskLevelDetailNewActivity.class, bean.getTopUuid());
    }
}
