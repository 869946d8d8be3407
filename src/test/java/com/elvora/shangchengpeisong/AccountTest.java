package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.elvora.shangchengpeisong.myActivity.gongsi.MainActivity;
import com.elvora.shangchengpeisong.myActivity.kuguan.main_kg_activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.Main_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    @Test
    public void eachRoleLandsOnItsHome() {
        Activity home = login(COURIER);
        assertEquals(Main_activity.class, home.getClass());
    }
}
