package com.rentevan.meditation.music.mantra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric and prints what it shows; `mvn test` skips it. Run it with
 * `mvn test -Dtest=StartApp`, and add `-Dtap=N` to tap row N (from 0) and play its mantra.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The last MediaPlayer the app created. */
    static MediaPlayer player;

    @Test
    public void start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + title(main));
        RecyclerView list = main.findViewById(R.id.rvMantra);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = showRow(list, i);
            waitForImage(row.itemView.findViewById(R.id.imageView));
            System.out.println("Row " + i + ": " + text(row.itemView, R.id.title));
        }
        if (System.getProperty("tap") != null) {
            DetailActivity detail = tap(main, Integer.parseInt(System.getProperty("tap")));
            waitForImage(detail.findViewById(R.id.ivMantra));
            System.out.println("Detail: " + title(detail) + "\nMantra: " + text(detail, R.id.tvMantra)
                    + "\nDescription: " + text(detail, R.id.tvDescription).split("\n")[0]
                    + "\nButton: " + text(detail, R.id.btnPlay));
            detail.findViewById(R.id.btnPlay).performClick();
            System.out.println("Pressed: " + text(detail, R.id.btnPlay) + "; playing: " + player.isPlaying());
        }
    }

    static String title(AppCompatActivity activity) {
        return text(activity.getSupportActionBar().getCustomView(), R.id.tvTitle);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView.ViewHolder showRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row and builds the screen that its started intent names. */
    static DetailActivity tap(MainActivity main, int position) {
        // Robolectric's MediaPlayer must be told of each source, as the device would play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        showRow(main.findViewById(R.id.rvMantra), position).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DetailActivity.class, started).setup().get();
    }

    /** Glide decodes on its own threads and posts the image to the main looper. */
    static void waitForImage(ImageView view) throws InterruptedException {
        Drawable.ConstantState placeholder = view.getContext().getDrawable(R.drawable.ic_launcher).getConstantState();
        for (int i = 0; view.getDrawable() == null || view.getDrawable().getConstantState() == placeholder; i++) {
            if (i == 500) {
                throw new AssertionError("Glide set no image");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
