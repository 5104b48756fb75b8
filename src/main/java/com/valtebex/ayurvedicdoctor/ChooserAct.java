/*
 * Builds the category list from three string-array resources read in onCreate, which both the row
 * adapter and the click handler index by list position. A row tap sends the id and colour at that
 * position to MainActivity. The search button sends whatever the box holds, possibly empty, to
 * SearchAct.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the site's post categories, each in its own colour. A tap opens MainActivity with the
 * category id and colour; the search box opens SearchAct with the typed text.
 */
public class ChooserAct extends AppCompatActivity {

    /**
     * Parallel arrays: index i of each describes one category, so the three resource arrays must
     * match in length and order, or a tap or row bind throws ArrayIndexOutOfBoundsException.
     */
    String[] names, ids, colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser);

        names = getResources().getStringArray(R.array.post_category_names);
        ids = getResources().getStringArray(R.array.post_category_ids);
        colors = getResources().getStringArray(R.array.post_category_colors);

        ListView listView = findViewById(R.id.lv_categories);
        // The adapter reads names and colors from the fields, so it has to be created after the
        // three arrays are loaded.
        listView.setAdapter(new CategoryAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooserAct.this, MainActivity.class);
                intent.putExtra("category", ids[position]);
                intent.putExtra("color", colors[position]);
                startActivity(intent);
            }
        });

        final EditText search = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooserAct.this, SearchAct.class);
                intent.putExtra("search", search.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows each category name on its row colour.
     */
    private class CategoryAdapter extends ArrayAdapter<String> {

        CategoryAdapter(Context context) {
            // Reuses the video list row layout, putting the category name in its tv_video_banner
            // text view.
            super(context, R.layout.video_list_item, R.id.tv_video_banner, names);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            // Color.parseColor throws IllegalArgumentException on a malformed entry, so every
            // post_category_colors item must be a valid colour string such as #6A1B9A.
            row.setBackgroundColor(Color.parseColor(colors[position]));
            ((TextView) row.findViewById(R.id.tv_video_banner)).setTextColor(Color.WHITE);
            return row;
        }
    }
}
