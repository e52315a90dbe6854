/*
 * Serializable, so a culture account or column can be passed as a Serializable extra; only title
 * can change after creation.
 */
package com.quarebex.model;

import java.io.Serializable;

/** A culture account or column. */
public class CultureBean implements Serializable {
    private int id;
    private String name;
    private String title;
    private String culturalAvatar;
    private String signature;
    private String count;
    /**
     * isFlag is a boxed Boolean, so it may be null as well as true or false.
     */
    private Boolean isFlag;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCulturalAvatar() { return culturalAvatar; }
    public String getSignature() { return signature; }
    public String getCount() { return count; }
    public Boolean getIsFlag() { return isFlag; }
}
