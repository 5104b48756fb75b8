/*
 * Takes every value from the starting intent and fills a title view, a Glide-loaded image and a
 * WebView, so it shows whatever the caller put there.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one post from the "title", "content" (HTML), "image" (URL) and "link" extras.
 */
public class PostDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_post_title)).setText(intent.getStringExtra("title"));

        // If the image extra is missing or fails to load, Glide shows the app icon, so the post
        // still opens without a featured image.
        Glide.with(this)
                .load(intent.getStringExtra("image"))
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into((ImageView) findViewById(R.id.iv_post_image));

        WebView content = findViewById(R.id.wv_post_content);
        // The post link serves as the base URL, so relative links and images inside the HTML
        // resolve against the post's own address.
        content.loadDataWithBaseURL(intent.getStringExtra("link"), intent.getStringExtra("content"), "text/html", "UTF-8", null);
    }
}
