/*
 * Shows an array of strings as list rows, one title per row, and shows a Snackbar naming a row's
 * string when that row's details text is tapped. getView stores the row index as the tag of the
 * details view and registers the adapter itself as its click listener. onClick reads that tag back
 * to index dataSet.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class ImagesListAdapter extends ArrayAdapter<String> implements View.OnClickListener{

    private String[] dataSet;
    Context mContext;

    // View lookup cache
    class ViewHolder {
        TextView tvTitle;
        TextView tvDetails;
    }

    public ImagesListAdapter(String[] data, Context context) {
        super(context, R.layout.row_item, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        // The tag is the position written in getView, and a recycled row gets it rewritten there,
        // so the index follows the row's current text.
        int position=(Integer) v.getTag();

        switch (v.getId())
        {
            // Only the details view is handled; a click carrying any other id does nothing.
            case R.id.tv_details:
                Snackbar.make(v, "Clicked on " + dataSet[position], Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.row_item, parent, false);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvDetails = convertView.findViewById(R.id.tv_details);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(dataSet[position]);
        // Tag and listener are set on every bind, not only on inflation, because a recycled row
        // comes back for a different position.
        viewHolder.tvDetails.setTag(position);
        viewHolder.tvDetails.setOnClickListener(this);
        // Return the completed view to render on screen
        return convertView;
    }
}
