/*
 * Read-only details of one live room as the server sends them; status and commentSet are ints,
 * while playCount stays text.
 */
package com.quarebex.model;

/** Details of a live room. */
public class LiveDetailBean {
    private int id;
    private String liveTitle;
    private String liveDescription;
    private String authorityAvatar;
    private String authorityName;
    private String playCount;
    private int status;
    private String backURL;
    /**
     * playRTMP and backURL are plain strings; nothing here checks their scheme or format.
     */
    private String playRTMP;
    private String coverImage;
    private int commentSet;
    private String time;

    public int getId() { return id; }
    public String getLiveTitle() { return liveTitle; }
    public String getLiveDescription() { return liveDescription; }
    public String getAuthorityAvatar() { return authorityAvatar; }
    public String getAuthorityName() { return authorityName; }
    public String getPlayCount() { return playCount; }
    public int getStatus() { return status; }
    public String getBackURL() { return backURL; }
    public String getPlayRTMP() { return playRTMP; }
    public String getCoverImage() { return coverImage; }
    public int getCommentSet() { return commentSet; }
    public String getTime() { return time; }
}
