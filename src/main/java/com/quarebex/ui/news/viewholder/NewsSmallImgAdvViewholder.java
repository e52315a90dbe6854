package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;

import com.quarebex.model.NewsRecommendBean;

/**
 * Small-image advert row: drawn like a small-image news row, opening the item's detail by id alone.
 */
public class NewsSmallImgAdvViewholder extends NewsSmallImgViewholder {

    public NewsSmallImgAdvViewholder(View itemView, Context context) {
        super(itemView, context);
    }

    public void bindData(NewsRecommendBean bean) {
        bindData(bean, null);
    }
}
