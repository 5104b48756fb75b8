/*
 * Downloads a category and post dataset from a remote API once per start and mirrors it into the
 * local AppDataDBAdapter table. onStartCommand checks for Wi-Fi or mobile connectivity, then
 * launches NotiSynFromServer. Its onPreExecute opens the shared dbHelper. Its doInBackground
 * performs the HTTP GET and maps the reply to a result keyword. Its onPostExecute parses the saved
 * responseText into AppDataUpdatesPojo entries and hands them to printJson, which deletes the
 * stored rows before inserting the new ones. Results other than success surface as one generic
 * toast.
 */
package com.valtebex.ayurvedicdoctor.aastha.dataa;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DwldAllPostData extends Service {

    String MAIN_TAG = this.getClass().getName();
    private SharedPreferences settings;
    SharedPreferences.Editor editor;
    Context context;
    static String ROOT_URL="https://datahub.example/works/application_data_portal/index.php/api/";
    private static String MAIN_URL = ROOT_URL + "policyFiles?";
    /**
     * Created and opened by NotiSynFromServer.onPreExecute, read by CheckValueChange, and closed
     * in onDestroy; printJson opens its own adapter instance instead of using this one.
     */
    private AppDataDBAdapter dbHelper; //for AppDataDBAdapter

    /**
     * JSON keys read from the server reply: TAG_POST_DATA names the top-level array, and the other
     * keys are fields read from each entry of that array.
     */
    public static final String TAG_POST_DATA = "policy";
    public static final String TAG_POST_CATEGORY = "category";
    public static final String TAG_POST_SUB_CAT_NAME = "subcategory";
    public static final String TAG_POST_TYPE = "type";
    public static final String TAG_POST_HEAD = "heading";
    public static final String TAG_POST_DESC = "description";
    public static final String TAG_POST_IMAGE_URL = "imageurl";
    public static final String TAG_POST_VIDEO_URL = "videourl";

    JSONArray jParser = new JSONArray();

    /**
     * Assigned in onPostExecute only when the policy array has entries, then passed to printJson.
     */
    ArrayList<AppDataUpdatesPojo> postPoliciesList;

    /**
     * Runs one sync per start command, and a start while offline only shows a toast. execute
     * returns once onPreExecute has run, so stopSelf is requested while the download and database
     * write are still pending on the AsyncTask. START_STICKY asks the system to recreate the
     * service if its process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("DB", "----------------- Service Started -------------------");
        settings = getSharedPreferences("HealthBeauty", MODE_PRIVATE);
        context = this;
        if (checkNetworkStatus()) {
            onNotiSynFromServer();

        } else {
            Toast.makeText(context, "Please check your internet connection first!", Toast.LENGTH_LONG).show();
        }


        this.stopSelf();
        return START_STICKY;
    }

    /**
     * Closes the shared adapter opened in onPreExecute; the null check covers a start where no
     * task was launched because the device was offline.
     */
    @Override
    public void onDestroy() {
        Log.d("DB", "Service Destroyed");
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    private void onNotiSynFromServer() {

        Log.d(MAIN_TAG, "onNotiSynFromServer start");

        // execute runs onPreExecute on this thread before it returns, so dbHelper is already open
        // when onStartCommand goes on to stopSelf.
        new NotiSynFromServer().execute();
    }

    /**
     * Walks a nested reply: app_name holds category, which holds the category name plus the text,
     * health_banner and images sections, each wrapping a data array. Each level is turned into
     * text with toString and parsed again, so both nested JSON strings and nested objects are
     * accepted. Entries need a non-empty heading and description. Text entries get no URL,
     * health_banner entries take videourl and images entries take imageurl.
     */
    void readJson(String json) {
        Log.i(this.getClass().getName(), "------- readJson() -----------");
        try {
            Log.i(this.getClass().getName(), "---------- try block start ------------");
            String appJson = new JSONObject(json).get("app_name").toString();
            String category=new JSONObject(appJson).get("category").toString();
            JSONObject jsonObject=new JSONObject(category);
            String catname = jsonObject.get("category").toString();
            Log.i("--------", "------- catname : "+catname);
            String text=jsonObject.get("text").toString();
            JSONObject jsonObject_text = new JSONObject(text);
            JSONArray jsonArray = jsonObject_text.getJSONArray("data");
            Log.i("--------", "------- jsonArray.length : "+jsonArray.length());

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    // getString throws on a missing heading or description, so one malformed entry
                    // ends the whole method through the catch below, not just that entry.
                    if (c.getString(TAG_POST_HEAD).length() > 0 && c.getString(TAG_POST_DESC).length() > 0) {
                        AppDataUpdatesPojo dataPojo = new AppDataUpdatesPojo();
                        dataPojo.setCatname(catname);
                        dataPojo.setType("text");
                        dataPojo.setHead(c.getString(TAG_POST_HEAD));
                        dataPojo.setDesc(c.getString(TAG_POST_DESC));

                        Log.i(MAIN_TAG, "-------- text ----- getAppname : " + dataPojo.getAppname());
                        Log.i(MAIN_TAG, "-------- text ----- getCatname : " + dataPojo.getCatname());
                        Log.i(MAIN_TAG, "-------- text ----- getType : " + dataPojo.getType());
                        Log.i(MAIN_TAG, "-------- text ----- getHead : " + dataPojo.getHead());
                        Log.i(MAIN_TAG, "-------- text ----- getDesc : " + dataPojo.getDesc());
                        Log.i(MAIN_TAG, "-------- text ----- getUrl : " + dataPojo.getUrl());
                    } else {
                        Log.d(MAIN_TAG, "****************************");
                    }
                }
            }

                // Read only after the text section finished without throwing; a missing
                // health_banner key stops the method here and the images section is never reached.
                String health_banner=jsonObject.get("health_banner").toString();
                JSONObject jsonObject_health_banner = new JSONObject(health_banner);
                JSONArray jsonArray1 = jsonObject_health_banner.getJSONArray("data");
                Log.i("--------", "------- jsonArray.length : "+jsonArray1.length());

                if (jsonArray1.length() > 0) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject c = jsonArray1.getJSONObject(i);
                        if (c.getString(TAG_POST_HEAD).length() > 0 && c.getString(TAG_POST_DESC).length() > 0) {
                            AppDataUpdatesPojo dataPojo = new AppDataUpdatesPojo();
                            dataPojo.setCatname(catname);
                            dataPojo.setType("health_banner");
                            dataPojo.setHead(c.getString(TAG_POST_HEAD));
                            dataPojo.setDesc(c.getString(TAG_POST_DESC));
                            dataPojo.setUrl(c.getString(TAG_POST_VIDEO_URL));

                            Log.i(MAIN_TAG, "-------- health_banner ----- getAppname : " + dataPojo.getAppname());
                            Log.i(MAIN_TAG, "-------- health_banner ----- getCatname : " + dataPojo.getCatname());
                            Log.i(MAIN_TAG, "-------- health_banner ----- getType : " + dataPojo.getType());
                            Log.i(MAIN_TAG, "-------- health_banner ----- getHead : " + dataPojo.getHead());
                            Log.i(MAIN_TAG, "-------- health_banner ----- getDesc : " + dataPojo.getDesc());
                            Log.i(MAIN_TAG, "-------- health_banner ----- getUrl : " + dataPojo.getUrl());
                        } else {
                            Log.d(MAIN_TAG, "****************************");
                        }
                    }
                }


                    // Last section; a missing images key or a missing imageurl in any qualifying
                    // entry throws and is logged by the catch.
                    String images=jsonObject.get("images").toString();
                    JSONObject jsonObject_images = new JSONObject(images);
                    JSONArray jsonArray_images = jsonObject_images.getJSONArray("data");

                    if (jsonArray_images.length() > 0) {
                        for (int i = 0; i < jsonArray_images.length(); i++) {
                            JSONObject c = jsonArray_images.getJSONObject(i);
                            if (c.getString(TAG_POST_HEAD).length() > 0 && c.getString(TAG_POST_DESC).length() > 0) {
                                AppDataUpdatesPojo dataPojo = new AppDataUpdatesPojo();
                                dataPojo.setCatname(catname);
                                dataPojo.setType("images");
                                dataPojo.setHead(c.getString(TAG_POST_HEAD));
                                dataPojo.setDesc(c.getString(TAG_POST_DESC));
                                dataPojo.setUrl(c.getString(TAG_POST_IMAGE_URL));

                                Log.i(MAIN_TAG, "------- images ------ getAppname : " + dataPojo.getAppname());
                                Log.i(MAIN_TAG, "------- images ------ getCatname : " + dataPojo.getCatname());
                                Log.i(MAIN_TAG, "------- images ------ getType : " + dataPojo.getType());
                                Log.i(MAIN_TAG, "------- images ------ getHead : " + dataPojo.getHead());
                                Log.i(MAIN_TAG, "------- images ------ getDesc : " + dataPojo.getDesc());
                                Log.i(MAIN_TAG, "------- images ------ getUrl : " + dataPojo.getUrl());
                            } else {
                                Log.d(MAIN_TAG, "****************************");
                            }
                        }
                    }

        } catch (Exception e) {
            // Any JSON or lookup failure in the three sections lands here and is only logged, so
            // the caller gets no signal that parsing stopped early.
            Log.d(this.getClass().getName(), "********* catch json exception : " + e.getMessage());
        }
    }

    /**
     * Replaces the whole table with PoliciesList: deleteAllData runs first, then one addData call
     * per entry in list order. An empty list leaves the existing rows untouched, so an empty
     * server reply does not clear stored data. The adapter is opened and closed inside this call.
     */
    private void printJson(ArrayList<AppDataUpdatesPojo> PoliciesList) {

        AppDataDBAdapter db = new AppDataDBAdapter(this);
        if (PoliciesList.size() > 0) {
            db.open();
            //1.delete db data
            boolean isDeleted=db.deleteAllData();
            Log.i("----", "----------- delete status in activity : " + isDeleted);
            //2.insert new data in db
            for (AppDataUpdatesPojo cn : PoliciesList)
            {
                Log.i("---------","----- printJson data - "+cn.getCatname()+" - "+cn.getHead()+" - "+cn.getDesc()+" - "+cn.getType()+" - "+cn.getUrl());
                db.addData(cn.getCatname(),cn.getSubcatname(),cn.getType(),cn.getHead(),cn.getDesc(),cn.getUrl());
            }
            db.close();
        }
        else
        {
            Log.i("----", "----------- printJson() arrayList has no value --------");
        }
    }

    /**
     * Reports whether a server value differs from the stored one. It looks rows up by type using
     * colName and compares valfromServer with the KEY_POST_ROWID column. With no matching row the
     * stored value defaults to a single space, so, for example, a server value of "5" returns
     * true. dbHelper must already be open, as onPreExecute leaves it.
     */
    boolean CheckValueChange(String colName, String valfromServer) {

        Cursor cursorClmValue = dbHelper.fetchDataByType(colName);
        String dbvalue = " ";
        if (cursorClmValue.getCount() > 0) {
            dbvalue = cursorClmValue.getString(cursorClmValue.getColumnIndex("KEY_POST_ROWID"));
        }
        cursorClmValue.close();

        Log.i("----------", "Dbvalues=" + dbvalue);
        Log.i("----------", "server value=" + valfromServer);

        if (!dbvalue.equals(valfromServer)) {
            return true;

        } else {

            return false;
        }


    }


    /**
     * Sends a broadcast with action LIST_UPDATE and the text under the extra key message;
     * receivers must register for that exact action string. Being static, it can be called with
     * any Context.
     */
    static void updateMyActivity(Context context, String message) {
        /*
         * broadcasting a list update message to the activity
         */
        Intent intent = new Intent("LIST_UPDATE");
        intent.putExtra("message", message);
        Log.d("-------------", "updateMyActivity "+message);
        context.sendBroadcast(intent);
    }

    /**
     * Only Wi-Fi and mobile count as online. A device connected solely through another transport
     * reports false, and onStartCommand then skips the sync.
     */
    public boolean checkNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // devices without a given radio report no info for it
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifi = wifiInfo != null && wifiInfo.isConnected();

        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileData = mobileInfo != null && mobileInfo.isConnected();

        return wifi || mobileData;

    }

    /**
     * Started-only service: returning null means clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Three-phase download. onPreExecute runs on the main thread and opens dbHelper.
     * doInBackground runs off it and returns a keyword while keeping the raw body in responseText.
     * onPostExecute runs back on the main thread, reparses that body and does the database write
     * or shows the toast.
     */
    private class NotiSynFromServer extends AsyncTask<Integer, String, String> {

        List<NameValuePair> nameValuePairs;
        String responseText;
        boolean FirstTime = true;
        /**
         * Shared text for every failure toast in onPostExecute.
         */
        String msg = "Error Occurred  !!";

        @Override
        protected void onPreExecute() {
            nameValuePairs = new ArrayList<>();

            Log.i(MAIN_TAG, "Adding request parameters");

            // Reuses the adapter when an earlier task already created it; open is called in both
            // branches so the adapter is open before any database access.
            if (dbHelper == null) {
                dbHelper = new AppDataDBAdapter(DwldAllPostData.this);
                dbHelper.open();

            } else {
                dbHelper.open();

            }

        }

        @Override
        protected String doInBackground(Integer... params) {


            HttpClient httpClient = new DefaultHttpClient();
            // MAIN_URL already ends with '?', so the appdata query is appended directly with no
            // separator.
            String mainUrl = MAIN_URL + "appdata=app1";
            Log.d(MAIN_TAG, mainUrl);
            HttpGet url = new HttpGet(mainUrl);

            try {
                Log.d(MAIN_TAG, "header=" + url.getHeaders("Content-Type").toString());

                //Making Request,
                HttpResponse response = httpClient.execute(url); //Execute GET request to the given URL
                Log.d(MAIN_TAG, "----- responseText:getStatusLine : " + response.getStatusLine());
                // Status mapping: 200 is parsed further, 500 gives failure, 400 gives invalid
                // request and any other code gives server not found.
                if (response.getStatusLine().getStatusCode() == 200) {
                    //gets response
                    responseText = EntityUtils.toString(response.getEntity());
                    Log.d(MAIN_TAG, "--------- response.getEntity():" + response.getStatusLine());
                    Log.d(MAIN_TAG, "--------- responseText:getStatusLine : " + response.getStatusLine());
                    Log.d(MAIN_TAG, "--------- responseText: " + responseText);
                    Log.d(MAIN_TAG, "--------- response.getLastHeader status  " + response.getLastHeader("status"));
                    JSONObject json = new JSONObject(responseText);
                    Log.d(MAIN_TAG, "-------- jsonObject " + json);

                    // The body's status field decides the outcome: "1" means success, and "0" or
                    // any other value means responseFailure. A body without a status field throws
                    // JSONException, and the task returns null.
                    String result = json.get("status").toString();
                    if (result.equals("1")) {
                        Log.d(MAIN_TAG, "result.equals:success");
                        return "success";

                    } else if (result.equals("0")) {
                        Log.d(MAIN_TAG, "result.equals:error");
                        return "responseFailure";
                    } else {
                        Log.d(MAIN_TAG, "result not found");
                        return "responseFailure";
                    }

                } else if (response.getStatusLine().getStatusCode() == 500) {
                    return "failure";

                } else if (response.getStatusLine().getStatusCode() == 400) {
                    return "invalid request";
                } else {
                    return "server not found";
                }


            } catch (UnsupportedEncodingException | ClientProtocolException | JSONException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Reached only after a caught exception; onPostExecute sends null to its final else
            // branch, which shows msg.
            return null;

        }

        /**
         * Only success does real work: it reparses responseText, builds postPoliciesList from the
         * policy array and writes it through printJson. A JSONException there, from a missing
         * policy array or a missing field in any entry, is printed and nothing is written, since
         * printJson is only reached after the loop completes.
         */
        @Override
        protected void onPostExecute(String result) {
            //Checking response
            if ("success".equals(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    JSONArray jsonArray = jsonObject.getJSONArray(TAG_POST_DATA);

                    String type = "";

                    if (jsonArray.length() > 0) {
                        postPoliciesList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            // Entries need a non-empty category, subcategory and type; any other
                            // entry is logged and skipped.
                            if (c.getString(TAG_POST_CATEGORY).length() > 0 && c.getString(TAG_POST_SUB_CAT_NAME).length() > 0 && c.getString(TAG_POST_TYPE).length() > 0) {
                                AppDataUpdatesPojo dataPojo = new AppDataUpdatesPojo();
                                dataPojo.setCatname(c.getString(TAG_POST_CATEGORY));
                                dataPojo.setSubcatname(c.getString(TAG_POST_SUB_CAT_NAME));
                                type = c.getString(TAG_POST_TYPE);

                                // The URL is chosen by type: images take imageurl, videos take
                                // videourl and text gets an empty string; any other type leaves
                                // the URL unset.
                                if (type.equals("images"))
                                {
                                    dataPojo.setUrl(c.getString(TAG_POST_IMAGE_URL));

                                } else if (type.equals("videos"))
                                {
                                    dataPojo.setUrl(c.getString(TAG_POST_VIDEO_URL));
                                }
                                else if  (type.equals("text"))
                                {
                                    dataPojo.setUrl("");
                                }

                                // Heading and description are read for every type, so an entry
                                // lacking either throws and aborts the whole batch before anything
                                // is written.
                                dataPojo.setHead(c.getString(TAG_POST_HEAD));
                                dataPojo.setType(type);
                                dataPojo.setDesc(c.getString(TAG_POST_DESC));

                                Log.d(MAIN_TAG, "------------ getCatname : " + dataPojo.getCatname());
                                Log.d(MAIN_TAG, "------------ getSubcatname : " + dataPojo.getSubcatname());
                                Log.d(MAIN_TAG, "------------ getType : " + dataPojo.getType());
                                Log.d(MAIN_TAG, "------------ getHead : " + dataPojo.getHead());
                                Log.d(MAIN_TAG, "------------ getDesc : " + dataPojo.getDesc());
                                Log.d(MAIN_TAG, "------------ getUrl : " + dataPojo.getUrl());

                                postPoliciesList.add(dataPojo);
                            } else {
                                Log.d(MAIN_TAG, "****************************");
                            }
                        }
                    } else {
                        Log.i(MAIN_TAG, "Server data size is zero so no update");

                    }

                    // The null check covers a run where the policy array was empty and the list
                    // was never created.
                    if (postPoliciesList != null && postPoliciesList.size() > 0) {
                        Log.d(MAIN_TAG, "Server data size " + postPoliciesList.size());
                        printJson(postPoliciesList);

                    }


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            else if ("failure".equals(result)) {

                Toast.makeText(DwldAllPostData.this, msg, Toast.LENGTH_LONG).show();

            } else if ("invalid request".equals(result)) {

                Toast.makeText(DwldAllPostData.this, msg, Toast.LENGTH_LONG).show();

            } else if ("responseFailure".equals(result)) {

                Toast.makeText(DwldAllPostData.this, msg, Toast.LENGTH_LONG).show();

            } else {
                // Reached for server not found and for the null returned after an exception, so
                // every non-success outcome shows the same message.
                Toast.makeText(DwldAllPostData.this, msg, Toast.LENGTH_LONG).show();

            }
        }
    }
}
