/*
 * Checks the text sticker screen opened from the editor's bText control. It covers the font, size,
 * colour, bold, italic and caps controls on the text field, the refusal of empty text, and a
 * finished sticker handed back to the editor. open() builds the screen from the intent the editor
 * started for a result, so each test starts from an empty field. The styled-text test delivers the
 * result to the editor by hand, after which one StickerView is expected in stickerLayout.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextStickerActivityTest {
    EditActivity editor;
    ShadowActivity.IntentForResult open;
    TextStickerActivity screen;
    EditText text;

    @Before
    public void open() {
        editor = AppFlow.openEditor().get();
        editor.findViewById(R.id.bText).performClick();
        open = shadowOf(editor).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(TextStickerActivity.class, open.intent).setup().get();
        AppFlow.idle();
        text = screen.findViewById(R.id.editMainText);
    }

    @Test
    public void styledTextBecomesAStickerInTheEditor() throws Exception {
        assertEquals(10, open.requestCode);
        text.setText("Hello");
        Spinner fonts = screen.findViewById(R.id.spTextStyle);
        // Passing false selects without animation; the idle step lets the selection callback apply
        // the font before anything is measured.
        fonts.setSelection(1, false);
        AppFlow.idle();
        // Rather than compare Typeface objects, the check copies the field's paint, sets the asset
        // font named by the selected item and compares the measured width of the same word.
        Paint font = new Paint(text.getPaint());
        font.setTypeface(Typeface.createFromAsset(screen.getAssets(), "font/" + fonts.getSelectedItem()));
        assertEquals(font.measureText("Hello"), text.getPaint().measureText("Hello"), 0.01f);
        ((SeekBar) screen.findViewById(R.id.seekSize)).setProgress(40);
        // getTextSize is in pixels, so progress 40 is expected to become a 40-pixel text size.
        assertEquals(40f, text.getTextSize(), 0.01f);
        AppFlow.item((RecyclerView) screen.findViewById(R.id.rColorList), 2).performClick();
        // Item 2 of the colour list is expected to set #AAB7B8 and to show the same six-digit
        // upper-case form in ttColor.
        assertEquals(Color.parseColor("#AAB7B8"), text.getCurrentTextColor());
        assertEquals("#AAB7B8", ((TextView) screen.findViewById(R.id.ttColor)).getText().toString());

        screen.findViewById(R.id.imgDone).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The static textSticker1 bitmap must be as wide as the text field, so the sticker is
        // expected to be made from the field at its laid-out width.
        assertEquals(text.getWidth(), TextStickerActivity.textSticker1.getWidth());
        // The editor receives the result with no data intent; it is then expected to add one
        // sticker.
        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, null);
        ViewGroup stickers = editor.findViewById(R.id.stickerLayout);
        assertEquals(1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
    }

    @Test
    public void emptyTextIsRefused() {
        screen.findViewById(R.id.imgDone).performClick();
        // With an empty field, done only shows this toast and the screen stays open.
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void boldItalicAndCapsControls() {
        screen.findViewById(R.id.bBold).performClick();
        // Each control is expected to toggle its own style bit: bold, then italic gives
        // BOLD_ITALIC, and bold again leaves only ITALIC.
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        screen.findViewById(R.id.biT).performClick();
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        screen.findViewById(R.id.bBold).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());

        screen.findViewById(R.id.bCap).performClick();
        // The caps control acts on text set after the click: after one click "AbC" becomes upper
        // case, after a second it becomes lower case rather than staying as typed.
        text.setText("AbC");
        assertEquals("ABC", text.getText().toString());
        screen.findViewById(R.id.bCap).performClick();
        text.setText("AbC");
        assertEquals("abc", text.getText().toString());
    }

    @Test
    public void pickerOkSetsTheTextColour() {
        AppFlow.item((RecyclerView) screen.findViewById(R.id.rColorList), 0).performClick();
        screen.findViewById(R.id.cColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // The picker writes the colour as eight lower-case digits with alpha, unlike the list's
        // six-digit upper-case labels such as #AAB7B8.
        assertEquals("#ffffffff", ((TextView) screen.findViewById(R.id.ttColor)).getText().toString());
    }
}
