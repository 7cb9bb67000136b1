package com.garsator.MooMa3G.client.android;

import com.barcode.core.PointCallback;
import com.barcode.core.ScanPoint;

// 将识别到的候选点转交给取景框视图
final class ViewfinderPointCallback implements PointCallback {

  private final ViewfinderView viewfinder;

  ViewfinderPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  /**
   * Each candidate point is passed on as soon as it is found, and nothing is filtered here.
   */
  public void onPointFound(ScanPoint point) {
    viewfinder.addPossiblePoint(point);
  }
}
