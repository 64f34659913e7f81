/*
 * Creates the ButterKnife binding object that wires VideoFragment's annotated views.
 */
package com.jalvobex.nw.fragment.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoFragment_ViewBinder implements ViewBinder<VideoFragment> {
  /**
   * Each call returns a new binding built for the given target and view source.
   */
  @Override public Unbinder bind(Finder finder, VideoFragment target, Object source) {
    return new VideoFragment_ViewBinding<>(target, finder, source);
  }
}
