/*
 * The activity binds its views, then sets the fullscreen window flag, hides the action bar and
 * checks connectivity once in onCreate. With a network, it waits 2800 ms, starts MainActivity and
 * finishes itself, so Back does not return to it. Without one, it shows a toast and a custom
 * dialog. The retry handler calls recreate, which runs onCreate and the check again.
 */
package com.selvenix.jp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.selvenix.jp.R;

/**
 * Splash screen. It starts MainActivity after a delay when any network is active; otherwise it
 * shows a blocking no-network dialog.
 */
public class SpActivity extends AppCompatActivity {

    ConnectivityManager cm;
    ImageView i1;
    TextView t1,t2;
    ProgressBar p1;
    ProgressDialog pd;
    Button retry_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);
        i1 = findViewById(R.id.i1);
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        p1 = findViewById(R.id.p1);
        retry_btn = findViewById(R.id.retry_btn);

        fullScreen();
        hideActionBar();
        // Runs last, after views are bound and the window and action bar are set up.
        internetCheck();


    }

    private void fullScreen() {
        // For hide statusbar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void hideActionBar() {
        // for hide actionbar
        getSupportActionBar().hide();
    }

    public void RetryBtnClick(View view) {
        // recreate rebuilds the activity, so onCreate runs again and repeats the network check.
        recreate();
    }

    private void internetCheck() {

        cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        // Only a null result counts as offline; a non-null NetworkInfo leads on without checking
        // its state.
        if (nInfo != null) {
            // Every active type leads on: Wi-Fi and mobile, and Ethernet, VPN and the rest too.
            nextActivity();
        }
        else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show();
            progressDialog();

        }
    }

    private void nextActivity(){
        // splash screen

        new Handler().postDelayed(() -> {
            Intent i = new Intent(SpActivity.this, MainActivity.class);
            safedk_SpActivity_startActivity(SpActivity.this, i);
            finish();
        }, 2800);
    }


    private void progressDialog(){

        pd = new ProgressDialog(SpActivity.this);
        // setCancelable is not called, so the dialog keeps the default and Back still dismisses
        // it, while outside touches do not.
        pd.setCanceledOnTouchOutside(false);
        pd.show();


        // Set after show() so the no-network layout replaces the default content; the transparent
        // background shows only that layout.
        pd.setContentView(R.layout.no_internet_pd);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Safety wrapper for logging debug message
     **/
    public static void safedk_SpActivity_startActivity(SpActivity spActivity, Intent intent){
        // Logs a fixed message, then skips startActivity when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selvenix/jp/activities/SpActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;
        spActivity.startActivity(intent);
    }

}
