/*
 * Shows three horizontal carousels of videos, one each for food, art and health, with a banner ad
 * below. onCreate fills each list with fixed entries, attaches it to its own RecyclerView through
 * a separate VideosGalleryAdapter, and then requests an ad. The lists are filled before their
 * adapters are set, so the first layout already has every item and no change notification is
 * needed. The three fill methods only append to their list, so the order of the calls to add is
 * the order shown on screen.
 */
package com.valtebex.ayurvedicdoctor;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VideosGalleryActivity extends AppCompatActivity {

    /**
     * Worked out per instance from the runtime class, so a subclass would log under its own name.
     */
    String LOG_TAG = this.getClass().getName();
    private AdView adView;

    /**
     * Each carousel has its own RecyclerView, found by a separate layout id.
     */
    RecyclerView mRecyclerView, mRecyclerView2, mRecyclerView3;
    /**
     * Reassigned for each carousel, so after onCreate it refers only to the health adapter; each
     * RecyclerView keeps its own adapter regardless.
     */
    RecyclerView.Adapter mAdapter;
    /**
     * Each list is handed by reference to its adapter, so any change made to it later would not
     * reach the screen without notifying that adapter.
     */
    ArrayList<VideosGallerypojo> foodList, artList, healthList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        ActionBar actionBar = getSupportActionBar();
        // The same title is shown for all three carousels.
        actionBar.setTitle("Art & Food");

        foodList=new ArrayList<>();

        // Must run before the adapter is built below so that the items are present at the first
        // layout.
        fillFoodList(); // fill demo data to array.

                mRecyclerView = findViewById(R.id.recycler_view);
                // Tells the RecyclerView that a change in the adapter's content does not alter its
                // own size, so it can skip some layout passes.
                mRecyclerView.setHasFixedSize(true);

                // Horizontal and not reversed, so the first added item is leftmost. Each
                // RecyclerView needs its own LayoutManager instance, because one instance cannot
                // be attached to two of them.
                LinearLayoutManager layoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

                mRecyclerView.setLayoutManager(layoutManager);

                // The adapter gets the Activity as its Context together with the food list.
                mAdapter = new VideosGalleryAdapter(this, foodList);
                mRecyclerView.setAdapter(mAdapter);

        artList=new ArrayList<>();

        // Same order as for food: fill the list first, then attach its adapter.
        fillArtList(); // fill demo data to array.

        mRecyclerView2 = findViewById(R.id.recycler_view2);
        mRecyclerView2.setHasFixedSize(true);

        LinearLayoutManager layoutManager2 =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView2.setLayoutManager(layoutManager2);

        // Overwrites mAdapter; the food carousel keeps the adapter it was given.
        mAdapter = new VideosGalleryAdapter(this, artList);
        mRecyclerView2.setAdapter(mAdapter);

        healthList=new ArrayList<>();

        // Filled before its RecyclerView is set up, like the other two lists.
        fillHealthList(); // fill demo data to array.

        mRecyclerView3 = findViewById(R.id.recycler_view3);
        mRecyclerView3.setHasFixedSize(true);

        LinearLayoutManager layoutManager3 =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView3.setLayoutManager(layoutManager3);

        // After this line mAdapter points to the health adapter for the rest of the Activity's
        // life.
        mAdapter = new VideosGalleryAdapter(this, healthList);
        mRecyclerView3.setAdapter(mAdapter);

        // The ad view comes from the same layout as the carousels, so setContentView must already
        // have run.
        adView = findViewById(R.id.adMob_main_act);
        // A default request with no extra targeting; loadAd fetches and shows the ad
        // asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Each entry passes three strings in the order the VideosGallerypojo constructor takes them: a
     * display title, a short code and a longer text.
     */
    private void fillFoodList() {

        // The entries are shown from left to right in the order they are added here.
        foodList.add(new VideosGallerypojo("Bread Pizza Cups","dJCRAJADBJc","Here is what you'll need! Easy Pizza Cups.Just a Quick and Easy Lunch idea!. Pizza cups recipe  is yummy kids snacks recipe. These pizza cups are made without an oven."));
        foodList.add(new VideosGallerypojo("Pasta in white sauce","gEYcNs9QenI","White sauce pasta is an Italian recipe which is very popular in India. Kids Love Pasta a lot, make at home. Homemade Italian Recipes With Indian Style White Sauce Pasta Recipe in Hindi. Pasta is undoubtedly a comfort food at its best. Try out this Indian style creamy and delicious white sauce pasta"));
        foodList.add(new VideosGallerypojo("Suji Cake in Pressure cooker","uK01812Qd1Q","Here I am with a new recipe Rava cake or semolina cake, its really very tasty cake. here I used some tutti fruity to give it a fruity flavour. I made it without condensed milk to make it more light and fluffy so please do try this recipe "));
        foodList.add(new VideosGallerypojo("Grapes and Strawberry Raita","pkzfp7Tkhm0","This unusual combination of fruits transforms into a truly irresistible raita mainly due to the addition of pepper powder and black salt, which help to enhance the unique flavours of the fruits while also balancing the taste at the same time."));
        foodList.add(new VideosGallerypojo("aam papad","0IE9DfUc064","Aam Papad Recipe (Tasty Mango Bars) is a leathery sweet made from sweetened and sun-dried mango pulp.Traditional Aam Papad is sweet, although it has different varieties also. Mango Papad brings back my childhood memories."));
        foodList.add(new VideosGallerypojo("Butter Chicken Makhani Recipe","nv9dPOFJ91o","Shahi Butter Chicken Recipe, Learn how to make Butter Chicken. The authentic way to make the restaurant style chicken. Here is a recipe for butter chicken you all love. Amazingly the chicken offers so many flavours when used with different ingredients."));
        foodList.add(new VideosGallerypojo("Tawa Naan","PymJocPUrkM","Naan is definitely the most popular bread in Indian restaurants. तंदूरी नान तवे पर भी बड़ी आसानी से बन जाते हैं और बहुत अच्छे बनते हैं. It’s hassle-free because you don’t need a tandoor or oven. Naan Goes well with chole, palak paneer or any gravy based dish."));
        foodList.add(new VideosGallerypojo("Lachha Paratha","OGUDOcTJAt4","Preparing Lachha Paratha (Laccha Paratha), a multi-layered shallow fried north Indian flatbread, made from whole wheat flour. it's also called paratwala paratha. in Punjabi “parat” means layer and layers can be seen on the paratha when it gets cooked."));
        foodList.add(new VideosGallerypojo("Home Made Pizza with Pizza Sauce","Lyj8wH2iTYg","Quick and easy pizza sauce. No cooking and quick to make. Homemade pizza sauce + homemade crust that comes together in a flash and taste amazing! Learn to make the best veg pizza at home, includes pizza sauce and making pizza dough."));
        foodList.add(new VideosGallerypojo("Bread Omelette","19YsCUNJaps","Here is an easy to prepare bread omelette recipe. Bread omelette recipe is a simple recipe with egg omelette mixture and bread slices and this is similar to a sandwich recipe with omelette stuffed with the bread.Bread omelette is one of the quickest breakfast on a busy day."));
        foodList.add(new VideosGallerypojo("Egg Fried Rice","GfyJS-flQQo","After trying many different recipes for egg fried rice, this one is by far the best. Enjoy :)"));


    }

    /**
     * Builds the art carousel; five entries, shown in the order they are added.
     */
    private void fillArtList() {

        // Same three-string layout as the food entries.
        artList.add(new VideosGallerypojo("Nail Art For Beginners and Short Nails","UBCWJGmzI9U","Here are some of the most beautiful easy nail art designs for short nails for beginners you. can try for your self at home or on your best friend. These are definitely going to hit the trends soon and will make you look like a million bucks."));
        artList.add(new VideosGallerypojo("Easy Art and Craft Hacks DIY","OABSUG3_Y2k","Have u ever seen this type of health_banner, very Innovative Art & Craft Videos, DIY Videos?"));
        artList.add(new VideosGallerypojo("Recycled Allout Bottles craft","JlK289a2ZRI","Here is one of the best out of waste craft ideas and today you'll learn how to make it. Hope you all enjoyed this health_banner"));
        artList.add(new VideosGallerypojo("Crazy Tricks","0tSAjeaBlus","Crazy Tricks for Children & Kids, Best Magic tricks ever you have found.Enjoy"));
        artList.add(new VideosGallerypojo("Best use of old marriage/wedding cards","jQy5pN3zgY8","Best use of old marriage/wedding cards. Best use of old book cover, make envelope with old wedding, marriage cards Christmas gift envelop, art and craft for teachers students primary pre-primary kindergarten nursery kg art lovers best out of waste best idea paper"));

    }
    /**
     * Builds the health carousel. Several strings are in Devanagari script, so the source must be
     * compiled as UTF-8 for them to display correctly.
     */
    private void fillHealthList() {

        healthList.add(new VideosGallerypojo("Aloe Vera चेहरे को गोरा कर देगा","ywus26EUrPs","Aloe Vera for Skin Whitening / Get Clear, Glowing, Spotless Skin by using Aloe Vera Gel / दोस्तों आज के health_banner में आपको बताउंगी की  एक ऐसी Fairness Tips. This is one of the best skin whitening secrets, this tip is very effective to lighten your dark skin by Dark Secrets. This skin whitening treatment is very effective."));
        // Several texts here end with a "\t" escape, which is a tab character and stays part of
        // the string that is shown.
        healthList.add(new VideosGallerypojo("Tulsi Podha","DXUlz40pvdM","जानिए क्यों मुरझाता है तुलसी का पौधा || Find out why blossom basil plant || Vastu Shastra | Feng Shui Tips अगर तुलसी का पौधा सुख जाये या काला पड़ जाये तो जरूर जाने ये महत्वपूर्ण बाते. अगर आपके भी घर मे तुलसी है तो भूल से भी न करें ये काम, भुगतना पड़ सकता है भारी नुकसान Know the Benefits of Tulsi for Men & Women\t"));
        healthList.add(new VideosGallerypojo("Weight Gain Food for Babies","eNXEsD23d-E","Are you Worried about the baby being underweight, now you can help your baby weight gain through these Super healthy Weight Gain Foods for Babies. Super rich foods like milk, yoghurt, desi ghee, sweet potato, meat are considered as weight gain foods in babies If your child is underweight, start by ensuring that most meals and snacks are nutrient-rich.\t"));
        healthList.add(new VideosGallerypojo("ठंड में ड्राई फ्रूट्स खाने के फायदे","xUDO67NZvsU","यूं तो आप पूरे साल ही ड्राई फ्रूट्स का सेवन किसी-न-किसी तरह करते रहते हैं। लेकिन सर्दियों में इसका सेवन करना ज्यादा फायदेमंद होता है। सर्दियों के मौसम में सूखे मेवे सर्दी, फ्लू और कई अन्य बीमारियों से बचाव करते हैं। वह रोग-प्रतिरोधक क्षमता को विकसित करने और बढ़ाने में मदद करते हैं। ओरिफ्लेम इंडिया की वेलनेस एक्सपर्ट सोनिया नारंग कहती हैं कि इस मौसम ड्राई फ्रूट्स सिर्फ सर्दी, फ्लू आदि से ही हमारी रक्षा नहीं करते, बल्कि ये हमारे इम्यूनिटी सिस्टम को बनाए रखने और उसको तंदुरुस्त रखने में भी मदद करते हैं।\t"));
        healthList.add(new VideosGallerypojo("6 Health Benefits of Drinking Warm Water","As6zAdEv22A","Drinking hot water boosts your metabolism [1] and helps you lose weight in a healthy manner. Basically, hot water helps break down the fat molecules in your diet faster, which leads to weight loss.\t"));
        healthList.add(new VideosGallerypojo("4 Exercises to Improve your Eyesight","nMKr5SuJSXY","Eye exercises had existed for centuries and helped many people regain back their natural eyesight. They are easy to do and can be done anywhere and anytime. It helps us to use our eyes to their fullest capability which is not allowed in our current way of life.\t"));
        healthList.add(new VideosGallerypojo("For healthy Growing hairs","CPA5e4j0H0U","massaging your scalp or applying special hair treatments are both good bets. Eating a healthy, well-balanced diet can also help encourage your hair to grow. Remember that it can't grow overnight.\t"));
        // The title also ends with a tab, so it is part of the displayed title text.
        healthList.add(new VideosGallerypojo("How to Maintain Your Energy Throughout The Day\t","YEfbaeNQvCw","Start off the day by getting up as soon as your alarm goes off and exposing yourself to sunlight.Meditation, Eat healthy snacks and drink plenty of water throughout the day to maintain your energy level. When you feel your energy start to dip, do something physical or try a short period of meditation to boost your energy.\t"));
        healthList.add(new VideosGallerypojo("High Blood Sugar Signs You Need to Know","aNtbCt15jsY","Diabetes is the most common cause of hyperglycemia. Insulin is the treatment of choice for people with type 1 diabetes and for life-threatening increases in glucose levels. The main symptoms of hyperglycemia are increased thirst and a frequent need to urinate.\t"));

    }


}
