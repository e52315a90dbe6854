/*
 * Read-only tree behind a special's home page. The top level holds the special's own id, name,
 * description and icon, plus a list of channels. Each ListBean channel holds its content items,
 * and each ContentBean is one item with its title, source, time, comment count and icon.
 */
package com.quarebex.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The home of a special: its channels with their items. */
public class SpecialHomeBean {
    private int channelId;
    private String channelName;
    private String channelDesc;
    private String iconUrl;
    /**
     * No initializer, so this is null until filled; check it before iterating.
     */
    private ArrayList<ListBean> list;

    public int getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public String getChannelDesc() { return channelDesc; }
    public String getIconUrl() { return iconUrl; }
    public ArrayList<ListBean> getList() { return list; }

    /** A channel of a special. */
    public static class ListBean implements Serializable {
        private int channelId;
        private String channelName;
        private ArrayList<ContentBean> content;

        public int getChannelId() { return channelId; }
        public String getChannelName() { return channelName; }
        public ArrayList<ContentBean> getContent() { return content; }

        /** An item of a special channel. */
        public static class ContentBean implements Serializable {
            private int id;
            private String title;
            private String sourceName;
            private String time;
            /**
             * Time and comments are kept as the strings received, not as a date or a count.
             */
            private String comments;
            private String iconUrl;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getSourceName() { return sourceName; }
            public String getTime() { return time; }
            public String getComments() { return comments; }
            public String getIconUrl() { return iconUrl; }
        }
    }
}
