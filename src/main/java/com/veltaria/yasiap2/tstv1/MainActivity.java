/*
 * After a package-name check, sets up StartApp with its splash and automatic interstitials off.
 * Its one button leads to Main2Activity after a six-second wait. The click shows the progress
 * dialog and disables the tapped view. It then posts a runnable on the handler that closes the
 * dialog, re-enables the view, starts Main2Activity and shows a StartApp ad. onDestroy empties the
 * handler's queue.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    private ProgressDialog dialog;
    /**
     * Bound to the main thread's looper when the activity is built, so the delayed runnable may
     * touch the dialog and views.
     */
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the app when it runs under another package name.
        if (!getPackageName().equals("com" + ".yass." + "yas" + "iap2." + "t" + "stv1")) {
            Toast.makeText(this, "", 1).show();
            finish();
        }
        setContentView(R.layout.activity_main);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // nextpg2 reuses this dialog, so it must exist before any click.
        this.dialog = new ProgressDialog(this);
    }

    public void nextpg2(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        // Disabling v stops a second tap from queueing a second launch of Main2Activity during the
        // wait.
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.dialog.cancel();
                v.setEnabled(true);
                MainActivity.this.startActivity(new Intent(MainActivity.this, Main2Activity.class));
                // After the 6000 ms delay, the ad call follows startActivity, with this activity
                // as the context.
                StartAppAd.showAd(MainActivity.this);
            }
        }, 6000);
    }

    protected void onDestroy() {
        // A wait still pending when the screen goes opens nothing.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onBackPressed() {
        // The back press goes to StartApp before the default handling.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
