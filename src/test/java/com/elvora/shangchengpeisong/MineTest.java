/*
 * Exercises the 我的 tab of Main_activity and the screens its rows open, under Robolectric, against
 * the server object inherited from AppTestSupport. Most tests call mine() first. It logs in and
 * fills the home and tab fields, which open(), back() and the assertions then share. open() taps a
 * row of the tab and returns the started screen. pick() answers that screen's pending picker
 * request with a small file, and the helpers read text, list counts and laid-out rows. Results are
 * checked on screen, in toasts and through the server's recorded state. A number of tests end by
 * handing the screen's content root to failedRefreshLeavesNoRows.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.Main_activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.querenshouhuo_Activity;
import com.elvora.shangchengpeisong.myBean.infoBean;
import com.elvora.shangchengpeisong.myFragment.peisong_fragment2;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {
    /**
     * Set by mine() or login(); open() and back() act on it.
     */
    private Main_activity home;
    /**
     * The root view of the peisong_fragment2 found by mine(); null until mine() has run.
     */
    private View tab;

    @Test
    public void profileHeaderShowsAccountAndEntryRowOnlyForItsId() {
        mine(COURIER);
        assertEquals("张伟", txt(tab, R.id.text1));
        assertEquals("138****0020", txt(tab, R.id.text2));
        // The balance is read from the server and formatted with two decimals, so the test follows
        // whatever the seed holds.
        assertEquals(String.format("%.2f", server.balance(COURIER)), txt(tab, R.id.text3));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.line9).getVisibility());

        // The "shop_sp_name" preferences are cleared before the second login. The next mine() then
        // starts without what the first session stored there.
        SPUtils.getInstance("shop_sp_name").clear();
        mine(COURIER2);
        assertEquals("李强", txt(tab, R.id.text1));
        assertEquals(View.GONE, tab.findViewById(R.id.line9).getVisibility());
    }

    @Test
    public void editProfileUploadsAvatarSavesNameAndTabShowsIt() throws Exception {
        mine(COURIER);
        Activity g = open(R.id.line1);
        TextView save = ((TitleBar) g.findViewById(R.id.titlebar)).getRightView();
        // save is clicked directly, without tap()'s sleep, and each attempt is checked through its
        // toast.
        save.performClick();
        assertEquals("请上传头像", toast());
        tap(g, R.id.img1);
        pick(g, "avatar.jpg");
        // The avatar upload shows a loading dialog; saving is tried only after it closes.
        waitFor(() -> !busy());
        type(g, R.id.ed1, "");
        save.performClick();
        assertEquals("请输入昵称", toast());
        type(g, R.id.ed1, "张伟伟");
        save.performClick();
        waitFor(g::isFinishing);
        assertEquals("修改成功！", toast());

        // Pausing and resuming the home makes the tab reload, which shows the new nickname.
        back();
        waitFor(() -> txt(tab, R.id.text1).equals("张伟伟"));
        Activity again = open(R.id.line1);
        // The edit screen receives the profile as a serializable "info" extra. The avatar URL ends
        // with the picked file's name, so the upload was saved.
        infoBean.info info = (infoBean.info) again.getIntent().getSerializableExtra("info");
        assertTrue(info.getWximgUrl().endsWith("avatar.jpg"));
        assertEquals("张伟伟", txt(again, R.id.ed1));
    }

    @Test
    public void orderSearchPagesAndRowsPickUpTakeCashAndOpen() {
        mine(COURIER2);          // 李强 delivers or may take 15 parcels: pages of 10
        Activity s = open(R.id.line2);
        tap(s, R.id.text1);
        assertEquals("请输入收件人手机号,订单号", toast());
        type(s, R.id.ed1, "1372222");
        ((EditText) s.findViewById(R.id.ed1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(s) == 10);
        SmartRefreshLayout refresh = s.findViewById(R.id.refresh_lay);
        // With pages of 10 and 15 matches, the first load-more adds the last 5 rows. The second
        // finds nothing and toasts.
        refresh.autoLoadMore();
        waitFor(() -> count(s) == 15);
        refresh.autoLoadMore();
        idle();
        assertEquals("没有更多了", toast());

        type(s, R.id.ed1, "SF1300000007");
        tap(s, R.id.text1);
        waitFor(() -> count(s) == 1 && txt(row(s, 0), R.id.text2).equals("待取件"));
        row(s, 0).findViewById(R.id.but4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(s) == 1 && txt(row(s, 0), R.id.text2).equals("送件中"));
        assertEquals("操作成功!", toast());
        assertEquals(13, server.status("kd007"));

        row(s, 0).findViewById(R.id.but2).performClick();
        Intent qr = shadowOf(s).getNextStartedActivityForResult().intent;
        assertTrue(qr.getComponent().getClassName().endsWith("zf_ewm_Activity"));
        assertEquals("kd007", qr.getStringExtra("orderId"));

        row(s, 0).findViewById(R.id.but1).performClick();
        // but1 loads the amount first, so the test waits until the bottom dialog is the latest one
        // shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.elvora.shangchengpeisong.myView.ButtomDialogView);
        Dialog cash = ShadowDialog.getLatestDialog();
        // The dialog shows the amount as a double's text, "8.0".
        assertEquals("8.0", ((TextView) cash.findViewById(R.id.text1)).getText().toString());
        // Confirming moves kd007 from 13 to 14, and the row's label changes to match.
        cash.findViewById(R.id.but2).performClick();
        waitFor(() -> count(s) == 1 && txt(row(s, 0), R.id.text2).equals("待客户确认收货"));
        assertEquals(14, server.status("kd007"));

        row(s, 0).performClick();
        // A row tap starts kdssxq_Activity with the order id; it is a plain start, not one for a
        // result.
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("kdssxq_Activity"));
        assertEquals("kd007", detail.getStringExtra("orderId"));

        failedRefreshLeavesNoRows(s.findViewById(android.R.id.content));
    }

    @Test
    public void expressEntryReadsANewWaybillPhotoFindsItsCompanyAndEntersIt() throws Exception {
        mine(COURIER);
        // line9 is shown only for the first courier's account, as the first test checks.
        Activity k = open(R.id.line9);
        tap(k, R.id.but1);
        assertEquals("请输入快递单号", toast());

        tap(k, R.id.img1);
        pick(k, "YT8800000031.jpg");                         // a printed label the backend has not seen
        // The company name is filled in asynchronously after the label photo, so the test waits
        // for it; the other fields are set by then.
        waitFor(() -> txt(k, R.id.edCourierName).equals("圆通速递"));
        assertEquals("YT8800000031", txt(k, R.id.ed1));
        assertEquals("高远", txt(k, R.id.ed2));
        assertEquals("13722220009", txt(k, R.id.ed7));
        EditText no = k.findViewById(R.id.ed1);
        no.setText("ZZ0000000001");                           // a number no company is known for
        // The company lookup runs when the number field loses focus, so the test calls the focus
        // listener directly.
        no.getOnFocusChangeListener().onFocusChange(no, false);
        waitFor(() -> txt(k, R.id.edCourierName).isEmpty());
        no.setText("YT8800000031");
        no.getOnFocusChangeListener().onFocusChange(no, false);
        waitFor(() -> txt(k, R.id.edCourierName).equals("圆通速递"));

        // Together with tap()'s 520 ms this gives 820 ms, past the 800 ms guard.
        Thread.sleep(300);                                    // past the picker's own 800 ms guard
        tap(k, R.id.ivImage);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Tapping the image asks for camera and storage permissions with request code 1005.
        assertEquals(1005, shadowOf(k).getLastRequestedPermission().requestCode);
        // The loop drains every start queued so far, so the assertNull below sees only what the
        // permission result itself starts.
        while (shadowOf(k).getNextStartedActivityForResult() != null) {
            // past the starts so far, the system's permission prompt the last
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms[0]);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED: only the camera is granted here,
        // and no picker opens.
        k.onRequestPermissionsResult(1005, perms, new int[]{0, -1, -1});
        assertNull(shadowOf(k).getNextStartedActivityForResult());   // no picker without storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // With all three granted, the screen starts the picker that pick() then answers.
        k.onRequestPermissionsResult(1005, perms, new int[]{0, 0, 0});
        pick(k, "parcel.jpg");
        waitFor(() -> !busy());

        tap(k, R.id.but1);
        waitFor(k::isFinishing);
        assertEquals("提交成功", toast());
        // The entered parcel is read back from the server as JSON to check the stored fields.
        JsonObject entered = JsonParser.parseString(server.parcel("YT8800000031")).getAsJsonObject();
        assertEquals(11, entered.get("status").getAsInt());
        assertEquals("YTO", entered.get("courierCode").getAsString());
        assertEquals("温州市鹿城区人民东路65号", entered.get("fAddress").getAsString());
        assertEquals("沈琳", entered.get("sName").getAsString());
        assertTrue(entered.get("img").getAsString().endsWith("parcel.jpg"));
    }

    @Test
    public void contactShowsPhoneAndTapDials() {
        mine(COURIER);
        Activity c = open(R.id.line7);
        // The phone number loads asynchronously, so the test waits for it before tapping.
        waitFor(() -> txt(c, R.id.text1).equals("4008001234"));
        tap(c, R.id.text1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void walletShowsTotalsIncomeAndHandsBalanceToWithdraw() {
        mine(COURIER);
        Activity w = open(R.id.line5);
        waitFor(() -> count(w) > 0);
        assertEquals("106.00", txt(w, R.id.text1));
        // today: 张伟's two seeded 8.00 incomes lie 141 and 161 minutes before the seed loaded
        double today = 0;
        for (int minutes : new int[]{141, 161}) {
            if (server.loadedAt().minusMinutes(minutes).toLocalDate().equals(LocalDate.now())) today += 8;
        }
        assertEquals(String.format("%.2f", today), txt(w, R.id.text2));
        assertEquals("1位", txt(w, R.id.text4));      // any day of the month: 李强 never earns more in it
        assertEquals(11, count(w));
        assertEquals("+", txt(row(w, 0), R.id.text2));
        tap(w, R.id.but1);
        // The withdraw screen receives the balance as the double extra "tot", compared within
        // 0.001.
        assertEquals(106.0, shadowOf(w).getNextStartedActivity().getDoubleExtra("tot", 0), 0.001);
    }

    @Test
    public void withdrawChecksFieldsAndBalanceThenShowsInHistoryAndLowersBalance() {
        mine(COURIER);
        Activity w = open(R.id.line5);
        waitFor(() -> count(w) > 0);
        tap(w, R.id.but1);
        Activity t = next(w);
        // The withdraw screen lists 2 past withdrawals before the new one.
        waitFor(() -> count(t) == 2);
        tap(t, R.id.but1);
        assertEquals("请输入提现金额", toast());
        // The fields are checked in order (amount, account, real name) before the balance. So
        // 106.01, just over the 106.00 balance, is refused only once all three are filled.
        type(t, R.id.ed1, "106.01");
        tap(t, R.id.but1);
        assertEquals("请输入支付宝账号", toast());
        type(t, R.id.ed2, "zw@example.com");
        tap(t, R.id.but1);
        assertEquals("请输入支付宝真实姓名", toast());
        type(t, R.id.ed3, "张伟");
        tap(t, R.id.but1);
        assertEquals("账户余额不足", toast());
        type(t, R.id.ed1, "6");
        tap(t, R.id.but1);
        // The new withdrawal appears first in the history, with a "-" sign, and the server balance
        // drops from 106 to 100.
        waitFor(() -> count(t) == 3);
        assertEquals("提交成功！", toast());
        assertEquals("6.00", txt(row(t, 0), R.id.text3));
        assertEquals("-", txt(row(t, 0), R.id.text2));
        assertEquals(100.0, server.balance(COURIER), 0.001);

        back();
        // After the return, the tab header and a reopened wallet both show the lowered balance.
        waitFor(() -> txt(tab, R.id.text3).equals("100.00"));
        Activity again = open(R.id.line5);
        waitFor(() -> txt(again, R.id.text1).equals("100.00"));

        failedRefreshLeavesNoRows(t.findViewById(android.R.id.content));
    }

    @Test
    public void messagesMarkUnreadAndTapReadsAndOpensContent() {
        mine(COURIER);
        Activity m = open(R.id.line3);
        waitFor(() -> count(m) == 4);
        // view1 marks unread messages: the first row is unread and the fourth is read.
        assertEquals(View.VISIBLE, row(m, 0).findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, row(m, 3).findViewById(R.id.view1).getVisibility());
        ((SmartRefreshLayout) m.findViewById(R.id.refresh_lay)).autoLoadMore();
        idle();
        assertEquals("没有更多了", toast());

        row(m, 0).performClick();
        Activity web = next(m);
        assertEquals("本月收入已结算", ((TitleBar) web.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        assertTrue(web.getIntent().getStringExtra("content").contains("我的钱包"));
        assertEquals(web.getIntent().getStringExtra("content"),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        // Opening a message marks it read on the list it was tapped from.
        assertEquals(View.GONE, row(m, 0).findViewById(R.id.view1).getVisibility());

        Activity again = open(R.id.line3);
        waitFor(() -> count(again) == 4);
        // Reopening the list shows that the read state was stored, while the second message is
        // still unread.
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.view1).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.view1).getVisibility());

        failedRefreshLeavesNoRows(again.findViewById(android.R.id.content));
    }

    @Test
    public void feedbackNeedsTextThenSubmitsAndCloses() {
        mine(COURIER);
        Activity f = open(R.id.line6);
        tap(f, R.id.but1);
        assertEquals("请输入反馈内容", toast());
        type(f, R.id.ed1, "希望增加夜间配送");
        tap(f, R.id.but1);
        waitFor(f::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(server.feedback().contains("希望增加夜间配送"));
    }

    @Test
    public void aboutUsOpensThePageWithItsTitle() {
        mine(COURIER);
        // The about page uses the same web screen as messages, but loads a URL instead of data.
        Activity web = open(R.id.line8);
        assertEquals("关于我们", ((TitleBar) web.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        assertEquals("https://app.shop-delivery.example/display/appAgreement?id=3",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void confirmReceiptScreenOpensThroughLaunch() {
        home = (Main_activity) login(COURIER);
        // launch() is called directly because no row of the tab is used to open this screen.
        querenshouhuo_Activity.launch(home);
        Activity q = next(home);
        assertFalse(q.isFinishing());
        assertEquals("确认收货", ((TitleBar) q.findViewById(R.id.titlebar)).getTitleView().getText().toString());
    }

    // ---- helpers ----

    /** Logs in and switches to the 我的 tab by tapping it; waits for its grxx header. */
    private void mine(String phone) {
        home = (Main_activity) login(phone);
        CommonTabLayout tabs = home.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // If no peisong_fragment2 is found, tab keeps its earlier value, which is null on the
            // first call.
            if (f instanceof peisong_fragment2) tab = f.getView();
        }
        assertTrue(tab.isShown());
        // The header's name loads asynchronously, so mine() returns only once text1 is filled.
        waitFor(() -> !txt(tab, R.id.text1).isEmpty());
    }

    /** Taps a row of the 我的 tab and returns the screen it opens. */
    private <T extends Activity> T open(int line) {
        tap(tab.findViewById(line));
        return next(home);
    }

    /** The screen on top closed: the home pauses and resumes as Android would. */
    private void back() {
        // performPause and performResume are not public Activity methods, so they are called
        // through reflection. The String argument is the reason passed to the resume.
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume", from(boolean.class, false), from(String.class, "back"));
        idle();
    }

    /** A click after the app's 500 ms double-tap guard (RAUtils). */
    private static void tap(View v) {
        try {
            // The 520 ms sleep clears a 500 ms guard. Unlike GoodsTest's tap, the result of
            // performClick is not checked here.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Delivers a picked / shot photo (a real file) to the picker request the screen started last. */
    private static void pick(Activity a, String name) throws Exception {
        // The file goes into the app's cache directory under the given name, which is the name
        // later assertions look for.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Unlike GoodsTest's photo(), this also sets the real path, and it does not mark the item
        // as compressed.
        m.setRealPath(f.getPath());
        m.setCompressPath(f.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // This answers the last request the screen started for a result, and throws if there is
        // none.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(list));
        idle();
    }

    /** Whether the loading dialog is still up. */
    private static boolean busy() {
        Dialog d = ShadowDialog.getLatestDialog();
        // This checks the most recent dialog of any kind; with no dialog shown yet, busy() is
        // false.
        return d != null && d.isShowing();
    }

    private static String txt(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String txt(Activity a, int id) {
        // Searching from the decor view lets the same text helper work on a whole activity.
        return txt(a.getWindow().getDecorView(), id);
    }

    private static int count(Activity a) {
        // Every list screen here is expected to use the id myrecycle.
        return ((RecyclerView) a.findViewById(R.id.myrecycle)).getAdapter().getItemCount();
    }

    /** The laid-out view of a list row, as on screen. */
    private static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.myrecycle);
        // Measuring and laying out at 1080 by 1920 creates holders only for rows that fit in that
        // height; a row below it yields no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
