/*
 * Robolectric tests of the two rate prompts. One is the framework AlertDialog that Main2Activity
 * shows depending on PlayingVideo.count, found through ShadowAlertDialog. The other is
 * RateItDialogFragment, found by its tag. PlayingVideo.count is static and is set before each
 * launch, because it decides whether the first prompt appears.
 */
package com.fenrovex.funtube;

import static com.fenrovex.funtube.Main2ActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Before
    public void threeVideosSeen() {
        // Each test starts with count 3; launching raises it to 4, and the prompt then appears.
        PlayingVideo.count = 3;
    }

    static void press(DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the work the click posts to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesAfterThreeVideosStoresTheAnswerOpensTheStoreAndEndsThePrompt() {
        Main2Activity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(4, PlayingVideo.count);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Both yes and no are expected to leave getRate at 2; the cancel test expects 0.
        assertEquals(2, activity.getRate());
        assertEquals("market://details?id=com.makeup.halloween",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // After a yes, a new launch with count 3 shows no new dialog, since the latest one is
        // still the old one, and count stays 3 rather than rising.
        PlayingVideo.count = 3;
        launch();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, PlayingVideo.count);
    }

    @Test
    public void noStoresTheAnswerWithoutOpeningTheStore() {
        Main2Activity activity = launch();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.getRate());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelSetsTheCountBackToMinusTen() {
        Main2Activity activity = launch();
        // Cancelling is expected to set the count to -10 and leave getRate at 0.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-10, PlayingVideo.count);
        assertEquals(0, activity.getRate());
    }

    static DialogFragment rateIt(Main2Activity activity) {
        // "rate_it" is the tag that RateItDialogFragment.show uses.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rate_it");
    }

    @Test
    public void rateItShowsFromTheFifthLaunchUntilAnswered() {
        // Robolectric gives each test fresh app data, so the launch count in rate_it starts at
        // zero here; count is reset by hand.
        PlayingVideo.count = 0;
        // Launches 1 to 4 add no fragment; the fifth is the first to show one.
        for (int launch = 1; launch < 5; launch++) {
            assertNull(rateIt(launch()));
        }
        Main2Activity fifth = launch();
        ((android.support.v7.app.AlertDialog) rateIt(fifth).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.makeup.halloween",
                shadowOf(fifth).getNextStartedActivity().getDataString());
        // Once yes is pressed, the next launch shows no fragment.
        assertNull(rateIt(launch()));
    }

    @Test
    public void rateItNoThanksEndsTheAsking() {
        PlayingVideo.count = 0;
        for (int launch = 1; launch < 5; launch++) {
            launch();
        }
        Main2Activity fifth = launch();
        ((android.support.v7.app.AlertDialog) rateIt(fifth).getDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(fifth).getNextStartedActivity());
        // No thanks opens nothing, and the next launch shows no fragment.
        assertNull(rateIt(launch()));
    }
}
