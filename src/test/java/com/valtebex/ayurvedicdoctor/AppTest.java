/*
 * Robolectric tests covering three areas: the manifest's launcher activity with its banners, the
 * banner placement in BannersAd, and how NonScrollListViews measures itself. Each test builds its
 * activity or view in the JVM, so results depend on the project's manifest and resources.
 */
package com.valtebex.ayurvedicdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherActivityOpensAsHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher intent filter moves to another activity.
        assertEquals(AyurvedicAct.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the banners checked below are
        // inflated and attached.
        AyurvedicAct home = Robolectric.buildActivity(AyurvedicAct.class, launch).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner5).getVisibility());
    }

    @Test
    public void bannersAdPutsItsBannerInTheContainer() {
        BannersAd activity = Robolectric.buildActivity(BannersAd.class).setup().get();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        // Exactly one child, and it must be an AdView, so the container holds the banner and
        // nothing else.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nonScrollListMeasuresToTheFullHeightOfItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        String[] rows = new String[30];
        java.util.Arrays.fill(rows, "row");
        ListView list = new NonScrollListViews(app);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        list.setDividerHeight(0);
        list.setAdapter(new ArrayAdapter<String>(app, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(app);
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        });

        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        // 30 rows of 50 pixels with zero divider give 1500, far above the 100 offered, so the list
        // must measure every row instead of clipping to the spec.
        assertEquals(30 * 50, list.getMeasuredHeight());
        // The list also writes that height into its own layout params.
        assertEquals(30 * 50, list.getLayoutParams().height);
    }
}
