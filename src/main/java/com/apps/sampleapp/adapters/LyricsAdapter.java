/*
 * Supplies list rows for song records, where each row is a single text view showing the song name
 * of the record at that position. Rows are reused through a ViewHolder kept in the row's tag, so a
 * new row is inflated and bound only when the list has no row to recycle. The list is kept by
 * reference, and positions serve as item ids.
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
import com.apps.sampleapp.model.LyricsResultsModel;

import java.util.List;

public class LyricsAdapter extends BaseAdapter {

    private Activity activity;

    private List<LyricsResultsModel> lyricsList;

    private LayoutInflater layoutInflater;

    public LyricsAdapter(Activity activity, List<LyricsResultsModel> lyricsList) {
        this.activity = activity;
        this.lyricsList = lyricsList;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return lyricsList.size();
    }

    @Override
    public LyricsResultsModel getItem(int position) {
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
            // Uses the same adapter_text_vw layout as LyricsListAdapter, so both adapters build
            // identical rows.
            row = layoutInflater.inflate(R.layout.adapter_text_vw, parent, false);
            rowViewHolder = new ViewHolder(row);
            row.setTag(rowViewHolder);
        } else {
            // A recycled row already carries its holder, so only the text changes below.
            rowViewHolder = (ViewHolder) row.getTag();
        }

        // Show data according to position on textview
        rowViewHolder.txt_vw_lyrics.setText(getItem(position).getSongName());

        return row;
    }

    /**
     * Holds the row's text view so rebinding a recycled row is a plain setText.
     */
    class ViewHolder {

        @BindView(R.id.txt_vw_lyrics)
        TextView txt_vw_lyrics;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
