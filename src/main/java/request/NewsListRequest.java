package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * Culture columns and accounts, their news, following them, recommendations, news detail and the hot-search list.
 */
public class NewsListRequest extends BaseRequest {

    public NewsListRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // GET culture/columns?flag= -> data (culture column list; the flag's meaning is not shown, callers pass true)
    public void execute(boolean flag) {
        send("GET", "culture/columns", "flag", flag);
    }

    // GET culture/account/news?accountId=&page=&size=&columnId= -> content
    public void loadCultureColumnNews(String accountId, int page, int size, int columnId) {
        send("GET", "culture/account/news", "accountId", accountId, "page", page, "size", size, "columnId", columnId);
    }

    // GET culture/column/news?columnId=&page=&size= -> content
    public void loadColumnNews(int columnId, int page, int size) {
        send("GET", "culture/column/news", "columnId", columnId, "page", page, "size", size);
    }

    // GET culture/home?id= -> whole body: name, signature, culturalAvatar, bannerUrl, count, articles, activity, isFlag
    public void getCultureHome(int id) {
        send("GET", "culture/home", "id", id);
    }

    // POST culture/follow unitId -> code only
    public void follow(String unitId) {
        send("POST", "culture/follow", "unitId", unitId);
    }

    // POST culture/unfollow unitId -> code only
    public void unfollow(String unitId) {
        send("POST", "culture/unfollow", "unitId", unitId);
    }

    // GET culture/list?cultureId=&page=&size= -> list (culture accounts of a column)
    public void loadCultureList(int cultureId, int page, int size) {
        send("GET", "culture/list", "cultureId", cultureId, "page", page, "size", size);
    }

    // GET culture/recommend -> list (culture accounts to follow)
    public void getRecommendList() {
        send("GET", "culture/recommend");
    }

    // GET news/detail?id= -> whole body: the article's keys (title, content, views, isLike, culturalId, ...), commentList, list
    public void getNewsDetail(int id) {
        send("GET", "news/detail", "id", id);
    }

    // POST news/like id -> code only
    public void like(int id) {
        send("POST", "news/like", "id", id);
    }

    // POST news/comment id, content -> code only
    public void postComment(int id, String content) {
        send("POST", "news/comment", "id", id, "content", content);
    }

    // GET search?keyword=&type=&page=&size= -> list
    public void search(String keyword, String type, int page, int size) {
        send("GET", "search", "keyword", keyword, "type", type, "page", page, "size", size);
    }

    // GET search/hot?page=&size=&flag= -> list (the flag's meaning is not shown, callers pass true)
    public void getHotSearchList(int page, int size, boolean flag) {
        send("GET", "search/hot", "page", page, "size", size, "flag", flag);
    }
}
