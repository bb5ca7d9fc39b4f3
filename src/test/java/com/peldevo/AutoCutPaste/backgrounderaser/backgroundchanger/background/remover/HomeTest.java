/*
 * Drives the home screen under Robolectric and replays results by hand, since Robolectric records
 * a started activity without running it. The first test captures the chooser that was started for
 * a result. It delivers a cancelled result and then one carrying a PNG URI, and checks the static
 * SubActivity.pickedBitmap and the next started activity after each. The second test follows the
 * privacy link to PrivacyActivity, then checks that screen's view intent and its back control.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void pickedPhotoOpensTheEraserAndACancelledPickDoesNothing() throws Exception {
        SubActivity home = Robolectric.buildActivity(SubActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.b1).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(109, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Clearing the queue here means the later getNextStartedActivity calls see only what was
        // started in answer to a result, not the chooser itself.
        shadow.clearNextStartedActivities();

        // pickedBitmap is static, so it is reset first; the null check that follows then shows
        // that a cancelled result leaves it unset.
        SubActivity.pickedBitmap = null;
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(SubActivity.pickedBitmap);
        assertNull(shadow.getNextStartedActivity());

        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(AppFlow.pngUri(AppFlow.solid(50, 50, Color.RED))));
        assertNotNull(SubActivity.pickedBitmap);
        // Sampling at half the width and height, (25, 25) for this 50 by 50 image, checks the
        // picked colour without depending on the exact decoded size.
        assertEquals(Color.RED, SubActivity.pickedBitmap.getPixel(SubActivity.pickedBitmap.getWidth() / 2, SubActivity.pickedBitmap.getHeight() / 2));
        assertEquals(RemoveDataActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        SubActivity home = Robolectric.buildActivity(SubActivity.class).setup().get();
        ArrayList<View> links = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches view text case-insensitively as a substring, and the first
        // match in traversal order is clicked; with no match, get(0) throws.
        home.getWindow().getDecorView().findViewsWithText(links, "Privacy Policy", View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), open.getComponent().getClassName());

        // PrivacyActivity is built from the captured intent, so it sees exactly what the home
        // screen sent.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get();
        privacy.findViewById(R.id.tvPolicy).performClick();
        Intent view = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(privacy.getString(R.string.privacy_policy), view.getDataString());
        privacy.findViewById(R.id.ivBack).performClick();
        assertTrue(privacy.isFinishing());
    }
}
