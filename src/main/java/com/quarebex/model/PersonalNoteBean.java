/*
 * One of the user's notes with its author fields, text, images and nested replies. Nothing can be
 * set after creation, so the like state and counts are read as delivered.
 */
package com.quarebex.model;

import java.util.ArrayList;

/** A note of the user with its replies. */
public class PersonalNoteBean {
    private int id;
    private String name;
    private String culturalAvatar;
    private String time;
    private String myContent;
    private String ups;
    /**
     * isFlag is boxed and may be null, while status is a primitive that defaults to false.
     */
    private Boolean isFlag;
    private boolean status;
    /**
     * imgList and reList start null, having no initializer, and the getters return the lists
     * themselves.
     */
    private ArrayList<String> imgList;
    private ArrayList<ReListBean> reList;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCulturalAvatar() { return culturalAvatar; }
    public String getTime() { return time; }
    public String getMyContent() { return myContent; }
    public String getUps() { return ups; }
    public Boolean getIsFlag() { return isFlag; }
    /** Whether the user has liked the note (赞). */
    public boolean getStatus() { return status; }
    public ArrayList<String> getImgList() { return imgList; }
    public ArrayList<ReListBean> getReList() { return reList; }

    /** A reply to a note. */
    public static class ReListBean {
        private String reUserName;
        private String reContent;
        private String reTime;

        public String getReUserName() { return reUserName; }
        public String getReContent() { return reContent; }
        public String getReTime() { return reTime; }
    }
}
