/*
 * Attaches the puzzle screen's RelativeLayout, found by id in source and cast, to puzzleLayout,
 * and clears that field on unbind.
 */
package com.apps.sampleapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for the puzzle screen.
 */
public class PuzzleActivity_ViewBinding implements Unbinder {
  private PuzzleActivity target;

  @UiThread
  public PuzzleActivity_ViewBinding(PuzzleActivity target, View source) {
    this.target = target;

    target.puzzleLayout = Utils.findRequiredViewAsType(source, R.id.layout_puzzle, "field 'puzzleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleActivity target = this.target;
    // Unbinding twice throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.puzzleLayout = null;
  }
}
