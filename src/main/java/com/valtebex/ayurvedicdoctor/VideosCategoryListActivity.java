/*
 * Shows the videos of one category as a list and opens a player for the row that is tapped.
 * onCreate reads the category index from the launching Intent, and loadDataFromPos turns it into a
 * list by pairing two string-array resources entry by entry. The same list object is handed to
 * CategoryListAdapter and read by the click listener, so a row position is also an index into
 * listItem. Each bound row starts an ImageLoadTask that downloads a thumbnail off the main thread
 * and sets it only if the row still shows the same video.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class VideosCategoryListActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and then only read; the adapter holds this same list, so indexes stay
     * in step with the rows.
     */
    ArrayList<DataaPojo> listItem;
    private ListView listView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_category);

        listView = findViewById(R.id.video_list);

        Intent intent = getIntent();
        // A missing "pos" extra falls back to 0, the first category.
        int pos = intent.getIntExtra("pos",0);

        listItem = loadDataFromPos(pos);

        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(this,listItem);
        listView.setAdapter(categoryListAdapter);

        // Made once and reused for every click; putExtra overwrites the "code" and "fullScreen"
        // extras, so each launch carries only the last tapped row's values.
        final Intent intent2 = new Intent(this, VideosPlayActivity.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The value sent as "code" is the same one getView builds the thumbnail URL from.
                intent2.putExtra("code",listItem.get(position).getHeader_image());
                intent2.putExtra("fullScreen",true);
                startActivity(intent2);

            }
        });

    }

    /**
     * Chooses a title array and an image array by index and pairs them by position. For example,
     * pos 3 reads arrTitle3 and arrImage3, while pos 12 or -1 falls to the else branch and reads
     * the arrays for 0. The result has as many items as the title array; the image array needs at
     * least that many entries, and any extra image entries are ignored.
     */
    private ArrayList<DataaPojo> loadDataFromPos(int pos) {
        ArrayList<DataaPojo> data = new ArrayList<>();

        String[] arrTitle;
        String[] arrImage;

        if(pos == 0)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle0);
            arrImage = getResources().getStringArray(R.array.arrImage0);
        }
        else if(pos == 1)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle1);
            arrImage = getResources().getStringArray(R.array.arrImage1);
        }
        else if(pos == 2)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle2);
            arrImage = getResources().getStringArray(R.array.arrImage2);
        }
        else if(pos == 3)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle3);
            arrImage = getResources().getStringArray(R.array.arrImage3);
        }
        else if(pos == 4)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle4);
            arrImage = getResources().getStringArray(R.array.arrImage4);
        }
        else if(pos == 5)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle5);
            arrImage = getResources().getStringArray(R.array.arrImage5);
        }
        else if(pos == 6)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle6);
            arrImage = getResources().getStringArray(R.array.arrImage6);
        }
        else if(pos == 7)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle7);
            arrImage = getResources().getStringArray(R.array.arrImage7);
        }
        else if(pos == 8)
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle8);
            arrImage = getResources().getStringArray(R.array.arrImage8);
        }
        else
        {
            arrTitle = getResources().getStringArray(R.array.arrTitle0);
            arrImage = getResources().getStringArray(R.array.arrImage0);
        }

        Log.i("-------","---------------- loadDataFromPos() pos : "+pos);
        Log.i("-------","---------------- loadDataFromPos() arrTitle.length : "+arrTitle.length);
        Log.i("-------","---------------- loadDataFromPos() arrImage.length : "+arrImage.length);

        // Item i takes title i and image i, so both arrays must list entries in the same order.
        for (int i = 0; i < arrTitle.length; i++) {
            data.add(new DataaPojo(arrTitle[i], arrImage[i]));
        }

        Log.i("-------","---------------- loadDataFromPos() before return data.size() : "+data.size());
        return data;
    }

    /**
     * The superclass is built without any objects, so its own list stays empty; the overrides of
     * getCount and getItem read values, and that is what makes rows appear.
     */
    public class CategoryListAdapter extends ArrayAdapter<String> {
        private final Context context;
        private ArrayList<DataaPojo> values;

        /**
         * Holds the URL and the row's ImageView so that onPostExecute can compare the view's tag
         * with the URL it fetched.
         */
        public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

            private String url;
            private ImageView imageView;

            public ImageLoadTask(String url, ImageView imageView) {
                this.url = url;
                this.imageView = imageView;
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    URL urlConnection = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) urlConnection
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    return BitmapFactory.decodeStream(input);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                // Runs on the main thread, and a null result leaves the view with no image. A row
                // that was bound to another video since then keeps that video's image.
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(result);
                }
            }


        }

        public CategoryListAdapter(Context context, ArrayList<DataaPojo> values) {
            // Only the row layout is passed up; the rows themselves come from values.
            super(context, R.layout.post_list_item);
            this.context = context;
            this.values = values;
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public String getItem(int position) {
            // Returns the post id of the row, not the title that is shown.
            return values.get(position).getPost_id();
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it matches the index into values.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            LayoutInflater layoutInflaterAndroid = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            ViewHolder mViewHolder;

            // A fresh row is inflated and its views are looked up once and stored in a ViewHolder
            // on the row's tag; a recycled row gets them back from that tag.
            if (convertView == null) {
                convertView = layoutInflaterAndroid.inflate(R.layout.post_list_item, parent, false);

                mViewHolder = new ViewHolder();
                mViewHolder.headerTitle = convertView.findViewById(R.id.tv_heading);
                mViewHolder.postDate = convertView.findViewById(R.id.tv_publish_date);
                mViewHolder.featureImage = convertView.findViewById(R.id.iv_header);
                mViewHolder.shareImage = convertView.findViewById(R.id.iv_share);
                convertView.setTag(mViewHolder);
            }
            else{
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // For a header image value of "abc" this gives ".../vi/abc/0.jpg".
            String url = "https://img.youtube.com/vi/"+values.get(position).getHeader_image()+"/0.jpg";

            // Only the date view and the feature image are used: the heading and share views are
            // hidden, and the title is written into the date view.
            mViewHolder.headerTitle.setVisibility(View.GONE);
            mViewHolder.shareImage.setVisibility(View.GONE);
            String value = values.get(position).title;
            mViewHolder.postDate.setText(value);

            Log.d("-----","-------- new AsyncTask is going to start - "+url);
            // Each bind starts its own download, and nothing is reused between calls. The tag names
            // the video that the row shows now.
            mViewHolder.featureImage.setTag(url);
            new ImageLoadTask(url, mViewHolder.featureImage).execute();

            return convertView;
        }

        /**
         * Caches the child views of one row so that binding a recycled row needs no findViewById
         * calls.
         */
        private class ViewHolder {
            TextView headerTitle, postDate;
            ImageView featureImage, shareImage;
        }
    }
}
