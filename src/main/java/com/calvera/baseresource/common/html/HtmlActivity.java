/*
 * Shows web content in a WebView: either a page URL or an HTML string, passed in the launching
 * intent as "uri" and "content". onCreate reads these extras and sets up the header. It then
 * configures the WebView and loads whichever inputs are non-empty. If both are empty, it shows a
 * toast and finishes. The back key steps through the WebView history before it leaves the
 * activity.
 */
package com.calvera.baseresource.common.html;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.core.module.common.web.HtmlWebViewClient;

import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseActivity;

public class HtmlActivity extends BaseActivity{
    public WebView webView;
    public View backButton;
    public String url;

    /**
     * Loads the string as HTML with a null base URL, so relative links inside it have nothing to
     * resolve against. Null or empty content is ignored.
     */
    public void loadHtml(String content){
        if (!TextUtils.isEmpty(content)){
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    public void loadUrl(String url){
        if (!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baseres_activity_html);
        Intent intent = getIntent();
        this.url = intent.getStringExtra("uri");
        String content = intent.getStringExtra("content");
        this.backButton = findViewById(R.id.html_img_back);

        // With a title, the title bar and its back icon take over navigation and the standalone
        // back button is hidden. Without one, that button is shown and simply finishes the
        // activity.
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            setTitle(title);
            setBackIcon();
            this.backButton.setVisibility(View.GONE);
        }else{
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // always load from the network, never from the cache
        webView.getSettings().setCacheMode(webView.getSettings().LOAD_NO_CACHE);

        webView.requestFocusFromTouch();

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        HtmlWebViewClient htmlWebViewClient = new HtmlWebViewClient();
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(htmlWebViewClient);
        loadUrl(this.url);
        loadHtml(content);
        // Neither extra had a value, so nothing was loaded; the activity shows a message and
        // closes rather than staying on an empty page.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)){
            toast("未获取到详细内容");
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history to return to. Otherwise the default
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
