/*
 * Read-only holder of one special channel and its items. The channel's id and name sit beside
 * contentList, and each ContentListBean carries one item's id, title, icon and view count.
 */
package com.quarebex.model;

import java.util.ArrayList;

/** A special channel with its top items. */
public class SpecialChildBean {
    private int channelId;
    private String channelName;
    /**
     * The field has no initializer, so it stays null until something fills it. The getter returns
     * this same list, so a caller that changes it changes the bean.
     */
    private ArrayList<ContentListBean> contentList;

    public int getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public ArrayList<ContentListBean> getContentList() { return contentList; }

    /** An item of a special channel. */
    public static class ContentListBean {
        private int id;
        private String title;
        private String iconUrl;
        /**
         * The view count is kept as text, not as a number.
         */
        private String views;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getIconUrl() { return iconUrl; }
        public String getViews() { return views; }
    }
}
