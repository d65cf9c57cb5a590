/*
 * Drives the app's chain of screens under Robolectric and checks its timing. Each tap builds a
 * screen, clicks one of its buttons and steps the main looper's virtual clock. It checks that a
 * progress dialog holds the screen, with the button disabled, until an exact delay passes. At that
 * point the dialog closes, the button is enabled again and the next screen starts. Other tests
 * check that destroying a screen during the wait starts nothing, and that back closes a screen.
 */
package com.veltaria.yasiap2.tstv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChainTest {
    @Test
    public void launcherStartsUnderGlooobllAndThePackageCheckClosesIt() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must name MainActivity as the launcher entry, and the next line starts it
        // with that same intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.getApplication() instanceof Glooobll);
        // setup runs the whole start lifecycle, and by its end the screen has already asked to
        // finish.
        assertTrue(main.isFinishing());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The layout is still inflated although the screen is finishing, so its first button can
        // be read.
        assertEquals("Next", ((Button) button(main, 0)).getText().toString());
    }

    @Test
    public void eachButtonWaitsThenOpensItsScreen() {
        tap(MainActivity.class, 0, 6000, Main2Activity.class);
        tap(Main2Activity.class, 0, 7000, Main3Activity.class);
        // Both buttons of this screen lead to the same next screen after the same 7000 ms.
        tap(Main2Activity.class, 1, 7000, Main3Activity.class);
        tap(Main3Activity.class, 0, 6000, Main4Activity.class);
        tap(Main4Activity.class, 0, 6000, Main5Activity.class);
        tap(Main4Activity.class, 1, 6000, Main7Activity.class);
        tap(Main4Activity.class, 2, 6000, Main6Activity.class);
        tap(Main4Activity.class, 3, 6000, MainActivity.class);
    }

    @Test
    public void aScreenDestroyedDuringTheWaitOpensNothing() {
        for (Class<? extends Activity> screen : List.of(
                MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            button(controller.get(), 0).performClick();
            controller.pause().stop().destroy();
            // 7000 ms passes the longest wait that tap uses, so any pending start would have fired
            // by now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
            assertNull(screen.getSimpleName(), shadowOf(controller.get()).peekNextStartedActivity());
        }
    }

    @Test
    public void backClosesTheScreen() {
        for (Class<? extends Activity> screen : List.of(
                Main2Activity.class, Main3Activity.class, Main4Activity.class, Main6Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * Takes the root of the content view the screen set and returns its child at index. Buttons
     * must therefore be direct children of that root, in layout order.
     */
    private static View button(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private static void tap(Class<? extends Activity> screen, int index, long delay, Class<?> next) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View button = button(activity, index);
        button.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("انتظار تحميل الصفحة...", shadowOf(dialog).getMessage().toString());
        assertFalse(button.isEnabled());
        // The next screen must not start one millisecond short of the delay, and must start on the
        // following millisecond. For a delay of 6000 the clock moves to 5999 ms, then to 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - 1));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
        assertTrue(button.isEnabled());
        // getNextStartedActivity also removes the intent it returns, unlike the peek above.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
