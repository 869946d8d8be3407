/*
 * Drives the goods-delivery screens end to end under Robolectric, checking the screens, toasts and
 * the server object inherited from AppTestSupport. Each test logs in as a courier or a station and
 * opens the 商品待送 segment through goods(). It then switches pager tabs with tab() and finds rows by
 * order id. Rows come from at(), which forces a measure and layout so their view holders exist.
 * Every action goes through tap(), which sleeps before clicking. photo() answers whatever camera
 * request the screen started last, so it must come right after the tap that launched it.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.dsspxq_Activity;
import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Runs on Robolectric, so each test gets a fresh application and a real view hierarchy; every
 * helper below is static and takes the activity it works on.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends AppTestSupport {

    // D10: each tab asks eddsspds for its stage; rows carry the type, number, shop, customer and status label.
    @Test
    public void eachTabListsOnlyItsStageWithTypeAndStatus() {
        // goods() returns the wdds screen with the 商品待送 segment already selected.
        Activity wdds = goods(COURIER);
        // tab() waits until the first tab holds exactly 2 rows; a different count makes the wait,
        // and so the test, fail.
        RecyclerView t1 = tab(wdds, 1, 2);
        assertEquals("[sp004, sp005]", ids(t1));
        View home = row(t1, "sp004");
        assertEquals("配送到家", t(home, R.id.t1));
        // The type label is colour-coded: a home delivery is expected in one colour, and the
        // station order below in another.
        assertEquals(Color.parseColor("#19BF95"), ((TextView) home.findViewById(R.id.t1)).getCurrentTextColor());
        assertEquals("待取货", t(home, R.id.text2));
        assertEquals("SP2024100004", t(home, R.id.text1));
        // Six fields are joined with "|" so a single assertion reports every mismatch at once:
        // shop name, shop address, shop phone, customer name, customer phone and delivery address.
        assertEquals("好邻居便利店|杭州市上城区望江路77号|057186660002|许斌|13722220006|杭州市上城区钱江路58号901",
                t(home, R.id.text4) + "|" + t(home, R.id.text3) + "|" + t(home, R.id.text5) + "|"
                        + t(home, R.id.text7) + "|" + t(home, R.id.text8) + "|" + t(home, R.id.text6));
        // shown() concatenates the texts of the visible buttons, so this checks that only the
        // photo-pickup button is visible.
        assertEquals("拍照取货", shown(home));
        View station = row(t1, "sp005");
        assertEquals("配送到站点", t(station, R.id.t1));
        assertEquals(Color.parseColor("#F03B43"), ((TextView) station.findViewById(R.id.t1)).getCurrentTextColor());

        RecyclerView t2 = tab(wdds, 2, 4);
        assertEquals("[sp007, sp008, sp009, sp010]", ids(t2));
        assertEquals("送货中|确认送达", t(row(t2, "sp007"), R.id.text2) + "|" + shown(row(t2, "sp007")));
        // a courier gets no pickup-code button on a station order
        assertEquals("站点待接收|", t(row(t2, "sp008"), R.id.text2) + "|" + shown(row(t2, "sp008")));
        assertEquals("待客户确认收货|", t(row(t2, "sp010"), R.id.text2) + "|" + shown(row(t2, "sp010")));

        RecyclerView t3 = tab(wdds, 3, 2);
        assertEquals("[sp011, sp012]", ids(t3));
        assertEquals("已送达|", t(row(t3, "sp012"), R.id.text2) + "|" + shown(row(t3, "sp012")));
    }

    // D11: 取货 and 完成 on a row take a photo, upload it and send pswc; the list reloads.
    @Test
    public void rowPickupAndDeliveryWithAPhotoMoveTheOrder() throws Exception {
        Activity wdds = goods(COURIER);
        RecyclerView t1 = tab(wdds, 1, 2);
        tap(row(t1, "sp004").findViewById(R.id.but2));
        photo(wdds, image());
        // Both conditions must hold: the server moved sp004 to 14 and the reloaded list dropped
        // it, leaving only sp005.
        waitFor(() -> server.status("sp004") == 14 && ids(t1).equals("[sp005]"));
        assertEquals("操作成功!", toast());

        RecyclerView t2 = tab(wdds, 2, 4);
        tap(row(t2, "sp007").findViewById(R.id.but1));
        photo(wdds, image());
        waitFor(() -> server.status("sp007") == 15);
        waitFor(() -> t(row(t2, "sp007"), R.id.text2).equals("待客户确认收货"));
    }

    @Test
    public void failedPhotoUploadToastsAndLeavesTheOrder() throws Exception {
        Activity wdds = goods(COURIER);
        RecyclerView t1 = tab(wdds, 1, 2);
        tap(row(t1, "sp005").findViewById(R.id.but2));
        // An empty temp file is uploaded here, unlike image(), which writes bytes; the screen is
        // expected to report the upload as failed.
        photo(wdds, File.createTempFile("empty", ".jpg"));
        waitFor(() -> "图片上传失败，请重试".equals(toast()));
        // The order keeps its status of 12 and stays in the list, so no status request followed
        // the failed upload.
        assertEquals(12, server.status("sp005"));
        assertEquals("[sp004, sp005]", ids(t1));
    }

    // D12: the detail lists the products, calls the shop and completes a home delivery with sppswc.
    @Test
    public void detailShowsProductsAndCompletesADelivery() {
        Activity wdds = goods(COURIER);
        // Tapping the row itself, not one of its buttons, opens dsspxq_Activity; next() returns
        // that started screen.
        tap(row(tab(wdds, 2, 4), "sp007"));
        dsspxq_Activity d = next(wdds);
        assertEquals("SP2024100007|配送到家|送货中", text(d, R.id.text1) + "|" + text(d, R.id.t1) + "|" + text(d, R.id.text2));
        assertEquals(View.VISIBLE, d.findViewById(R.id.but1).getVisibility());
        RecyclerView products = d.findViewById(R.id.myrecycle);
        // Products load asynchronously into the detail's own list, so the test waits for both rows
        // before reading them.
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals("全麦吐司", t(at(products, 0), R.id.text1));
        assertEquals("x1", t(at(products, 1), R.id.text3));

        tap(d.findViewById(R.id.t2));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action and data are joined so one assertion checks that a dial intent carries the shop
        // phone number.
        assertEquals(Intent.ACTION_DIAL + " tel:057186660002", dial.getAction() + " " + dial.getData());

        tap(d.findViewById(R.id.but1));
        // A completed delivery closes the detail, so waiting for isFinishing is the signal that
        // the request returned.
        waitFor(d::isFinishing);
        assertEquals(15, server.status("sp007"));
        assertEquals("操作成功!", toast());
    }

    // D12: 取货 in the detail takes a photo and sends spqh; a failed upload toasts and keeps the screen.
    @Test
    public void detailPickupTakesAPhotoAndSurvivesAFailedUpload() throws Exception {
        Activity wdds = goods(COURIER);
        tap(row(tab(wdds, 1, 2), "sp005"));
        dsspxq_Activity d = next(wdds);
        assertEquals("配送到站点|待取货", text(d, R.id.t1) + "|" + text(d, R.id.text2));
        tap(d.findViewById(R.id.but2));
        photo(d, File.createTempFile("empty", ".jpg"));
        waitFor(() -> "图片上传失败，请重试".equals(toast()));
        // The failed upload leaves the detail open, and the status stays at 12.
        assertFalse(d.isFinishing());
        assertEquals(12, server.status("sp005"));

        // A second attempt with a non-empty photo moves sp005 to 13 and closes the detail.
        tap(d.findViewById(R.id.but2));
        photo(d, image());
        waitFor(d::isFinishing);
        assertEquals(13, server.status("sp005"));
    }

    // D11: the station's 待取货 lists what a courier has brought (13); its photo takes the order in (pswc -> 14).
    @Test
    public void stationTakesInWhatACourierBroughtWithAPhoto() throws Exception {
        Activity wdds = goods(STATION);
        // A station sees only one row in its first tab: sp008, which has reached 13.
        RecyclerView t1 = tab(wdds, 1, 1);
        assertEquals("[sp008]", ids(t1));
        assertEquals("待取货|拍照取货", t(row(t1, "sp008"), R.id.text2) + "|" + shown(row(t1, "sp008")));
        tap(row(t1, "sp008").findViewById(R.id.but2));
        photo(wdds, image());
        // After the photo, sp008 is at 14 and the first tab is left empty.
        waitFor(() -> server.status("sp008") == 14 && ids(t1).equals("[]"));
        assertEquals("操作成功!", toast());

        RecyclerView t2 = tab(wdds, 2, 1);
        ((SmartRefreshLayout) t2.getParent()).autoRefresh();      // the user pulls the second tab down
        // The second tab was loaded before sp008 moved, so the test only sees it after the
        // pull-to-refresh.
        waitFor(() -> ids(t2).equals("[sp008, sp009]"));
        assertEquals("站点待接收|客户取货", t(row(t2, "sp008"), R.id.text2) + "|" + shown(row(t2, "sp008")));
    }

    // D13: the station completes an order with its pickup code from the list; empty and wrong codes are refused.
    @Test
    public void stationCompletesAnOrderWithItsPickupCode() {
        Activity wdds = goods(STATION);
        RecyclerView t2 = tab(wdds, 2, 1);
        assertEquals("[sp009]", ids(t2));
        assertEquals("站点待接收|客户取货", t(row(t2, "sp009"), R.id.text2) + "|" + shown(row(t2, "sp009")));

        // but3 opens a dialog that asks for the pickup code.
        tap(row(t2, "sp009").findViewById(R.id.but3));
        Dialog dia = ShadowDialog.getLatestDialog();
        // Confirming with an empty field gives a toast, and the dialog stays up.
        tap(dia.findViewById(R.id.but2));
        assertEquals("请输入取货码", toast());
        assertTrue(dia.isShowing());
        ((EditText) dia.findViewById(R.id.ed1)).setText("000000");
        tap(dia.findViewById(R.id.but2));
        waitFor(() -> "取货码错误".equals(toast()));
        assertEquals(14, server.status("sp009"));

        tap(row(t2, "sp009").findViewById(R.id.but3));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.ed1)).setText(server.orderCode("sp009"));
        tap(again.findViewById(R.id.but2));
        // A correct code moves the order to 16, drops it from the list and dismisses the dialog.
        waitFor(() -> server.status("sp009") == 16 && ids(t2).equals("[]"));
        assertFalse(again.isShowing());
    }

    // The copy control beside the order number copies that number, in the list and in the detail.
    @Test
    public void copyPutsTheOrderNumberOnTheClipboard() {
        Activity wdds = goods(COURIER);
        View r = row(tab(wdds, 1, 2), "sp004");
        tap(r.findViewById(R.id.text11));
        assertEquals("SP2024100004|已复制到剪切板", clip() + "|" + toast());
        tap(r);
        dsspxq_Activity d = next(wdds);
        ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        tap(d.findViewById(R.id.text11));
        assertEquals("SP2024100004", clip());
    }

    // ---- helpers ----

    /** Logs in, opens 我的待送 from the home's line3 and selects the 商品待送 segment. */
    private static Activity goods(String phone) {
        Activity home = login(phone);
        // line3 on the home screen opens the wdds screen; next() returns the activity it started.
        tap(home.findViewById(R.id.line3));
        Activity wdds = next(home);
        SegmentTabLayout seg = wdds.findViewById(R.id.mytablayout);
        ((ViewGroup) seg.getChildAt(0)).getChildAt(1).performClick();
        idle();
        return wdds;
    }

    /** Clicks tab 1..3 of the shown wdds_fragment and returns that page's list once it holds n rows. */
    private static RecyclerView tab(Activity wdds, int tab, int n) {
        // The loop keeps the last fragment that is not hidden, which is taken to be the visible
        // one.
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) wdds).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        View root = shown.getView();
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(tab - 1).view.performClick();
        ViewPager vp = root.findViewById(R.id.frag_page);
        waitFor(() -> vp.getCurrentItem() == tab - 1);
        // The page fragment is taken from the pager adapter; its view can still be null right
        // after the switch, hence the wait.
        Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab - 1);
        waitFor(() -> page.getView() != null);
        RecyclerView rv = page.getView().findViewById(R.id.myrecycle);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /**
     * The list is read straight from the BaseQuickAdapter's data; the element type is asserted by
     * this cast.
     */
    @SuppressWarnings("unchecked")
    private static List<wdds_spds_Bean> data(RecyclerView rv) {
        // The rows are cast to wdds_spds_Bean.
        return ((BaseQuickAdapter<wdds_spds_Bean, ?>) rv.getAdapter()).getData();
    }

    private static String ids(RecyclerView rv) {
        // A TreeSet sorts the ids and drops duplicates. The result, such as "[sp004, sp005]",
        // therefore does not depend on the order the server returns.
        TreeSet<String> ids = new TreeSet<>();
        for (wdds_spds_Bean b : data(rv)) ids.add(b.getId());
        return ids.toString();
    }

    private static View at(RecyclerView rv, int position) {
        // Without a measure and layout, findViewHolderForAdapterPosition finds no holder. The
        // 6000-pixel height lets every row of these short lists be laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView rv, String id) {
        List<wdds_spds_Bean> d = data(rv);
        // This is a linear search by bean id. A missing id throws AssertionError naming it, so the
        // test fails with a clear message.
        for (int i = 0; i < d.size(); i++) if (d.get(i).getId().equals(id)) return at(rv, i);
        throw new AssertionError("no row " + id);
    }

    private static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Texts of the row's visible buttons. */
    private static String shown(View row) {
        StringBuilder s = new StringBuilder();
        // Buttons are checked in the fixed order but1, but2, but3 and joined with no separator.
        for (int id : new int[]{R.id.but1, R.id.but2, R.id.but3}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) s.append(t(row, id));
        }
        return s.toString();
    }

    /** A click after the app's and PictureSelector's double-tap guards have passed. */
    private static void tap(View v) {
        try {
            // The 850 ms sleep runs before every click, so a run of taps is slow by design.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails the test.
        assertTrue(v.performClick());
        idle();
    }

    /** Answers the camera PictureSelector started with one picture, as the library returns it. */
    private static void photo(Activity a, File f) {
        // This takes the intent the screen started for a result (the camera). It throws if nothing
        // is pending, so it must follow a tap that opened the camera.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Path and compressed path both point to the same file, and the item is marked compressed,
        // so the screen uploads that file as given.
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        List<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // RESULT_OK with the library's own result extras is delivered to the activity's
        // onActivityResult.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        idle();
    }

    private static File image() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        // Four bytes are written so the file is not empty, in contrast to the empty temp files
        // used for the failing uploads.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return f;
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
