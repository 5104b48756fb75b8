package com.valtebex.ayurvedicdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void galleryRowsHoldTheirVideosAndATapPlaysOne() {
        VideosGalleryActivity gallery = Robolectric.buildActivity(VideosGalleryActivity.class).setup().get();
        RecyclerView food = gallery.findViewById(R.id.recycler_view);
        assertEquals(11, food.getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) gallery.findViewById(R.id.recycler_view2)).getAdapter().getItemCount());
        assertEquals(9, ((RecyclerView) gallery.findViewById(R.id.recycler_view3)).getAdapter().getItemCount());

        food.getChildAt(1).performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideosPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("gEYcNs9QenI", play.getStringExtra("code"));
        assertTrue(play.getBooleanExtra("fullScreen", false));
    }

    @Test
    public void categoriesOpenTheirListsWhoseRowsPlayFullScreen() {
        VideosCategoryActivity categories = Robolectric.buildActivity(VideosCategoryActivity.class).setup().get();
        ListView names = categories.findViewById(R.id.video_list);
        assertEquals(9, names.getAdapter().getCount());
        assertEquals("Art and Craft", names.getAdapter().getItem(4));
        names.performItemClick(null, 4, 4);
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(VideosCategoryListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("pos", -1));

        VideosCategoryListActivity list = Robolectric.buildActivity(VideosCategoryListActivity.class, open).setup().get();
        ListView videos = list.findViewById(R.id.video_list);
        String[] titles = list.getResources().getStringArray(R.array.arrTitle4);
        assertEquals(titles.length, videos.getAdapter().getCount());
        TextView title = videos.getAdapter().getView(2, null, videos).findViewById(R.id.tv_publish_date);
        assertEquals(titles[2], title.getText().toString());

        videos.performItemClick(null, 2, 2);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VideosPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(list.getResources().getStringArray(R.array.arrImage4)[2], play.getStringExtra("code"));
        assertTrue(play.getBooleanExtra("fullScreen", false));
    }

    @Test
    public void playerLoadsTheEmbedAddressFullScreen() {
        Intent intent = new Intent().putExtra("code", "gEYcNs9QenI").putExtra("fullScreen", true);
        VideosPlayActivity player = Robolectric.buildActivity(VideosPlayActivity.class, intent).setup().get();
        assertEquals("https://www.youtube.com/embed/gEYcNs9QenI",
                shadowOf((WebView) player.findViewById(R.id.web)).getLastLoadedUrl());
        assertFalse(player.getSupportActionBar().isShowing());
    }
}
