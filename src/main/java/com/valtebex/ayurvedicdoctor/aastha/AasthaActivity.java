/*
 * Builds a devotional screen with three parts: a horizontal list of seven hard-coded video entries
 * shown through VideosGalleryAdapter, sixteen tappable tiles that each open AasthaDetailsActivity
 * with a deity key, and a banner ad. onCreate fills headerList through SelectAsthaYoutubeFiles
 * before it creates the adapter, so the adapter gets the filled list. All tile listeners share one
 * Intent, and each click overwrites its "data" extra just before starting the activity, so the key
 * sent is the one for the tile tapped. Each key must match, case included, one of the literals
 * AasthaDetailsActivity compares against.
 */
package com.valtebex.ayurvedicdoctor.aastha;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtebex.ayurvedicdoctor.R;
import com.valtebex.ayurvedicdoctor.VideosGalleryAdapter;
import com.valtebex.ayurvedicdoctor.VideosGallerypojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

public class AasthaActivity extends AppCompatActivity{

    /**
     * Holds the fully qualified runtime class name, here
     * "com.valtebex.ayurvedicdoctor.aastha.AasthaActivity", and tags every log line written in
     * onCreate.
     */
    String LOG_TAG = getClass().getName();
    /**
     * Created in onCreate and filled before the adapter exists; the adapter receives this same
     * list reference.
     */
    ArrayList<VideosGallerypojo> headerList;
    RecyclerView mRecyclerView;
    /**
     * Declared as the base Adapter type; only setAdapter uses it after assignment.
     */
    RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aastha);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the theme supplies no action bar, instead of failing
        // later on a null title call.
        Objects.requireNonNull(actionBar).setTitle("Adhyatm & Astha");
        // Must be created before SelectAsthaYoutubeFiles runs, because that method adds straight
        // into this list and would hit a null reference otherwise.
        this.headerList = new ArrayList<>();
        SelectAsthaYoutubeFiles();

        // Diagnostic only: it logs each entry's id and name. With the seven fixed entries the size
        // is 7, so the first branch is the one taken.
        if (this.headerList.size() > 0) {
            Log.i(LOG_TAG, "----------- headerList size : " +this.headerList.size());
            for (VideosGallerypojo pojo:this.headerList) {
                Log.i(LOG_TAG, "---------- headerList pojo URL ID : "+pojo.getUrlId());
                Log.i(LOG_TAG, "---------- headerList pojo URL Name : "+pojo.getUrlName());
            }
        }else {Log.i(LOG_TAG, "------- headerList is empty. Size 0 -----------");}


        this.mRecyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter content changes don't change its own bounds, so it can
        // skip a full relayout on updates.
        this.mRecyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so entries run left to right in the order they were added,
        // starting with the first add call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mRecyclerView.setLayoutManager(layoutManager);

        // The activity is passed as the context and the filled list as the data, so the adapter's
        // item count at this point is 7.
        this.mAdapter = new VideosGalleryAdapter(this, headerList);
        this.mRecyclerView.setAdapter(this.mAdapter);

        // Each id must exist in activity_aastha; findViewById would return null for a missing one,
        // and the setOnClickListener call below would then throw.
        RelativeLayout rl_01 = findViewById(R.id.rl_chitragupta);
        RelativeLayout rl_02 = findViewById(R.id.rl_durga);
        RelativeLayout rl_03 = findViewById(R.id.rl_ganesh);
        RelativeLayout rl_04 = findViewById(R.id.rl_hanumaan);
        RelativeLayout rl_05 = findViewById(R.id.rl_kalimaa);
        RelativeLayout rl_06 = findViewById(R.id.rl_krishna);
        RelativeLayout rl_07 = findViewById(R.id.rl_laksmi_devi);
        RelativeLayout rl_08 = findViewById(R.id.rl_parwati);
        RelativeLayout rl_09 = findViewById(R.id.rl_radha);
        RelativeLayout rl_10 = findViewById(R.id.rl_ram);
        RelativeLayout rl_11 = findViewById(R.id.rl_sai);
        RelativeLayout rl_12 = findViewById(R.id.rl_santoshi);
        RelativeLayout rl_13 = findViewById(R.id.rl_saraswati);
        RelativeLayout rl_14 = findViewById(R.id.rl_shanidev);
        RelativeLayout rl_15 = findViewById(R.id.rl_shiv);
        RelativeLayout rl_16 = findViewById(R.id.rl_suryadev);
        // One explicit Intent serves all sixteen tiles. It is final so the anonymous listeners
        // below can capture it.
        final Intent intent = new Intent(this, AasthaDetailsActivity.class);


        rl_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putExtra replaces any earlier value under "data". Tapping Durga and then Ganesh
                // makes the second start carry only "Ganesh".
                intent.putExtra("data", "Chitragupt");
                startActivity(intent);
            }
        });
        rl_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Durga");
                startActivity(intent);
            }
        });
        rl_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Ganesh");
                startActivity(intent);
            }
        });
        rl_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key differs from the view id: rl_hanumaan sends "Hanuman", the spelling
                // setArti checks for.
                intent.putExtra("data", "Hanuman");
                startActivity(intent);
            }
        });
        rl_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_kalimaa sends "KaliMata", with the capital M the details screen expects.
                intent.putExtra("data", "KaliMata");
                startActivity(intent);
            }
        });
        rl_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Krishna");
                startActivity(intent);
            }
        });
        rl_07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_laksmi_devi sends "Lakshmi"; the key, not the id name, decides which text is
                // shown.
                intent.putExtra("data", "Lakshmi");
                startActivity(intent);
            }
        });
        rl_08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Parwati");
                startActivity(intent);
            }
        });
        rl_09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Radha");
                startActivity(intent);
            }
        });
        rl_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Ram");
                startActivity(intent);
            }
        });
        rl_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rl_sai sends "SaiBaba", a key that matches neither the id nor a plain lowercase
                // form.
                intent.putExtra("data", "SaiBaba");
                startActivity(intent);
            }
        });
        rl_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Santoshi");
                startActivity(intent);
            }
        });
        rl_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Saraswati");
                startActivity(intent);
            }
        });
        rl_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "ShaniDev");
                startActivity(intent);
            }
        });
        rl_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("data", "Shiv");
                startActivity(intent);
            }
        });
        rl_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last of the sixteen tiles; any new tile needs a key that both setArti and
                // setChalisa recognise, or the details screen shows only a title.
                intent.putExtra("data", "SuryaDev");
                startActivity(intent);
            }
        });

        /* -------------------- invoke Ad -------------------- */
        AdView adView = findViewById(R.id.adMob_main_act);
        // A default request with no extra targeting; loadAd returns at once and the ad fills the
        // view later, so layout and listeners are unaffected if loading fails.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /* -------------------- invoke Ad -------------------- */

    }

    /**
     * Appends seven entries in display order, each built from three strings. The list position of
     * an entry is the order of its add call, and nothing is fetched at runtime.
     */
    private void SelectAsthaYoutubeFiles() {
        // Its last string contains a \n, so that text spans two lines wherever it is shown
        // unaltered.
        this.headerList.add(new VideosGallerypojo("Mera Bhola Hai Bhandari | Hansraj Raghuwanshi | Suresh Verma", "gaJR15qWTDA", "\u0921\u092e\u0930\u0942 \u0935\u093e\u0932\u093e \u092d\u094b\u0932\u0947 \u0928\u093e\u0925 \u0915\u0947 \u090a\u092a\u0930 \u090f\u0915 \u092d\u0915\u094d\u0924\u093f \u0917\u0940\u0924 \u0939\u0948\u0964 \u092f\u0939 \u0917\u0940\u0924 \u090f\u0915 \u0932\u094b\u0915 \u0917\u0940\u0924 \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u0948 \u091c\u093f\u0938\u0947 \u092a\u0939\u0932\u0947 \u0939\u093f\u092e\u093e\u091a\u0932\u0940 \u0938\u0941\u092a\u0930 \u0938\u094d\u091f\u093e\u0930 \u0915\u0930\u0928\u0948\u0932 \u0930\u093e\u0923\u093e \u091c\u0940 \u0928\u0947 \u0917\u093e\u092f\u093e  \u0939\u0948\u0964 \u0907\u0938\u0932\u093f\u090f \u0907\u0938 \u0917\u0940\u0924 \u0915\u094b \u092b\u094d\u092f\u0942\u091c\u093c\u0928 \u0915\u093f\u092f\u093e \u0939\u0948 \u0939\u093f\u0902\u0926\u0940 \u0914\u0930 \u092a\u0939\u093e\u0921\u093c\u0940 \u092e\u0947\u0902 | \u0932\u094b\u0915\u0917\u0940\u0924 \u0915\u093e \u092e\u091c\u093c\u093e \u092d\u0940 \u0906\u092f\u0947 \u0907\u0938\u0932\u093f\u090f \u0926\u094b \u0915\u0932\u093e\u0915\u093e\u0930\u094b\u0902 \u0928\u0947 \u0915\u094b\u0932\u0947\u092c\u094d\u0930\u0947\u0936\u0928 \u0915\u093f\u092f\u093e \u0939\u0948\u0964  \u090f\u0915 \u0939\u0948 \u0939\u0902\u0938\u0930\u093e\u091c \u0930\u0918\u0941\u0935\u0902\u0936\u0940 \u091c\u094b \u0915\u0940 \u092c\u0949\u0932\u0940\u0935\u0941\u0921 \u092e\u0947\u0902 \u092a\u094d\u0932\u0947\u092c\u0948\u0915 \u0926\u0947\u0928\u0947 \u0935\u093e\u0932\u0947 \u0939\u0948\u0902 \u0907\u0928\u094d\u0939\u094b\u0928\u0947 \u0939\u093f\u0902\u0926\u0940 \u0935\u093e\u0932\u093e \u0917\u092f\u093e \u0939\u0948 \u0914\u0930 \u0926\u0942\u0938\u0930\u0947 \u0939\u0948\u0902 \u0939\u093f\u092e\u093e\u091a\u0932 \u0915\u0947 \u0932\u094b\u0915 \u0917\u093e\u092f\u0915 \u0938\u0941\u0930\u0947\u0936 \u0935\u0930\u094d\u092e\u093e \u091c\u093f\u0928\u094d\u0939\u094b\u0902\u0928\u0947 \u092a\u0939\u093e\u0921\u093c\u0940 \u092e\u0947\u0902 \u0917\u092f\u093e \u0939\u0948\u0964 \u0907\u0938 \u0917\u0940\u0924 \u0915\u093e \u092a\u0939\u093e\u0921\u093c\u0940 \u092a\u093e\u0930\u094d\u091f \u0938\u0941\u092d\u093e\u0937 \u0930\u0902\u091c\u0928 \u0914\u0930 \u0939\u093f\u0902\u0926\u0940 \u092a\u093e\u0930\u094d\u091f \u0916\u093c\u0941\u0926 \u092c\u093e\u092c\u093e \u091c\u0940 \u0928\u0947 \u0932\u093f\u0916\u093e \u0939\u0948\u0964 \u0935\u0940\u0921\u093f\u092f\u094b \u0915\u093e \u0921\u093e\u092f\u0930\u0947\u0915\u094d\u0936\u0928 \u0915\u093f\u092f\u093e \u0939\u0948 \u0906\u0908 \u0938\u0941\u0930 \u0938\u094d\u091f\u0942\u0921\u093f\u092f\u094b \u0915\u0947 \u0921\u093e\u092f\u0930\u0947\u0915\u094d\u091f\u0930 \u0938\u0941\u0930\u0947\u0936 \u0938\u0941\u0930 \u0928\u0947 \u0964\n\u0909\u092e\u094d\u092e\u0940\u0926 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u092f\u0947\u0964"));
        this.headerList.add(new VideosGallerypojo("BHAR DO JHOLI ADNAN SAMI - Bajrangi Bhaijaan", "syj2iqCdBuE", "Presenting 'Bhar Do Jholi Meri' Full AUDIO song in the voice of Adnan Sami from Salman Khan's starrer movie Bajrangi Bhaijaan"));
        this.headerList.add(new VideosGallerypojo("\u0939\u0928\u0941\u092e\u093e\u0928 \u091a\u093e\u0932\u0940\u0938\u093e Hanuman Chalisa | GULSHAN KUMAR | HARIHARAN", "AETFvQonfV8", "Hanuman Chalisa (Jai Hanuman Gyan Gun Sagar, Jai Kapisa Tihun Lok Ujagar) Those who Chant Hanuman Chalisa Regularly with full devotion will definitely have very good Health & Wealth. Chanting the Hanuman Chalisa will relieve any kind of illness or adversity and bring Prosperity in one's life."));
        this.headerList.add(new VideosGallerypojo("\u0905\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u092a\u093e\u0932\u094b \u0915\u0928\u094d\u0939\u0948\u092f\u093e \u0938\u0947 \u0915\u0939 \u0926\u094b || Ramkumar Lakkha || Hindi Most Popular Krishna Bhajan", "SzY6WlqOf14", "\u0905\u0930\u0947 \u0926\u094d\u0935\u093e\u0930\u092a\u093e\u0932\u094b \u0915\u0928\u094d\u0939\u0948\u092f\u093e \u0938\u0947 \u0915\u0939 \u0926\u094b || Ramkumar Lakkha || Hindi Most Popular Krishna Bhajan"));
        this.headerList.add(new VideosGallerypojo("Hey Raam Hey Raam - Jagjit Singh", "f1y2ZBFVXnA", "Hey Raam Hey Raam - Jagjit Singh"));
        this.headerList.add(new VideosGallerypojo("\u092e\u093e\u0928\u094b \u0924\u094b \u092e\u0948\u0902 \u0917\u0902\u0917\u093e \u092e\u093e\u0901 \u0939\u0942\u0901 || Tripty Shakya ||", "S2Ec7IyvLTg", "Best Ganga Bhajan Forever || \u092e\u093e\u0928\u094b \u0924\u094b \u092e\u0948\u0902 \u0917\u0902\u0917\u093e \u092e\u093e\u0901 \u0939\u0942\u0901 || Tripty Shakya || Gomukh"));
        // Seventh and final entry, so headerList.size() is 7 once the method returns.
        this.headerList.add(new VideosGallerypojo("Main Pardesi Hoo , Vaishno Devi Bhajan", "R4Aue4PfpQg", "Main Pardesi Hoo , Vaishno Devi Bhajan"));

    }

}
