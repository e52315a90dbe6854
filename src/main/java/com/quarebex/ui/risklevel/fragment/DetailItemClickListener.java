/*
 * Opens the detail screen for one list entry when its whole row is tapped. The entry's top UUID is
 * passed as the id, and the adapter supplies the context used to start the screen.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;

import com.quarebex.model.ListBean;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;

import navigation.ActivityNavigator;

public class DetailItemClickListener implements View.OnClickListener {

    private final RiskLevelAdapter adapter;
    private final ListBean bean;

    public DetailItemClickListener(RiskLevelAdapter riskLevelAdapter,ListBean bean) {
        this.adapter=riskLevelAdapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithId(adapter.getAdapterContext(), RiskLevelDetailNewActivity.class,  bean.getTopUuid());
    }
}
