package com.valtebex.ayurvedicdoctor;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hosts a single adaptive banner that is built in code, not declared in the layout.
 */
public class BannersAd extends AppCompatActivity {

    private FrameLayout adContainerView;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myy);

        // The listener is empty, and the banner load below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Gets a reference to the FrameLayout that's reserved in the layout for ad display.
        adContainerView = findViewById(R.id.ad_view_container);
        // Creates a new ad view, sets its ad unit ID, then adds it to the container.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // The view goes into the container before it has a size. loadBanner sets the size before
        // calling loadAd.
        adContainerView.addView(adView);

        loadBanner();

    }

    private void loadBanner() {
// Create an ad request.
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

// Size the ad for the current orientation from the screen metrics.
        AdSize adSize = getAdSize();

// Set the ad size for the AdView.
        adView.setAdSize(adSize);
// Begin loading your ad.
        adView.loadAd(adRequest1);
    }

    /**
     * Ad width in dp is the screen width in pixels divided by density, e.g. 1080 px / 2.75 =
     * 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
// Use the full screen width, in dp, as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);


        // Height is chosen for the orientation current at this moment; a rotation recreates the
        // activity and measures again.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
