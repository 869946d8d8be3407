/*
 * Drives the courier's pickup screens end to end under Robolectric. Each test logs in as the
 * courier, opens wddq_Activity with its three tabs and acts on rows found by order id. It then
 * checks the screens, the toasts and the status the server reports for the order. Rows are found
 * by reading each tab's adapter data and laying out its RecyclerView so that view holders exist.
 * The app drops clicks that come within 500 ms of the last one on the wall clock, so taps go
 * through tap(), and an @After step waits out the same window between tests.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvora.shangchengpeisong.myActivity.ljewm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_dlj_lj_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_dzf_xq_Activity;
import com.elvora.shangchengpeisong.myAdapter.PageAdapter;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myView.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** D14-D18: the courier's pickup orders (wddq): lists, cancel, change time, collect (cash / online / QR), detail. */
@RunWith(RobolectricTestRunner.class)
public class PickupTest extends AppTestSupport {

    // D14
    @Test
    public void eachTabListsOnlyItsStageAndPagingStopsAtTheLastPage() {
        // openPickups has already checked the starting lists: four rows in tab 0, two in tab 1 and
        // three in tab 2.
        wddq_Activity w = openPickups();
        TabLayout tabs = w.findViewById(R.id.tab_layout);
        // Titles are read from each tab's custom view, because the tab itself carries no text.
        String[] titles = {"待揽件", "待支付", "已完成"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_textview)).getText().toString());
        }
        // lj005 in the second tab keeps its but1, while lj007 in the finished tab hides it; but1
        // is the button the cancel test presses.
        assertEquals(View.VISIBLE, row(w, 1, "lj005").findViewById(R.id.but1).getVisibility());
        assertEquals("待支付", ((TextView) row(w, 1, "lj006").findViewById(R.id.text2)).getText().toString());
        assertEquals("已完成", ((TextView) row(w, 2, "lj007").findViewById(R.id.text2)).getText().toString());
        assertEquals(View.GONE, row(w, 2, "lj007").findViewById(R.id.but1).getVisibility());
        // In tab 0, text2 holds a name rather than the stage label that tabs 1 and 2 show there.
        assertEquals("何静", ((TextView) row(w, 0, "lj001").findViewById(R.id.text2)).getText().toString());

        // Selecting the third tab must move the ViewPager to page 2.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) w.findViewById(R.id.frag_page)).getCurrentItem());

        // Clearing earlier toasts makes toast() report the one raised by the load-more.
        ShadowToast.reset();
        // Loading more in tab 0 brings no new rows: the list keeps its four ids and a toast says
        // there are no more.
        refreshLayout(w, 0).autoLoadMore();
        idle();
        assertEquals("没有更多了", toast());
        assertEquals(set("lj001", "lj002", "lj003", "lj004"), ids(w, 0));

        failedRefreshLeavesNoRows(page(w, 0));
        failedRefreshLeavesNoRows(page(w, 1));
    }

    // D14, refused for other roles
    @Test
    public void stationIsRefusedMyPickups() {
        Activity home = login(STATION);
        tap(home.findViewById(R.id.line4));
        assertEquals("站点账号不能使用该功能！", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // D15
    @Test
    public void cancelRemovesTheOrderFromEveryTabOnlyWhenConfirmed() {
        wddq_Activity w = openPickups();
        // The first tap is answered with the negative button, and lj001 still reports 17, so
        // dismissing the dialog changes nothing.
        row(w, 0, "lj001").findViewById(R.id.but1).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(17, server.status("lj001"));

        // This time the dialog is confirmed, so the row leaves tab 0 and the server reports 0.
        row(w, 0, "lj001").findViewById(R.id.but1).performClick();
        confirm();
        waitFor(() -> ids(w, 0).equals(set("lj002", "lj003", "lj004")));
        assertEquals(0, server.status("lj001"));

        // Cancelling lj005 empties it from the second tab, and a refresh of the finished tab shows
        // the order does not turn up there either.
        row(w, 1, "lj005").findViewById(R.id.but1).performClick();
        confirm();
        waitFor(() -> ids(w, 1).equals(set("lj006")));
        refreshLayout(w, 2).autoRefresh();
        waitFor(() -> ids(w, 2).equals(set("lj007", "lj008", "lj009")));
    }

    // D16
    @Test
    public void changedTimeDefaultsToTodayAndIsStored() {
        wddq_Activity w = openPickups();
        row(w, 0, "lj002").findViewById(R.id.but2).performClick();
        // The one-element array lets the lambda hand back the popup it found.
        PopupWindow[] pop = new PopupWindow[1];
        // The popup is fetched through the application's shadow and polled until it is showing.
        waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing());
        View v = pop[0].getContentView();
        // The wheels default to today, with month and day zero-padded: a month of 3 shows as "03".
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(today.getYear()), wheel(v, R.id.whell1));
        assertEquals(String.format("%02d", today.getMonthValue()), wheel(v, R.id.whell2));
        assertEquals(String.format("%02d", today.getDayOfMonth()), wheel(v, R.id.whell3));
        assertEquals("09:00-11:00", wheel(v, R.id.whell4));

        // tv_album confirms the choice and closes the popup; after the reload lj002 is still in
        // tab 0, and its text1 holds today in LocalDate's ISO form.
        v.findViewById(R.id.tv_album).performClick();
        assertFalse(pop[0].isShowing());
        waitFor(() -> ids(w, 0).size() == 4
                && ((TextView) row(w, 0, "lj002").findViewById(R.id.text1)).getText().toString().equals(today.toString()));
    }

    // D17, cash
    @Test
    public void collectingByCashCompletesTheOrderAtThePriceOfItsWeight() {
        // The balance is read first so that the cash taken can be checked as a difference.
        double before = server.balance(COURIER);
        wddq_dlj_lj_Activity lj = collect("lj001");
        assertEquals("何静", text(lj, R.id.text1));
        assertEquals("2.5", text(lj, R.id.ed8));
        waitFor(() -> text(lj, R.id.text10).equals("￥20.00"));     // 10 first kg + 2 started kg x 5
        tap(lj.findViewById(R.id.but2));
        // but2 adds one kilogram: 3.5 kg costs 10 for the first kilogram plus 3 started kilograms
        // at 5, which is 25.00.
        assertEquals("3.5", text(lj, R.id.ed8));
        waitFor(() -> text(lj, R.id.text10).equals("￥25.00"));
        // Length, width and height of 2 x 0.5 x 1.5 give a volume of 1.50m³.
        measure(lj, "2", "0.5", "1.5");
        assertEquals("1.50m³", text(lj, R.id.text9));
        tap(lj.findViewById(R.id.but12));
        assertEquals("2", text(lj, R.id.ed18));

        // but3 opens a dialog whose but2 is clicked before but6 submits. The order then reports 19
        // and paid, and the courier's balance rises by the 25.00 price.
        tap(lj.findViewById(R.id.but3));
        Dialog cash = ShadowDialog.getLatestDialog();
        cash.findViewById(R.id.but2).performClick();
        tap(lj.findViewById(R.id.but6));
        waitFor(lj::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals(19, server.status("lj001"));
        assertTrue(server.isPaid("lj001"));
        assertEquals(before + 25, server.balance(COURIER), 0.001);
    }

    // D17, rules of the form: steps stop at 0, an empty weight costs nothing and is refused, online waits for payment
    @Test
    public void collectStepsStopAtZeroMissingWeightIsRefusedAndOnlineAwaitsPayment() {
        wddq_dlj_lj_Activity lj = collect("lj002");
        waitFor(() -> text(lj, R.id.text10).equals("￥10.00"));
        // but1 lowers the weight to 0.5, and two taps on but11 leave ed18 at 0, not below it.
        tap(lj.findViewById(R.id.but1));
        assertEquals("0.5", text(lj, R.id.ed8));
        tap(lj.findViewById(R.id.but11));
        tap(lj.findViewById(R.id.but11));
        assertEquals("0", text(lj, R.id.ed18));

        // An empty weight prices at 0.00, and submitting is refused with a toast while the screen
        // stays open, even with the dimensions filled in.
        type(lj, R.id.ed8, "");
        assertEquals("￥0.00", text(lj, R.id.text10));
        measure(lj, "1", "1", "1");
        tap(lj.findViewById(R.id.but6));
        assertEquals("请输入物品重量", toast());
        assertFalse(lj.isFinishing());

        // One kilogram costs only the first-kilogram 10.00. With but5 chosen, submitting closes
        // the screen, and the server reports 18 and unpaid, unlike the cash case.
        type(lj, R.id.ed8, "1");
        type(lj, R.id.ed18, "1");
        waitFor(() -> text(lj, R.id.text10).equals("￥10.00"));
        tap(lj.findViewById(R.id.but5));
        tap(lj.findViewById(R.id.but6));
        waitFor(lj::isFinishing);
        assertEquals(18, server.status("lj002"));
        assertFalse(server.isPaid("lj002"));
    }

    // D17, QR
    @Test
    public void collectingByQrCompletesAfterThePaymentPageIsOpened() throws Exception {
        wddq_dlj_lj_Activity lj = collect("lj003");
        waitFor(() -> text(lj, R.id.text10).equals("￥25.00"));    // 4 kg
        // Draining earlier for-result records means the null check after but4 sees only what that
        // tap started.
        lastForResult(lj);
        // but4 with no dimensions is refused with a toast and starts nothing.
        tap(lj.findViewById(R.id.but4));
        assertEquals("请输入物品长度", toast());
        assertNull(lastForResult(lj));

        measure(lj, "0.3", "0.2", "0.2");
        tap(lj.findViewById(R.id.but6));                          // submit with QR chosen runs the QR flow too
        ShadowActivity.IntentForResult started = lastForResult(lj);
        // The QR page is started for a result with request code 101 and is launched here from that
        // intent.
        assertEquals(101, started.requestCode);
        ljewm_Activity qr = (ljewm_Activity) launch(started.intent);
        waitFor(() -> ((ImageView) qr.findViewById(R.id.img1)).getDrawable() != null);
        assertEquals("￥25.00", text(qr, R.id.text1));
        runFor(1500);                                             // a poll sees it unpaid
        assertFalse(qr.isFinishing());
        assertEquals(17, server.status("lj003"));

        // Opening the server's pay URL over HTTP marks lj003 as paid, and the page it returns
        // contains 支付成功.
        HttpURLConnection c = (HttpURLConnection) new URL(server.payUrl("lj003")).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("支付成功"));
        }
        // The QR page's next poll sees the payment, so it toasts and finishes with RESULT_OK.
        waitFor(qr::isFinishing);
        assertEquals("收款成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // Robolectric does not deliver activity results on its own, so the result is handed to the
        // collect screen by hand; that screen then finishes and the order reports 19.
        shadowOf(lj).receiveResult(started.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        assertTrue(lj.isFinishing());
        assertEquals(19, server.status("lj003"));
    }

    // D18
    @Test
    public void detailShowsTheOrder() {
        wddq_Activity w = openPickups();
        // Tapping the lj008 row in the finished tab opens the detail screen, which fills its
        // fields only after loading, so the test waits on text1.
        row(w, 2, "lj008").performClick();
        wddq_dzf_xq_Activity d = next(w);
        waitFor(() -> !text(d, R.id.text1).isEmpty());
        assertEquals("何静", text(d, R.id.text1));
        assertEquals("周婷", text(d, R.id.text4));
        assertEquals("电子产品", text(d, R.id.text7));
        assertEquals("4kg", text(d, R.id.text8));
        assertEquals(View.VISIBLE, d.findViewById(R.id.line1).getVisibility());
        assertEquals("1件", text(d, R.id.text88));
        assertEquals("￥25.00", text(d, R.id.text9));
        assertEquals("扫码支付", text(d, R.id.text10));
    }

    // ---- helpers ----

    /** RAUtils' last click time is static and on the real clock: let its window pass so the next login click counts. */
    @After
    public void pastClickGuard() {
        runFor(550);
    }

    /** Clicks past RAUtils' shared 500 ms double-click guard. */
    private static void tap(View v) {
        runFor(550);
        v.performClick();
        // Idling afterwards runs whatever the click posted to the main looper.
        idle();
    }

    /** Lets real time and the looper clock pass (network answers and timers keep arriving). */
    private static void runFor(long ms) {
        // Each 50 ms step advances the paused looper's clock and also sleeps for real. This lets
        // background network threads post back and lets timers due in that span fire. The loop
        // ends by the wall clock, so runFor(1500) takes about 1.5 s.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last activity started for a result (the record is shared by all activities), draining it. */
    private static ShadowActivity.IntentForResult lastForResult(Activity a) {
        ShadowActivity.IntentForResult last = null, i;
        // Pops every queued record and keeps the last one; the result is null when none was
        // queued.
        while ((i = shadowOf(a).getNextStartedActivityForResult()) != null) {
            last = i;
        }
        return last;
    }

    /**
     * Idles first so the dialog raised by the click exists, then presses its positive button and
     * idles again to run the response.
     */
    private static void confirm() {
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fills length, width and height into ed1, ed2 and ed3.
     */
    private static void measure(Activity a, String l, String wd, String h) {
        type(a, R.id.ed1, l);
        type(a, R.id.ed2, wd);
        type(a, R.id.ed3, h);
    }

    private static String wheel(View popup, int id) {
        return ((WheelView) popup.findViewById(id)).getSeletedItem();
    }

    /**
     * Logs in as the courier and opens the pickups through line4. It waits until every tab has
     * loaded its fixed count, then asserts the exact id sets.
     */
    private wddq_Activity openPickups() {
        Activity home = login(COURIER);
        tap(home.findViewById(R.id.line4));
        wddq_Activity w = next(home);
        waitFor(() -> ids(w, 0).size() == 4 && ids(w, 1).size() == 2 && ids(w, 2).size() == 3);
        assertEquals(set("lj001", "lj002", "lj003", "lj004"), ids(w, 0));
        assertEquals(set("lj005", "lj006"), ids(w, 1));
        assertEquals(set("lj007", "lj008", "lj009"), ids(w, 2));
        return w;
    }

    /** From the 待揽件 list, "揽件" on the order's row; waits for its details. */
    private wddq_dlj_lj_Activity collect(String id) {
        wddq_Activity w = openPickups();
        row(w, 0, id).findViewById(R.id.but3).performClick();
        wddq_dlj_lj_Activity lj = next(w);
        // The collect screen loads the order after it opens, so a filled text1 means the details
        // have arrived.
        waitFor(() -> !text(lj, R.id.text1).isEmpty());
        return lj;
    }

    private static View page(wddq_Activity w, int tab) {
        ViewPager vp = w.findViewById(R.id.frag_page);
        // Each page is a fragment taken from the PageAdapter; getView gives that fragment's root
        // view.
        return ((PageAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    private static SmartRefreshLayout refreshLayout(wddq_Activity w, int tab) {
        return page(w, tab).findViewById(R.id.refresh_lay);
    }

    @SuppressWarnings("unchecked")
    private static List<wddq_kd_Bean> data(wddq_Activity w, int tab) {
        RecyclerView rv = page(w, tab).findViewById(R.id.myrecycle);
        // The adapter's backing list; row() relies on its indexes matching adapter positions.
        return ((BaseQuickAdapter<wddq_kd_Bean, ?>) rv.getAdapter()).getData();
    }

    private static Set<String> ids(wddq_Activity w, int tab) {
        // The ids are collected as a set, so comparisons ignore row order.
        return data(w, tab).stream().map(wddq_kd_Bean::getId).collect(Collectors.toSet());
    }

    /** The laid-out row view of an order in a tab's list. */
    private static View row(wddq_Activity w, int tab, String id) {
        RecyclerView rv = page(w, tab).findViewById(R.id.myrecycle);
        // Measuring and laying out at 1080 x 6000 makes the RecyclerView bind a holder for every
        // row of the test data. Without a layout, findViewHolderForAdapterPosition gives null.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<wddq_kd_Bean> d = data(w, tab);
        for (int i = 0; i < d.size(); i++) {
            if (d.get(i).getId().equals(id)) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // An id absent from the tab's data fails the test rather than returning null.
        throw new AssertionError(id + " not listed in tab " + tab);
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }
}
