package com.quarebex.model;

/** A period offered by the periods popup. */
public class RiskLevelPopBean {
    private String title;

    public String getTitle() { return title; }
}
