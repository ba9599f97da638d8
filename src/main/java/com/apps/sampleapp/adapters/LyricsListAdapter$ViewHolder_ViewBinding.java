/*
 * Binds the holder's txt_vw_lyrics field to the txt_vw_lyrics text view in a list row, and clears
 * it again in unbind; each instance can be unbound once.
 */
package com.apps.sampleapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.sampleapp.R;

public class LyricsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LyricsListAdapter.ViewHolder target;

  @UiThread
  public LyricsListAdapter$ViewHolder_ViewBinding(LyricsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_vw_lyrics = Utils.findRequiredViewAsType(source, R.id.txt_vw_lyrics, "field 'txt_vw_lyrics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LyricsListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_vw_lyrics = null;
  }
}
