/*
 * Opens a URL in an in-app WebView. start puts title, url and showTitle into the Intent, and
 * onCreate reads them back to fill the bar and load the page; the back button only finishes the
 * screen.
 */
package com.quarebex.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarebex.R;

/**
 * Shows a web page under a bar with a back button and the page's title; the title bar is left
 * out when showTitle is false.
 */
public class WebViewActivity extends AppCompatActivity {

    public static void start(Context context, String title, String url, boolean showTitle) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("showTitle", showTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_web_view);
        Intent intent = getIntent();
        // Without the showTitle extra the bar shows, since the default here is true.
        findViewById(R.id.rl_title).setVisibility(intent.getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
