package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * Ranking lists: banners, the list, one ranking's detail and its periods.
 */
public class HttpRequest extends BaseRequest {

    public HttpRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET rank/banners -> data
    public void requestBanner() {
        send("GET", "rank/banners");
    }

    // GET rank/list -> data (isLoading is the caller's loading flag, not sent)
    public void requestList(boolean isLoading) {
        send("GET", "rank/list");
    }

    // GET rank/detail?topUuid= -> code only
    public void queryDetail(String topUuid) {
        send("GET", "rank/detail", "topUuid", topUuid);
    }

    // GET rank/top/details?topUuid= -> whole body: the ranking's keys and topListDetails
    public void queryTopDetails(String topUuid) {
        send("GET", "rank/top/details", "topUuid", topUuid);
    }

    // GET rank/periods?topType= -> data
    public void queryPeriods(String topType) {
        send("GET", "rank/periods", "topType", topType);
    }
}
