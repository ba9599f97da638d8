/*
 * Attaches the dashboard's grid and list views to its fields when constructed, and clears them on
 * unbind. findRequiredViewAsType looks each view up by id in source and casts it to the field's
 * type.
 */
package com.apps.sampleapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for the dashboard screen.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.imagesGridVw = Utils.findRequiredViewAsType(source, R.id.grid_vw_images, "field 'imagesGridVw'", GridView.class);
    target.lyricsListVw = Utils.findRequiredViewAsType(source, R.id.list_vw_lyrics, "field 'lyricsListVw'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesGridVw = null;
    target.lyricsListVw = null;
  }
}
