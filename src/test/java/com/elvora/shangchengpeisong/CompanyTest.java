/*
 * Robolectric tests of the company role, each starting from a fresh login as COMPANY (or a second
 * company's phone). Home rows either open the scanner, which the tests answer with a fake result
 * carrying CameraScan.SCAN_RESULT, or open a record list. Scan results lead to the kdxx detail
 * screen, where a confirmation changes the parcel's status on the server; server.status reads that
 * status back. The "my parcels" page holds one child list per status argument, and a search
 * narrows only the list that is shown. Helpers lay lists out tall enough to read every row and
 * sleep past the 500 ms tap guard.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.shangchengpeisong.myActivity.gongsi.kdjl_Activity;
import com.elvora.shangchengpeisong.myActivity.gongsi.kdxq_Activity;
import com.elvora.shangchengpeisong.myActivity.gongsi.kdxx_Activity;
import com.elvora.shangchengpeisong.myActivity.gongsi.wuliu_Activity;
import com.elvora.shangchengpeisong.myFragment.gongsi_fragment1;
import com.elvora.shangchengpeisong.myFragment.gongsi_fragment2;
import com.elvora.shangchengpeisong.myFragment.gongsi_wdkd_fragment;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Company jobs B1-B6, from the company home (gongsi.MainActivity) reached by logging in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends AppTestSupport {

    // ---- jobs ----

    @Test
    public void b1ScanConfirmsReceiptAtStatus11ThenListsItAndHidesTheButton() {
        // login returns the company home, whose gongsi_fragment1 holds the rows the scan and
        // records helpers tap.
        Activity main = login(COMPANY);
        kdxx_Activity d = scan(main, R.id.line1, "SF1300000002");
        // The detail loads asynchronously; text9 shows the waybill number once the answer has
        // arrived.
        waitFor(() -> text(d, R.id.text9).equals("SF1300000002"));
        assertEquals("赵敏", text(d, R.id.text1));
        assertEquals("顺丰速运", text(d, R.id.text8));
        assertEquals("确认收件", text(d, R.id.but1));
        assertEquals(View.VISIBLE, d.findViewById(R.id.but1).getVisibility());
        tap(d.findViewById(R.id.but1));
        // A successful confirmation closes the detail screen.
        waitFor(d::isFinishing);
        assertEquals("操作成功", toast());
        // The server's status for this parcel, which has id kd002, moves to 12.
        assertEquals(12, server.status("kd002"));

        kdjl_Activity records = records(main, R.id.line4);
        assertEquals("收件记录", title(records));
        // The newly confirmed parcel heads the receipt records.
        assertEquals("赵敏", column(content(records), R.id.text2).get(0));

        // Scans the parcel id instead of the waybill number; the detail still shows the same
        // waybill.
        kdxx_Activity again = scan(main, R.id.line1, "kd002");
        waitFor(() -> text(again, R.id.text9).equals("SF1300000002"));
        // After confirmation the detail opens without the action button.
        assertEquals(View.GONE, again.findViewById(R.id.but1).getVisibility());
    }

    @Test
    public void b2ScanConfirmsDispatchAndListsItInDispatchRecords() {
        Activity main = login(COMPANY);
        kdxx_Activity d = scan(main, R.id.line2, "SF1300000003");
        waitFor(() -> text(d, R.id.text9).equals("SF1300000003"));
        assertEquals("确认送件", text(d, R.id.but1));
        tap(d.findViewById(R.id.but1));
        waitFor(d::isFinishing);
        assertEquals("操作成功", toast());

        kdjl_Activity records = records(main, R.id.line3);
        assertEquals("送件记录", title(records));
        // The first page holds 10 rows, with the confirmed parcel first.
        assertEquals(10, column(content(records), R.id.text2).size());
        assertEquals("孙磊", column(content(records), R.id.text2).get(0));
    }

    @Test
    public void b3RecordsPageOnPullUpUntilTheLastPageAndARowOpensTheDetail() {
        Activity main = login(COMPANY);
        kdjl_Activity records = records(main, R.id.line4);
        RecyclerView rv = records.findViewById(R.id.myrecycle);
        // The first page has 10 rows; one pull-up adds the remaining 4, giving 14.
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUp(records.findViewById(R.id.refresh_lay));
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        List<String> senders = column(content(records), R.id.text2);
        // 14 distinct waybill numbers, so the appended page repeats no row.
        assertEquals(14, new HashSet<>(column(content(records), R.id.text1)).size());
        // A second pull-up finds nothing left; the toast comes at once and the count stays at 14.
        pullUp(records.findViewById(R.id.refresh_lay));
        assertEquals("没有更多了", toast());
        assertEquals(14, rv.getAdapter().getItemCount());

        // Index 13 is the last row of the second page; its sender was captured above for
        // comparison.
        row(content(records), 13).performClick();
        kdxx_Activity d = next(records);
        assertEquals("查看物流", text(d, R.id.but1));
        waitFor(() -> !text(d, R.id.text9).isEmpty());
        assertEquals(senders.get(13), text(d, R.id.text1));

        // Ends with a refresh that fails after the server forgets the login, as shared with b5.
        failedRefreshLeavesNoRows(content(records));
    }

    @Test
    public void b4TraceShowsTheParcelsEventsNewestFirst() {
        Activity main = login(COMPANY);
        kdjl_Activity records = records(main, R.id.line3);
        // The first dispatch record's detail must show waybill SF1300000010 before its button is
        // tapped.
        row(content(records), 0).performClick();
        kdxx_Activity d = next(records);
        waitFor(() -> text(d, R.id.text9).equals("SF1300000010"));
        tap(d.findViewById(R.id.but1));
        wuliu_Activity w = next(d);
        assertEquals("顺丰速运", text(w, R.id.text1));
        assertEquals("SF1300000010", text(w, R.id.text2));
        RecyclerView rv = w.findViewById(R.id.myrecycle);
        // The trace arrives asynchronously and must list 5 events.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        List<String> events = column(content(w), R.id.text3);
        assertEquals("配送员李强（13800000021）已取件，正在派送", events.get(0));
        assertEquals("寄件人已交寄快件，等待顺丰速运收件", events.get(3));
        // The first row's date column is four, two and two digits joined by dashes.
        assertTrue(column(content(w), R.id.text1).get(0).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("", column(content(w), R.id.text2).get(4));         // the order's event has no time
    }

    @Test
    public void b5TabsShowOnlyTheirStageAndSearchNarrowsTheShownTab() {
        Activity main = login(COMPANY);
        gongsi_fragment2 f = myParcels(main);
        TabLayout tabs = f.getView().findViewById(R.id.tab_layout);
        // Only the first tab is bold and underlined when the page opens.
        assertTabStyle(tabs, 0);
        // All three child lists exist from the start, keyed by their status argument, so their
        // counts are checked without switching tabs.
        gongsi_wdkd_fragment t0 = page(f, 20), t1 = page(f, 21), t2 = page(f, 22);
        waitFor(() -> count(t0) == 5 && count(t1) == 3 && count(t2) == 6);
        assertOnly(t0, "待取件");
        assertOnly(t1, "送件中");
        assertOnly(t2, "已送达");

        tabs.getTabAt(1).view.performClick();
        idle();
        assertTabStyle(tabs, 1);
        EditText ed1 = f.getView().findViewById(R.id.ed1);
        // Searches from the keyboard's search action while the second tab shows; only that tab's
        // list shrinks, and t0 keeps its 5 rows.
        ed1.setText("13722220003");
        ed1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(t1) == 1);
        assertEquals("SF1300000009", column(t1.getView(), R.id.text1).get(0));
        assertEquals(5, count(t0));

        tabs.getTabAt(2).view.performClick();
        idle();
        ed1.setText("SF1300000016");
        // The second way to search is the text1 button, here with the third tab showing.
        tap(f.getView().findViewById(R.id.text1));
        waitFor(() -> count(t2) == 1);
        assertEquals("李强", column(t2.getView(), R.id.text3).get(0));

        // Clearing the text alone, with no search action, brings back the full counts of all three
        // tabs.
        ed1.setText("");
        waitFor(() -> count(t0) == 5 && count(t1) == 3 && count(t2) == 6);
        row(t2.getView(), 0).performClick();
        // The detail is started through the home activity, so it is read from main.
        kdxx_Activity d = next(main);
        assertEquals("查看物流", text(d, R.id.but1));
        // The detail's waybill must equal the tapped row's waybill.
        waitFor(() -> text(d, R.id.text9).equals(column(t2.getView(), R.id.text1).get(0)));

        failedRefreshLeavesNoRows(t2.getView());
    }

    @Test
    public void b6DetailPageOpensThroughItsLaunch() {
        Activity main = login(COMPANY);
        // The screen's static launch helper starts it from any activity.
        kdxq_Activity.launch(main);
        kdxq_Activity k = next(main);
        assertFalse(k.isFinishing());
        assertEquals("快递详情", title(k));
    }

    // ---- rules and error paths ----

    @Test
    public void aCancelledScanOpensNothingAndAnUnknownOrForeignWaybillToastsAndCloses() {
        Activity main = login(COMPANY);
        tap(fragment(main, gongsi_fragment1.class).getView().findViewById(R.id.line1));
        // The scanner start is taken and then answered as cancelled; nothing may open after that.
        Intent scanner = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Both numbers must toast the same message and close the detail screen; the first one,
        // kd017, keeps status 11 on the server.
        for (String no : new String[]{"YT8800000017", "SF9999999999"}) {
            kdxx_Activity d = scan(main, R.id.line1, no);
            waitFor(d::isFinishing);
            assertEquals("未找到该快递", toast());
        }
        assertEquals(11, server.status("kd017"));
    }

    @Test
    public void refusedConfirmationsToastTheReasonAndKeepTheScreen() {
        Activity main = login(COMPANY);
        // Dispatch is refused for a parcel that has not been received, and again for one already
        // dispatched; both screens stay open.
        kdxx_Activity early = scan(main, R.id.line2, "SF1300000001");
        waitFor(() -> text(early, R.id.text9).equals("SF1300000001"));
        tap(early.findViewById(R.id.but1));
        waitFor(() -> "该快递尚未收件".equals(toast()));
        assertFalse(early.isFinishing());

        kdxx_Activity twice = scan(main, R.id.line2, "SF1300000008");
        waitFor(() -> text(twice, R.id.text9).equals("SF1300000008"));
        tap(twice.findViewById(R.id.but1));
        waitFor(() -> "该快递已送件".equals(toast()));
        assertFalse(twice.isFinishing());

        // Two screens opened on the same parcel at 11: the second confirmation is refused.
        kdxx_Activity first = scan(main, R.id.line1, "SF1300000001");
        kdxx_Activity stale = scan(main, R.id.line1, "SF1300000001");
        // Both screens must have loaded with the button visible before the first confirmation, so
        // the second screen holds the outdated state.
        waitFor(() -> stale.findViewById(R.id.but1).getVisibility() == View.VISIBLE
                && text(first, R.id.text9).equals("SF1300000001"));
        tap(first.findViewById(R.id.but1));
        waitFor(first::isFinishing);
        tap(stale.findViewById(R.id.but1));
        waitFor(() -> "该快递已收件".equals(toast()));
        assertFalse(stale.isFinishing());
        // Only one confirmation took effect, so kd001 is at 12.
        assertEquals(12, server.status("kd001"));
    }

    @Test
    public void anotherCompanySeesOnlyItsOwnParcelsAndAnEmptyStageSaysNoData() {
        // A second company's phone; its lists hold only its own parcel.
        Activity main = login("13800000011");
        gongsi_fragment2 f = myParcels(main);
        gongsi_wdkd_fragment t0 = page(f, 20), t1 = page(f, 21);
        // An empty stage shows the loading view's empty tip.
        waitFor(() -> count(t0) == 1 && tip(t1).getVisibility() == View.VISIBLE);
        assertEquals("YT8800000018", column(t0.getView(), R.id.text1).get(0));
        assertEquals(0, count(t1));
        assertEquals("无数据", tip(t1).getText().toString());
        // With rows present the tip is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, tip(t0).getVisibility());
    }

    // ---- helpers ----

    /** Clicks a view guarded by the app's 500 ms double-tap rule (RAUtils, wall clock). */
    private static void tap(View v) {
        // 520 ms clears the 500 ms guard window measured from the last accepted click.
        try { Thread.sleep(520); } catch (InterruptedException e) { throw new AssertionError(e); }
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(v.performClick());
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity main, Class<T> c) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the class among the activity's fragments.
            if (c.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Taps a home row that opens the scanner and answers it with the scanned text, as the device would. */
    private static kdxx_Activity scan(Activity main, int line, String text) {
        tap(fragment(main, gongsi_fragment1.class).getView().findViewById(line));
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // The tapped row must have started the CaptureActivity scanner.
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(main).getNextStartedActivityForResult();
        // Answers the scanner as the device would, with the scanned text under
        // CameraScan.SCAN_RESULT.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        return next(main);
    }

    private static kdjl_Activity records(Activity main, int line) {
        tap(fragment(main, gongsi_fragment1.class).getView().findViewById(line));
        kdjl_Activity r = next(main);
        RecyclerView rv = r.findViewById(R.id.myrecycle);
        // Returns only after the first page has arrived.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return r;
    }

    private static gongsi_fragment2 myParcels(Activity main) {
        // The company's bottom bar (the hidden "my parcels" page has a tab_layout of its own).
        ViewGroup bar = (ViewGroup) ((ViewGroup) content(main)).getChildAt(0);
        // The bottom bar is the second child of the content's first child; the "my parcels" tab is
        // its second item.
        CommonTabLayout bottom = (CommonTabLayout) bar.getChildAt(1);
        ((ViewGroup) bottom.getChildAt(0)).getChildAt(1).performClick();
        idle();
        gongsi_fragment2 f = fragment(main, gongsi_fragment2.class);
        // Switching tabs hides the home fragment and shows this one, rather than replacing it.
        assertFalse(f.isHidden());
        assertTrue(fragment(main, gongsi_fragment1.class).isHidden());
        return f;
    }

    private static gongsi_wdkd_fragment page(gongsi_fragment2 f, int status) {
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            // Every child fragment must carry arguments with a status entry.
            if (c.getArguments().getInt("status") == status) return (gongsi_wdkd_fragment) c;
        }
        throw new AssertionError("no page " + status);
    }

    private static int count(gongsi_wdkd_fragment p) {
        RecyclerView rv = p.getView().findViewById(R.id.myrecycle);
        return rv.getAdapter().getItemCount();
    }

    /** NormalLvLoadingView's empty-list tip. */
    private static TextView tip(gongsi_wdkd_fragment p) {
        // mLoadingLay is the fragment's loading view, which holds the empty tip.
        return p.mLoadingLay.findViewById(R.id.lay_lv_loading_tips_null_tv);
    }

    private static void assertOnly(gongsi_wdkd_fragment p, String stage) {
        // Every row's stage column must name this tab's stage; an empty list passes.
        for (String s : column(p.getView(), R.id.text2)) assertEquals(stage, s);
    }

    private static void assertTabStyle(TabLayout tabs, int selected) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View c = tabs.getTabAt(i).getCustomView();
            TextView t = c.findViewById(R.id.tab_item_textview);
            // The selected tab has bold text and a visible underline; all others are normal with
            // the line INVISIBLE.
            assertEquals(i == selected ? Typeface.BOLD : Typeface.NORMAL, t.getTypeface().getStyle());
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, c.findViewById(R.id.line).getVisibility());
        }
    }

    /** Lays the list out tall enough for every row, as a big screen would. */
    private static RecyclerView laidOut(View root) {
        View refresh = root.findViewById(R.id.refresh_lay);
        // Screens without refresh_lay are measured from the list itself.
        if (refresh == null) refresh = root.findViewById(R.id.myrecycle);
        // 20000 px gives every row a view holder; with fewer pixels, off-screen positions return
        // null and row or column would throw.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 20000);
        return root.findViewById(R.id.myrecycle);
    }

    private static View row(View root, int i) {
        return laidOut(root).findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> column(View root, int id) {
        RecyclerView rv = laidOut(root);
        List<String> out = new ArrayList<>();
        // Reads the given TextView of every adapter position in order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    private static String title(Activity a) {
        // Reads the text the TitleBar with id titlebar shows.
        return ((TitleBar) a.findViewById(R.id.titlebar)).getTitleView().getText().toString();
    }

    /** A finger pulls the list up at its bottom. */
    private static void pullUp(SmartRefreshLayout refresh) {
        // Lays out the refresh layout's parent first, so the touch coordinates fall inside the
        // list.
        laidOut((View) refresh.getParent());
        long t = SystemClock.uptimeMillis();
        // A drag from y 1500 to 900, 600 px upward in steps of 300 px and 50 ms, sharing the down
        // time t.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 1200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 900, 0));
        idle();
    }
}
