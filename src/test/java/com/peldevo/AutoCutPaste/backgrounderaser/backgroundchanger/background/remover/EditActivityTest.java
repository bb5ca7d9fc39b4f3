/*
 * Robolectric tests of the photo editor, each starting from AppFlow.openEditor. They check effects
 * through the filter set on the gp GPUImageView and the adjust tabs through visibility and icon
 * drawables. Backgrounds are checked through lBg's background and gp's left margin, and saving
 * through the written file and the viewer intent. tapEffect finds an effect tile by the index of
 * its path in editor.listItem. save taps bSave, then moves the main looper 1.5 seconds ahead so
 * delayed save work runs, and returns the intent that was started.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.AdapterBg;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.MData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.NoneFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    EditActivity editor;
    /**
     * Its getFilter is how these tests read the effect and slider chain currently applied.
     */
    GPUImageView gp;

    @Before
    public void open() {
        editor = AppFlow.openEditor().get();
        gp = editor.findViewById(R.id.gp);
    }

    private void tapEffect(String path) {
        // The index in listItem is used as the adapter position; a path not in the list gives -1
        // and no holder.
        AppFlow.item((RecyclerView) editor.findViewById(R.id.recyclerFilter), Arrays.asList(editor.listItem).indexOf(path)).performClick();
    }

    private Bitmap image(ImageView view) {
        // Works only when the view holds a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private Bitmap drawable(int id) {
        // A fresh decode of the resource, for comparing pixels with sameAs.
        return BitmapFactory.decodeResource(editor.getResources(), id);
    }

    private int gpMargin() {
        // The left margin is how the tests see the inset around the picture: 25 with a background
        // chosen, 0 without.
        return ((RelativeLayout.LayoutParams) gp.getLayoutParams()).leftMargin;
    }

    /** Save, as the user taps it, and the intent that opens the viewer on the written file. */
    private Intent save() {
        editor.findViewById(R.id.bSave).performClick();
        // idleFor runs tasks posted up to 1500 ms ahead; the toast and the viewer intent appear
        // only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void effectTapAppliesItsLookupAndTheNoEffectEntryClearsIt() throws Exception {
        // The thumbnail path is tapped, but the lookup must hold the full effect_00002.png image.
        tapEffect("effects/thumb_effect_00002.png");
        // The effect's lookup is the first filter of the group.
        GPUImageLookupFilter lookup = (GPUImageLookupFilter) ((GPUImageFilterGroup) gp.getFilter()).getFilters().get(0);
        Bitmap expected = BitmapFactory.decodeStream(editor.getAssets().open("effects/effect_00002.png"));
        assertTrue(expected.sameAs(lookup.getBitmap()));

        // The effect_00001 entry turns off effects entirely: the whole filter becomes a
        // NoneFilter.
        tapEffect("effects/thumb_effect_00001.png");
        assertTrue(gp.getFilter() instanceof NoneFilter);
    }

    @Test
    public void sliderRebuildsTheChainFromAllSliders() {
        ((SeekBar) editor.findViewById(R.id.seekShadows)).setProgress(5);
        ((SeekBar) editor.findViewById(R.id.seekHighlight)).setProgress(1);
        List<GPUImageFilter> chain = ((GPUImageFilterGroup) gp.getFilter()).getFilters();
        // The chain has seven filters and is rebuilt from every slider. Gamma, which was not
        // touched, still sits first with its value of 1.
        assertEquals(7, chain.size());
        assertEquals(1f, ((GPUImageGammaFilter) chain.get(0)).getGamma(), 0.001f);
        // The test fixes these mappings: highlight progress 1 gives 0.2, and shadow progress 5
        // gives 0.4.
        assertEquals(0.2f, ((GPUImageHighlightShadowFilter) chain.get(4)).getHighlights(), 0.001f);
        assertEquals(0.4f, ((GPUImageHighlightShadowFilter) chain.get(5)).getShadows(), 0.001f);
    }

    @Test
    public void adjustTabsSelectOnlyTheirOwnIcon() {
        editor.findViewById(R.id.bAdjust).performClick();
        editor.findViewById(R.id.bVignette).performClick();
        // Only the chosen tab's panel is visible; the brightness panel is hidden.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rVignette).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.rBrightness).getVisibility());
        // The brightness icon keeps its plain drawable while the vignette icon shows s_vignette.
        assertTrue(drawable(R.drawable.brightness).sameAs(image(editor.findViewById(R.id.i_a_1))));
        assertTrue(drawable(R.drawable.s_vignette).sameAs(image(editor.findViewById(R.id.i_a_7))));
    }

    @Test
    public void backgroundColourImageAndPickedPhoto() throws Exception {
        View background = editor.findViewById(R.id.lBg);
        editor.findViewById(R.id.bColor).performClick();
        RecyclerView colours = editor.findViewById(R.id.recyclerColor);
        // Colour tile 2 sets lBg to colour c1 and adds the 25 pixel inset.
        AppFlow.item(colours, 2).performClick();
        assertEquals(25, gpMargin());
        assertEquals(editor.getResources().getColor(R.color.c1), ((ColorDrawable) background.getBackground()).getColor());
        // Tile 0 removes the inset again.
        AppFlow.item(colours, 0).performClick();
        assertEquals(0, gpMargin());

        editor.findViewById(R.id.bImage).performClick();
        RecyclerView images = editor.findViewById(R.id.recyclerImages);
        // Image tile 1 puts the i_1 drawable behind the picture, again with the inset.
        AppFlow.item(images, 1).performClick();
        assertEquals(25, gpMargin());
        assertTrue(drawable(R.drawable.i_1).sameAs(((BitmapDrawable) background.getBackground()).getBitmap()));
        AppFlow.item(images, 0).performClick();

        ShadowActivity shadow = shadowOf(editor);
        // Clears earlier intents so the next one with a result is the gallery pick.
        shadow.clearNextStartedActivities();
        ArrayList<View> gallery = new ArrayList<>();
        // Finds the Gallery entry inside ll6 by its visible text.
        editor.findViewById(R.id.ll6).findViewsWithText(gallery, "Gallery", View.FIND_VIEWS_WITH_TEXT);
        gallery.get(0).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(190, pick.requestCode);
        // Returns RESULT_OK with the file URI of a 20 by 20 magenta PNG, as a gallery would.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(AppFlow.pngUri(AppFlow.solid(20, 20, Color.MAGENTA))));
        // (10,10) is the centre of the 20 pixel photo used as the background.
        assertEquals(Color.MAGENTA, ((BitmapDrawable) background.getBackground()).getBitmap().getPixel(10, 10));
        assertEquals(25, gpMargin());

        // The saved picture keeps the inset, so its corner shows the picked photo.
        Bitmap picture = BitmapFactory.decodeFile(save().getStringExtra("img"));
        // (0,0) lies in the 25 pixel inset, so it shows the background photo and not the picture.
        assertEquals(Color.MAGENTA, picture.getPixel(0, 0));
    }

    @Test
    public void recycledBackgroundTileShowsOnlyItsOwnEntry() {
        // Two entries, the none_ drawable and the colour c1, so one holder can be bound to each
        // kind in turn.
        AdapterBg tiles = new AdapterBg(editor, new int[]{R.drawable.none_, R.color.c1}, null, 11);
        // One holder bound to different positions, as RecyclerView does when it recycles views.
        AdapterBg.ViewHolder holder = tiles.createViewHolder((RecyclerView) editor.findViewById(R.id.recyclerImages), 0);
        ImageView tile = (ImageView) holder.itemView;
        tiles.bindViewHolder(holder, 0);
        tiles.bindViewHolder(holder, 1);
        // After the colour entry is bound, no drawable from the none_ entry may remain.
        assertNull(tile.getDrawable());
        tiles.bindViewHolder(holder, 0);
        // Going back to entry 0 must clear the colour background left by entry 1.
        assertNull(tile.getBackground());
    }

    @Test
    public void saveWritesThePictureAndShowsIt() throws Exception {
        View canvas = editor.findViewById(R.id.mainlayout);
        Intent show = save();
        assertEquals("Image Save", ShadowToast.getTextOfLatestToast());
        assertEquals(ShowImgActivity.class.getName(), show.getComponent().getClassName());
        File saved = new File(show.getStringExtra("img"));
        // The expected folder, named after app_name, sits at the root of external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        assertEquals(folder, saved.getParentFile());
        // The name is IMG_, then 8 date digits, an underscore, 6 time digits and .png.
        assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // Bytes 1 to 3 of the PNG signature spell "PNG", so this checks the real format, not just
        // the extension.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The framed snapshot, the canvas and the saved file all share the canvas size.
        assertEquals(MData.framedBitmap.getHeight(), canvas.getHeight());
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getHeight(), picture.getHeight());

        ShowImgActivity viewer = Robolectric.buildActivity(ShowImgActivity.class, show).setup().get();
        // A viewer built from the same intent must show exactly the saved pixels.
        assertTrue(picture.sameAs(image(viewer.findViewById(R.id.imgShow))));
    }
}
