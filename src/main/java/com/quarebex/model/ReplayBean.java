package com.quarebex.model;

/** The comment a new comment replies to. */
public class ReplayBean {
}
