/*
 * Row callbacks implemented by the order list fragment: Quhuo and Wancheng start a photo upload,
 * KehuQuhuo opens the code dialog, and Item_Click opens details.
 */
package com.elvora.shangchengpeisong.myInterface;

import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;

public interface wdds_spds_interface {
    void Quhuo(wdds_spds_Bean item);
    void Wancheng(wdds_spds_Bean item);
    void KehuQuhuo(wdds_spds_Bean item);
    void Item_Click(wdds_spds_Bean item);
}
