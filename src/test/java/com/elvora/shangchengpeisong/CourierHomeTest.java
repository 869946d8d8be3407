/*
 * Drives the courier and station home screens through Robolectric. Each test logs in through
 * home() and then either answers the location-permission and GPS dialogs, or taps a home row so
 * that a scanned waybill or goods-order code reaches a detail screen. Location tests feed
 * simulated GPS fixes whose reverse-geocoded place name must show in the home tab's text1. Scan
 * tests check the toast and the server's stored status. Taps, logins and scans first sleep for
 * real, because the app's click guards compare wall-clock time. place() must run before a fix is
 * simulated so the geocoder already holds its answer.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdssxq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.spddxx_Activity;
import com.elvora.shangchengpeisong.myFragment.peisong_fragment1;
import com.elvora.shangchengpeisong.services.PushService;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Jobs D1-D3 and F1: the courier / station home (location, scanning a waybill or a goods order) and push. */
@RunWith(RobolectricTestRunner.class)
public class CourierHomeTest extends AppTestSupport {
    /**
     * Title of the dialog shown before the location permission is asked for; dialog(EXPLAIN)
     * returning null is how tests prove it was skipped.
     */
    private static final String EXPLAIN = "权限使用说明";

    private Application app;
    /**
     * Shadow of the system LocationManager; simulateLocation on it delivers each fix() to whatever
     * listener the home screen registered.
     */
    private ShadowLocationManager locations;

