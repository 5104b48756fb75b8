/*
 * Lists the video category names from the video_categories string array and opens
 * VideosCategoryListActivity for the tapped one. The launch carries the tapped row's index as the
 * "pos" int extra, not the name, so the index refers to the array order loaded here.
 * CategoryListAdapter is built without ArrayAdapter data and serves the array itself through
 * getCount, getItem and getView.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class VideosCategoryActivity extends AppCompatActivity {

    private ListView listView;
    String[] listItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_category);


        listView= findViewById(R.id.video_list);
        listItem = getResources().getStringArray(R.array.video_categories);

        CategoryListAdapter adapter = new CategoryListAdapter(VideosCategoryActivity.this, listItem);
        listView.setAdapter(adapter);

        // One intent serves every tap; putExtra replaces "pos" each time, so each launch carries
        // the latest row. Example: tapping the third row sends pos 2.
        final Intent intent = new Intent(this,VideosCategoryListActivity.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent.putExtra("pos",position);
                startActivity(intent);
            }
        });
    }

    /*************************************************
     *	Adapter Class for showing video categories
     *************************************************/
    public class CategoryListAdapter extends ArrayAdapter<String> {

        private String [] values;
        private final Context context;
        /**
         * values must not be null, since getCount reads its length.
         */
        CategoryListAdapter(Context context, String[] values) {
            super(context, R.layout.video_list_item);
            this.context = context;
            this.values = values;
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getItem(int pos) {

            // Returns the category name; the click handler sends the position instead.
            return values[pos];
        }

        @Override
        public long getItemId(int pos) {

            // The row index doubles as the item id.
            return pos;
        }

        /************************************************
         *	View holder class for the category name row of the list view
         ************************************************/
        private class ViewHolder {

            TextView textView;
            RelativeLayout relativeLayout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row inflates the layout once and caches its views in the tag; a recycled row
            // reads them back, so only the text has to change.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.video_list_item, parent, false);
                holder = new ViewHolder();

                holder.textView = convertView.findViewById(R.id.tv_video_banner);
                holder.relativeLayout = convertView.findViewById(R.id.rl);


                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            final String title = values[position];


            Log.i("","-------- onPostResume() get gas data and set it on listview -------"+title);

            // Only the text is bound; the cached RelativeLayout is left as inflated.
            holder.textView.setText(title);

            return convertView;
        }
    }
}
