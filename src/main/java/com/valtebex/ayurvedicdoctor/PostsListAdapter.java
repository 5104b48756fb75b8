/*
 * Binds a list of parsed posts to rows showing title, date and header image. The ArrayAdapter is
 * built without data, so getCount, getItem and getView read the list given to the constructor.
 * getItem returns a post's id, which MainActivity uses to find the tapped post. Each row's image
 * view gets the intent color as its background and the header image loaded by Glide.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class PostsListAdapter extends ArrayAdapter<String>{

    private ArrayList<DataaPojo> values;
    private final Context context;
    String color;


    /**
     * values must not be null, since getCount reads its size; strColor must be a string
     * Color.parseColor accepts, such as "#RRGGBB", or binding a row throws.
     */
    public PostsListAdapter(Context context, ArrayList<DataaPojo> values,String strColor) {
        super(context, R.layout.post_list_item);
        this.context = context;
        this.values = values;
        color= strColor;
    }

    private class ViewHolder {

        TextView headerTitle;
        TextView postDate;
        ImageView featureImage,shareImage;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public String getItem(int pos) {

        // Returns the post id, not the title; callers match it against DataaPojo ids.
        return values.get(pos).getPost_id();
    }

    @Override
    public long getItemId(int pos) {

        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.post_list_item, parent, false);
            holder = new ViewHolder();

            holder.headerTitle = convertView.findViewById(R.id.tv_heading);
            holder.postDate = convertView.findViewById(R.id.tv_publish_date);

            holder.featureImage = convertView.findViewById(R.id.iv_header);
            // shareImage is found but not bound here; MainActivity attaches its listener when a
            // row is tapped.
            holder.shareImage = convertView.findViewById(R.id.iv_share);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        String headerImage   = values.get(position).getHeader_image();
        String title   = values.get(position).getTitle();
        String date   = values.get(position).getDate();

        Log.i("","-------- onPostResume() get gas data and set it on listview -------"+title+" "+date+" "+ headerImage);

        // keep only the date part before the "T"
        String[] parts = date.split("T");
        // A date without "T" is kept whole; a null date throws.
        String onlyDate = parts[0];

        holder.headerTitle.setText(title);
        holder.postDate.setText(onlyDate);

        // The color shows behind the placeholder and around the image where fitCenter leaves
        // space.
        holder.featureImage.setBackgroundColor(Color.parseColor(color));

        // Caches both the original and the transformed image on disk; a failed load, or a post
        // with no header image, shows the app icon.
        Glide.with(context)
                .load(headerImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(holder.featureImage);

        return convertView;
    }

}
