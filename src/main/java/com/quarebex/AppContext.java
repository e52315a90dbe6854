package com.quarebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.quarebex.model.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppManager;
import utils.JsonUtils;

/**
 * The Application: login state, the stored user, the session token and the preferences the screens share.
 */
public class AppContext extends Application {

    private static AppContext instance;
    private UserStore userStore;
    private UserSession userSession;
    private Preferences preferences;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        userStore = new UserStore(sp);
        userSession = new UserSession(sp);
        preferences = new Preferences(sp);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Logged in = a session token is stored. */
    public boolean isLogin() {
        return !userSession.getToken().isEmpty();
    }

    public UserStore getUserStore() {
        return userStore;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /** The logged-in user, kept as JSON. */
    public static class UserStore {

        private final SharedPreferences sp;

        UserStore(SharedPreferences sp) {
            this.sp = sp;
        }

        /** The stored user, or null when none is stored. */
        public UserBean getUser() {
            try {
                String json = sp.getString("user", null);
                return json == null ? null : JsonUtils.fromJson(new JSONObject(json), UserBean.class);
            } catch (JSONException e) {
                return null;
            }
        }

        public void setUser(UserBean user) {
            sp.edit().putString("user", JsonUtils.toJson(user).toString()).apply();
        }
    }

    /** The session token; empty when logged out. */
    public static class UserSession {

        private final SharedPreferences sp;

        UserSession(SharedPreferences sp) {
            this.sp = sp;
        }

        public String getToken() {
            return sp.getString("token", "");
        }

        /** A change of login also drops the saved channel order, which was the last login's. */
        public void setToken(String token) {
            sp.edit().putString("token", token).remove("channels").apply();
        }
    }

    /** The screens' settings: the top tab titles, the recommend setting and the saved channels. */
    public static class Preferences {

        private final SharedPreferences sp;

        Preferences(SharedPreferences sp) {
            this.sp = sp;
        }

        /** JSON text with the top tab titles under "top". */
        public String getTopTabJson() {
            return sp.getString("top_tab", null);
        }

        public RecommendSetting getRecommendSetting() {
            return new RecommendSetting(sp.getBoolean("recommend_open", true));
        }

        public void saveChannelJson(String json) {
            sp.edit().putString("channels", json).apply();
        }

        /** The saved channel response (the user's channels under "data"), or null. */
        public JSONObject getChannelJson() {
            try {
                String json = sp.getString("channels", null);
                return json == null ? null : new JSONObject(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /** Whether recommended accounts are offered. */
    public static class RecommendSetting {

        private final boolean openFlag;

        RecommendSetting(boolean openFlag) {
            this.openFlag = openFlag;
        }

        public boolean getOpenFlag() {
            return openFlag;
        }
    }
}
