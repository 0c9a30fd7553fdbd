/*
 * Reads a position and five parallel lists from the starting intent and fills the action-bar
 * title, the image, two texts and a MediaPlayer from the entries at that position. The button
 * switches the player between start and pause and relabels itself, and the completion listener
 * sets the label back to play. The player is created in onCreate and released in onDestroy, so it
 * lasts exactly as long as the screen.
 */
package com.rentevan.meditation.music.mantra;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows one mantra: the entries at the handed position of the five lists MainActivity passes,
 * and a button that plays and pauses its MP3.
 */
public class DetailActivity extends AppCompatActivity {

    /**
     * AdMobLoadAds builds the intent with these keys, so renaming one changes both the sender and
     * this reader.
     */
    public static final String POSITION = "position";
    public static final String TITLES = "titles";
    public static final String SHORT_DESCRIPTIONS = "shortDescriptions";
    public static final String LONG_DESCRIPTIONS = "longDescriptions";
    public static final String IMAGES = "images";
    public static final String MP3_FILES = "mp3Files";

    /**
     * Created in onCreate and released in onDestroy; it must not be used after release.
     */
    private MediaPlayer mediaPlayer;
    private Button btnPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; every list below is read at this index, so it
        // must be below each list's size, or get throws IndexOutOfBoundsException.
        int position = intent.getIntExtra(POSITION, 0);

        // As in MainActivity: the home flags must be set after setDisplayOptions.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.tvTitle)).setText(intent.getStringArrayListExtra(TITLES).get(position));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Glide loads the drawable resource asynchronously, shows ic_launcher until the load
        // finishes, and center-crops the result into the view.
        Glide.with(getApplicationContext())
                .load(intent.getIntegerArrayListExtra(IMAGES).get(position))
                .placeholder(R.drawable.ic_launcher)
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) findViewById(R.id.ivMantra));

        ((TextView) findViewById(R.id.tvMantra)).setText(intent.getStringArrayListExtra(SHORT_DESCRIPTIONS).get(position));
        ((TextView) findViewById(R.id.tvDescription)).setText(intent.getStringArrayListExtra(LONG_DESCRIPTIONS).get(position));

        // create returns a player that is already prepared, so the button can call start on it
        // directly.
        mediaPlayer = MediaPlayer.create(this, intent.getIntegerArrayListExtra(MP3_FILES).get(position));
        btnPlay = findViewById(R.id.btnPlay);
        // When playback ends, isPlaying becomes false; resetting the label keeps it matched to
        // what the next click does, which is start again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btnPlay.setText(R.string.play);
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first click finds the player stopped, starts it and shows Pause;
                // the second pauses at the current position and shows Play; a third resumes from
                // that position.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlay.setText(R.string.play);
                } else {
                    mediaPlayer.start();
                    btnPlay.setText(R.string.pause);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, which finishes this screen and returns to the list.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources before the activity is torn down.
        mediaPlayer.release();
        super.onDestroy();
    }
}
