/*
 * Five row-action callbacks, each receiving that row's data of generic type T.
 */
package com.elvora.shangchengpeisong.myInterface;

public interface wdds_kdds_adapter_interface<T> {
    void item_click(T data);

    void skm_click(T data);

    void xj_click(T data);

    void qh_click(T data);

    void ggsj_click(T data);

}
