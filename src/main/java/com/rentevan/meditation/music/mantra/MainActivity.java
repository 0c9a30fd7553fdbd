/*
 * Shows a vertical list of seven mantra entries, each row with a picture and a title, and passes
 * the tapped entry's position and all entry data to AdMobLoadAds. onCreate fills five parallel
 * lists in which index i of every list belongs to the same entry, then hands those lists to the
 * inner MainAdapter, which binds one image and title per row. Each time the screen resumes it asks
 * AdMobLoadAds to load a banner into the adBanner layout. The up arrow in the custom action bar is
 * routed to back navigation.
 */
package com.rentevan.meditation.music.mantra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private RecyclerView rvMantra;
    private CoordinatorLayout coordinatorLayout;

    /**
     * These five lists are parallel: the entry at index i of each one describes the same mantra,
     * so any entry added or removed must be added or removed in all five at the same index.
     */
    private ArrayList<String> Title;
    private ArrayList<String> Short_Dec;
    private ArrayList<String> Long_Dec;
    private ArrayList<Integer> Image;
    private ArrayList<Integer> MP3;
    private Typeface fontText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Passing only DISPLAY_SHOW_CUSTOM replaces the bar's display flags, so the custom
        // abs_layout view with its tvTitle replaces the default title text.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.app_name));
        // Turns on the up arrow, whose clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        fontText = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");


        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        Title = new ArrayList<>();
        Image = new ArrayList<>();
        MP3 = new ArrayList<>();
        Short_Dec = new ArrayList<>();
        Long_Dec = new ArrayList<>();


        // Title order fixes row order; the first two rows share the same title and are told apart
        // by their image, audio and texts at the same index.
        Title.add("Vidya Mantra");
        Title.add("Vidya Mantra");
        Title.add("Vidya Mantra for Success");
        Title.add("Sampoorna Vidya Prapti Mantra");
        Title.add("Sarasawati Vandana");
        Title.add("Saraswati Gayatri Mantra");
        Title.add("Saraswati Mantra");





        // The drawable sN and raw sN resources are added in the same order, so the row at index 0
        // uses picture s1 and audio s1, index 6 uses s7 and s7.
        Image.add(R.drawable.s1);
        Image.add(R.drawable.s2);
        Image.add(R.drawable.s3);
        Image.add(R.drawable.s4);
        Image.add(R.drawable.s5);
        Image.add(R.drawable.s6);
        Image.add(R.drawable.s7);



        MP3.add(R.raw.s1);
        MP3.add(R.raw.s2);
        MP3.add(R.raw.s3);
        MP3.add(R.raw.s4);
        MP3.add(R.raw.s5);
        MP3.add(R.raw.s6);
        MP3.add(R.raw.s7);




        // The first short description just repeats the title; the rest hold the mantra text, some
        // in Devanagari followed by a transliteration after a line break.
        Short_Dec.add("Vidya Mantra");
        Short_Dec.add("ऊँ ऐं ह्रीं श्रीं वाग्देव्यै नमः।।\n" +
                "Om Aing Hreeng Shreeng Vagdevyai Namah");
        Short_Dec.add("ऊँ ऐं महासरस्वत्यै नमः।।\n" +
                "\n" +
                "Om Aing Mahasaraswatyai Namah");

        Short_Dec.add("विद्याः समस्तास्तव देवि भेदाः! स्त्रियः समस्ताः सकला जगत्सु। " +
                "त्वयैकया पूरितमम्बयैतत् का ते स्तुतिः स्तव्यपरा परोक्तिः ।।");

        Short_Dec.add("या कुन्देन्दुतुषारहारधवला या शुभ्रवस्त्रावृता " +
                "या वीणावरदण्डमण्डितकरा या श्वेतपद्मासना। " +
                "या ब्रह्माच्युत शंकरप्रभृतिभिर्देवैः सदा वन्दिता " +
                "सा मां पातु सरस्वती भगवती निःशेषजाड्यापहा॥१॥");

        Short_Dec.add("ॐ सरस्वत्यै विद्महे, ब्रह्मपुत्रियै धीमहि। तन्नो देवी प्रचोदयात।");

        Short_Dec.add("ॐ ऐं ह्रीं श्रीं सरस्वत्यै नमः॥");

        // Seven long descriptions, matching the seven titles by index.
        Long_Dec.add("This Mantra is so powerful that it has the ability to clear all obstacles from your path and might even give you the edge over all your competitors! You will find your career prospects broadened, and Goddess Saraswati will guide you towards success in education or in finding a job that makes you happy and fulfilled. The chances of you being promoted at work are also made greater as you should experience increasing luck from your mantra chanting.");
        Long_Dec.add("Saraswati Mantra is a highly powerful one and is easy to learn. The regular chanting of this mantra can win the grace of Mother Saraswati and bestow goodness and knowledge and help the chanters mature spiritually.");
        Long_Dec.add("Method of Chanting:\n" +
                "\n" +
                "Chant this mantra 108 times daily on a rosary of white sandalwood beads. For chanting Saraswati Mantra the devotee should keep his mind very happy. Wear white clothes and keep Saraswati Yantra in front of you and offer white flowers to Goddess Saraswati while chanting Saraswati Mantra. The day of Vasant Panchami is considered best Muhurat for chanting Saraswati Mantra. Donate Bhagwadgita or other holy books to Brahmins after the completion of 43 days of Mantra chanting.\n" +
                "\n" +
                "Saraswati Mantra illuminates the minds of those seeking knowledge be it related to the educational field or spiritual world. Saraswati mantra is believed to instill onfidence and imparts strong communicative skills. Saraswati Mantra also helps in developing our speech, removes Vani Dosha and helps us in making the appropriate use of our words");
        Long_Dec.add("Saraswati mantra is highly recommended for school going children. Regular chanting of Saraswati mantra can help them understand the subjects well and score better marks. It can significantly increase the power of concentration and help focus on what is learnt without any diversion or digression. Some of the imminent benefits of Saraswati Mantra are memory enhancement, refinement of knowledge and skills and clarity of expression. Professional speakers, singers and performers can immensely benefit from Saraswati Mantra.");
        Long_Dec.add("Regular chanting of Saraswati mantra improves speech, memory and concentration in studies. Saraswati mantra has the power to dispel ignorance and confusion and bestow intelligence to the chanter. Saraswati mantra makes learning easy and memory long lasting. Dedicated recitation of Saraswati Mantra can help a student pass his exams with flying colors and a job aspirant to clear his interview successfully. Even those aspiring to go in for higher studies and research work can benefit tremendously from regular Japa of Saraswati Mantra. Artists, poets, writers and public speakers can reach new heights of achievements with the help of Saraswati mantra.");
        Long_Dec.add("Om Sarasvatyei Vidmahe, Brahmaputriye Dhimahi, Tanno Devi Prachodayat");
        Long_Dec.add("Saraswati Mantra illuminates the minds of those seeking knowledge be it related to the educational field or spiritual world. Saraswati mantra is believed to instill onfidence and imparts strong communicative skills. Saraswati Mantra also helps in developing our speech, removes Vani Dosha and helps us in making the appropriate use of our words.");


        rvMantra = findViewById(R.id.rvMantra);
        // Vertical and not reversed, so index 0 is the top row.
        rvMantra.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter keeps these same list objects rather than copies, so it sees whatever the
        // activity's lists hold.
        MainAdapter adapter = new MainAdapter(getApplicationContext(), Title, Image, MP3, Short_Dec, Long_Dec);
        rvMantra.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds each row from the shared lists and forwards row taps, together with the whole data
     * set, to AdMobLoadAds.
     */
    public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<String> titles;
        public ArrayList<Integer> images;
        public ArrayList<Integer> mp3Files;
        public ArrayList<String> shortDescriptions;
        public ArrayList<String> longDescriptions;
        public Context context;

        public MainAdapter(Context context, ArrayList<String> title, ArrayList<Integer> image,
                           ArrayList<Integer> mp3, ArrayList<String> shortDec, ArrayList<String> longDec) {
            this.context = context;
            this.titles = title;
            this.images = image;
            this.mp3Files = mp3;
            this.shortDescriptions = shortDec;
            this.longDescriptions = longDec;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's layout params are resolved against it.
            View sampleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row, parent, false);
            return new SampleViewHolder(sampleView);
        }


        @Override
        public int getItemCount() {
            // The row count comes from the image list alone, so the other four lists must be at
            // least as long, or get(position) in onBindViewHolder throws
            // IndexOutOfBoundsException; with the seven entries filled in onCreate this gives
            // seven rows.
            return images.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, @SuppressLint("RecyclerView") final int position) {

            // Safe only because onCreateViewHolder never returns any other holder type.
            SampleViewHolder sampleViewHolder = (SampleViewHolder) itemViewHolder;

            // Loads the drawable resource id at this position, shows ic_launcher until it is
            // ready, and center-crops it to fill the ImageView.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.drawable.ic_launcher)
                    .apply(new RequestOptions().centerCrop())
                    .into(sampleViewHolder.image);

            sampleViewHolder.title.setText(titles.get(position));

            // The lists are filled only in onCreate and never change later, so the captured final
            // position stays matched to its entry; the lint warning about reusing the bind
            // position is suppressed for that reason.
            sampleViewHolder.rootLayout.setTag(position);
            sampleViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the activity, rather than the adapter's application context, together
                    // with the row position and all five lists, so the callee can pick the tapped
                    // entry by index.
                    AdMobLoadAds.getInstance().showInterstitialAd(MainActivity.this, position, titles, shortDescriptions, longDescriptions, images, mp3Files);
                }

            });
        }

        /**
         * Caches the row's root layout, image and title views, looked up once per inflated row
         * rather than on every bind.
         */
        public class SampleViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout rootLayout;
            public TextView title;
            public ImageView image;

            public SampleViewHolder(View itemView) {
                super(itemView);

                rootLayout = itemView.findViewById(R.id.rootView);
                image = itemView.findViewById(R.id.imageView);
                title = itemView.findViewById(R.id.title);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the banner load is requested again each
        // time the screen returns to the foreground.
        showBannerAds();

    }

    public void showBannerAds() {

        LinearLayout ad = findViewById(R.id.adBanner);

        // The adBanner layout from activity_main is the container handed to AdMobLoadAds for the
        // banner.
        AdMobLoadAds.getInstance().loadBanner(MainActivity.this, ad);

    }

}
