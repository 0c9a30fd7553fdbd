/*
 * Robolectric tests that drive MainActivity and DetailActivity through StartApp's helpers, which
 * read the action-bar title, scroll a row into view, tap a row and build the detail screen from
 * the intent it starts, and capture the created MediaPlayer. Each test builds its own
 * MainActivity, and Glide is torn down after each test so its state does not carry over. The tests
 * cover the title and row count, the up arrow, the banner after a resume, the detail contents for
 * two taps, and the play and pause toggle.
 */
package com.rentevan.meditation.music.mantra;

import static com.rentevan.meditation.music.mantra.StartApp.player;
import static com.rentevan.meditation.music.mantra.StartApp.showRow;
import static com.rentevan.meditation.music.mantra.StartApp.tap;
import static com.rentevan.meditation.music.mantra.StartApp.text;
import static com.rentevan.meditation.music.mantra.StartApp.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * setup drives the activity through create, start and resume, so the list and banner exist
     * before the test reads them.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithTitleAndListsSevenMantrasWithImages() throws InterruptedException {
        MainActivity main = start();
        assertEquals("Saraswati Mantra", title(main));
        // A nonzero result of the mask means the up-arrow flag is set among the display options.
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView list = main.findViewById(R.id.rvMantra);
        // Seven rows, so index 6 is the last one; its title happens to match the screen title.
        assertEquals(7, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = showRow(list, 6);
        assertEquals("Saraswati Mantra", text(last.itemView, R.id.title));
        // Polls until the image is no longer the placeholder; after 500 tries of 10 ms, about five
        // seconds, it fails.
        StartApp.waitForImage(last.itemView.findViewById(R.id.imageView));
    }

    @Test
    public void upArrowClosesTheScreen() {
        MainActivity main = start();
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyResumeLeavesOneBanner() {
        // setup has already resumed once; the extra pause and resume checks that a second resume
        // replaces the banner instead of adding another.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout banner = controller.get().findViewById(R.id.adBanner);
        controller.pause().resume();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappedRowOpensItsOwnDetailBeforeAndAfterAnInterstitialIsLoaded() {
        MainActivity main = start();
        // The first tap may find no interstitial loaded; the second always finds one.
        DetailActivity detail = tap(main, 3);
        // Row 3 must open the detail screen for its own entry, whose title, mantra text and
        // description are checked below.
        assertEquals("Sampoorna Vidya Prapti Mantra", title(detail));
        assertTrue(text(detail, R.id.tvMantra).startsWith("विद्याः समस्तास्तव"));
        assertTrue(text(detail, R.id.tvDescription).startsWith("Saraswati mantra is highly recommended"));
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(detail.isFinishing());
        // With these ad classes, this second tap takes the show path, and the detail screen is
        // started from onAdClosed; the title proves that intent carries row 5, not row 3.
        assertEquals("Saraswati Gayatri Mantra", title(tap(main, 5)));
    }

    @Test
    public void buttonPlaysThenPausesTheMantra() {
        DetailActivity detail = tap(start(), 3);
        assertEquals("Play", text(detail, R.id.btnPlay));
        detail.findViewById(R.id.btnPlay).performClick();
        // player is the MediaPlayer last created, captured by tap's create listener; the media
        // info tap registers lets it start.
        assertTrue(player.isPlaying());
        assertEquals("Pause", text(detail, R.id.btnPlay));
        detail.findViewById(R.id.btnPlay).performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", text(detail, R.id.btnPlay));
    }
}
