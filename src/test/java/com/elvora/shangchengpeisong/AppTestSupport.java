package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.welcome;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Base of the job tests: a fresh stand-in backend, cleared preferences, and helpers that drive the app from its start. */
public abstract class AppTestSupport {
    public static final String PASSWORD = "123456";
    public static final String COMPANY = "13800000010", COURIER = "13800000020", COURIER2 = "13800000021",
            STATION = "13800000030", WAREHOUSE = "13800000040";

    protected StubServer server;

    @Before
    public void startBackend() {
        server = StubServer.start();
        StubServer.reset();
        SPUtils.getInstance("shop_sp_name").clear();
        openGuards();
    }

    /** The app's double-tap guards are static and outlive a screen: open them as a person's pause would. */
    public static void openGuards() {
        setStatic(RAUtils.class, "lastClickTime", 0L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> c, String field, Object value) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), failing after 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Builds and resumes the activity that from started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return (T) launch(intent[0]);
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher activity and returns the screen it opens (login), agreeing on a first start. */
    public static login_Activity startApp() {
        welcome w = Robolectric.buildActivity(welcome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        return next(w);
    }

    /** Logs in from the app's start and returns the role's home screen. */
    public static Activity login(String phone) {
        login_Activity login = startApp();
        type(login, R.id.ed1, phone);
        type(login, R.id.ed2, PASSWORD);
        openGuards();
        click(login, R.id.but1);
        return next(login);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The backend forgets the login and the shown list (root holds refresh_lay and myrecycle) is
     * refreshed: the request fails, and no row of the old list may stay on screen to scroll to.
     */
    public static void failedRefreshLeavesNoRows(View root) {
        RecyclerView rv = root.findViewById(R.id.myrecycle);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        StubServer.reset();
        ShadowToast.reset();
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_lay)).autoRefresh();
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        rv.scrollBy(0, 3000);
        assertEquals(0, rv.getChildCount());
    }

    /** The latest toast, from the app's own ToastUtils or from utilcodex's (which uses its own view). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String t = ShadowToast.getTextOfLatestToast();
        if (t != null && !t.isEmpty()) {
            return t;
        }
        View v = ShadowToast.getLatestToast().getView();
        TextView m = v == null ? null : v.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }
}
