/*
 * Exercises the warehouse keeper's screens. Logging in as WAREHOUSE lands on main_kg_activity,
 * where kuguan_fragment1 lists orders awaiting allocation and kuguan_fragment2 is the profile tab.
 * Rows are read from a laid-out RecyclerView, and orders are opened by tapping a row or by feeding
 * a scan result back to the home. Allocation on the detail screen is checked against the status
 * the server reports. The home field is set by openHome, which every test calls first and which
 * the screen-starting and fragment helpers depend on, and every tap goes through guard().
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.kuguan.main_kg_activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.spddxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.grxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.lxwm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.xgmm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.xtxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.yjfk_Activity;
import com.elvora.shangchengpeisong.myActivity.webviewActivity;
import com.elvora.shangchengpeisong.myBean.infoBean;
import com.elvora.shangchengpeisong.myFragment.kuguan_fragment1;
import com.elvora.shangchengpeisong.myFragment.kuguan_fragment2;
import com.elvora.shangchengpeisong.util.cacheUtils;
import com.hjq.bar.TitleBar;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs C1-C3: the warehouse keeper's orders awaiting allocation, allocation by row or scan, the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest extends AppTestSupport {

    /**
     * The three awaiting orders in the order the list shows them, from the highest number down.
     */
    private static final List<String> AWAITING = Arrays.asList("SP2024100003", "SP2024100002", "SP2024100001");

    /**
     * The logged-in home activity; it is null until openHome runs.
     */
    private Activity home;

    // ---- C1 ----

    @Test
    public void homeListsOnlyOrdersAwaitingAllocationAndSearchNarrowsIt() {
        kuguan_fragment1 list = openHome();
        // The list's title bar hides its left view.
        assertEquals(View.GONE, ((TitleBar) list.getView().findViewById(R.id.titlebar)).getLeftView().getVisibility());
        assertEquals(AWAITING, orderNos(list));

        // SP2024100002 is a station delivery shown in #FCCE37, while row 0 is a home delivery
        // shown in #F03B43.
        View row = rows(list).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SP2024100002", rowText(row, R.id.text1));
        assertEquals("配送到站", rowText(row, R.id.text2));
        assertEquals(Color.parseColor("#FCCE37"), ((TextView) row.findViewById(R.id.text2)).getCurrentTextColor());
        assertEquals("057186660003", rowText(row, R.id.text3));
        assertEquals("冯涛", rowText(row, R.id.text4));
        assertEquals("13722220004", rowText(row, R.id.text5));
        assertEquals("幸福里驿站（杭州市上城区近江路5号）", rowText(row, R.id.text6));
        View home0 = rows(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("配送到家", rowText(home0, R.id.text2));
        assertEquals(Color.parseColor("#F03B43"), ((TextView) home0.findViewById(R.id.text2)).getCurrentTextColor());

        // A customer name narrows the list to that customer's single order.
        search(list, "王芳");
        assertEquals(Arrays.asList("SP2024100001"), orderNos(list));
    }

    @Test
    public void searchMatchesEveryShownFieldToastsWhenEmptyAndClearingRestores() {
        kuguan_fragment1 list = openHome();
        EditText ed1 = list.getView().findViewById(R.id.ed1);

        // Pressing search with an empty box is refused with a toast and leaves the full list.
        ShadowToast.reset();
        ed1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        assertEquals(AWAITING, orderNos(list));

        // Each case is a query followed by the orders it should leave, in list order. The queries
        // are an order-number fragment, a phone shown in text3, a customer phone, part of an
        // address and a phone prefix that all three orders share.
        String[][] cases = {{"100003", "SP2024100003"}, {"057186660003", "SP2024100002"},
                {"13722220003", "SP2024100001"}, {"秋涛路", "SP2024100001"}, {"1372222000", "SP2024100003", "SP2024100002", "SP2024100001"}};
        for (String[] c : cases) {
            search(list, c[0]);
            // The query doubles as the failure message, so a failing case names itself.
            assertEquals(c[0], Arrays.asList(c).subList(1, c.length), orderNos(list));
        }
        search(list, "不存在");
        assertEquals(new ArrayList<String>(), orderNos(list));

        // Clearing the box restores all three orders without pressing search.
        ed1.setText("");
        assertEquals(AWAITING, orderNos(list));
    }

    // ---- C2 ----

    @Test
    public void allocatingFromARowRemovesTheOrder() {
        kuguan_fragment1 list = openHome();
        // Row 2 is SP2024100001, and its detail screen receives that number as the orderId extra.
        rows(list).findViewHolderForAdapterPosition(2).itemView.performClick();
        spddxx_Activity detail = next(home);
        assertEquals("SP2024100001", detail.getIntent().getStringExtra("orderId"));

        waitFor(() -> "SP2024100001".equals(text(detail, R.id.text4)));
        assertEquals("王芳", text(detail, R.id.text1));
        assertEquals("13722220003", text(detail, R.id.text2));
        assertEquals("杭州市上城区秋涛路258号6幢1202", text(detail, R.id.text3));
        // The product list must be laid out before its rows can be read; the first of its two rows
        // shows the name, the unit and the x2 quantity.
        RecyclerView products = laidOut(detail.findViewById(R.id.myrecycle));
        assertEquals(2, products.getAdapter().getItemCount());
        View p0 = products.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("纯牛奶 250ml×12", rowText(p0, R.id.text1));
        assertEquals("整箱", rowText(p0, R.id.text2));
        assertEquals("x2", rowText(p0, R.id.text3));

        allocate(detail);
        // Returning home reloads the list, which no longer holds the allocated order.
        backTo(list);
        assertEquals(Arrays.asList("SP2024100003", "SP2024100002"), orderNos(list));
    }

    @Test
    public void allocatingFromAScanRemovesTheOrder() {
        kuguan_fragment1 list = openHome();
        spddxx_Activity detail = scan(list, "SP2024100002");
        waitFor(() -> "SP2024100002".equals(text(detail, R.id.text4)));
        allocate(detail);
        backTo(list);
        assertEquals(Arrays.asList("SP2024100003", "SP2024100001"), orderNos(list));
    }

    @Test
    public void scanOffersAllocationOnlyForAnOrderAwaitingItAndClosesOnAnUnknownNumber() {
        kuguan_fragment1 list = openHome();
        // SP2024100004 exists but is not awaiting allocation, so its screen opens with but1
        // hidden.
        spddxx_Activity allocated = scan(list, "SP2024100004");
        waitFor(() -> "SP2024100004".equals(text(allocated, R.id.text4)));
        assertEquals(View.GONE, allocated.findViewById(R.id.but1).getVisibility());

        // An unknown number closes the screen with a toast.
        spddxx_Activity unknown = scan(list, "SP2099999999");
        waitFor(unknown::isFinishing);
        assertEquals("未找到该订单", toast());

        // A cancelled scanner result starts nothing.
        Intent scanner = openScanner(list);
        shadowOf(home).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSecondAllocationOfTheSameOrderIsRefused() {
        kuguan_fragment1 list = openHome();
        // Two detail screens are opened on the same order. After the first allocates, the second's
        // tap is refused with a toast, that screen stays open and the status stays 12.
        spddxx_Activity first = scan(list, "SP2024100003");
        spddxx_Activity second = scan(list, "SP2024100003");
        waitFor(() -> "SP2024100003".equals(text(first, R.id.text4)) && "SP2024100003".equals(text(second, R.id.text4)));
        allocate(first);

        ShadowToast.reset();
        guard();
        click(second, R.id.but1);
        waitFor(() -> toast() != null);
        assertEquals("该订单当前状态不能配货", toast());
        assertFalse(second.isFinishing());
        assertEquals(12, server.status("SP2024100003"));
    }

    // ---- C3 ----

    @Test
    public void mineTabShowsTheProfileAndOpensTheSharedScreens() {
        openHome();
        View tabs = home.findViewById(R.id.tab_layout);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(1).performClick();
        idle();
        kuguan_fragment2 mine = fragment(kuguan_fragment2.class);
        assertTrue(mine.isVisible());
        assertFalse(fragment(kuguan_fragment1.class).isVisible());

        View v = mine.getView();
        // The name and masked phone arrive after loading, followed by the avatar image.
        waitFor(() -> "王库管".equals(rowText(v, R.id.text1)));
        assertEquals("138****0040", rowText(v, R.id.text2));
        waitFor(() -> ((ImageView) v.findViewById(R.id.img1)).getDrawable() != null);

        // Each row id is paired with the screen it must start; guard() runs before each tap
        // because the taps follow in quick succession.
        Object[][] entries = {{R.id.line1, grxx_Activity.class}, {R.id.line3, xtxx_Activity.class},
                {R.id.line4, xgmm_Activity.class}, {R.id.line6, yjfk_Activity.class}, {R.id.line7, lxwm_Activity.class},
                {R.id.line8, webviewActivity.class}};
        List<Intent> opened = new ArrayList<>();
        for (Object[] e : entries) {
            guard();
            v.findViewById((Integer) e[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull(((Class<?>) e[1]).getSimpleName(), started);
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            opened.add(started);
        }
        // The profile screen receives the user info as a serializable extra, and the web view
        // receives its title.
        assertEquals("王库管", ((infoBean.info) opened.get(0).getSerializableExtra("info")).getUserName());
        assertEquals("关于我们", opened.get(5).getStringExtra("title"));

        guard();
        // but1 asks for confirmation. Accepting clears the cached login, finishes the home and
        // starts login_Activity.
        v.findViewById(R.id.but1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(cacheUtils.getLoginBean());
        assertTrue(home.isFinishing());
        assertEquals(login_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private kuguan_fragment1 openHome() {
        // guard() runs before logging in so that a tap left over from an earlier test does not
        // swallow the login click.
        guard();
        home = login(WAREHOUSE);
        assertEquals(main_kg_activity.class, home.getClass());
        kuguan_fragment1 list = fragment(kuguan_fragment1.class);
        waitFor(() -> orderNos(list).size() == AWAITING.size());
        return list;
    }

    private <F extends Fragment> F fragment(Class<F> c) {
        // Returns the first fragment of the given class held by the home's support
        // FragmentManager.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Measuring and laying out at 1080 x 1920 makes the RecyclerView create child views for
        // its rows; before that it has none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static RecyclerView rows(kuguan_fragment1 list) {
        return laidOut(list.getView().findViewById(R.id.myrecycle));
    }

    /** The order numbers of the rows on screen. */
    private static List<String> orderNos(kuguan_fragment1 list) {
        // Reads child views rather than adapter data, so it reports only the rows the layout
        // placed, in screen order.
        RecyclerView rv = rows(list);
        List<String> nos = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            nos.add(rowText(rv.getChildAt(i), R.id.text1));
        }
        return nos;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(kuguan_fragment1 list, String text) {
        EditText ed1 = list.getView().findViewById(R.id.ed1);
        ed1.setText(text);
        // Pressing the search key is what applies the filter.
        ed1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Taps "扫码", lets the scanner answer with the text, and opens the screen the app starts for it. */
    private spddxx_Activity scan(kuguan_fragment1 list, String text) {
        Intent scanner = openScanner(list);
        // The scanner's reply carries the text in SCAN_RESULT, and next(home) returns the detail
        // screen that the home then starts.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        return next(home);
    }

    private Intent openScanner(kuguan_fragment1 list) {
        guard();
        list.getView().findViewById(R.id.text1).performClick();
        idle();
        // Robolectric records a for-result start in both queues. Popping both keeps the scanner
        // from being taken as the next started screen.
        Intent scanner = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(scanner, shadowOf(home).getNextStartedActivity());
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        return scanner;
    }

    /** Taps "确定配货" and checks the answer: a toast, the screen closes, the order moves on to 12. */
    private void allocate(spddxx_Activity detail) {
        Button but1 = detail.findViewById(R.id.but1);
        assertEquals(View.VISIBLE, but1.getVisibility());
        assertEquals("确定配货", but1.getText().toString());
        // The order number is read before the tap because the screen finishes afterwards.
        String no = text(detail, R.id.text4);
        ShadowToast.reset();
        guard();
        but1.performClick();
        waitFor(detail::isFinishing);
        assertEquals("操作成功!", toast());
        assertEquals(12, server.status(no));
    }

    /** Back from the order screen: the home is resumed, which reloads the list. */
    private void backTo(kuguan_fragment1 list) {
        int before = orderNos(list).size();
        // The home was started by login with no controller at hand, so its pause and resume run
        // through Activity's non-public perform methods. The resume reloads the list, and the wait
        // is for one row fewer.
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        waitFor(() -> orderNos(list).size() == before - 1);
    }

    /** The app ignores taps within 500 ms of the last one (RAUtils, wall clock) and until butterknife's re-enable has run. */
    private static void guard() {
        try {
            // The sleep is real because the guard reads the wall clock, which idling the looper
            // does not move.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }
}
