package com.quarebex.http;

/**
 * The app's server base URL (ending in "/"): the system property quarebex.baseUrl, else this machine.
 */
public class HttpConfig {

    private static String baseUrl = System.getProperty("quarebex.baseUrl", "http://127.0.0.1:8080/");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
