/*
 * Runs the posts screens against the server that Host starts, whose data the asserted titles,
 * dates and links must match. Posts arrive from background work. Tests on MainActivity therefore
 * wait with Host.runUntil, which idles the main looper until the list's adapter appears or
 * changes. Each test checks the intents an activity starts or the views it fills.
 */
package com.valtebex.ayurvedicdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Host returns at once if something already listens on port 443, so test classes can share
        // one server process.
        Host.startStubServer();
    }

    @Test
    public void chooserStartsACategoryOrASearch() {
        ChooserAct chooser = Robolectric.buildActivity(ChooserAct.class).setup().get();
        ListView categories = chooser.findViewById(R.id.lv_categories);
        // Taps position 1, the second row, which with the category resources maps to id 5 and
        // colour #6A1B9A.
        categories.performItemClick(null, 1, 1);
        Intent posts = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("5", posts.getStringExtra("category"));
        assertEquals("#6A1B9A", posts.getStringExtra("color"));

        ((EditText) chooser.findViewById(R.id.et_search)).setText("neem");
        chooser.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), search.getComponent().getClassName());
        assertEquals("neem", search.getStringExtra("search"));
    }

    @Test
    public void categoryPostsComeAPageAtATime() throws Exception {
        MainActivity activity = openCategory("3");
        final ListView list = activity.findViewById(R.id.lv_post_data);
        ListAdapter page1 = list.getAdapter();
        assertEquals(10, page1.getCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_left).getVisibility());
        View first = page1.getView(0, null, list);
        assertEquals("Tulsi for a Strong Immunity", text(first, R.id.tv_heading));
        assertEquals("2024-06-12", text(first, R.id.tv_publish_date));
        // the third post has no featured image, and the page still loads
        assertEquals("Triphala for Digestion", text(page1.getView(2, null, list), R.id.tv_heading));

        activity.findViewById(R.id.iv_right).performClick();
        // The next page is fetched off the main thread and installed by a posted callback. The
        // test therefore waits until an adapter other than page1 is set.
        assertTrue(Host.runUntil(() -> list.getAdapter() != page1));
        final ListAdapter page2 = list.getAdapter();
        // Page two holds the remaining 2 posts, and the back arrow is now visible.
        assertEquals(2, page2.getCount());
        assertEquals("Cumin Water", text(page2.getView(0, null, list), R.id.tv_heading));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_left).getVisibility());

        activity.findViewById(R.id.iv_right).performClick();
        // A third page must fail with this exact toast text, including the two spaces before the
        // marks.
        assertTrue(Host.runUntil(() -> "Error Occurred  !!".equals(ShadowToast.getTextOfLatestToast())));
        // assertSame requires the very same adapter object, so a failed fetch must leave the list
        // untouched.
        assertSame(page2, list.getAdapter());
    }

    @Test
    public void aRowOpensOnlyItsPostAndItsIconSharesIt() throws Exception {
        MainActivity activity = openCategory("3");
        ListView list = activity.findViewById(R.id.lv_post_data);
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);

        ShadowActivity shadow = shadowOf(activity);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Neem and Clear Skin", detail.getStringExtra("title"));
        assertEquals("https://wp-host.example/?p=12", detail.getStringExtra("link"));
        assertEquals("https://wp-host.example/wp-content/uploads/neem.png", detail.getStringExtra("image"));
        assertEquals("<p>Neem paste cools the skin and keeps it clear.</p>", detail.getStringExtra("content"));
        // The tap must start only one activity; a second intent, such as one for post 123, fails
        // here.
        assertNull("post 123 must not open too", shadow.getNextStartedActivity());

        row.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        // Sharing goes through a chooser, so the real share intent sits in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Neem and Clear Skin https://wp-host.example/?p=12", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRowTappedWhileTheNextPageLoadsOpensItsOwnPost() throws Exception {
        MainActivity activity = openCategory("3");
        ListView list = activity.findViewById(R.id.lv_post_data);
        activity.findViewById(R.id.iv_right).performClick();
        // page 2 has been fetched on its background thread, and is not on screen yet
        CountDownLatch fetched = new CountDownLatch(1);
        // Queues a countdown behind any task already on AsyncTask's serial executor, which runs
        // one task at a time. The latch therefore opens only after the page fetch queued earlier
        // has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        assertTrue(fetched.await(20, TimeUnit.SECONDS));

        // Taps row 0 of the adapter still on screen. The intent must carry page one's first title,
        // not the title at that position in the fetched page two.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Tulsi for a Strong Immunity", detail.getStringExtra("title"));
    }

    @Test
    public void searchLoadsTheSiteSearchForTheQuery() {
        Intent intent = new Intent().putExtra("search", "tulsi");
        SearchAct search = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) search.findViewById(R.id.web));
        // The query goes into the s parameter of the site address, so tulsi ends in ?s=tulsi.
        assertEquals("https://wp-host.example/?s=tulsi", web.getLastLoadedUrl());
    }

    @Test
    public void postDetailShowsItsExtras() {
        Intent intent = new Intent()
                .putExtra("title", "Neem and Clear Skin")
                .putExtra("content", "<p>Neem paste</p>")
                .putExtra("image", "https://wp-host.example/wp-content/uploads/neem.png")
                .putExtra("link", "https://wp-host.example/?p=12");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        assertEquals("Neem and Clear Skin", text(detail.getWindow().getDecorView(), R.id.tv_post_title));
        // Any drawable passes, including the app icon placeholder or error image, so this holds
        // even if the image never loads.
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_post_image)).getDrawable());
        ShadowWebView.LoadDataWithBaseURL content = shadowOf((WebView) detail.findViewById(R.id.wv_post_content)).getLastLoadDataWithBaseURL();
        assertEquals("https://wp-host.example/?p=12", content.baseUrl);
        assertEquals("<p>Neem paste</p>", content.data);
    }

    /**
     * Opens MainActivity with a category id and colour, then waits up to 20 seconds for the list's
     * first adapter, failing if none arrives.
     */
    static MainActivity openCategory(String category) throws Exception {
        Intent intent = new Intent().putExtra("category", category).putExtra("color", "#2E7D32");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(Host.runUntil(() -> ((ListView) activity.findViewById(R.id.lv_post_data)).getAdapter() != null));
        return activity;
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
