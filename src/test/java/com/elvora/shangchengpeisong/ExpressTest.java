/*
 * Exercises a courier's express screens end to end: login, the home row that opens wdds_Activity
 * with its three ViewPager tabs, the parcel rows and their buttons, and the detail, cash,
 * QR-payment and time-picker flows, each checked against toasts and the server's stored status.
 * rows() is the central reader: it waits for a tab to finish loading, lays its RecyclerView out at
 * a fixed size so every row gets a view, and keys the rows by waybill number. Taps clear RAUtils'
 * static last-click time by reflection instead of sleeping, and leaveNoRecentTap does the same
 * after each test so the guard never carries over.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdddxq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdssxq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wdds_Activity;
import com.elvora.shangchengpeisong.myActivity.zf_ewm_Activity;
import com.elvora.shangchengpeisong.myAdapter.PageAdapter;
import com.elvora.shangchengpeisong.myFragment.ps.wdds_fragment;
import com.elvora.shangchengpeisong.myView.WheelView;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.king.zxing.util.CodeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/** A courier's express deliveries: the 快递待送 tabs, pickup, cash, QR payment, delivery time, the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest extends AppTestSupport {
    private static final String SLOT = "09:00-11:00";   // qjsj's first slot
    /**
     * Button ids checked on a list row; shown() reports which of them are visible, in this order.
     */
    private static final int[] ROW = {R.id.but_change_time, R.id.but1, R.id.but2, R.id.but4};
    /**
     * Button ids checked on the kdssxq_Activity detail screen, in this order.
     */
    private static final int[] DETAIL = {R.id.but1, R.id.but2, R.id.but3, R.id.but4};

    /**
     * Tab 0 holds parcels waiting for pickup, tab 1 those on the way, and tab 2 delivered ones;
     * the keySet strings follow the adapter's row order.
     */
    @Test
    public void eachTabListsOnlyItsStageWithItsButtons() {
        wdds_Activity w = openDeliveries(COURIER);
        Map<String, View> toTake = rows(w, 0), delivering = rows(w, 1), done = rows(w, 2);
        assertEquals("[SF1300000003, SF1300000004, SF1300000005]", toTake.keySet().toString());
        assertEquals("[SF1300000008, SF1300000009]", delivering.keySet().toString());
        assertEquals(5, done.size());
        assertEquals("待取件", text(toTake.get("SF1300000003"), R.id.text2));
        // A waiting row offers only pickup (but4), a delivering row offers change-time, cash and
        // QR but not pickup, and a delivered row offers none.
        assertEquals(list(R.id.but4), shown(toTake.get("SF1300000003"), ROW));
        assertEquals(list(R.id.but_change_time, R.id.but1, R.id.but2), shown(delivering.get("SF1300000008"), ROW));
        assertEquals("已送达", text(done.get("SF1300000013"), R.id.text2));
        assertEquals(list(), shown(done.get("SF1300000013"), ROW));
    }

    @Test
    public void pullUpLoadsTheNextPageThenStopsAtTheLast() {
        wdds_Activity w = openDeliveries(COURIER2);   // 11 delivered parcels: pages of 10
        assertEquals(10, rows(w, 2).size());
        // autoLoadMore triggers the footer load; the 11th parcel appears only once the second page
        // has arrived.
        refresh(w, 2).autoLoadMore();
        waitFor(() -> rows(w, 2).containsKey("YT8800000028"));
        // A second load finds nothing more, which is reported by toast while the 11 rows stay.
        refresh(w, 2).autoLoadMore();
        idle();
        assertEquals("没有更多了", toast());
        assertEquals(11, rows(w, 2).size());

        failedRefreshLeavesNoRows(tab(w, 2).getView());
    }

    /**
     * After recreate, the screen holds both the restored page and the one its tab bar adds, and
     * both must list the same delivering parcels.
     */
    @Test
    public void aRecreatedScreenRestoresItsPagesWithTheirStages() {
        Activity home = home(COURIER);
        tap(home.findViewById(R.id.line3));
        // Robolectric does not launch the started intent, so it is built into a controller that
        // can be recreated.
        ActivityController<wdds_Activity> c = Robolectric.buildActivity(wdds_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        c.recreate();
        idle();
        // The restored 快递待送 page and the one the new screen's tab bar adds both list the delivering stage.
        List<String> delivering = new ArrayList<>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof wdds_fragment && f.isVisible()) {
                // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
                // pages, so this finds the page at position 1, the delivering tab.
                Fragment page = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.frag_page + ":1");
                delivering.add(rows(page.getView()).keySet().toString());
            }
        }
        assertEquals("[[SF1300000008, SF1300000009], [SF1300000008, SF1300000009]]", delivering.toString());
    }

    @Test
    public void pickupFromTheListMovesTheParcelToDelivering() {
        wdds_Activity w = openDeliveries(COURIER);
        tap(rows(w, 0).get("SF1300000005").findViewById(R.id.but4));   // nobody's until taken
        // confirm() checks the dialog's message before pressing OK, so a different dialog fails
        // here.
        confirm("确定取件？");
        waitFor(() -> !rows(w, 0).containsKey("SF1300000005"));
        assertEquals("操作成功!", toast());
        // autoRefresh reloads the delivering tab so the moved parcel can be found there.
        refresh(w, 1).autoRefresh();
        waitFor(() -> rows(w, 1).containsKey("SF1300000005"));
    }

    /**
     * The cash dialog's but1 closes it without a request, so the status stays 13; its but2
     * confirms, moving kd009 to 14 and into the delivered tab.
     */
    @Test
    public void cashShowsTheAmountAndMovesTheParcelOnlyWhenConfirmed() {
        wdds_Activity w = openDeliveries(COURIER);
        tap(rows(w, 1).get("SF1300000009").findViewById(R.id.but1));
        Dialog cancelled = cashDialog();
        tap(cancelled.findViewById(R.id.but1));
        assertFalse(cancelled.isShowing());
        assertEquals(13, server.status("kd009"));

        tap(rows(w, 1).get("SF1300000009").findViewById(R.id.but1));
        Dialog cash = cashDialog();
        // text1 shows the amount to collect as the app formats it: 8.0 for this parcel.
        assertEquals("8.0", text(cash.getWindow().getDecorView(), R.id.text1));
        tap(cash.findViewById(R.id.but2));
        waitFor(() -> !rows(w, 1).containsKey("SF1300000009"));
        assertEquals("操作成功", toast());
        assertEquals(14, server.status("kd009"));
        refresh(w, 2).autoRefresh();
        waitFor(() -> rows(w, 2).containsKey("SF1300000009"));
    }

    /**
     * The QR is decoded from the screen's bitmap and its URL fetched, as the customer's phone
     * would do; the screen's own poll must then notice the payment.
     */
    @Test
    public void qrPaymentFromTheListCompletesWhenTheCustomerPays() throws Exception {
        wdds_Activity w = openDeliveries(COURIER);
        tap(rows(w, 1).get("SF1300000008").findViewById(R.id.but2));
        ActivityController<zf_ewm_Activity> c = payScreen(w);
        assertTrue(get(scanQr(c.get())).contains("支付成功"));   // the customer opens the QR's page
        waitFor(c.get()::isFinishing);                          // the 5 s zfzt poll sees it
        assertEquals("收款成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        // Robolectric does not route a finished activity's result back, so it is handed to the
        // list by hand.
        shadowOf(w).receiveResult(c.get().getIntent(), Activity.RESULT_OK, shadowOf(c.get()).getResultIntent());
        c.pause().stop().destroy();
        waitFor(() -> !rows(w, 1).containsKey("SF1300000008"));
        assertEquals(14, server.status("kd008"));
    }

    /**
     * With polling stopped, only the tvPayCommit button's own reply can close the pay screen; that
     * result then also closes the detail screen with a second toast.
     */
    @Test
    public void qrConfirmButtonReachesItsHandlerAndClosesTheDetail() throws Exception {
        kdssxq_Activity d = openDetail(openDeliveries(COURIER), 1, "SF1300000008");
        tap(d.findViewById(R.id.but2));
        ActivityController<zf_ewm_Activity> c = payScreen(d);
        stopPolling(c.get());                          // only the button's own answer may close it
        tap(c.get().findViewById(R.id.tvPayCommit));
        waitFor(c.get()::isFinishing);
        assertEquals("收款成功！", toast());
        assertTrue(server.isPaid("kd008"));
        // The pay screen's actual result code and intent are passed on unchanged, so the detail
        // screen acts on what it really returned.
        shadowOf(d).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        c.pause().stop().destroy();
        assertTrue(d.isFinishing());
        assertEquals("操作成功!", toast());
    }

    /**
     * The picker opens on today's day, and confirming with tv_album stores today plus the first
     * slot as the row's text1.
     */
    @Test
    public void changedTimeIsStoredWithTodayPreselected() {
        wdds_Activity w = openDeliveries(COURIER);
        tap(rows(w, 1).get("SF1300000008").findViewById(R.id.but_change_time));
        View picker = picker();
        // substring(8) of yyyy-MM-dd is the two-digit day, for example "07" on the seventh.
        assertEquals(LocalDate.now().toString().substring(8), day(picker));
        tap(picker.findViewById(R.id.tv_album));
        waitFor(() -> (LocalDate.now() + " " + SLOT).equals(text(rows(w, 1).get("SF1300000008"), R.id.text1)));
    }

    /**
     * The detail screen's but4 opens the same picker; moving the month wheel on must reset the day
     * to 01, and confirming stores the first of that month with the first slot.
     */
    @Test
    public void anotherMonthOnTheDetailsWheelStartsItsDaysAtTheFirst() {
        wdds_Activity w = openDeliveries(COURIER);
        kdssxq_Activity d = openDetail(w, 1, "SF1300000009");
        tap(d.findViewById(R.id.but4));
        View picker = picker();
        assertEquals(LocalDate.now().toString().substring(8), day(picker));
        // withDayOfMonth(1) runs first so the day is valid in any month; % 12 + 1 turns December
        // (12) into 1.
        LocalDate first = LocalDate.now().withDayOfMonth(1).withMonth(LocalDate.now().getMonthValue() % 12 + 1);
        WheelView months = picker.findViewById(R.id.whell2);   // the finger leaves it a month on
        // The wheel's first child spans 16 rows, so its height / 16 is one row; scrolling month -
        // 1 rows selects that month, for example 2 rows for March.
        months.scrollTo(0, (first.getMonthValue() - 1) * months.getChildAt(0).getHeight() / 16);  // 2+12+2 rows
        // The ACTION_UP lets the wheel settle on the row under the scroll position, and idling 200
        // ms of looper time runs that settling.
        months.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(first.toString().substring(5, 7), months.getSeletedItem());
        // Changing the month resets the day wheel to its first entry.
        assertEquals("01", day(picker));
        tap(picker.findViewById(R.id.tv_album));
        waitFor(d::isFinishing);
        // The detail screen has finished, so the list is reloaded to show the stored time on its
        // row.
        refresh(w, 1).autoRefresh();
        waitFor(() -> (first + " " + SLOT).equals(text(rows(w, 1).get("SF1300000009"), R.id.text1)));
    }

    /**
     * text11 and text12 dial the two stored numbers, each read back by dialed() as the ACTION_DIAL
     * intent it starts; text13 copies the waybill number to the clipboard.
     */
    @Test
    public void detailShowsTheParcelDialsAndCopiesItsNumber() {
        kdssxq_Activity d = openDetail(openDeliveries(COURIER), 1, "SF1300000008");
        assertEquals("送件中 郑凯 13722220002 赵敏", text(d, R.id.text2) + " " + text(d, R.id.text3) + " "
                + text(d, R.id.text4) + " " + text(d, R.id.text6));
        assertEquals(list(R.id.but1, R.id.but2, R.id.but4), shown(d.getWindow().getDecorView(), DETAIL));
        tap(d.findViewById(R.id.text11));
        assertEquals(Intent.ACTION_DIAL + " tel:13722220002", dialed());
        tap(d.findViewById(R.id.text12));
        assertEquals(Intent.ACTION_DIAL + " tel:13911110003", dialed());
        tap(d.findViewById(R.id.text13));
        assertEquals("已复制到剪切板", toast());
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1300000008", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A delivered parcel awaiting confirmation shows none of the detail buttons, while a waiting
     * one shows only but3, whose pickup closes the screen and sets status 13.
     */
    @Test
    public void detailButtonsFollowTheStatusAndItsPickupWorks() {
        wdds_Activity w = openDeliveries(COURIER);
        kdssxq_Activity paid = openDetail(w, 2, "SF1300000011");
        assertEquals("待客户确认收货", text(paid, R.id.text2));
        assertEquals(list(), shown(paid.getWindow().getDecorView(), DETAIL));
        kdssxq_Activity d = openDetail(w, 0, "SF1300000003");
        assertEquals("待取件", text(d, R.id.text2));
        assertEquals(list(R.id.but3), shown(d.getWindow().getDecorView(), DETAIL));
        tap(d.findViewById(R.id.but3));
        confirm("确定取件？");
        waitFor(d::isFinishing);
        assertEquals("操作成功!", toast());
        assertEquals(13, server.status("kd003"));
    }

    /**
     * kdddxq_Activity is opened by number through launch(); its pickup button but1 appears only
     * when the parcel waits for the logged-in role: not for one already at 13, not for another
     * courier's, but for the station's own.
     */
    @Test
    public void waybillDetailPicksUpByNumberOnlyForTheRoleItWaitsFor() {
        assertEquals(View.GONE, waybillDetail(COURIER, "SF1300000008").findViewById(R.id.but1).getVisibility());  // 13
        assertEquals(View.GONE, waybillDetail(COURIER, "SF1300000007").findViewById(R.id.but1).getVisibility());  // 李强's
        assertEquals(View.VISIBLE, waybillDetail(STATION, "SF1300000006").findViewById(R.id.but1).getVisibility());
        kdddxq_Activity d = waybillDetail(COURIER, "SF1300000004");
        assertEquals("何静", text(d, R.id.text1));
        tap(d.findViewById(R.id.but1));
        confirm("确定取件？");
        waitFor(d::isFinishing);
        assertEquals("操作成功!", toast());
        assertEquals(13, server.status("kd004"));
        Activity home = home(COURIER);
        kdddxq_Activity.launch(home, "XX0000");
        // An unknown number closes the screen with a toast.
        kdddxq_Activity unknown = next(home);
        waitFor(unknown::isFinishing);
        assertEquals("未找到该快递", toast());
    }

    /** RAUtils' last-tap time is static: leave no fresh tap behind for the next test class's login. */
    @After
    public void leaveNoRecentTap() {
        paceTaps();
    }

    // ---- helpers ----

    /** Courier home, 首页 (peisong_fragment1, the first tab) line3 -> wdds_Activity. */
    private static wdds_Activity openDeliveries(String phone) {
        Activity home = home(phone);
        tap(home.findViewById(R.id.line3));
        return next(home);
    }

    /** Selects tab i (0 待取件, 1 送件中, 2 已送达) of 快递待送. */
    private static Fragment tab(wdds_Activity w, int i) {
        for (Fragment f : w.getSupportFragmentManager().getFragments()) {
            // The first visible wdds_fragment is used; the pager moves to tab i and the looper is
            // idled so the page exists before the adapter returns it.
            if (f instanceof wdds_fragment && f.isVisible()) {
                ViewPager vp = f.getView().findViewById(R.id.frag_page);
                vp.setCurrentItem(i);
                idle();
                return ((PageAdapter) vp.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no 快递待送 page");
    }

    private static SmartRefreshLayout refresh(wdds_Activity w, int i) {
        return tab(w, i).getView().findViewById(R.id.refresh_lay);
    }

    /** Tab i's rows by waybill number once loaded, laid out as on a screen. */
    private static Map<String, View> rows(wdds_Activity w, int i) {
        return rows(tab(w, i).getView());
    }

    private static Map<String, View> rows(View v) {
        RecyclerView rv = v.findViewById(R.id.myrecycle);
        // Either rows or the empty-list label must appear, so an empty tab yields an empty map
        // instead of timing out.
        waitFor(() -> rv.getAdapter().getItemCount() > 0
                || v.findViewById(R.id.lay_lv_loading_tips_null_tv).getVisibility() == View.VISIBLE);
        // An exact 1080 x 20000 measure gives the list enough height to lay out every loaded row
        // as a child, for example all 11 delivered rows, not just those that fit a phone screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // LinkedHashMap keeps the adapter's order, which the keySet strings assert.
        Map<String, View> out = new LinkedHashMap<>();
        for (int k = 0; k < rv.getChildCount(); k++) {
            out.put(text(rv.getChildAt(k), R.id.tvWldh), rv.getChildAt(k));
        }
        return out;
    }

    private static kdssxq_Activity openDetail(wdds_Activity w, int tab, String waybill) {
        tap(rows(w, tab).get(waybill));
        kdssxq_Activity d = next(w);
        // The waybill showing in text10 proves the detail has loaded, not just started.
        waitFor(() -> waybill.equals(text(d, R.id.text10)));
        return d;
    }

    private static kdddxq_Activity waybillDetail(String phone, String waybill) {
        Activity home = home(phone);
        kdddxq_Activity.launch(home, waybill);
        kdddxq_Activity d = next(home);
        waitFor(() -> waybill.equals(text(d, R.id.text8)));
        return d;
    }

    /** zf_ewm_Activity started for a result; the test destroys it when finished (stops its poll). */
    private static ActivityController<zf_ewm_Activity> payScreen(Activity from) {
        // Only the next started-for-result intent is read, so it must be the pay screen's start;
        // setup() runs it through create, start and resume.
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        ActivityController<zf_ewm_Activity> c = Robolectric.buildActivity(zf_ewm_Activity.class, i).setup();
        idle();
        return c;
    }

    /** What the customer's phone reads from the QR on the screen. */
    private static String scanQr(zf_ewm_Activity pay) {
        ImageView img = pay.findViewById(R.id.img1);
        // The QR bitmap may not be set yet when the screen resumes, so decoding waits until a
        // BitmapDrawable is in place.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        return CodeUtils.parseQRCode(((BitmapDrawable) img.getDrawable()).getBitmap());
    }

    private static String get(String url) throws Exception {
        // A real HTTP request to the URL held in the QR, read whole as UTF-8.
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A tap more than RAUtils' 500 ms after the previous one, as a person taps. */
    private static void tap(View v) {
        paceTaps();
        // Checking visibility first stops a test from passing by clicking a hidden button.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        idle();
    }

    private static void confirm(String message) {
        // Only the latest AlertDialog is checked, so confirm() must follow the tap that opened it.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Dialog cashDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.but2) != null);   // not the loading one
        return ShadowDialog.getLatestDialog();
    }

    private static View picker() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The time picker is a PopupWindow, not a dialog, so it is read from the application
        // shadow.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow().getContentView();
    }

    private static String day(View picker) {
        return ((WheelView) picker.findViewById(R.id.whell3)).getSeletedItem();
    }

    private static String dialed() {
        // Each call takes the next started activity from the application shadow, so every dial tap
        // needs its own read.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i.getAction() + " " + i.getDataString();
    }

    private static List<Integer> shown(View root, int[] ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) {
            // The result follows the order of ids, not the layout, so comparing it with list() is
            // stable.
            if (root.findViewById(id).getVisibility() == View.VISIBLE) {
                out.add(id);
            }
        }
        return out;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Logs in; login_Activity's button is RAUtils-guarded like the rest, so the last tap is let pass first. */
    private static Activity home(String phone) {
        paceTaps();
        return login(phone);
    }

    private static void paceTaps() {
        try {
            // lastClickTime is static, hence set on null; 0 makes any next tap look far later than
            // the last one.
            java.lang.reflect.Field last = RAUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void stopPolling(zf_ewm_Activity pay) throws Exception {
        // Shutting the screen's executor down by reflection stops the payment-status poll without
        // finishing the screen.
        java.lang.reflect.Field timer = zf_ewm_Activity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((ScheduledExecutorService) timer.get(pay)).shutdownNow();
    }
}
