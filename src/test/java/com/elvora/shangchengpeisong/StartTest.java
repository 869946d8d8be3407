/*
 * Checks the welcome splash under Robolectric's paused looper. After a delay it shows an agreement
 * dialog on a first start, and once that is accepted it goes straight to login_Activity; leaving
 * before the delay starts nothing. Time is moved by idling the main looper, so the delay passes
 * without any real waiting.
 */
package com.elvora.shangchengpeisong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void firstStartAsksForAgreementOnceThenOpensLogin() {
        // Right after setup there is no dialog; it appears only once 1.5 s of looper time has
        // passed.
        welcome w = Robolectric.buildActivity(welcome.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Accepting starts login_Activity and finishes the splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(login_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(w.isFinishing());

        // Resetting the shadow makes the null check below refer only to the second splash. After
        // acceptance, that launch shows no dialog and starts login directly.
        ShadowAlertDialog.reset();
        welcome second = Robolectric.buildActivity(welcome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(login_Activity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        // Back is pressed 500 ms in, and the activity is destroyed before its delay runs out.
        // Idling past the delay then yields no dialog and no started activity.
        ActivityController<welcome> c = Robolectric.buildActivity(welcome.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        c.get().onBackPressed();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
