/*
 * Robolectric tests that launch MainActivity and identify each ImageView's picture by the resource
 * entry name of its drawable, such as "m106". The helpers read a name, check that the number after
 * its first letter lies in a range, and derive the expected answer picture from the question
 * text's position in chemicalNames. Both launches in the first test share the "DataStore"
 * preferences, so the second launch sees what the first stored.
 */
package com.beltanor.chemicalformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String shown(MainActivity activity, int viewId) {
        ImageView view = activity.findViewById(viewId);
        // Robolectric's drawable shadow records the resource id the drawable was loaded from, and
        // its entry name is the resource file name without extension.
        return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void assertPicture(MainActivity activity, int lowest, int highest) {
        // Drops the leading letter, so "m47" gives 47; the check then needs lowest <= 47 <=
        // highest.
        int index = Integer.parseInt(shown(activity, R.id.imageView1).substring(1));
        assertTrue(index >= lowest && index <= highest);
    }

    private static String answer(MainActivity activity) {
        TextView question = activity.findViewById(R.id.textView1);
        // Question text not found in chemicalNames gives "m-1", which no picture matches.
        return "m" + Arrays.asList(activity.chemicalNames).indexOf(question.getText().toString());
    }

    @Test
    public void firstLaunchOfTheDayThenAgain() {
        MainActivity activity = launch();
        assertEquals("m106", shown(activity, R.id.imageView3));
        assertPicture(activity, 46, 55);
        // The first launch stores this value, and the second launch below then draws from 1 to 45
        // instead of 46 to 55.
        assertEquals("0日", activity.getSharedPreferences("DataStore", 0).getString("input", null));
        assertPicture(launch(), 1, 45);
    }

    @Test
    public void answerShowsTheQuestionsPictureAndNextHidesIt() {
        MainActivity activity = launch();
        // Runs twice so the answer and next cycle is also checked after a previous Next.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.button_answer).performClick();
            assertEquals(answer(activity), shown(activity, R.id.imageView3));
            activity.findViewById(R.id.button_next).performClick();
            assertEquals("m106", shown(activity, R.id.imageView3));
            assertPicture(activity, 1, 45);
        }
    }
}
