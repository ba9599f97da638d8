/*
 * Binds the holder's gridImgvw field to the img_vw_grid view inside a grid row, and clears it
 * again in unbind; each instance can be unbound once.
 */
package com.apps.sampleapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.sampleapp.R;

public class ImagesGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagesGridAdapter.ViewHolder target;

  @UiThread
  public ImagesGridAdapter$ViewHolder_ViewBinding(ImagesGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gridImgvw = Utils.findRequiredViewAsType(source, R.id.img_vw_grid, "field 'gridImgvw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the field is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImgvw = null;
  }
}
