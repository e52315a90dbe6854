/*
 * A notification's text and creation time, both kept as read-only strings.
 */
package com.quarebex.model;

/** A notification. */
public class NotificationBean {
    private String content;
    private String createTimes;

    public String getContent() { return content; }
    public String getCreateTimes() { return createTimes; }
}
