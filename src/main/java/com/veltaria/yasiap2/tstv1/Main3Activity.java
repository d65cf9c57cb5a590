/*
 * Screen with one button that opens Main4Activity and shows a StartApp ad after a six-second wait
 * behind a progress dialog. StartApp is set up in onCreate with its splash and automatic
 * interstitials off. The click's delayed runnable is posted on the shared handler, whose queue
 * onDestroy empties.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Main3Activity extends AppCompatActivity {
    private AdView adViewFb;
    private ProgressDialog dialog;
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // nnxt reuses this dialog, so it must exist before any click.
        this.dialog = new ProgressDialog(this);
    }

    public void nnxt(final View v) {
        this.dialog.setMessage("انتظار تحميل الصفحة...");
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        // Disabling the tapped view stops a second tap from posting a second launch during the
        // wait.
        v.setEnabled(false);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                Main3Activity.this.dialog.cancel();
                v.setEnabled(true);
                Main3Activity.this.startActivity(new Intent(Main3Activity.this, Main4Activity.class));
                // The ad is requested right after startActivity, with this activity as the
                // context.
                StartAppAd.showAd(Main3Activity.this);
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
