/*
 * Reads the images entries through AppDataDBAdapter and copies only each entry's head text into an
 * array. It hands that array to ImagesListAdapter, so rows keep the order the query returns.
 */
package com.valtebex.ayurvedicdoctor;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtebex.ayurvedicdoctor.aastha.dataa.AppDataDBAdapter;
import com.valtebex.ayurvedicdoctor.aastha.dataa.AppDataUpdatesPojo;

import java.util.ArrayList;

/**
 * Lists the headings of the stored app data entries of type "images".
 */
public class ImagesListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_list);

        AppDataDBAdapter db = new AppDataDBAdapter(this);
        db.open();
        ArrayList<AppDataUpdatesPojo> images = db.getFilteredDataInArrayList("images");
        // Closed right after the query; from here on the screen works only from the headings
        // copied below.
        db.close();

        String[] headings = new String[images.size()];
        for (int i = 0; i < headings.length; i++) {
            headings[i] = images.get(i).getHead();
        }
        ListView listView = findViewById(R.id.lv_images);
        listView.setAdapter(new ImagesListAdapter(headings, this));
    }
}