    /**
     * Runs before every test: GPS starts enabled, so only the GPS test has to switch it off to
     * reach the settings branch.
     */
    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }


    /**
     * The first login walks the full flow: explanation, fine-location request, grant, then one fix
     * whose geocoded place lands in the home text.
     */
    @Test
    public void homeShowsPoiNameAfterPermissionFlow() {
        place("西湖文化广场");
        Activity home = home(COURIER);
        ok(dialog(EXPLAIN));
        ShadowActivity.PermissionsRequest req = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, req.requestedPermissions[0]);
        answerPermission(home, req, true);
        locations.simulateLocation(fix());
        waitFor(() -> "西湖文化广场".equals(homeText(home)));
        // one fix only: a later fix with another place changes nothing
        place("钱江新城");
        locations.simulateLocation(fix());
        // idle() drains the main looper, so a listener that did react to the second fix would
        // already have changed the text before the assertion.
        idle();
        assertEquals("西湖文化广场", homeText(home));

        // next open: permission already granted, no explanation, the fix arrives at once
        Activity again = home(COURIER);
        // The second screen must show 钱江新城, the geocoder's current answer, which shows it looked
        // the place up again instead of reusing the first screen's text.
        waitFor(() -> "钱江新城".equals(homeText(again)));
        assertNull(dialog(EXPLAIN));
    }

    /**
     * A denial must leave the placeholder text and must be remembered: the next login neither
     * explains again nor asks again.
     */
    @Test
    public void deniedPermissionLeavesTextAndExplanationDoesNotComeBack() {
        place("西湖文化广场");
        Activity home = home(STATION);
        ok(dialog(EXPLAIN));
        answerPermission(home, shadowOf(home).getLastRequestedPermission(), false);
        // The fix is still simulated so the assertion below shows that it did not reach the home
        // text.
        locations.simulateLocation(fix());
        idle();
        assertEquals("定位中...", homeText(home));

        Activity again = home(STATION);
        assertNull(dialog(EXPLAIN));
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals("定位中...", homeText(again));
    }

    @Test
    public void gpsOffSendsToSettingsAndAsksForThePermissionOnReturn() {
        // With GPS off at login, the app asks for nothing after the explanation and shows the
        // GPS未开启 dialog instead.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        place("西湖文化广场");
        Activity home = home(COURIER);
        ok(dialog(EXPLAIN));
        assertNull(shadowOf(home).getLastRequestedPermission());
        ok(dialog("GPS未开启"));
        // The settings screen is started for a result; its intent is reused below to hand that
        // result back.
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // the user switches GPS on there and comes back (settings gives no RESULT_OK): the app asks for location
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(home).getLastRequestedPermission();
        // The mask keeps only the low 16 bits, so the check still holds if the request code
        // carries extra bits above them, as FragmentActivity adds for requests made from
        // fragments.
        assertEquals(10002, req.requestCode & 0xffff);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, req.requestedPermissions[0]);
        answerPermission(home, req, true);
        locations.simulateLocation(fix());
        waitFor(() -> "西湖文化广场".equals(homeText(home)));
    }


    @Test
    public void scannedWaybillOpensParcelAndCourierPicksItUp() {
        // Row line1 leads to kdssxq_Activity; SF1300000003 belongs to the logged-in courier, so
        // the pickup button appears and text3 shows the stored name.
        kdssxq_Activity parcel = scan(home(COURIER), R.id.line1, "SF1300000003");
        waitFor(() -> parcel.findViewById(R.id.but3).getVisibility() == View.VISIBLE);
        assertEquals("冯涛", text(parcel, R.id.text3));
        tap(parcel, R.id.but3);
        ok(dialog("提示"));
        waitFor(parcel::isFinishing);
        assertEquals("操作成功!", toast());
        // The server's stored status, not just the toast, shows that the pickup reached the
        // backend; 13 is the status the other tests treat as on the way.
        assertEquals(13, server.status("kd003"));
    }

    @Test
    public void stationPicksUpItsParcelAndNoButtonOnceOnTheWay() {
        // role 30 with kdxq2 status 2: the pickup button alone (no status label), and the station picks up
        kdssxq_Activity atStation = scan(home(STATION), R.id.line1, "SF1300000006");
        waitFor(() -> atStation.findViewById(R.id.but3).getVisibility() == View.VISIBLE);
        assertEquals("", text(atStation, R.id.text2));
        tap(atStation, R.id.but3);
        ok(dialog("提示"));
        waitFor(atStation::isFinishing);
        assertEquals(13, server.status("kd006"));

        // role 20 at its own parcel on the way (kdxq2 13): no pickup button
        kdssxq_Activity delivering = scan(home(COURIER), R.id.line1, "SF1300000008");
        waitFor(() -> "送件中".equals(text(delivering, R.id.text2)));
        assertEquals(View.GONE, delivering.findViewById(R.id.but3).getVisibility());
    }

    @Test
    public void refusedPickupToastsAndUnknownWaybillCloses() {
        // another courier's parcel at 12: the screen offers the pickup, the backend refuses it
        kdssxq_Activity other = scan(home(COURIER), R.id.line1, "SF1300000007");
        waitFor(() -> other.findViewById(R.id.but3).getVisibility() == View.VISIBLE);
        assertEquals("待取件", text(other, R.id.text2));   // kdxq2 gave no role match: kdxq's status decides
        tap(other, R.id.but3);
        ok(dialog("提示"));
        // waitFor is needed because the refusal toast comes from the network reply, after the
        // dialog's click has returned.
        waitFor(() -> "该快递不是您的派送订单".equals(toast()));
        assertFalse(other.isFinishing());
        assertEquals(12, server.status("kd007"));

        // A code the server does not know closes the detail screen with a toast instead of showing
        // an empty parcel.
        kdssxq_Activity unknown = scan(home(COURIER), R.id.line1, "SF9999999999");
        waitFor(unknown::isFinishing);
        assertEquals("未找到该快递", toast());
    }


    @Test
    public void scannedGoodsOrderPickedUpWithPhotoByCourierThenReceivedByStation() throws IOException {
        spddxx_Activity order = scan(home(COURIER), R.id.line2, "SP2024100005");
        waitFor(() -> order.findViewById(R.id.but1).getVisibility() == View.VISIBLE);
        assertEquals("SP2024100005", text(order, R.id.text4));
        // photo() answers the camera request with a non-empty image; the upload and the status
        // change follow without another tap.
        photo(order, camera(order), jpeg());
        waitFor(order::isFinishing);
        assertEquals("操作成功!", toast());
        assertEquals(13, server.status("sp005"));

        spddxx_Activity station = scan(home(STATION), R.id.line2, "SP2024100005");
        waitFor(() -> station.findViewById(R.id.but1).getVisibility() == View.VISIBLE);
        photo(station, camera(station), jpeg());
        waitFor(station::isFinishing);
        assertEquals(14, server.status("sp005"));
    }

    /**
     * The goods button depends on the order's status matching the role: the courier sees none on
     * an order already on the way, and the station sees none on SP2024100005 before pickup.
     */
    @Test
    public void goodsButtonOnlyAtTheRoleStatusAndUnknownOrderCloses() {
        spddxx_Activity onTheWay = scan(home(COURIER), R.id.line2, "SP2024100007");
        waitFor(() -> "SP2024100007".equals(text(onTheWay, R.id.text4)));
        assertEquals(View.GONE, onTheWay.findViewById(R.id.but1).getVisibility());

        spddxx_Activity notYet = scan(home(STATION), R.id.line2, "SP2024100005");
        waitFor(() -> "SP2024100005".equals(text(notYet, R.id.text4)));
        assertEquals(View.GONE, notYet.findViewById(R.id.but1).getVisibility());

        spddxx_Activity unknown = scan(home(STATION), R.id.line2, "SP0000000000");
        waitFor(unknown::isFinishing);
        assertEquals("未找到该订单", toast());
    }

    @Test
    public void photoFailuresKeepTheOrderAndRetry() throws IOException {
        spddxx_Activity order = scan(home(COURIER), R.id.line2, "SP2024100004");
        waitFor(() -> order.findViewById(R.id.but1).getVisibility() == View.VISIBLE);
        photo(order, camera(order), null);                       // camera cancelled
        // Waiting 900 ms outlasts the picker's 800 ms guard, so the next camera() tap is accepted.
        pause(900);
        photo(order, camera(order), File.createTempFile("IMG_", ".jpg"));  // empty file: upload refused
        waitFor(() -> "图片上传失败，请重试".equals(toast()));
        pause(900);
        assertNotNull(camera(order));                            // no url yet: the camera again
        assertEquals(12, server.status("sp004"));

        // another courier's order: the photo is uploaded, spqh is refused, the next tap resends it
        spddxx_Activity taken = scan(home(COURIER), R.id.line2, "SP2024100006");
        waitFor(() -> taken.findViewById(R.id.but1).getVisibility() == View.VISIBLE);
        photo(taken, camera(taken), jpeg());
        waitFor(() -> "该订单已由其他配送员取货".equals(toast()));
        // Clearing the toast shadow lets the second waitFor prove that a new toast was shown, not
        // the first one again.
        ShadowToast.reset();
        // The uploaded photo's URL is kept, so this tap starts no camera and goes straight to the
        // pickup request.
        assertNull(camera(taken));
        waitFor(() -> "该订单已由其他配送员取货".equals(toast()));
        assertFalse(taken.isFinishing());
        assertEquals(12, server.status("sp006"));
    }


    /**
     * startApp() runs twice, and only the first run may start PushService.
     */
    @Test
    public void pushServiceDeclaredAndStartedOnceAcrossStarts() {
        startApp();
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), push.getComponent().getClassName());
        // resolveService succeeding shows the service is declared in the manifest, not merely
        // started by class name.
        assertNotNull(app.getPackageManager().resolveService(push, 0));
        // onBind returning null shows the service is only started, never bound.
        assertNull(Robolectric.buildService(PushService.class).create().get().onBind(push));

        startApp();                                  // init() again on the next start: nothing more
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** What the geocoder answers for the next fix. */
    private void place(String poi) {
        // The full address line carries a district prefix, while the home tab is expected to show
        // only the feature name.
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(poi);
        a.setAddressLine(0, "杭州市上城区" + poi);
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    /**
     * Every fix is the same point with 5 m accuracy, stamped with the current time; only the
     * geocoder answer set by place() changes between fixes.
     */
    private static Location fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.2741);
        l.setLongitude(120.1551);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static View homeView(Activity home, int id) {
        // The home screen hosts its tabs as fragments; the home tab's view is found by type, and
        // the test fails if that tab is not attached.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof peisong_fragment1) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    private static String homeText(Activity home) {
        return ((TextView) homeView(home, R.id.text1)).getText().toString();
    }

    private static AlertDialog dialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs that are still showing count, and contentEquals compares the title
            // as a CharSequence, so a dismissed dialog with the same title is ignored.
            if (d instanceof AlertDialog && d.isShowing() && title.contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                return (AlertDialog) d;
            }
        }
        // null means no such dialog is on screen, which tests use to prove a dialog was skipped.
        return null;
    }

    private static void ok(AlertDialog d) {
        // Asserting first makes a missing dialog fail with a clear assertion instead of a
        // NullPointerException on getButton.
        assertNotNull(d);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The system's answer to the app's permission request, delivered as Android does. */
    private void answerPermission(Activity home, ShadowActivity.PermissionsRequest req, boolean grant) {
        if (grant) {
            // Granting in the shadow application first means later permission checks see the
            // grant, as on a device where the system records it before the callback.
            shadowOf(app).grantPermissions(req.requestedPermissions);
        }
        // A single result entry is built, matching the single permission these tests ask for.
        home.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    /** Logs in, past the 500 ms guard on the login button that the last click of a test may still hold. */
    private static Activity home(String phone) {
        // 550 ms is just over the 500 ms guard that a previous test's last tap may still hold.
        pause(550);
        return login(phone);
    }

    /** Waits out the app's 500 ms double-click guard (RAUtils, wall clock) or the picker's 800 ms one. */
    private static void pause(long ms) {
        try {
            // A real sleep is needed because the guards compare wall-clock time, which idling
            // Robolectric's looper does not advance.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(Activity a, int id) {
        pause(550);
        click(a, id);
    }

    /** Taps a home row that opens the scanner and returns the scanned text as the scanner does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T scan(Activity home, int row, String code) {
        pause(550);
        // The row's click starts CaptureActivity for a result; Robolectric does not run it, so the
        // scan result is handed back by hand.
        homeView(home, row).performClick();
        idle();
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The code is put under CameraScan.SCAN_RESULT, the extra the scanner library returns, so
        // the home screen reads it like a real scan.
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, code));
        // The cast is unchecked: a wrong expected type fails only where the caller uses the
        // result.
        return (T) next(home);
    }

    /** Taps the order's button and returns the camera request it makes (null when none). */
    private static ShadowActivity.IntentForResult camera(Activity order) {
        while (shadowOf(order).getNextStartedActivityForResult() != null) {
            // drop earlier starts (Robolectric hands out the latest first)
        }
        tap(order, R.id.but1);
        ShadowActivity.IntentForResult cam = shadowOf(order).getNextStartedActivityForResult();
        if (cam != null) {
            // Request code 99 and PictureSelectorCameraEmptyActivity confirm that the tap opened
            // the picker's camera and not some other screen.
            assertEquals(99, cam.requestCode);
            assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), cam.intent.getComponent().getClassName());
        }
        return cam;
    }

    /** The camera's answer: the taken photo (compressed, as the picker was asked), or cancelled when null. */
    private static void photo(Activity order, ShadowActivity.IntentForResult cam, File file) {
        if (file == null) {
            shadowOf(order).receiveResult(cam.intent, Activity.RESULT_CANCELED, null);
        } else {
            // The path and the compress path are the same file and it is marked compressed, so
            // whichever path the order screen reads leads to the same bytes.
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setCompressPath(file.getPath());
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            shadowOf(order).receiveResult(cam.intent, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        }
        idle();
    }

    private static File jpeg() throws IOException {
        File f = File.createTempFile("IMG_", ".jpg");
        // A short fixed byte sequence makes the file non-empty, unlike the bare temp file the
        // failure test sends for a refused upload.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0});
        f.deleteOnExit();
        return f;
    }
}
