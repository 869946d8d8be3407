/*
 * One-method callback, onTongyiClick, taking no arguments and returning nothing.
 */
package com.elvora.shangchengpeisong.myInterface;

public interface xieyi_pop_interface {
    void onTongyiClick();
}
