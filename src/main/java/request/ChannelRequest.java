package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * News channels and specials: the user's channels, special lists and pages, and note status.
 */
public class ChannelRequest extends BaseRequest {

    public ChannelRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET channel/mine -> data (the user's channels; the whole body is also saved as the channel json)
    public void getMyChannels() {
        send("GET", "channel/mine");
    }

    // GET channel/more -> data (channels not chosen)
    public void getMoreChannels() {
        send("GET", "channel/more");
    }

    // POST channel/update ids (comma-joined channel ids) -> code only
    public void updateChannels(String ids) {
        send("POST", "channel/update", "ids", ids);
    }

    // GET special/list?page=&size=&channelId= -> list
    public void requestList(int page, int size, int channelId) {
        send("GET", "special/list", "page", page, "size", size, "channelId", channelId);
    }

    // GET channel/news?channelId=&page=&size=&type= -> content
    public void request(String channelId, int page, int size, int type) {
        send("GET", "channel/news", "channelId", channelId, "page", page, "size", size, "type", type);
    }

    // GET special/detail?channelId= -> whole body: channelName, channelDesc, iconUrl, channelId, list
    public void request(String channelId) {
        send("GET", "special/detail", "channelId", channelId);
    }

    // GET special/home -> channelList, list
    public void execute() {
        send("GET", "special/home");
    }

    // POST note/status/set noteId, flag -> code only
    public void setStatus(int noteId, boolean flag) {
        send("POST", "note/status/set", "noteId", noteId, "flag", flag);
    }

    // POST note/status/cancel noteId, flag -> code only
    public void cancelStatus(int noteId, boolean flag) {
        send("POST", "note/status/cancel", "noteId", noteId, "flag", flag);
    }
}
