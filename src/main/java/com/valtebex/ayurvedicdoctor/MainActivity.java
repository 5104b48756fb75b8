/*
 * Shows one page of posts at a time for the category passed in the "category" extra, and opens or
 * shares a post when its row is tapped. Each load runs a FetchWordpressJson task: onPreExecute
 * shows the loading dialog, doInBackground fetches and parses page page_num, and onPostExecute
 * either installs the new page in allPostDataList with a PostsListAdapter or restores page_num
 * from shown_page. The prev and next buttons only move page_num and start a new task, so page_num,
 * shown_page, allPostDataList and loadingDialog are shared between the listeners and every task.
 * Row taps find their post by id, the value PostsListAdapter returns as each row's item.
 */
package com.valtebex.ayurvedicdoctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * The posts of the page on screen, replaced as a whole by each successful fetch; it is null
     * until the first one succeeds, and before then no adapter is set, so no row can be tapped.
     */
    ArrayList<DataaPojo> allPostDataList;

    ListView postList;

    /**
     * JSON keys read from each post object of the response array.
     */
    public static final String TAG_POST_ID = "id";
    public static final String TAG_POST_DATE = "date";
    public static final String TAG_POST_LINK = "link";

    public static final String TAG_POST_TITLE = "title";
    public static final String TAG_POST_CONTENT = "content";

    ImageView prev,next;
    Dialog loadingDialog;
    /**
     * Page the next fetch asks for; the buttons move it before the task starts, and onPostExecute
     * resets it when the fetch fails.
     */
    int page_num=1;
    /**
     * The number of the page on screen. A fetch that fails puts page_num back to it.
     */
    int shown_page=1;
    /**
     * Category id from the launching intent, placed as is in the categories query parameter; a
     * missing extra puts the text "null" there.
     */
    String category;
    private AdView adView;
    /**
     * Color string from the launching intent, handed to each PostsListAdapter for the image
     * backgrounds.
     */
    String strColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        postList = findViewById(R.id.lv_post_data);
        prev=findViewById(R.id.iv_left);
        next=findViewById(R.id.iv_right);
        // Built once here, then shown by each task's onPreExecute and dismissed by its
        // onPostExecute.
        loadingDialog = new Dialog(MainActivity.this);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.loading_dialog);

        Intent intent =getIntent();
        category =intent.getStringExtra("category");
        strColor =intent.getStringExtra("color");

        Log.i("------", "------ calling wordpress webservice ---------");
        // First load, for page 1.
        new FetchWordpressJson().execute();

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPreExecute hides this button whenever page_num is below 2, which keeps
                // requests at page 1 or above.
                page_num--;
                new FetchWordpressJson().execute();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound. A page past the end gives an empty array or a non-200
                // status, which shows the error toast and leaves the previous list and its page
                // number.
                page_num++;
                new FetchWordpressJson().execute();
            }
        });

        postList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns PostsListAdapter.getItem, which is the post id of the
                // tapped row, not its title.
                final String itemValue = (String) postList.getItemAtPosition(position);
                Log.i("--------", "---------- item value on onItemClick - " + itemValue);
                // The share icon's listener is attached to the tapped row's view here; it captures
                // itemValue and looks up title and link in allPostDataList only when the icon is
                // clicked.
                ImageView share = view.findViewById(R.id.iv_share);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("--------", "---------- onItemClick - itemValue "+itemValue);
                        String title="";
                        String link ="";
                        // If several posts share the id, the last one's title and link win; with
                        // no match both stay empty and the shared text is a single space.
                        for(DataaPojo dataModel : allPostDataList) {
                            // The post whose id equals itemValue supplies the title and link.
                            if (dataModel.getPost_id() != null && dataModel.getPost_id().equals(itemValue)) {
                                 title = dataModel.getTitle();
                                 link= dataModel.getLink();
                            }
                        }
                        shareIntent(title,link);
                    }
                });

                // The post whose id equals itemValue starts PostDetailActivity, with its title,
                // content, image URL and link passed as extras.
                for(DataaPojo dataModel : allPostDataList) {
                    // There is no break, so every post with this id starts its own detail screen.
                    if (dataModel.getPost_id() != null && dataModel.getPost_id().equals(itemValue)) {

                        Intent intent = new Intent(MainActivity.this, PostDetailActivity.class);
                        intent.putExtra("title", dataModel.getTitle());
                        intent.putExtra("content", dataModel.getContent());
                        intent.putExtra("image", dataModel.getHeader_image());
                        intent.putExtra("link", dataModel.getLink());
                        startActivity(intent);
                    }
                }

            }
        });

        // Requests one banner ad for the layout's ad view each time the activity is created.
        adView= findViewById(R.id.adMob_main_act);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void loading() {
        loadingDialog = new Dialog(MainActivity.this);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.show();
    }

    /**
     * Shares "title link" as plain text through a chooser, so any app that accepts ACTION_SEND
     * with a text type can receive it; for title "Neem" and link L the text is "Neem L".
     */
    void shareIntent(String strTitle,String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
        sendIntent.putExtra(Intent.EXTRA_TEXT, strTitle+" "+link);
        startActivity(Intent.createChooser(sendIntent, "Share to WhatsApp"));
    }

    /**
     * Loads the first post's HTML into the web view; allPostDataList must already hold at least
     * one post.
     */
    void loadContentOnWebView() {
        String content = allPostDataList.get(0).getContent();
        WebView wv1 = findViewById(R.id.web);
        WebSettings webSettings = wv1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSaveFormData(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.measure(100, 100);

        wv1.getSettings().setUseWideViewPort(true);
        wv1.getSettings().setLoadWithOverviewMode(true);

        // Hardware layers from API 19 (KITKAT) on, software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            wv1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        // Empty base URL and history URL; the content is the post's rendered HTML, decoded as
        // UTF-8.
        wv1.loadDataWithBaseURL("",
                content,"text/html", "UTF-8", "");
    }

    /**
     * Fetches page page_num of the current category on a background thread into pageList, which
     * onPostExecute hands to allPostDataList on the UI thread. It returns a status string that
     * onPostExecute turns into UI.
     */
    private class FetchWordpressJson extends AsyncTask<Integer, String, String> {

        /**
         * Posts parsed by this task; set only when the response holds at least one post, and read
         * by onPostExecute only on "success".
         */
        ArrayList<DataaPojo> pageList;

        /**
         * Page size sent as per_page, so each page holds at most ten posts.
         */
        int per_page =10;
        String userType ="false", responseText;
        List<NameValuePair> nameValuePairs;
        String MAIN_TAG = getClass().getName();
        /**
         * Toast text shared by the failure and invalid-request results.
         */
        String msg = "Error Occurred  !!";

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before doInBackground, so the dialog is up before the request
            // starts.
            loadingDialog.show();
            nameValuePairs = new ArrayList<NameValuePair>();

            // Example: page_num 1 hides prev, page_num 2 shows it.
            if(page_num<2)
            {
                prev.setVisibility(View.INVISIBLE);
            }
            else
            {
                prev.setVisibility(View.VISIBLE);
            }
            Log.i(MAIN_TAG, "Adding request parameters");
        }

        @Override
        protected String doInBackground(Integer... params) {
            HttpClient httpClient = new DefaultHttpClient();
            // page_num is read here, on the background thread, when the task runs; for category
            // "7" and page 3 the query ends "categories=7&per_page=10&page=3", and _embed asks the
            // server to include the "_embedded" block read below.
            String link_url = "https://wp-host.example/wp-json/wp/v2/posts/?_embed&categories="+category+"&per_page="+per_page+"&page="+page_num;
            Log.d(MAIN_TAG, link_url);

            try {
                // For an https URL the default client is replaced by one whose connection manager
                // registers an SSL socket factory on port 443 with the browser-compatible hostname
                // verifier.
                if (link_url.toLowerCase().contains("https://")) {
                    SSLSocketFactory sf = new SSLSocketFactory((KeyStore) null);
                    sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                    BasicHttpParams params_https = new BasicHttpParams();
                    SchemeRegistry registry = new SchemeRegistry();
                    registry.register(new Scheme("https", sf, 443));

                    ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params_https, registry);
                    httpClient = new DefaultHttpClient(ccm, params_https);
                }
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            HttpGet get_method = new HttpGet(link_url);
            try {
                Log.d(MAIN_TAG, "header=" + get_method.getHeaders("Content-Type").toString());
                // execute blocks this background thread until the response arrives; a network
                // error lands in the IOException catch and ends as "failure".
                HttpResponse response = httpClient.execute(get_method);
                Log.e(MAIN_TAG, "------response.getEntity():" + response.getStatusLine());
                Log.e(MAIN_TAG, "------responseText:getStatusLine : " + response.getStatusLine());
                Log.e(MAIN_TAG, "------responseText: " + responseText);

                // Only status 200 reads and parses the body; 400 maps to "invalid request", and
                // 500 and every other status to "failure".
                if (response.getStatusLine().getStatusCode() == 200) {

                    responseText = EntityUtils.toString(response.getEntity());

                    Log.d("----==----", "if (response.getStatusLine().getStatusCode() == 200)");
                    Log.d(MAIN_TAG, "response.getEntity():" + response.getStatusLine());
                    Log.d(MAIN_TAG, "responseText:getStatusLine : " + response.getStatusLine());
                    Log.d(MAIN_TAG, "responseText: " + responseText);
                    Log.d(MAIN_TAG, "response.getLastHeader status  " + response.getLastHeader("status"));

                    // The body must be a JSON array; an object or other text throws JSONException,
                    // and the task returns "failure".
                    JSONArray jsonArrayObject = new JSONArray(responseText);

                    if (jsonArrayObject.length() > 0) {

                        // A fresh list for each task, so a failed fetch never touches the list on
                        // screen.
                        pageList = new ArrayList<DataaPojo>();

                        for (int i = 0; i < jsonArrayObject.length(); i++) {

                            JSONObject obj = jsonArrayObject.getJSONObject(i);
                             DataaPojo dataModel = new  DataaPojo();
                            // getString throws when a key is absent, which aborts the whole page
                            // as "failure" even if earlier posts parsed.
                            dataModel.setPost_id(obj.getString(TAG_POST_ID));
                            dataModel.setDate(obj.getString(TAG_POST_DATE));
                            dataModel.setLink(obj.getString(TAG_POST_LINK));

                            // getString returns the title object's JSON text, which is parsed
                            // again to read its "rendered" value; an empty string leaves the title
                            // unset, and content below works the same way.
                            if(obj.getString(TAG_POST_TITLE).length()>0) {

                                JSONObject postT = new JSONObject(obj.getString(TAG_POST_TITLE));
                                String post_title= postT.get("rendered").toString();
                                dataModel.setTitle(post_title);
                            }
                            if (obj.getString(TAG_POST_CONTENT).length()>0)
                            {
                                JSONObject postC = new JSONObject(obj.getString(TAG_POST_CONTENT));
                                String post_content= postC.get("rendered").toString();
                                dataModel.setContent(post_content);
                            }

                            // A post without "_embedded" or a "wp:featuredmedia" entry keeps no
                            // header image.
                            if (obj.has("_embedded"))
                            {
                                // Read as a string and parsed again, like title and content.
                                JSONObject jsonSubChilds = new JSONObject(obj.getString("_embedded"));
                                if (jsonSubChilds.has("wp:featuredmedia") && jsonSubChilds.getJSONArray("wp:featuredmedia").length() > 0)
                                {
                                    JSONArray jsonArray = jsonSubChilds.getJSONArray("wp:featuredmedia");
                                    // Only the first featured media entry is used.
                                    JSONObject jsonChilds = jsonArray.getJSONObject(0);
                                    dataModel.setHeader_image(jsonChilds.getString("source_url"));
                                }
                            }

                            Log.d(MAIN_TAG, "--------- POST_ID - " + dataModel.getPost_id());
                            Log.d(MAIN_TAG, "--------- POST_DATE - " + dataModel.getDate());
                            Log.d(MAIN_TAG, "--------- POST_LINK - " + dataModel.getLink());
                            Log.d(MAIN_TAG, "--------- POST_TITLE - " + dataModel.getTitle());
                            Log.d(MAIN_TAG, "--------- POST_CONTENT - " + dataModel.getContent());
                            Log.d(MAIN_TAG, "--------- POST featured Media - " + dataModel.getHeader_image());
                            pageList.add(dataModel);
                        }
                        return "success";
                    } else {
                        Log.i(MAIN_TAG, "Server data size is zero so no update");
                        // An empty array, as for a page past the last one, leaves the list on
                        // screen as it is.
                        return "failure";
                    }

                } else if (response.getStatusLine().getStatusCode() == 500) {

                    return "failure";
                } else if (response.getStatusLine().getStatusCode() == 400) {

                    return "invalid request";
                } else {

                    return "failure";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only after one of the catches above has run.
            return "failure";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e(MAIN_TAG, "-------- onPostExecute-------- GetLicensedActitvity result : " + result);
            Log.d(MAIN_TAG, "***********onPostExecute********userType:" + userType);

            // Runs on the UI thread after doInBackground, with its returned string.
            loadingDialog.dismiss();

            if(!result.equals("success"))
            {
                // The failed page number is dropped: with page 2 shown, next sets page_num to 3,
                // and if page 3 fails, page_num returns to 2.
                page_num=shown_page;
                // onPreExecute set prev's visibility for the attempted page, so it is recomputed
                // for the restored one; in the example above it stays visible.
                prev.setVisibility(page_num<2 ? View.INVISIBLE : View.VISIBLE);
            }
            if(result.equals("success"))
            {
                Log.i("----", "============ License is success ============");
                // The new page replaces the old one as a whole and becomes the list that row taps
                // search.
                allPostDataList = pageList;
                shown_page = page_num;
                // A new adapter for each page, built from the page list and the intent color.
                PostsListAdapter adapter = new PostsListAdapter(MainActivity.this, allPostDataList,strColor);
                postList.setAdapter(adapter);
            }
            else if(result.equals("failure"))
            {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
            }
            else if(result.equals("Key_fail"))
            {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
            }
            else if(result.equals("duplicate"))
            {
                Toast.makeText(MainActivity.this, "This key is already used. Please use another key.", Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
            }
            else if(result.equals("invalid request"))
            {
                // A 400 status shows the same generic message as a failure.
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
            }
            else if(result.equals("responseFailure"))
            {

            }
        }

    }
}
