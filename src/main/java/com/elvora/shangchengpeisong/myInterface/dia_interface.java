/*
 * One-method callback, queding, taking no arguments and returning nothing.
 */
package com.elvora.shangchengpeisong.myInterface;

public interface dia_interface {
    void queding();
}
