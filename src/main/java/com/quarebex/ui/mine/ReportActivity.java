/*
 * Report screen: the user types report text, a counter shows its length, and the commit button
 * sends the trimmed text to the server. initView hands btnCommit and etInput to InputButtonBinder
 * and then adds a second watcher that keeps the counter current. A click on the button calls
 * submitReport, which rejects blank input and then calls ApiRequest.report with the page type for
 * a content report. On a successful response the screen shows a toast and closes.
 */
package com.quarebex.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;

import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeEditText;

import utils.StringUtils;
import utils.ToastUtils;

import utils.InputButtonBinder;

import titlebar.TitleBar;

import statusbar.StatusBarUtils;

import request.ApiRequest;

import callback.HttpCallback;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.et_input)
    public SuperShapeEditText etInput;
    @BindView(R.id.tv_inputLenth)
    public TextView tvInputLenth;
    @BindView(R.id.tv_maxLenth)
    public TextView tvMaxLenth;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    public InputButtonBinder inputWatcher;
    /**
     * Length at which updateInputLength warns; because the test is >=, exactly 100 characters
     * already shows the toast.
     */
    public int maxLength = 100;

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this)
            .setTitle("举报")
            .setShowBack(true)
            .build();
    }

    @Override
    public void initView() {
        // The binder gets the button and the flag false before bind attaches it to etInput; the
        // length watcher is added afterwards as a separate listener.
        inputWatcher = new InputButtonBinder(btnCommit, false);
        inputWatcher.bind(etInput);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etString = s.toString();
                // Empty text sets the counter to "0" directly instead of going through
                // updateInputLength.
                if (StringUtils.isNotEmpty(etString)) {
                    updateInputLength(etString);
                } else {
                    tvInputLenth.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        submitReport();
    }

    public final void submitReport() {

        String content = getReportContent();
        // The content is trimmed first, so input of only spaces counts as empty and sends no
        // request.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("请输入举报内容");
            return;
        }
        new ApiRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The response can arrive after the activity is gone; returning early avoids a
                // toast and finish on a destroyed screen.
                if (destroyed) {
                    return;
                }
                // A failed response does nothing here, so the screen stays open with the text
                // kept.
                if  (HttpHelper.isSuccess(response)) {
                    ToastUtils.show("提交成功");
                    finish();
                }
            }
        }).report(getReportContent(), "", PageType.稿件举报.getValue(), "", "", "", 0, "", "");

    }

    public final String getReportContent() {
        // Leading and trailing whitespace is stripped, so "  abc " is sent as "abc".
        return StringUtils.trim(etInput.getText().toString());
    }

    public final void updateInputLength(String content) {
        // The length comes from the raw, untrimmed text passed by the watcher, so "ab " shows 3.
        int inputNumber = content.length();
        tvInputLenth.setText(inputNumber + "");
        // The input is not cut; the warning repeats on every change while the length stays at or
        // above maxLength.
        if (inputNumber >= maxLength) {
            ToastUtils.show("输入字数超过限制，请重新输入");
        }
    }
}
