/*
 * Supplies the cells of a grid for a list of image records, where each cell is an image view that
 * Picasso fills from the URL of the record at that position. Rows are reused through a ViewHolder
 * kept in the row's tag, so ButterKnife lookups happen only when a new row is inflated. The
 * constructor keeps the given list by reference, so later changes to that list show up on the next
 * redraw.
 */
package com.apps.sampleapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.R;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagesGridAdapter extends BaseAdapter {

    private Activity activity;

    private List<ImagesResultsModel> imagesList;

    private LayoutInflater layoutInflater;

    public ImagesGridAdapter(Activity activity, List<ImagesResultsModel> imagesList) {
        this.activity = activity;
        this.imagesList = imagesList;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public ImagesResultsModel getItem(int position) {
        return imagesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow a record if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder rowViewHolder;

        if (convertView == null) {
            // Passing false for attachToRoot lets the grid attach the row itself while the layout
            // still gets the parent's layout params.
            row = layoutInflater.inflate(R.layout.adapter_grid_vw, parent, false);
            rowViewHolder = new ViewHolder(row);
            // Storing the holder on the tag lets a recycled row skip the view lookup in the else
            // branch.
            row.setTag(rowViewHolder);
        } else {
            // Every recycled row is expected to come from this adapter and carry a ViewHolder tag;
            // any other tag would fail this cast.
            rowViewHolder = (ViewHolder) row.getTag();
        }

        // Show data according to position on image view using picasso library
        Picasso.with(activity)
                .load(imagesList.get(position).getUrl())
                .placeholder(R.drawable.img_placeholder)  // place holder image when image is not loaded
                .error(R.drawable.img_placeholder) // image on error in loading image
                .into(rowViewHolder.gridImgvw);

        return row;
    }

    /**
     * On a recycled row Picasso is handed the same image view again with a new URL, and it
     * replaces the earlier request for that view.
     */
    class ViewHolder {
        @BindView(R.id.img_vw_grid)
        ImageView gridImgvw;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
