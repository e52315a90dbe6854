/*
 * Outer type with no state of its own. Its only member, ChannelListBean, is a read-only holder of
 * a recommended channel's id, name and imageIoc.
 */
package com.quarebex.model;

/** A special topic. */
public class SpecialBean {
    /** A recommended special channel. */
    public static class ChannelListBean {
        private int channelId;
        private String channelName;
        private String imageIoc;

        public int getChannelId() { return channelId; }
        public String getChannelName() { return channelName; }
        public String getImageIoc() { return imageIoc; }
    }
}
