/*
 * Two row callbacks, Quxiao and Item_Click, each given the row's wddq_kd_Bean.
 */
package com.elvora.shangchengpeisong.myInterface;

import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;

public interface wddq_adapter_interface {
    void Quxiao(wddq_kd_Bean item);
    void Item_Click(wddq_kd_Bean item);
}
