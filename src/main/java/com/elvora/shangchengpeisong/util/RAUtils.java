/*
 * Throttles repeated clicks through one static timestamp shared by all callers, accepting a click
 * only when more than the given milliseconds have passed since the last accepted click.
 */
package com.elvora.shangchengpeisong.util;

/**
 * @Description 重复点击
 */
public class RAUtils {
  public static final long DURATION_DEFAULT = 500;
  private static long lastClickTime;

  private RAUtils() {
  }

  public static boolean isLegal(long duration) {
    long currentClickTime = System.currentTimeMillis();
    if (0 == lastClickTime) {
      lastClickTime = currentClickTime;
      return true;
    }

    long timeD = currentClickTime - lastClickTime;
    // Rejected clicks leave the timestamp alone: with 500 ms, a click 300 ms later fails and one
    // 600 ms later passes.
    boolean legal = duration < timeD;
    if (legal) {
      lastClickTime = currentClickTime;
    }
    return legal;
  }

  public static boolean isLegal() {
    return isLegal(DURATION_DEFAULT);
  }

  public static boolean isNotLegal() {
    return !isLegal();
  }
}
