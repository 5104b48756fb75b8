package com.valtebex.ayurvedicdoctor.aastha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtebex.ayurvedicdoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AasthaTest {

    @Test
    public void galleryAndEachTileOpenTheirDeity() {
        AasthaActivity aastha = Robolectric.buildActivity(AasthaActivity.class).setup().get();
        assertEquals(7, ((RecyclerView) aastha.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        int[] tiles = {R.id.rl_chitragupta, R.id.rl_durga, R.id.rl_ganesh, R.id.rl_hanumaan, R.id.rl_kalimaa,
                R.id.rl_krishna, R.id.rl_laksmi_devi, R.id.rl_parwati, R.id.rl_radha, R.id.rl_ram, R.id.rl_sai,
                R.id.rl_santoshi, R.id.rl_saraswati, R.id.rl_shanidev, R.id.rl_shiv, R.id.rl_suryadev};
        String[] names = {"Chitragupt", "Durga", "Ganesh", "Hanuman", "KaliMata", "Krishna", "Lakshmi", "Parwati",
                "Radha", "Ram", "SaiBaba", "Santoshi", "Saraswati", "ShaniDev", "Shiv", "SuryaDev"};
        for (int i = 0; i < tiles.length; i++) {
            aastha.findViewById(tiles[i]).performClick();
            Intent details = shadowOf(aastha).getNextStartedActivity();
            assertEquals(AasthaDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(names[i], details.getStringExtra("data"));
        }
    }

    @Test
    public void menuSwitchesBetweenArtiAndChalisa() {
        Intent intent = new Intent().putExtra("data", "Durga");
        AasthaDetailsActivity details = Robolectric.buildActivity(AasthaDetailsActivity.class, intent).setup().get();
        TextView text = details.findViewById(R.id.tv_details);
        assertEquals(details.getString(R.string.durga_arti), text.getText().toString());
        assertEquals("Durga Arti", details.getSupportActionBar().getTitle());

        RoboMenu menu = new RoboMenu(details);
        details.onCreateOptionsMenu(menu);
        MenuItem switchText = menu.findItem(R.id.action_switch_text);

        details.onOptionsItemSelected(switchText);
        assertEquals("Durga Chalisa", details.getSupportActionBar().getTitle());
        assertEquals("Load Arti", switchText.getTitle());
        assertTrue(text.getText().toString().startsWith("Durga Chalisa"));
        assertFalse(text.getText().toString().contains("<b>"));
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), StyleSpan.class).length);

        details.onOptionsItemSelected(switchText);
        assertEquals("Durga Arti", details.getSupportActionBar().getTitle());
        assertEquals("Load Chalisa", switchText.getTitle());
        assertEquals(details.getString(R.string.durga_arti), text.getText().toString());
    }
}
