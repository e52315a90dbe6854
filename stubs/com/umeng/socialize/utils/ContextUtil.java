package com.umeng.socialize.utils;

import com.quarebex.AppContext;

/**
 * Stand-in for Umeng's ContextUtil: facts about the app's own context.
 */
public class ContextUtil {

    public static String getPackageName() {
        return AppContext.getInstance().getPackageName();
    }
}
