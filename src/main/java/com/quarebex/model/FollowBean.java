/*
 * One followed account as four read-only strings; count is kept as text rather than a number.
 */
package com.quarebex.model;

/** A followed account. */
public class FollowBean {
    private String headImg;
    private String name;
    private String signature;
    private String count;

    public String getHeadImg() { return headImg; }
    public String getName() { return name; }
    public String getSignature() { return signature; }
    public String getCount() { return count; }
}
