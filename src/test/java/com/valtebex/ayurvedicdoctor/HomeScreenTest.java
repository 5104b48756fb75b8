/*
 * Drives AyurvedicAct's five banners and its options menu, then checks the intents the activity
 * starts; only the about and help targets are actually built. getNextStartedActivity hands back
 * recorded intents in order and removes each one it returns, so every check reads the intent from
 * the action just before it.
 */
package com.valtebex.ayurvedicdoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.valtebex.ayurvedicdoctor.aastha.AasthaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    AyurvedicAct home;
    ShadowActivity shadow;

    @Before
    public void setUp() {
        // Rebuilt before each test, so intents recorded in one test never leak into the next.
        home = Robolectric.buildActivity(AyurvedicAct.class).setup().get();
        shadow = shadowOf(home);
    }

    @Test
    public void eachBannerStartsItsSection() {
        int[] banners = {R.id.banner1, R.id.banner2, R.id.banner3, R.id.banner4, R.id.banner5};
        // Parallel to banners: index i pairs a banner id with the class it must start, so both
        // arrays must keep the same order.
        Class<?>[] sections = {ChooserAct.class, VideosGalleryActivity.class, VideosCategoryActivity.class,
                ImagesListActivity.class, AasthaActivity.class};
        for (int i = 0; i < banners.length; i++) {
            home.findViewById(banners[i]).performClick();
            // Each click is checked before the next one. A banner that starts nothing would make
            // this read the next banner's intent or null, and the test fails.
            assertEquals(sections[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void updateAndRateOpenTheStorePageOfThePackage() {
        for (int item : new int[]{R.id.action_update, R.id.action_rate}) {
            shadow.clickMenuItem(item);
            Intent store = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // Both menu items must produce the same market address for this package.
            assertEquals("market://details?id=com.valtebex.ayurvedicdoctor", store.getDataString());
        }
    }

    @Test
    public void storeLinksFallBackToTheWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.valtebex.ayurvedicdoctor"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a browser is registered for the http store address, and activity checking is on. A
        // market intent therefore finds no handler, and the rate item must fall back to the web
        // address.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(home.getApplication()).checkActivities(true);

        shadow.clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheAppNameAndStoreAddress() {
        shadow.clickMenuItem(R.id.action_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // App name, one space, then DashboardAct.appurl, which ends in this package's id.
        assertEquals("Ayurvedic Doctor http://play.google.com/store/apps/details?id=com.valtebex.ayurvedicdoctor",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutAndHelpOpenTheirScreens() {
        shadow.clickMenuItem(R.id.action_aboutus);
        Intent about = shadow.getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // Builds the recorded about screen to check that its tv_page_text shows the about_text
        // string.
        AboutUsActivity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals(home.getString(R.string.about_text), ((TextView) aboutScreen.findViewById(R.id.tv_page_text)).getText().toString());

        shadow.clickMenuItem(R.id.action_help);
        Intent help = shadow.getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals(home.getString(R.string.help_text), ((TextView) helpScreen.findViewById(R.id.tv_page_text)).getText().toString());
    }
}
