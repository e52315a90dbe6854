/*
 * Read-only holder of one viewpoint item: its type and title, the character with rank and photo, a
 * description, comment count, source name and icon. Every field is a string.
 */
package com.quarebex.model;

/** A viewpoint item. */
public class ViewPointBean {
    /**
     * Free text; nothing here limits which values the type may take.
     */
    private String type;
    private String title;
    private String character;
    private String rank;
    private String characterPhoto;
    private String description;
    private String comments;
    private String sourceName;
    private String iconUrl;

    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getCharacter() { return character; }
    public String getRank() { return rank; }
    public String getCharacterPhoto() { return characterPhoto; }
    public String getDescription() { return description; }
    public String getComments() { return comments; }
    public String getSourceName() { return sourceName; }
    public String getIconUrl() { return iconUrl; }
}
