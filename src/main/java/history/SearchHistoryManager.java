package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarebex.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import utils.JsonUtils;

/**
 * The search history, newest first, kept on the device as JSON in the shared preferences.
 */
public class SearchHistoryManager {

    private static final String KEY = "search_history";
    private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();

    public static SearchHistoryManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<SearchHistoryBean> getList() {
        try {
            return JsonUtils.parseList(new JSONArray(prefs().getString(KEY, "[]")), SearchHistoryBean.class);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /** Puts the entry first; an older entry with the same keyword is dropped. */
    public void save(SearchHistoryBean bean) {
        JSONArray array = new JSONArray().put(JsonUtils.toJson(bean));
        for (SearchHistoryBean old : getList()) {
            if (!old.getKeyword().equals(bean.getKeyword())) {
                array.put(JsonUtils.toJson(old));
            }
        }
        prefs().edit().putString(KEY, array.toString()).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }
}
