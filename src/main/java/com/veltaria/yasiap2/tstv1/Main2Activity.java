/*
 * Screen with two buttons that both lead to Main3Activity after a forced wait. StartApp is set up
 * in onCreate with its splash and automatic interstitials off, so ads appear only where showAd and
 * onBackPressed are called. Each click method shows the shared progress dialog, disables the
 * tapped view and posts a delayed runnable on the shared handler. onDestroy clears that handler's
 * queue.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Main2Activity extends AppCompatActivity {
    private ProgressDialog dialog;
    /**
     * Built with the activity on the main thread, so posted runnables run there and may touch the
     * dialog and views.
     */
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Both click methods reuse this one dialog, so it must exist before either of them runs.
        this.dialog = new ProgressDialog(this);
    }

    /**
     * Disabling v stops a second tap on this view from posting a second launch while the first is
     * still waiting.
     */
    public void nnxtdakar(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        v.setEnabled(false);
        // After 7000 ms the dialog closes, v is re-enabled, Main3Activity starts and a StartApp ad
        // is shown from this screen.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main2Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main2Activity.this.startActivity(new Intent(Main2Activity.this, Main3Activity.class));
                StartAppAd.showAd(Main2Activity.this);
            }
        }, 7000);
    }

    /**
     * Same steps and 7000 ms delay as nnxtdakar, also opening Main3Activity.
     */
    public void nnxtonta(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main2Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main2Activity.this.startActivity(new Intent(Main2Activity.this, Main3Activity.class));
                StartAppAd.showAd(Main2Activity.this);
            }
        }, 7000);
    }

    protected void onDestroy() {
        // A wait still pending when the screen goes opens nothing.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onBackPressed() {
        // The back press goes to StartApp first, then the default handling runs.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
