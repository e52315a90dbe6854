package com.quarebex.http;

/**
 * Checks on a server reply.
 */
public class HttpHelper {

    /** True when the body's code is 200. */
    public static boolean isSuccess(HttpResponse response) {
        return response.data.optInt("code") == 200;
    }
}
