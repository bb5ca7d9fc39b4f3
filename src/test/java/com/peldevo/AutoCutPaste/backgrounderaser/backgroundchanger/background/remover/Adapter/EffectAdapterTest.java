/*
 * Runs loadFromAsset under Robolectric against the app's assets, checking a size that allows two
 * halvings, a zero width that decodes whole, and a missing path that returns null.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectAdapterTest {

    @Test
    public void assetsDecodeSubsampledTowardsTheSizeWholeOrNotAtAll() {
        Context context = RuntimeEnvironment.getApplication();
        // 512 px: halved twice stays at least 100, a third time would not
        Bitmap sampled = EffectAdapter.loadFromAsset(context, new int[]{100, 100}, "effects/effect_00002.png");
        // 512 is halved to 256, then 128; a third halving to 64 would drop below 100.
        assertEquals(128, sampled.getWidth());
        // A zero width skips the sampling loop even though height 300 is given, so the full 512
        // comes back.
        assertEquals(512, EffectAdapter.loadFromAsset(context, new int[]{0, 300}, "effects/effect_00002.png").getWidth());
        assertNull(EffectAdapter.loadFromAsset(context, new int[]{100, 100}, "effects/missing.png"));
    }
}
