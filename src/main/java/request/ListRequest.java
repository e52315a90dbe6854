package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * The user's browsing history and collection: pages of them and deletes.
 */
public class ListRequest extends BaseRequest {

    public ListRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET history/list?page=&size= -> content
    public void loadHistory(String page, String size) {
        send("GET", "history/list", "page", page, "size", size);
    }

    // POST history/delete ids (comma-joined) -> code only
    public void deleteHistory(String ids) {
        send("POST", "history/delete", "ids", ids);
    }

    // GET collect/list?page=&size= -> content
    public void loadCollect(String page, String size) {
        send("GET", "collect/list", "page", page, "size", size);
    }

    // POST collect/delete ids (comma-joined) -> code only
    public void deleteCollect(String ids) {
        send("POST", "collect/delete", "ids", ids);
    }
}
