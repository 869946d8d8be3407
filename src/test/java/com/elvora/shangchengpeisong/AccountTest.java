/*
 * End-to-end Robolectric tests of the account flows, each starting from the launcher activity
 * against the server that AppTestSupport starts and resets before every test. They cover each
 * role's home screen, login validation, forgotten and changed passwords, logout with its
 * confirmation dialog, and a saved login that skips the login screen. The cached login is read
 * through cacheUtils to check what survives each step. Every tap first sleeps past the app's
 * static double-tap guard, which works on real time.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvora.shangchengpeisong.myActivity.gongsi.MainActivity;
import com.elvora.shangchengpeisong.myActivity.kuguan.main_kg_activity;
import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.Main_activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.xgmm_Activity;
import com.elvora.shangchengpeisong.myActivity.wjmm_Activity;
import com.elvora.shangchengpeisong.myFragment.kuguan_fragment2;
import com.elvora.shangchengpeisong.myFragment.peisong_fragment2;
import com.elvora.shangchengpeisong.util.cacheUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /** RAUtils drops any click within 500 ms (real time) of the last accepted one, as a fast double tap. */
    @Before
    public void waitOutClickGuard() throws InterruptedException {
        // 550 ms leaves a 50 ms margin over the 500 ms window, so the first tap of a test is
        // accepted even right after a click.
        Thread.sleep(550);
    }

    @Test
    public void eachRoleLandsOnItsHome() throws Exception {
        // Parallel arrays indexed together: the phone at i must open homes[i] and store roles[i].
        // Both the first and the second phone open Main_activity.
        String[] phones = {COURIER, STATION, WAREHOUSE, COMPANY};
        Class<?>[] homes = {Main_activity.class, Main_activity.class, main_kg_activity.class, MainActivity.class};
        int[] roles = {20, 30, 40, 10};
        for (int i = 0; i < phones.length; i++) {
            Activity home = login(phones[i]);
            assertEquals(homes[i], home.getClass());
            assertEquals(roles[i], cacheUtils.getLoginBean().getRoleId());
            assertEquals(phones[i], cacheUtils.getLoginBean().getPhone());
            // Clears the cached login, so the next startApp shows the login form instead of a home
            // screen.
            cacheUtils.loginOut();
            waitOutClickGuard();
        }
    }

    @Test
    public void loginFormRefusesBadInputAndWrongPasswordAndStays() throws Exception {
        login_Activity login = startApp();
        // Cases in order: empty phone, a 10-digit phone, empty password, wrong password, unknown
        // phone. The last two expect the same message.
        assertLoginRefused(login, "", PASSWORD, "请输入手机号");
        assertLoginRefused(login, "1380000002", PASSWORD, "请输入正确的手机号");
        assertLoginRefused(login, COURIER, "", "请输入密码");
        assertLoginRefused(login, COURIER, "654321", "账号或密码错误");
        assertLoginRefused(login, "13899999999", PASSWORD, "账号或密码错误");
    }

    @Test
    public void forgotPasswordSetsANewPassword() throws Exception {
        login_Activity login = startApp();
        // text1 on the login form opens the forgotten-password screen.
        tap(login, R.id.text1);
        wjmm_Activity wjmm = next(login);
        assertFalse(login.isFinishing());

        type(wjmm, R.id.ed1, STATION);
        tap(wjmm, R.id.text1);
        // The toast follows the server's answer, and waitFor keeps pumping the main looper until
        // it appears.
        waitFor(() -> "验证码已发送".equals(toast()));
        idle();
        assertFalse(wjmm.findViewById(R.id.text1).isEnabled());   // the 60 s countdown runs
        // The code the server issued for this phone; it must exist for the rest of the flow.
        String code = server.lastCode(STATION);
        assertNotNull(code);

        // Picks a code that cannot match the real one: a real "000000" gives "111111", and any
        // other code gives "000000".
        fillWjmm(wjmm, code.equals("000000") ? "111111" : "000000", "abc789", "abc789");
        tap(wjmm, R.id.but1);
        waitFor(() -> "验证码错误".equals(toast()));
        fillWjmm(wjmm, code, "abc789", "abc780");
        tap(wjmm, R.id.but1);
        // Checked without waitFor, so the mismatch must be reported in the same click, before any
        // request is made.
        assertEquals("密码输入不一致", toast());
        assertFalse(wjmm.isFinishing());

        fillWjmm(wjmm, code, "abc789", "abc789");
        tap(wjmm, R.id.but1);
        waitFor(() -> "修改成功！请登录".equals(toast()));
        assertTrue(wjmm.isFinishing());
        assertFalse(login.isFinishing());

        // The old password must now fail; ed1 still holds STATION from this call, so only the
        // password is retyped.
        assertLoginRefused(login, STATION, PASSWORD, "账号或密码错误");
        type(login, R.id.ed2, "abc789");
        tap(login, R.id.but1);
        assertEquals(Main_activity.class, next(login).getClass());
    }

    @Test
    public void changePasswordEndsOnLoginWithTheNewPassword() throws Exception {
        Activity home = login(COURIER);
        Fragment mine = mineTab(home, peisong_fragment2.class);
        tapIn(mine, R.id.line4);
        xgmm_Activity xgmm = next(home);

        type(xgmm, R.id.ed1, COURIER);
        tap(xgmm, R.id.text1);
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = server.lastCode(COURIER);
        type(xgmm, R.id.ed2, code);
        // ed3 is the old password; "000000" differs from PASSWORD, so the server refuses it.
        type(xgmm, R.id.ed3, "000000");
        type(xgmm, R.id.ed4, "new555");
        type(xgmm, R.id.ed5, "new555");
        tap(xgmm, R.id.but1);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(xgmm.isFinishing());
        // A refused change must keep the login cached.
        assertNotNull(cacheUtils.getLoginBean());

        // Only ed3 is retyped; the phone, the same verification code and the new password keep
        // their values.
        type(xgmm, R.id.ed3, PASSWORD);
        tap(xgmm, R.id.but1);
        waitFor(() -> "修改成功！请重新登录".equals(toast()));
        assertTrue(xgmm.isFinishing());
        // Success also finishes the home screen underneath, and the login screen is started from
        // the change screen.
        assertTrue(home.isFinishing());
        assertNull(cacheUtils.getLoginBean());
        login_Activity login = next(xgmm);
        assertFalse(login.isFinishing());

        // After the change, the old password is refused for this phone.
        assertLoginRefused(login, COURIER, PASSWORD, "账号或密码错误");
        type(login, R.id.ed2, "new555");
        tap(login, R.id.but1);
        assertEquals(Main_activity.class, next(login).getClass());
    }

    @Test
    public void courierLogsOutAfterConfirmAndANewStartStaysOnLogin() throws Exception {
        // assertLogout leaves a login screen from a fresh start; a second courier then logs in on
        // it.
        login_Activity again = assertLogout(COURIER, "张伟", peisong_fragment2.class);
        // the next account's requests carry its own token: its "我的" header is its own
        type(again, R.id.ed1, COURIER2);
        type(again, R.id.ed2, PASSWORD);
        tap(again, R.id.but1);
        Fragment mine = mineTab(next(again), peisong_fragment2.class);
        // Passes only when the second account's own name reaches the header, which proves the
        // cached token was replaced.
        waitFor(() -> "李强".equals(((TextView) mine.getView().findViewById(R.id.text1)).getText().toString()));
    }

    @Test
    public void warehouseKeeperLogsOutAfterConfirmAndANewStartStaysOnLogin() throws Exception {
        // Same flow for the warehouse role, whose "my" page is a different fragment class.
        assertLogout(WAREHOUSE, "王库管", kuguan_fragment2.class);
    }

    @Test
    public void savedLoginOpensTheHomeOnTheNextStart() {
        Activity first = login(WAREHOUSE);
        // Finishes the home screen without logging out, so the saved login remains.
        first.finish();
        // Clears the last dialog, so startApp reacts only to a dialog shown by this start.
        ShadowAlertDialog.reset();
        login_Activity login = startApp();
        // With a saved login, the login screen finishes itself and forwards to the role's home
        // screen.
        assertTrue(login.isFinishing());
        assertEquals(main_kg_activity.class, next(login).getClass());
    }

    // ---- helpers ----

    private login_Activity assertLogout(String phone, String name, Class<? extends Fragment> mineClass) throws Exception {
        Activity home = login(phone);
        Fragment mine = mineTab(home, mineClass);
        TextView header = mine.getView().findViewById(R.id.text1);
        // Waits for the header to show the account's own name before anything is tapped.
        waitFor(() -> name.equals(header.getText().toString()));   // grxx answered with the login's token

        tapIn(mine, R.id.but1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();   // 取消 keeps the login
        idle();
        assertFalse(home.isFinishing());
        assertNotNull(cacheUtils.getLoginBean());
        // Cancel must not start any screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The same button is tapped again, so the double-tap window has to pass first.
        waitOutClickGuard();
        tapIn(mine, R.id.but1);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        // Confirming clears the cached login and opens the login screen.
        assertNull(cacheUtils.getLoginBean());
        login_Activity login = next(home);
        assertFalse(login.isFinishing());

        // Without this reset, startApp could find and click the dialog from the earlier start.
        ShadowAlertDialog.reset();
        login_Activity again = startApp();
        // No saved login remains, so the new start stays on the login form and forwards nowhere.
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        return again;
    }

    /** Clicks the home's "我的" tab (the second of its CommonTabLayout) and returns the fragment it shows. */
    private static Fragment mineTab(Activity activity, Class<? extends Fragment> mineClass) {
        // The homes keep their tabs as support fragments, so the activity must be a
        // FragmentActivity.
        FragmentActivity home = (FragmentActivity) activity;
        CommonTabLayout tabs = home.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // The click must have moved the selection to the tab at index 1.
        assertEquals(1, tabs.getCurrentTab());
        // Returns the first fragment of the given class and requires that it is the one showing.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (mineClass.isInstance(f)) {
                assertTrue(f.isVisible());
                return f;
            }
        }
        throw new AssertionError("no " + mineClass.getSimpleName());
    }

    private void assertLoginRefused(login_Activity login, String phone, String password, String message) throws Exception {
        // Resetting first stops waitFor from matching the same message left over from an earlier
        // case.
        ShadowToast.reset();
        type(login, R.id.ed1, phone);
        type(login, R.id.ed2, password);
        tap(login, R.id.but1);
        waitFor(() -> message.equals(toast()));
        assertFalse(login.isFinishing());
        // A refused login starts no screen and caches nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cacheUtils.getLoginBean());
    }

    /**
     * ed2 takes the code, ed3 the new password and ed4 its repetition.
     */
    private static void fillWjmm(wjmm_Activity wjmm, String code, String pw, String again) {
        type(wjmm, R.id.ed2, code);
        type(wjmm, R.id.ed3, pw);
        type(wjmm, R.id.ed4, again);
    }

    private void tap(Activity a, int id) throws InterruptedException {
        // Waits out the guard, then clicks; click itself idles the looper.
        waitOutClickGuard();
        click(a, id);
    }

    /**
     * Like tap, for views inside a fragment's view; the view must exist.
     */
    private void tapIn(Fragment f, int id) throws InterruptedException {
        waitOutClickGuard();
        View v = f.getView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
