/*
 * Two no-argument callbacks, onQueding and onQuxiao, for the holder to invoke.
 */
package com.elvora.shangchengpeisong.myInterface;

public interface dia_log_interface {
    void onQueding();
    void onQuxiao();
}
