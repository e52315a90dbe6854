package com.quarebex.http;

import org.json.JSONObject;

/**
 * One reply of the app's server: the whole JSON body ({"code":200,"message":...,...}) and its message.
 */
public class HttpResponse {

    /** The whole response body; empty when the request failed. */
    public JSONObject data = new JSONObject();
    /** The body's "message", or what went wrong. */
    public String message;
}
