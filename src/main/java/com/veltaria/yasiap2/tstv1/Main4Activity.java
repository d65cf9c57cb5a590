/*
 * Menu screen with four buttons, each leading to a different screen after the same six-second
 * wait: nnxt to Main5Activity, nnxt2 to Main7Activity, nnxtt to Main6Activity and nnxthom to
 * MainActivity. All four share one progress dialog and one handler. Each shows the dialog and
 * disables only its own view. After 6000 ms it closes the dialog, re-enables the view, starts its
 * target and shows a StartApp ad. onDestroy drops any launch still waiting.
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

public class Main4Activity extends AppCompatActivity {
    private ProgressDialog dialog;
    /**
     * Bound to the main thread's looper at construction, so all four runnables run on the UI
     * thread in the order their delays expire.
     */
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Shared by all four click methods, so the first runnable to fire closes it for any other
        // wait still pending.
        this.dialog = new ProgressDialog(this);
    }

    public void nnxt(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        // Only this view is disabled; the other three buttons stay tappable while the wait runs.
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main4Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main4Activity.this.startActivity(new Intent(Main4Activity.this, Main5Activity.class));
                StartAppAd.showAd(Main4Activity.this);
            }
        }, 6000);
    }

    /**
     * Same steps and 6000 ms delay as nnxt, but this one opens Main7Activity.
     */
    public void nnxt2(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main4Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main4Activity.this.startActivity(new Intent(Main4Activity.this, Main7Activity.class));
                StartAppAd.showAd(Main4Activity.this);
            }
        }, 6000);
    }

    /**
     * Same steps as nnxt, opening Main6Activity.
     */
    public void nnxtt(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main4Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main4Activity.this.startActivity(new Intent(Main4Activity.this, Main6Activity.class));
                StartAppAd.showAd(Main4Activity.this);
            }
        }, 6000);
    }

    /**
     * Same steps as nnxt, opening MainActivity.
     */
    public void nnxthom(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main4Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main4Activity.this.startActivity(new Intent(Main4Activity.this, MainActivity.class));
                StartAppAd.showAd(Main4Activity.this);
            }
        }, 6000);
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
