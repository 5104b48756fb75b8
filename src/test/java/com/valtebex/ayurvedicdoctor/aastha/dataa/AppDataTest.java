package com.valtebex.ayurvedicdoctor.aastha.dataa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valtebex.ayurvedicdoctor.AyurvedicAct;
import com.valtebex.ayurvedicdoctor.DataaPojo;
import com.valtebex.ayurvedicdoctor.Host;
import com.valtebex.ayurvedicdoctor.ImagesListActivity;
import com.valtebex.ayurvedicdoctor.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    Application app;
    AppDataDBAdapter appData;

    @BeforeClass
    public static void startServer() throws Exception {
        Host.startStubServer();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        appData = new AppDataDBAdapter(app);
        appData.open();
    }

    /** Opens the home screen and runs the service that it starts, as Android would. */
    void sync() {
        Robolectric.buildActivity(AyurvedicAct.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DwldAllPostData.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DwldAllPostData.class, service).create().startCommand(0, 1);
    }

    @Test
    public void syncReplacesTheTableWithThePortalsEntries() throws Exception {
        appData.addData("Old", "Old", "text", "Stale entry", "gone after the sync", "");
        sync();
        assertTrue(Host.runUntil(() -> appData.getAllDataInArrayList().size() == 4));
        AppDataUpdatesPojo tulsi = appData.getFilteredDataInArrayList("images").get(0);
        assertEquals("Herbs", tulsi.getSubcatname());
        assertEquals("Tulsi Plant", tulsi.getHead());
        assertEquals("https://wp-host.example/wp-content/uploads/tulsi.png", tulsi.getUrl());

        try {
            Files.write(Host.PORTAL_DATA, ("appdata\tcategory\tsubcategory\ttype\theading\tdescription\turl\n"
                    + "app1\tHealth\tTips\ttext\tEat Early\tAn early dinner eases sleep.\t\n").getBytes());
            sync();
            assertTrue(Host.runUntil(() -> appData.getAllDataInArrayList().size() == 1));
            assertEquals("Eat Early", appData.getAllDataInArrayList().get(0).getHead());
        } finally {
            Files.copy(Host.PORTAL_SAMPLE, Host.PORTAL_DATA, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void aReplyWithStatusZeroLeavesTheTable() throws Exception {
        appData.addData("Health", "Herbs", "text", "Kept", "stays", "");
        try {
            Files.write(Host.PORTAL_DATA, "appdata\tcategory\tsubcategory\ttype\theading\tdescription\turl\n".getBytes());
            sync();
            assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() > 0));
        } finally {
            Files.copy(Host.PORTAL_SAMPLE, Host.PORTAL_DATA, StandardCopyOption.REPLACE_EXISTING);
        }
        assertEquals(1, appData.getAllDataInArrayList().size());
        assertEquals("Kept", appData.getAllDataInArrayList().get(0).getHead());
    }

    @Test
    public void withoutAConnectionTheSyncAsksForOne() throws Exception {
        appData.addData("Health", "Herbs", "text", "Kept", "stays", "");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        sync();
        assertEquals("Please check your internet connection first!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, appData.getAllDataInArrayList().size());
    }

    @Test
    public void postFetchKeepsAPostWithoutAFeaturedImage() throws Exception {
        WPJsonFetchAsync fetch = new WPJsonFetchAsync(app);
        fetch.getData("3");
        assertTrue(Host.runUntil(() -> fetch.allPostDataList != null && fetch.allPostDataList.size() == 10));
        assertEquals("https://wp-host.example/wp-content/uploads/neem.png", fetch.allPostDataList.get(1).getHeader_image());
        assertEquals("Triphala for Digestion", fetch.allPostDataList.get(2).getTitle());
        assertNull(fetch.allPostDataList.get(2).getHeader_image());
    }

    @Test
    public void imagesListShowsOnlyImageHeadingsAndTheirDetails() throws Exception {
        appData.addData("Health", "Herbs", "images", "Tulsi Plant", "holy basil", "tulsi.png");
        appData.addData("Health", "Yoga", "videos", "Morning Yoga", "ten minutes", "yoga");
        appData.addData("Health", "Herbs", "images", "Neem Leaves", "bitter", "neem.png");
        appData.addData("Health", "Tips", "text", "Warm Water", "mornings", "");

        ImagesListActivity images = Robolectric.buildActivity(ImagesListActivity.class).setup().get();
        ListView list = images.findViewById(R.id.lv_images);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tulsi Plant", list.getAdapter().getItem(0));
        assertEquals("Neem Leaves", list.getAdapter().getItem(1));

        Host.runUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.tv_details).performClick();
        assertTrue(Host.runUntil(() -> shows(images.getWindow().getDecorView(), "Clicked on Neem Leaves")));
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appDataStoreAddsFindsUpdatesFiltersAndDeletes() {
        long id = appData.addData("Health", "7", "images", "Tulsi Plant", "holy basil", "tulsi.png");
        appData.addData("Health", "8", "videos", "Morning Yoga", "ten minutes", "yoga");
        assertTrue(appData.CheckIsDataPresent(7));
        assertFalse(appData.CheckIsDataPresent(9));
        assertEquals("7", appData.getDataValue((int) id));
        assertEquals("", appData.getDataValue(999));

        assertEquals(1, appData.UpdateData(String.valueOf(id), "Health", "9", "images", "Tulsi", "basil", "t.png"));
        assertEquals("9", appData.getDataValue((int) id));
        assertEquals(0, appData.UpdateData("999", "Health", "9", "images", "Tulsi", "basil", "t.png"));

        Cursor videos = appData.fetchDataByType("vid");
        assertEquals(1, videos.getCount());
        assertEquals("Morning Yoga", videos.getString(videos.getColumnIndex("head")));
        videos.close();
        Cursor all = appData.fetchDataByType("");
        assertEquals(2, all.getCount());
        all.close();

        assertTrue(appData.deleteOneData((int) id));
        assertFalse(appData.deleteOneData((int) id));
        assertTrue(appData.deleteAllData());
        assertFalse(appData.deleteAllData());
    }

    @Test
    public void postStoreAddsFindsUpdatesListsAndDeletes() {
        DBAdapter posts = new DBAdapter(app);
        long neemRow = posts.addData("12", "2024-06-11T08:00:00", "https://wp-host.example/?p=12", "Neem", "<p>Neem</p>", "neem.png");
        posts.addData("123", "2024-06-12T09:30:00", "https://wp-host.example/?p=123", "Tulsi", "<p>Tulsi</p>", "tulsi.png");
        assertTrue(posts.CheckIsDataPresent("12"));
        assertFalse(posts.CheckIsDataPresent("1"));
        assertEquals("12", posts.getDataValue((int) neemRow));
        assertEquals("", posts.getDataValue(999));
        assertNull(posts.fetchDataByPostId(""));
        Cursor neem = posts.fetchDataByPostId("12");
        assertEquals(1, neem.getCount());
        assertEquals("Neem", neem.getString(neem.getColumnIndex(DBAdapter.POST_TITLE)));
        neem.close();

        assertEquals(1, posts.UpdateData("12", "2024-06-11T08:00:00", "https://wp-host.example/?p=12", "Neem Paste", "<p>Paste</p>", "neem.png"));
        ArrayList<DataaPojo> stored = posts.getFileArrayList();
        assertEquals(2, stored.size());
        assertEquals("Neem Paste", stored.get(0).getTitle());
        assertEquals("12", stored.get(0).getPost_id());

        assertTrue(posts.deleteOneData("12"));
        assertFalse(posts.CheckIsDataPresent("12"));
        assertTrue(posts.CheckIsDataPresent("123"));
        assertTrue(posts.deleteAllData());
        assertEquals(0, posts.getFileArrayList().size());
        posts.close();
    }
}
