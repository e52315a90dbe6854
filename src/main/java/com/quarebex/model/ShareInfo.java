/*
 * Immutable carrier of what a share sends. The constructor sets each field once and the getters
 * only read them. CultureHomeActivity, for example, builds one from the account's name, share
 * link, avatar and signature for its share sheet.
 */
package com.quarebex.model;

/** What a share sends: title, link, image and description. */
public class ShareInfo {
    private final String title;
    private final String url;
    private final String imageUrl;
    private final String description;

    public ShareInfo(String title, String url, String imageUrl, String description) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
    public String getDescription() { return description; }
}
