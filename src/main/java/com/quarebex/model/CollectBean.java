/*
 * Carries one favourite or history row as read-only text fields plus two list flags; only select
 * and show can change after creation.
 */
package com.quarebex.model;

/** A favourite or history row; select and show are list state. */
public class CollectBean {
    private int id;
    private String type;
    private String title;
    private String time;
    private String comments;
    private String iconUrl;
    private String culturalName;
    private String sourceName;
    private String createUser;
    /**
     * Both flags start false until a list sets them; id is an int and every other data field is a
     * String.
     */
    private boolean select;
    private boolean show;

    public int getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getTime() { return time; }
    public String getComments() { return comments; }
    public String getIconUrl() { return iconUrl; }
    public String getCulturalName() { return culturalName; }
    public String getSourceName() { return sourceName; }
    public String getCreateUser() { return createUser; }
    public boolean getSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean getShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
}
