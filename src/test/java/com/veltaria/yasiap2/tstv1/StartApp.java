/*
 * Starts whichever screen the manifest marks as the launcher entry, using the launch intent. It
 * then prints the application class, that screen's name, the text of every button in its window,
 * whether it is finishing and the latest toast, to show what a user first meets.
 */
package com.veltaria.yasiap2.tstv1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a launcher does and prints what its first screen shows. Not a test of the
 * suite: run it by name, mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name, so the printout follows whatever the manifest declares.
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs the tasks already due on the main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("app: " + context.getClass().getSimpleName() + ", screen: " + screen.getSimpleName());
        printButtons(activity.getWindow().getDecorView());
        System.out.println("finishing: " + activity.isFinishing());
        // The quotes make an empty toast text visible in the output.
        System.out.println("latest toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
    }

    /**
     * Walks the view tree depth first and prints each Button's text in layout order. Views that
     * are neither a Button nor a ViewGroup are skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
