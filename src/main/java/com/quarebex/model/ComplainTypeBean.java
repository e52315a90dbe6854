/*
 * Pairs a numeric complaint code with its display name; both are read-only.
 */
package com.quarebex.model;

/** A complaint type. */
public class ComplainTypeBean {
    private int code;
    private String name;

    public int getCode() { return code; }
    public String getName() { return name; }
}
