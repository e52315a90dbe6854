/*
 * Plain holder of one hot search row: its content id, title and type, read only through getters.
 */
package com.quarebex.model;

/** A hot search row. */
public class SearchResultBean {
    private int contentId;
    private String title;
    private String type;

    public int getContentId() { return contentId; }
    public String getTitle() { return title; }
    public String getType() { return type; }
}
