/*
 * Holds a reply to one of the user's notes as six read-only strings; the re-prefixed fields sit
 * beside name, myContent and time.
 */
package com.quarebex.model;

/** A reply to a note of the user. */
public class NoteBean {
    private String name;
    private String reAvatar;
    private String reUserName;
    private String reContent;
    private String myContent;
    private String time;

    public String getName() { return name; }
    public String getReAvatar() { return reAvatar; }
    public String getReUserName() { return reUserName; }
    public String getReContent() { return reContent; }
    public String getMyContent() { return myContent; }
    public String getTime() { return time; }
}
