/*
 * Opened through openHtml, which passes the URL and title as extras. onCreate reads them back,
 * builds the WebView in code and adds it to the layout. The WebView then handles back presses
 * until it has no history left, and it is destroyed together with the activity.
 */
package com.ralnevel.cityConstruction.modules.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.cityConstruction.databinding.ActivityHtmlBinding;

/**
 * 网页: shows a URL in a WebView under the layout's own title bar.
 */
public class HtmlUI extends AppCompatActivity {

    public static final String KEY_HTML_URL = "url";
    public static final String KEY_TITLE_TEXT = "titleText";
    private WebView webView;

    public static void openHtml(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlUI.class);
        intent.putExtra(KEY_HTML_URL, url);
        intent.putExtra(KEY_TITLE_TEXT, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHtmlBinding binding = ActivityHtmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding supplies the title and back button, so the theme's action bar is hidden
        // whenever the theme provides one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding.title.setText(getIntent().getStringExtra(KEY_TITLE_TEXT));
        binding.commonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created in code rather than in the layout and held in a field so that onBackPressed and
        // onDestroy can reach it.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for pages that depend on scripts and web
        // storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the WebView take the space left below the title in a
        // vertical LinearLayout.
        binding.htmlLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        webView.loadUrl(getIntent().getStringExtra(KEY_HTML_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history, and only when no history is left does it
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
