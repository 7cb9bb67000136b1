/*
 * Receives each candidate point that the decoder reports while scanning and adds it, unchanged, to
 * the single viewfinder view given at construction.
 */
package com.garsator.MooMa3G.client.android;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

// 将识别到的候选点转交给取景框视图
final class ViewfinderPointCallback implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  ViewfinderPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossiblePoint(point);
  }
}
