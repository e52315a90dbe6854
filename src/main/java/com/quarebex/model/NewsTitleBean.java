/*
 * A news channel by id and name; the name can be rewritten, and show starts false until a list
 * sets it.
 */
package com.quarebex.model;

/** A news channel; show is list state. */
public class NewsTitleBean {
    private int channelId;
    private String channelName;
    private boolean show;

    public int getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public boolean getShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
