/*
 * Downloads the posts for one category from a WordPress REST posts endpoint and turns each one
 * into a DataaPojo. getData starts a FetchWordpressJson task with the category id. The task's
 * doInBackground performs the GET, fills the outer allPostDataList and returns a keyword. Its
 * onPostExecute logs success or shows a toast through the context passed to the constructor, so
 * that context must be able to show UI.
 */
package com.valtebex.ayurvedicdoctor.aastha.dataa;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.valtebex.ayurvedicdoctor.DataaPojo;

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

public class WPJsonFetchAsync {
    String MAIN_TAG = this.getClass().getName();
    Context context;
    ListView postList;
    DBAdapter dbHelper;
    /**
     * Filled by the background task: it is replaced with a new list for each non-empty reply, and
     * entries are added from the worker thread.
     */
    ArrayList<DataaPojo> allPostDataList;
    public WPJsonFetchAsync(Context context){this.context=context;}
    /**
     * Each call starts a new independent task; category is concatenated into the categories query
     * parameter as given.
     */
    void getData(String category)
    {
        Log.e(MAIN_TAG,"------ getData() called ---------");
        new FetchWordpressJson(category).execute();
    }
    private class FetchWordpressJson extends AsyncTask<Integer, String, String> {
        List<NameValuePair> nameValuePairs;
       
        String responseText;
        int per_page=10;
        String userType= "false";
        String MAIN_TAG = this.getClass().getName();
        String msg = "Error Occurred  !!";
        String category;
       
        public FetchWordpressJson(String category)
        {
        	super();
        	this.category=category;
        }
        @Override
        protected void onPreExecute() {
            nameValuePairs = new ArrayList<>();
            Log.i(MAIN_TAG, "Adding request parameters");
        }

        @Override
        protected String doInBackground(Integer... params) {

            HttpClient httpClient = new DefaultHttpClient();
            // _embed makes WordPress inline linked resources such as featured media under
            // _embedded, which the loop below reads.
            String mainUrl = "https://blogsite.example/wp-json/wp/v2/posts/?_embed&categories="+category;
            Log.d(MAIN_TAG, mainUrl);
            HttpGet url = new HttpGet(mainUrl);

            try {
                Log.d(MAIN_TAG,"header="+url.getHeaders("Content-Type").toString());

                HttpResponse response = httpClient.execute(url);
                Log.e(MAIN_TAG,"------"+"response.getEntity():" + response.getStatusLine());
                Log.e(MAIN_TAG,"------"+"responseText:getStatusLine : " + response.getStatusLine());
                Log.e(MAIN_TAG,"------"+"responseText: " + responseText);
                
                if (response.getStatusLine().getStatusCode() == 200) {
                    //gets response
                    responseText = EntityUtils.toString(response.getEntity());
                    Log.d("----==----","if (response.getStatusLine().getStatusCode() == 200)");
                    Log.d(MAIN_TAG,"response.getEntity():" + response.getStatusLine());
                    Log.d(MAIN_TAG,"responseText:getStatusLine : " + response.getStatusLine());
                    Log.d(MAIN_TAG,"responseText: " + responseText);
                    Log.d(MAIN_TAG,"response.getLastHeader status  " + response.getLastHeader("status"));
                    // The body must be a JSON array. An object or error payload throws
                    // JSONException and the task returns "failure".
                    JSONArray jsonArray = new JSONArray(responseText);
                    // An empty array, for example a category with no posts, returns failure, so
                    // the user sees the error toast.
                    if (jsonArray.length() > 0) {
                        allPostDataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject postData = jsonArray.getJSONObject(i);

                                DataaPojo dataPojo = new DataaPojo();
                                // id, date, link, title and content are required. getString throws
                                // on a missing key, the JSONException is caught below, and the
                                // task returns failure with allPostDataList holding only the posts
                                // parsed so far.
                                dataPojo.setPost_id(postData.getString("id"));
                                dataPojo.setDate(postData.getString("date"));
                                dataPojo.setLink(postData.getString("link"));
                                // title and content arrive as objects. getString yields their JSON
                                // text, which is parsed again to pull the rendered field; a
                                // missing rendered field also throws and ends the loop.
                                if (postData.getString("title").length()>0)
                                	{
                                	dataPojo.setTitle(new JSONObject(postData.getString("title")).get("rendered").toString());//getting the rendered value for title
                                	}
                                if (postData.getString("content").length()>0)
                            	{
                                dataPojo.setContent(new JSONObject(postData.getString("content")).get("rendered").toString());//getting the rendered value for content
                            	}
                                // A post without "_embedded" or a "wp:featuredmedia" entry keeps
                                // no header image. Only the first media item's source_url is
                                // used.
                                if (postData.has("_embedded"))
                            	{
                                	JSONObject embedded=new JSONObject(postData.getString("_embedded"));
                                if (embedded.has("wp:featuredmedia") && embedded.getJSONArray("wp:featuredmedia").length()>0)
                            	{
                                dataPojo.setHeader_image(embedded.getJSONArray("wp:featuredmedia").getJSONObject(0).getString("source_url"));
                                }
                            	}
                                
                                Log.d(MAIN_TAG,"--------- POST_ID - "+dataPojo.getPost_id());
                                Log.d(MAIN_TAG,"--------- POST_DATE - "+dataPojo.getDate());
                                Log.d(MAIN_TAG,"--------- POST_LINK - "+dataPojo.getLink());
                                Log.d(MAIN_TAG,"--------- POST_TITLE - "+dataPojo.getTitle());
                                Log.d(MAIN_TAG,"--------- POST_CONTENT - "+dataPojo.getContent());
                                Log.d(MAIN_TAG,"--------- POST featured Media - "+dataPojo.getHeader_image());
                                allPostDataList.add(dataPojo);
                            
                        }
                        return "success";
                    } else {
                        Log.i(MAIN_TAG, "Server data size is zero so no update");

                        return "failure";

                    }

                } else if (response.getStatusLine().getStatusCode() == 500) {
                    return "failure";

                } else if (response.getStatusLine().getStatusCode() == 400) {
                    // Status codes other than 200, 500 and 400 fall through to "failure".
                    return "invalid request";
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
            // Shared exit after any caught network or JSON exception.
            return "failure";

        }

        /**
         * Runs on the main thread with the keyword from doInBackground: success only logs, while
         * failure and invalid request show msg through the stored context.
         */
        @Override
        protected void onPostExecute(String result) {
            Log.e(MAIN_TAG,"-------- onPostExecute"+"-------- GetLicensedActitvity result : " + result);
            Log.d(MAIN_TAG,"***********onPostExecute********userType:" + userType);

            //Checking response
            if ("success".equals(result)) {
                Log.i("----", "============ License is success ============");
            }
            else if ("failure".equals(result)) {

                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

            }
            else if ("Key_fail".equals(result)) {

                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

            }
            else if ("duplicate".equals(result)) {

                Toast.makeText(context, "This key is already used. Please use another key.", Toast.LENGTH_LONG).show();

            } else if ("invalid request".equals(result)) {

                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

            } else if ("responseFailure".equals(result)) {
                

            } else {
                

            }
            
        }
    }
}
