/*
 * A ranking period's header: its ids, name, type, period number, start and end dates, and view and
 * share counts, all as strings. The nested TopListDetailsBean describes one entry on its own; none
 * of the outer fields refers to it.
 */
package com.quarebex.model;

import java.util.ArrayList;

/** A ranking period with its entries. */
public class RiskDetailBean {
    private String topUuid;
    private String topName;
    private String topType;
    private String topPeriodsNumber;
    /**
     * Start and end dates are strings; no date parsing or ordering check happens here.
     */
    private String topStartDate;
    private String topEndDate;
    private String topViewNumber;
    private String topShareNumber;

    public String getTopUuid() { return topUuid; }
    public String getTopName() { return topName; }
    public String getTopType() { return topType; }
    public String getTopPeriodsNumber() { return topPeriodsNumber; }
    public String getTopStartDate() { return topStartDate; }
    public String getTopEndDate() { return topEndDate; }
    public String getTopViewNumber() { return topViewNumber; }
    public String getTopShareNumber() { return topShareNumber; }

    /** An entry of a ranking period; open is list state. */
    public static class TopListDetailsBean {
        private String topdName;
        private String topdIndex;
        private int topdComparison;
        /**
         * topdListinfo starts null, and its getter returns the list itself.
         */
        private ArrayList<String> topdListinfo;
        /**
         * open is the entry's only settable field and starts false.
         */
        private boolean open;

        public String getTopdName() { return topdName; }
        public String getTopdIndex() { return topdIndex; }
        public int getTopdComparison() { return topdComparison; }
        public ArrayList<String> getTopdListinfo() { return topdListinfo; }
        public boolean getOpen() { return open; }
        public void setOpen(boolean open) { this.open = open; }
    }
}
