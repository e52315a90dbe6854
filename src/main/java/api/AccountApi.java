package api;

import android.content.Context;

import com.quarebex.http.BaseRequest;
import com.quarebex.http.HttpResponse;

import callback.HttpCallback;

/**
 * Login, SMS codes and changing the account's phone.
 */
public class AccountApi extends BaseRequest {

    public AccountApi(Context context, HttpCallback<HttpResponse> callback) {
        super(callback);
    }

    // POST user/login phone, code -> token, user
    public void login(String phone, String code) {
        send("POST", "user/login", "phone", phone, "code", code);
    }

    // POST sms/send phone, type, captcha, captchaId -> message on failure
    public void sendCode(String phone, int type, String captcha, String captchaId) {
        send("POST", "sms/send", "phone", phone, "type", type, "captcha", captcha, "captchaId", captchaId);
    }

    // POST sms/check phone, code -> code only
    public void checkCode(String phone, String code) {
        send("POST", "sms/check", "phone", phone, "code", code);
    }

    // POST user/phone phone, code -> code only
    public void changePhone(String phone, String code) {
        send("POST", "user/phone", "phone", phone, "code", code);
    }
}
