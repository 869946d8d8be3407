/*
 * Four row callbacks, Lanjian, Xiugaishijian, Quxiao and item_Click, each receiving the row's
 * wddq_kd_Bean item.
 */
package com.elvora.shangchengpeisong.myInterface;

import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;

public interface wddq_dlj_Interface {
    void Lanjian(wddq_kd_Bean item);
    void Xiugaishijian(wddq_kd_Bean item);
    void Quxiao(wddq_kd_Bean item);
    void item_Click(wddq_kd_Bean item);
}
