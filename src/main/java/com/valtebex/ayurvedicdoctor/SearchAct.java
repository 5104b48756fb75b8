/*
 * Shows web search results for the "search" extra in a WebView, with a progress bar that stays
 * visible until a page finishes loading. The settings match MainActivity's web view: JavaScript,
 * DOM storage, wide viewport and overview mode are on.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SearchAct extends AppCompatActivity {

    ProgressBar progressBar;
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts_list);

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.web);


        Intent intent =getIntent();

        String search =intent.getStringExtra("search");


        // Shown before loading starts; onPageFinished hides it and nothing shows it again, so
        // later loads inside the view show no progress.
        progressBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSaveFormData(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.measure(100, 100);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Hardware layers from API 19 (KITKAT) on, software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
            else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        // The extra is appended URL-encoded, so url_search must end where the query value begins. A
        // missing extra appends "null".
        webView.loadUrl(getString(R.string.url_search)+Uri.encode(search));

        // With a client set, links tapped in the page open in this WebView; onPageStarted only
        // calls through to the default.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

}
