/*
 * Fills the shared text-page layout with the about string; HelpActivity uses the same layout, so a
 * change to tv_page_text affects both screens.
 */
package com.valtebex.ayurvedicdoctor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows what the app is about.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_page_text)).setText(R.string.about_text);
    }
}
