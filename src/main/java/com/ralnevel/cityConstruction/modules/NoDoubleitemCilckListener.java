/*
 * Throttles clicks with one static timestamp shared by all three checks. A call inside the window
 * (200, 500 or 5000 ms) since the last accepted call returns true.
 */
package com.ralnevel.cityConstruction.modules;

public class NoDoubleitemCilckListener {
  // 上一次点击的时间，单位是ms（毫秒）
  private static long lastClickTime;

  /**
   * 时间间隔内，双击也按单击算
   */
  public static boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    //  时间间隔0.2s,小于时间间隔则返回true
      if (time - lastClickTime < 200) {
      // A rejected call leaves lastClickTime unchanged, so the window runs from the last accepted
      // click.
      return true;
    }
    lastClickTime = time;
    return false;
  }

  /**
   * 时间间隔内，双击按双击算
   */
  public static boolean isDoubleClick() {
    long time = System.currentTimeMillis();
    //  时间间隔0.5s,小于0.5s则返回true
    if (time - lastClickTime < 500) {
      return true;
    }
    lastClickTime = time;
    return false;
  }

  public static boolean isDoubleClick5000() {
    long time = System.currentTimeMillis();
    //  时间间隔5s,小于5s则返回true
    if (time - lastClickTime < 5000) {
      return true;
    }
    lastClickTime = time;
    return false;
  }
}
