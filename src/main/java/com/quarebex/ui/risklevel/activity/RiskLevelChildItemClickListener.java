/*
 * Opens RiskLevelDetailActivity whenever a child row is tapped, reaching a context through the
 * child adapter; which row was tapped plays no part in the result.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;

import navigation.ActivityNavigator;

public class RiskLevelChildItemClickListener implements View.OnClickListener {


    private final RiskLevelClassfyChildAdapter childAdapter;

    public RiskLevelChildItemClickListener(RiskLevelClassfyChildAdapter childAdapter) {


        this.childAdapter = childAdapter;
    }

    @Override
    public void onClick(View view) {

        ActivityNavigator.start(RiskLevelClassfyChildAdapter.getAdapterContext(childAdapter), RiskLevelDetailActivity.class);
    }
}
