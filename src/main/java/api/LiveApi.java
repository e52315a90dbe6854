package api;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * One live stream: its detail, its state and posting a comment.
 */
public class LiveApi extends BaseRequest {

    public LiveApi(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET live/detail?liveId= -> whole body: the stream's keys (liveTitle, status, playRTMP, ...)
    public void fetchDetail(int liveId) {
        send("GET", "live/detail", "liveId", liveId);
    }

    // GET live/state?liveId= -> data (int state 0-4)
    public void fetchState(int liveId) {
        send("GET", "live/state", "liveId", liveId);
    }

    // POST live/comment liveId, content -> code only
    public void postComment(int liveId, String content) {
        send("POST", "live/comment", "liveId", liveId, "content", content);
    }
}
