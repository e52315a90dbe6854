/*
 * Holds one of the user's comments beside fields of the item it was made on. Every field is a
 * String with a getter, and none can be set after creation.
 */
package com.quarebex.model;

/** A comment of the user with the news item it belongs to. */
public class CommentBean {
    private String name;
    private String releaseTime;
    private String title;
    private String culturalAvatar;
    private String iconUrl;
    private String time;
    private String myContent;
    private String sourceName;
    /**
     * comments is kept as text; nothing here parses it.
     */
    private String comments;

    public String getName() { return name; }
    public String getReleaseTime() { return releaseTime; }
    public String getTitle() { return title; }
    public String getCulturalAvatar() { return culturalAvatar; }
    public String getIconUrl() { return iconUrl; }
    public String getTime() { return time; }
    public String getMyContent() { return myContent; }
    public String getSourceName() { return sourceName; }
    public String getComments() { return comments; }
}
