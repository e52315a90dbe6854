package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * Live streams: the list, banners, a stream's synopsis rows and its comments.
 */
public class HttpTask extends BaseRequest {

    public HttpTask(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET live/comments?page=&size=&liveId= -> liveComment
    public void getLiveComments(int page, int size, int liveId) {
        send("GET", "live/comments", "page", page, "size", size, "liveId", liveId);
    }

    // GET live/details?liveId= -> data (synopsis rows)
    public void getLiveDetails(int liveId) {
        send("GET", "live/details", "liveId", liveId);
    }

    // GET live/banners -> data
    public void getLiveBanners() {
        send("GET", "live/banners");
    }

    // GET live/list?live=&page=&size= -> content
    public void getLiveList(boolean live, int page, int size) {
        send("GET", "live/list", "live", live, "page", page, "size", size);
    }
}
