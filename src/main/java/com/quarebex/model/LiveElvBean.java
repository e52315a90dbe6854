/*
 * One comment shown in a live room: the commenter's avatar and name, the text and its time, all as
 * read-only strings.
 */
package com.quarebex.model;

/** A comment in a live room. */
public class LiveElvBean {
    private String userAvatar;
    private String username;
    private String comment;
    private String time;

    public String getUserAvatar() { return userAvatar; }
    public String getUsername() { return username; }
    public String getComment() { return comment; }
    public String getTime() { return time; }
}
