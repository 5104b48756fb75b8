/*
 * Shows a home screen with five image banners, each opening a different screen of the app, and
 * loads two banner ads. On every creation it also starts the DwldAllPostData service. readJson
 * turns a nested JSON payload into a flat list of AppDataUpdatesPojo rows, and printJson logs such
 * a list and inserts each row through AppDataDBAdapter. The options menu opens the store listing,
 * shares the app link, or opens the about and help screens.
 */
package com.valtebex.ayurvedicdoctor;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtebex.ayurvedicdoctor.aastha.AasthaActivity;
import com.valtebex.ayurvedicdoctor.aastha.dataa.AppDataDBAdapter;
import com.valtebex.ayurvedicdoctor.aastha.dataa.AppDataUpdatesPojo;
import com.valtebex.ayurvedicdoctor.aastha.dataa.DwldAllPostData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AyurvedicAct extends AppCompatActivity {
    /**
     * Holds the runtime class name and serves as the log tag for the per-row logging in readJson
     * and printJson.
     */
    private String MAIN_TAG = this.getClass().getName();

    /**
     * Assigned in onCreate after the layout is set; each one is bound to one banner in
     * activity_ayurveda.
     */
    ImageView btn1, btn2, btn3, btn4, btn5;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since the banner and ad views only exist
        // once this layout is inflated.
        setContentView(R.layout.activity_ayurveda);


        btn1 = findViewById(R.id.banner1);
        btn2 = findViewById(R.id.banner2);
        btn3 = findViewById(R.id.banner3);
        btn4 = findViewById(R.id.banner4);
        btn5 = findViewById(R.id.banner5);

        // Each banner starts its target screen with an explicit intent and no extras, so the
        // target needs no input from here.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyurvedicAct.this, ChooserAct.class);
                startActivity(intent);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyurvedicAct.this, VideosGalleryActivity.class);
                startActivity(intent);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyurvedicAct.this, VideosCategoryActivity.class);
                startActivity(intent);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyurvedicAct.this, ImagesListActivity.class);
                startActivity(intent);
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AyurvedicAct.this, AasthaActivity.class);
                startActivity(intent);
            }
        });


        // Each AdView gets its own freshly built AdRequest; both are loaded right away while the
        // activity is created.
        AdView mAdView = findViewById(R.id.adMob_1);
        AdView adView2 = findViewById(R.id.adMob_2);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        adView2.loadAd(adRequest2);
        Log.i("---------", "----------------- adLoader.loadAd trying -----------------");

        // Runs on every onCreate, so recreating the activity, for example on rotation, asks for
        // the download service again.
        startService(new Intent(this, DwldAllPostData.class));
    }

    /**
     * Expects this shape: the root has "app_name", whose value has "category", whose value is an
     * object holding a "category" name plus "text", "health_banner" and "images", each with a
     * "data" array. Rows from all three arrays are appended in that order, tagged with the shared
     * category name and a type string. The result is never null: any parse failure returns the
     * rows gathered so far, possibly none.
     */
    ArrayList<AppDataUpdatesPojo> readJson(String data) {
        ArrayList<AppDataUpdatesPojo> allData = new ArrayList<>();

        Log.i(getClass().getName(), "------- readJson() -----------");
        try {
            Log.i(getClass().getName(), "---------- try block start ------------");
            // Each level is turned back into a string with toString and parsed again. For example,
            // {"app_name":{"category":{"category":"Herbs",...}}} gives catname "Herbs" whether the
            // nested values are real objects or strings holding JSON.
            JSONObject jsonData = new JSONObject(data);
            String appJson = jsonData.get("app_name").toString();
            String categoryJson = new JSONObject(appJson).get("category").toString();

            JSONObject catname_json = new JSONObject(categoryJson);
            String catname = catname_json.get("category").toString();
            Log.i("--------", "------- catname : " + catname);

            String textJson = catname_json.get("text").toString();
            JSONObject textDescJson = new JSONObject(textJson);
            JSONArray jsonArray = textDescJson.getJSONArray("data");
            Log.i("--------", "------- jsonArray.length : " + jsonArray.length());
            // An empty "data" array adds nothing and moves straight on to the health_banner
            // section.
            if (jsonArray.length() > 0) {

                for (int i =0; i < jsonArray.length(); i++) {
                    JSONObject singleData = jsonArray.getJSONObject(i);
                    // Rows with an empty heading or description are skipped. A missing key makes
                    // getString throw, which aborts the whole parse and leaves the later rows and
                    // sections unread.
                    if (singleData.getString("heading").length() > 0 && singleData.getString("description").length() > 0) {
                        AppDataUpdatesPojo data_pojo = new AppDataUpdatesPojo();
                        data_pojo.setCatname(catname);
                        // Text rows get no URL; only the banner and image sections call setUrl.
                        data_pojo.setType("text");
                        data_pojo.setHead(singleData.getString("heading"));
                        data_pojo.setDesc(singleData.getString("description"));
                        Log.i(MAIN_TAG, "-------- text ----- getAppname : " + data_pojo.getAppname());
                        Log.i(MAIN_TAG, "-------- text ----- getCatname : " + data_pojo.getCatname());
                        Log.i(MAIN_TAG, "-------- text ----- getType : " + data_pojo.getType());
                        Log.i(MAIN_TAG, "-------- text ----- getHead : " + data_pojo.getHead());
                        Log.i(MAIN_TAG, "-------- text ----- getDesc : " + data_pojo.getDesc());
                        Log.i(MAIN_TAG, "-------- text ----- getUrl : " + data_pojo.getUrl());
                        allData.add(data_pojo);
                    } else {
                        Log.d(MAIN_TAG, "****************************");
                    }
                }
            }






            // A missing "health_banner" key throws here, so the images section is then never read,
            // while the text rows already added are kept.
            String bannerJson = catname_json.get("health_banner").toString();
            JSONObject bannerObj_json = new JSONObject(bannerJson);
            JSONArray jsonArray2 = bannerObj_json.getJSONArray("data");
            Log.i("--------", "------- jsonArray.length : " + jsonArray2.length());
            if (jsonArray2.length() > 0) {

                for (int j =0; j < jsonArray2.length(); j++) {
                    JSONObject singleData = jsonArray2.getJSONObject(j);
                    if (singleData.getString("heading").length() > 0 && singleData.getString("description").length() > 0) {
                        AppDataUpdatesPojo data_pojo = new AppDataUpdatesPojo();
                        data_pojo.setCatname(catname);
                        data_pojo.setType("health_banner");
                        data_pojo.setHead(singleData.getString("heading"));
                        data_pojo.setDesc(singleData.getString("description"));
                        // Banner rows take their URL from "videourl"; without that key the parse
                        // stops at this row.
                        data_pojo.setUrl(singleData.getString("videourl"));
                        Log.i(MAIN_TAG, "-------- health_banner ----- getAppname : " + data_pojo.getAppname());
                        Log.i(MAIN_TAG, "-------- health_banner ----- getCatname : " + data_pojo.getCatname());
                        Log.i(MAIN_TAG, "-------- health_banner ----- getType : " + data_pojo.getType());
                        Log.i(MAIN_TAG, "-------- health_banner ----- getHead : " + data_pojo.getHead());
                        Log.i(MAIN_TAG, "-------- health_banner ----- getDesc : " + data_pojo.getDesc());
                        Log.i(MAIN_TAG, "-------- health_banner ----- getUrl : " + data_pojo.getUrl());
                        allData.add(data_pojo);
                    } else {
                        Log.d(MAIN_TAG, "****************************");
                    }
                }
            }






            // Same handling as the other sections, except that the URL comes from "imageurl".
            String imagesJson = catname_json.get("images").toString();
            JSONObject imgObj_json = new JSONObject(imagesJson);
            JSONArray jsonArray3 = imgObj_json.getJSONArray("data");
            if (jsonArray3.length() > 0) {

                for (int k =0; k < jsonArray3.length(); k++) {
                    JSONObject singleData = jsonArray3.getJSONObject(k);
                    if (singleData.getString("heading").length() > 0 && singleData.getString("description").length() > 0) {
                        AppDataUpdatesPojo data_pojo = new AppDataUpdatesPojo();
                        data_pojo.setCatname(catname);
                        data_pojo.setType("images");
                        data_pojo.setHead(singleData.getString("heading"));
                        data_pojo.setDesc(singleData.getString("description"));
                        data_pojo.setUrl(singleData.getString("imageurl"));
                        Log.i(MAIN_TAG, "------- images ------ getAppname : " + data_pojo.getAppname());
                        Log.i(MAIN_TAG, "------- images ------ getCatname : " + data_pojo.getCatname());
                        Log.i(MAIN_TAG, "------- images ------ getType : " + data_pojo.getType());
                        Log.i(MAIN_TAG, "------- images ------ getHead : " + data_pojo.getHead());
                        Log.i(MAIN_TAG, "------- images ------ getDesc : " + data_pojo.getDesc());
                        Log.i(MAIN_TAG, "------- images ------ getUrl : " + data_pojo.getUrl());
                        allData.add(data_pojo);
                    } else {
                        Log.d(MAIN_TAG, "****************************");
                    }
                }
            }



        } catch (Exception e) {
            // Catches every exception, including JSONException from a missing key or bad input, so
            // callers always get a list and never an exception.
            Log.d(this.getClass().getName(), "********* catch json exception : " + e.getMessage());
        }

        return allData;
    }

    /**
     * Inserts every row into the database through a new adapter, passing the fields in the order
     * addData takes them. readJson never sets subcatname, so rows built by it pass whatever
     * subcatname value the pojo holds.
     */
    private void printJson(ArrayList<AppDataUpdatesPojo> data) {
        AppDataDBAdapter db_adpt = new AppDataDBAdapter(this);
        // With an empty list, only a log line is written and addData is never called.
        if (data.size() > 0) {
            for (AppDataUpdatesPojo obj : data) {
                Log.i("---------", "----- printJson data - " + obj.getCatname() + " - " + obj.getHead() + " - " + obj.getDesc() + " - " + obj.getType() + " - " + obj.getUrl());
                db_adpt.addData(obj.getCatname(), obj.getSubcatname(), obj.getType(), obj.getHead(), obj.getDesc(), obj.getUrl());
            }
        } else {
            Log.i("----", "----------- printJson() arrayList has no value --------");
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The installed package name selects this app's store listing, for both the update and
        // rate entries.
        String appPackageName = this.getPackageName();
        switch (item.getItemId()) {
            case R.id.action_update:
                // The market scheme needs a store app to handle it. If none is installed,
                // startActivity throws ActivityNotFoundException and the web listing URL is opened
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
                return true;
            case R.id.action_share:
                // Implicit send intent: the shared text is the app name, a space, then
                // DashboardAct.appurl, sent as plain text.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                        + " " + DashboardAct.appurl);
                intent.setType("text/plain");
                startActivity(intent);
                return true;

            case R.id.action_aboutus:
                // Opens the about screen with the custom R.anim.one and R.anim.two transition
                // animations, passed as an options bundle.
                startActivity(new Intent(this, AboutUsActivity.class), ActivityOptions.makeCustomAnimation(this.getApplicationContext(), R.anim.one, R.anim.two).toBundle());
                return true;
            case R.id.action_rate:
                // Same store fallback as the update entry: the market URI first, then the web URL
                // if no activity can handle it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
                return true;
            case R.id.action_help:
                startActivity(new Intent(this, HelpActivity.class));
                return true;
            default:
                // Unhandled item IDs go to the superclass so its default menu handling still
                // applies.
                return super.onOptionsItemSelected(item);
        }
    }
}
