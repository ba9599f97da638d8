/*
 * Supplies list rows for plain strings, where each row's text view shows the string at that
 * position unchanged. It builds rows like LyricsAdapter, with the same layout and the holder kept
 * in the row's tag, but its items are already the text, so getItem returns a String.
 */
package com.apps.sampleapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.R;

import java.util.List;

public class LyricsListAdapter extends BaseAdapter {

    private Activity activity;

    private List<String> lyricsList;

    private LayoutInflater layoutInflater;

    public LyricsListAdapter(Activity activity, List<String> lyricsList) {
        this.activity = activity;
        this.lyricsList = lyricsList;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return lyricsList.size();
    }

    @Override
    public String getItem(int position) {
        return lyricsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final ViewHolder rowViewHolder;

        if (convertView == null) {
            // Rows are inflated only when the list has no convertView to recycle.
            row = layoutInflater.inflate(R.layout.adapter_text_vw, parent, false);
            rowViewHolder = new ViewHolder(row);
            row.setTag(rowViewHolder);
        } else {
            rowViewHolder = (ViewHolder) row.getTag();
        }

        // Show data according to position on textview
        rowViewHolder.txt_vw_lyrics.setText(getItem(position));

        return row;
    }

    class ViewHolder {

        @BindView(R.id.txt_vw_lyrics)
        TextView txt_vw_lyrics;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
