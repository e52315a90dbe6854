/*
 * A ranking list and its entries, each level with an open flag that lists toggle; title and entry
 * names are the only data fields that can be rewritten.
 */
package com.quarebex.model;

import java.util.ArrayList;

/** A ranking list with its entries; open is list state. */
public class ListBean {
    private String title;
    private String topUuid;
    private String topName;
    private String topCreateTime;
    private String topPeriodsNumber;
    /**
     * Starts null, having no initializer, and the getter returns this list itself, so changes to
     * it change the bean.
     */
    private ArrayList<TopListDetailsBean> topListDetails;
    private boolean open;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTopUuid() { return topUuid; }
    public String getTopName() { return topName; }
    public String getTopCreateTime() { return topCreateTime; }
    public String getTopPeriodsNumber() { return topPeriodsNumber; }
    public ArrayList<TopListDetailsBean> getTopListDetails() { return topListDetails; }
    public boolean getOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }

    /** An entry of a ranking list. */
    public static class TopListDetailsBean {
        private String topdName;
        private String topdIndex;
        /**
         * topdComparison is an int, while topdIndex is kept as text.
         */
        private int topdComparison;
        private boolean open;

        public String getTopdName() { return topdName; }
        public void setTopdName(String topdName) { this.topdName = topdName; }
        public String getTopdIndex() { return topdIndex; }
        public int getTopdComparison() { return topdComparison; }
        public boolean getOpen() { return open; }
        public void setOpen(boolean open) { this.open = open; }
    }
}
