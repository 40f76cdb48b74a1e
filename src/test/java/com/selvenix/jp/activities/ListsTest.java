/*
 * Checks the three list screens through their own adapters. Each test sets up an activity, finds
 * its RecyclerView and binds items one at a time through bind, outside normal layout, so every
 * position is covered however many cards would fit on screen. On the wallpaper and image lists,
 * tapping an item must start WallShowActivity carrying the drawable named by the prefix and the
 * item's 1-based number. The text list must yield non-empty quotes with fixed first, 33rd and last
 * texts. A last test checks that destroying the text screen leaves nothing scheduled on the main
 * looper.
 */
package com.selvenix.jp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenix.jp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Creates a card with the screen's own adapter and binds the item at {@code position} to it. */
    private static View bind(RecyclerView recycler, int position) {
        // getAdapter returns a wildcard type; this unchecked cast lets createViewHolder and
        // bindViewHolder take a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recycler.getAdapter();
        // View type 0 is passed; quotes_adapters ignores the view type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Binds every item in turn and taps it: each must open WallShowActivity with the next drawable. */
    private static void assertEachOpensItsDrawable(Activity screen, RecyclerView recycler, String prefix, int count) {
        assertEquals(count, recycler.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            // performClick runs the card's listener at once, so the start it makes is already
            // recorded below.
            bind(recycler, i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // start from its own tap.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WallShowActivity.class.getName(), started.getComponent().getClassName());
            // Drawables are numbered from 1: for prefix "wall" and i = 4 the expected id is that
            // of wall5.
            int expected = screen.getResources().getIdentifier(prefix + (i + 1), "drawable", screen.getPackageName());
            // The message names the drawable, so a failure shows which item went wrong.
            assertEquals(prefix + (i + 1), expected, started.getIntExtra("images", 0));
        }
    }

    @Test
    public void wallpapersShowThirtyInATwoColumnGrid() {
        WallActivity screen = Robolectric.setupActivity(WallActivity.class);
        RecyclerView recycler = screen.findViewById(R.id.wall_recycler);
        // Throws ClassCastException if the layout manager is not a GridLayoutManager.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEachOpensItsDrawable(screen, recycler, "wall", 30);
    }

    @Test
    public void imageStatusesShowTwentyNine() {
        ImageStatusActivity screen = Robolectric.setupActivity(ImageStatusActivity.class);
        assertEachOpensItsDrawable(screen, screen.findViewById(R.id.images_recycler), "s", 29);
    }

    @Test
    public void textStatusesShowThirtyFourQuotesInOrder() {
        TextStatusActivity screen = Robolectric.setupActivity(TextStatusActivity.class);
        RecyclerView recycler = screen.findViewById(R.id.quotes_recycler);
        assertEquals(34, recycler.getAdapter().getItemCount());
        String[] texts = new String[34];
        for (int i = 0; i < 34; i++) {
            texts[i] = ((TextView) bind(recycler, i).findViewById(R.id.quote_text)).getText().toString();
            // trim makes a quote made only of spaces or line breaks count as empty.
            assertFalse(texts[i].trim().isEmpty());
        }
        // The first quote runs over several lines, so only its first line is compared, leading
        // space included.
        assertEquals(" सर्वमंगल मांगल्ये शिवे सर्वार्थ साधिके।", texts[0].split("\n")[0]);
        // Indexes 32 and 33 are the last two of the 34 quotes.
        assertEquals("If you like our app please rate us 5 star* on google play store", texts[32]);
        assertEquals("Happy Navratri ❤️", texts[33]);
    }

    @Test
    public void closingTheTextListStopsItsBanner() {
        Robolectric.buildActivity(TextStatusActivity.class).setup().destroy();
        ShadowLooper looper = shadowOf(getMainLooper());
        // Two minutes runs any repeating banner refresh several times; once it has stopped,
        // nothing is left and the next task time reads as Duration.ZERO.
        looper.idleFor(Duration.ofMinutes(2));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
