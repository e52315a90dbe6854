package api;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * The user's info, comments, notes, notifications, followed accounts and the likes on the notes.
 */
public class MineRequest extends BaseRequest {

    public MineRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET mine/info -> whole body: avatar, nickName, telPhone, days, follows, comments, likes, messages
    public void getUserInfo() {
        send("GET", "mine/info");
    }

    // GET mine/comments?page=&size= -> list
    public void getMyComments(int page, int size) {
        send("GET", "mine/comments", "page", page, "size", size);
    }

    // GET mine/notes?page=&size=&type= -> list
    public void getMyNotes(int page, int size, String type) {
        send("GET", "mine/notes", "page", page, "size", size, "type", type);
    }

    // GET mine/notifications?page=&size= -> content
    public void getNotifications(int page, int size) {
        send("GET", "mine/notifications", "page", page, "size", size);
    }

    // GET mine/follows?page=&size= -> list (followed accounts: headImg, name, signature, count)
    public void getMyFollows(int page, int size) {
        send("GET", "mine/follows", "page", page, "size", size);
    }

    // GET mine/likes?page=&size= -> list (likes on the user's notes: name, reAvatar, myContent, time)
    public void getMyLikes(int page, int size) {
        send("GET", "mine/likes", "page", page, "size", size);
    }
}
