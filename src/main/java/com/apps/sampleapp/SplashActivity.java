package com.apps.sampleapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.utils.SavedUtils;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Entry screen that shows a saved image, then opens the dashboard after a fixed delay.
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.img_vw_splash)
    protected ImageView splashImgVw;

    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // bind views using ButterKnife library
        ButterKnife.bind(this);

        // set some random image as splash from the saved images list
        if (SavedUtils.getImagesList().size() > 0) {
            // The upper bound is exclusive, so the index stays within the list; the size check
            // above prevents an empty range, which nextInt rejects.
            int randomImageIndex = ThreadLocalRandom.current().nextInt(0, SavedUtils.getImagesList().size());

            // The bundled splash drawable stays visible until the remote image arrives.
            Picasso.with(SplashActivity.this)
                    .load(SavedUtils.getImagesList().get(randomImageIndex).getUrl())
                    .placeholder(R.drawable.image_splash)
                    .into(splashImgVw);
        }

        // move to dashboard screen from this screen after 2 seconds
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(SplashActivity.this, DashboardActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from the dashboard
                // does not return here.
                finish();
            }
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        // the dashboard is not opened once the splash is left before the delay is over
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
