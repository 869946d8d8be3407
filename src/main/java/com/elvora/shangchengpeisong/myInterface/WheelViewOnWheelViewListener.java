/*
 * Selection callback passing an int named size and a value of type T.
 */
package com.elvora.shangchengpeisong.myInterface;

public interface WheelViewOnWheelViewListener<T> {
    void onSelect(int size, T t);
}
