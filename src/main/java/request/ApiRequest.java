package request;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import java.io.File;

import callback.HttpCallback;

/**
 * Account actions, reports and complaints, file upload and the latest app version.
 */
public class ApiRequest extends BaseRequest {

    public ApiRequest(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // POST user/logout token -> code only
    public void logout(String token) {
        send("POST", "user/logout", "token", token);
    }

    // POST user/password/reset password (encrypted) -> code only
    public void resetPassword(String password) {
        send("POST", "user/password/reset", "password", password);
    }

    // POST complain/submit (the same form as submitComplain) -> code only
    public void report(String content, String resourceIds, int type, String relatedId, String relatedSubId,
                       String locationName, int complainType, String phone, String locationDetail) {
        submitComplain(content, resourceIds, String.valueOf(type), relatedId, relatedSubId, locationName,
                complainType, phone, locationDetail);
    }

    // POST complain/submit content, resourceIds, type, relatedId, relatedSubId, locationName, complainType, phone, locationDetail -> code only
    public void submitComplain(String content, String resourceIds, String type, String relatedId, String relatedSubId,
                               String locationName, int complainType, String phone, String locationDetail) {
        send("POST", "complain/submit", "content", content, "resourceIds", resourceIds, "type", type,
                "relatedId", relatedId, "relatedSubId", relatedSubId, "locationName", locationName,
                "complainType", complainType, "phone", phone, "locationDetail", locationDetail);
    }

    // GET complain/types -> data (list of {code, name})
    public void getComplainTypes() {
        send("GET", "complain/types");
    }

    // POST file/upload multipart: file, type -> resourceId
    public void uploadFile(File file, int type) {
        send("POST", "file/upload", "file", file, "type", type);
    }

    // GET app/version -> versionName (the latest release)
    public void getLatestVersion() {
        send("GET", "app/version");
    }
}
