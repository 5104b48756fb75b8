/*
 * Shows the text for one deity named by the "data" extra. It starts with the arti, and an
 * options-menu item lets the user switch to the chalisa and back. onCreate keeps the key in
 * godName so the menu handler can reload text for the same deity. setArti sets string resources
 * directly, while setChalisa parses its resources as HTML. Both match the key against the same
 * sixteen literals, and an unknown key changes only the action bar title and leaves the text view
 * as it was.
 */
package com.valtebex.ayurvedicdoctor.aastha;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtebex.ayurvedicdoctor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AasthaDetailsActivity extends AppCompatActivity {

    TextView textView;
    /**
     * Set once in onCreate and reused by each menu toggle, so both texts always belong to the
     * deity the activity was opened for.
     */
    String godName;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aastha_details);
        textView = findViewById(R.id.tv_details);
        Intent intent = getIntent();
        // A missing extra gives null, and setArti calls equals on it, so every launcher must put a
        // non-null "data" string.
        godName = intent.getStringExtra("data");
        setArti(godName);

        /* -------------------- invoke Ad -------------------- */
        adView = findViewById(R.id.adMob_main_act);
        // Loaded after the text is set; the request is asynchronous, so a failed ad leaves the
        // text on screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /* -------------------- invoke Ad -------------------- */
    }

    /**
     * Sets the title first, for example "Hanuman Arti", and then picks the matching resource.
     * getSupportActionBar is used without a null check, so the theme must provide an action bar.
     */
    void setArti(String data) {
        getSupportActionBar().setTitle(data + " Arti");
        if (data.equals("Chitragupt")) {
            // setText with a resource id shows the resource as stored, with no Html.fromHtml step,
            // unlike setChalisa.
            textView.setText(R.string.chitragupt_arti);
        } else if (data.equals("Durga")) {
            textView.setText(R.string.durga_arti);
        } else if (data.equals("Ganesh")) {
            textView.setText(R.string.ganesh_arti);
        } else if (data.equals("Hanuman")) {
            textView.setText(R.string.hanuman_arti);
        } else if (data.equals("KaliMata")) {
            textView.setText(R.string.kaliMata_arti);
        } else if (data.equals("Krishna")) {
            textView.setText(R.string.krishna_arti);
        } else if (data.equals("Lakshmi")) {
            textView.setText(R.string.lakshmi_arti);
        } else if (data.equals("Parwati")) {
            textView.setText(R.string.parwati_arti);
        } else if (data.equals("Radha")) {
            textView.setText(R.string.radha_arti);
        } else if (data.equals("Ram")) {
            textView.setText(R.string.ram_arti);
        } else if (data.equals("SaiBaba")) {
            textView.setText(R.string.saiBaba_arti);
        } else if (data.equals("Santoshi")) {
            textView.setText(R.string.santoshi_arti);
        } else if (data.equals("Saraswati")) {
            textView.setText(R.string.saraswati_arti);
        } else if (data.equals("ShaniDev")) {
            textView.setText(R.string.shaniDev_arti);
        } else if (data.equals("Shiv")) {
            textView.setText(R.string.shiv_arti);
        } else if (data.equals("SuryaDev")) {
            textView.setText(R.string.suryaDev_arti);
        }
    }

    /**
     * Mirrors setArti with the same sixteen keys. The title becomes, for example, "Durga Chalisa",
     * and each resource is read as a string and parsed as HTML before it is shown.
     */
    void setChalisa(String data) {
        getSupportActionBar().setTitle(data + " Chalisa");
        if (data.equals("Chitragupt")) {
            // The two-argument fromHtml with a mode flag exists only from API 24 (N); older
            // devices use the single-argument form. COMPACT mode separates block elements with one
            // line break.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.chitragupt_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.chitragupt_chalisa)));
            }
        } else if (data.equals("Durga")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.durga_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.durga_chalisa)));
            }
        } else if (data.equals("Ganesh")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.ganesh_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.ganesh_chalisa)));
            }
        } else if (data.equals("Hanuman")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.hanuman_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.hanuman_chalisa)));
            }
        } else if (data.equals("KaliMata")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.kaliMata_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.kaliMata_chalisa)));
            }
        } else if (data.equals("Krishna")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.krishna_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.krishna_chalisa)));
            }
        } else if (data.equals("Lakshmi")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.lakshmi_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.lakshmi_chalisa)));
            }
        } else if (data.equals("Parwati")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.parwati_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.parwati_chalisa)));
            }
        } else if (data.equals("Radha")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.radha_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.radha_chalisa)));
            }
        } else if (data.equals("Ram")) {
            // Exact, case-sensitive match: "ram" or "Rama" falls through every branch and leaves
            // the previous text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.ram_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.ram_chalisa)));
            }
        } else if (data.equals("SaiBaba")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.saiBaba_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.saiBaba_chalisa)));
            }
        } else if (data.equals("Santoshi")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.santoshi_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.santoshi_chalisa)));
            }
        } else if (data.equals("Saraswati")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.saraswati_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.saraswati_chalisa)));
            }
        } else if (data.equals("ShaniDev")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.shaniDev_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.shaniDev_chalisa)));
            }
        } else if (data.equals("Shiv")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.shiv_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.shiv_chalisa)));
            }
        } else if (data.equals("SuryaDev")) {
            // Final branch; a key matching none leaves the title changed but the text unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                textView.setText(Html.fromHtml(getString(R.string.suryaDev_chalisa),Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(getString(R.string.suryaDev_chalisa)));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated arti_chalisa menu visible; its switch item starts the
        // toggle below.
        getMenuInflater().inflate(R.menu.arti_chalisa, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Only the switch item is handled here; any other id goes straight to the superclass call.
        if (menuId == R.id.action_switch_text) {
            // the menu title tells which text is shown next
            if(item.getTitle().equals("Load Chalisa")){
                // Trace: the title reads "Load Chalisa", so a tap shows the chalisa and relabels
                // the item "Load Arti"; the next tap takes the else branch, shows the arti and
                // restores "Load Chalisa".
                item.setTitle("Load Arti");
                setChalisa(godName);
            }else{
                item.setTitle("Load Chalisa");
                setArti(godName);
            }
        }
        // The superclass result is returned even when the switch item was handled here, rather
        // than true.
        return super.onOptionsItemSelected(item);
    }
}
