/*
 * Attaches the splash screen's ImageView, found by id in source and cast, to splashImgVw, and
 * clears it on unbind.
 */
package com.apps.sampleapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for the splash screen.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashImgVw = Utils.findRequiredViewAsType(source, R.id.img_vw_splash, "field 'splashImgVw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImgVw = null;
  }
}
