/*
 * Lets the user compose a text sticker in an EditText and returns it as a bitmap. Font, size,
 * colour and the bold, italic and caps toggles all act directly on the EditText. The boldOn and
 * italicOn flags and the chosen typeface are shared by the toggle handlers, so each click can
 * rebuild the full style. When Done is tapped, the EditText is rendered to a bitmap and stored in
 * the static textSticker1, and the activity finishes with RESULT_OK, so the caller reads the
 * sticker from that field.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.TAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.TColor;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextStickerActivity extends AppCompatActivity {
    /**
     * Static hand-off for the finished sticker; it is set just before finish and is not cleared
     * here, so it keeps the last sticker across launches.
     */
    public static Bitmap textSticker1;
    ArrayList<String> arrayList = new ArrayList<>();
    EditText editMainText;
    Spinner spTextStyle;
    SeekBar seekSize;
    ImageView img_color_;
    TextView ttColor;

    /**
     * Palette of 23 hex strings in #RRGGBB form; the grid's click position indexes this array, so
     * positions run from 0 to 22.
     */
    String[] listColor = {"#000000", "#515A5A", "#AAB7B8", "#FFFFFF",
            "#873600", "#DC7633", "#9C640C", "#9A7D0A",
            "#0E6655", "#1D8348", "#52BE80", "#48C9B0",
            "#1A5276", "#2980B9", "#5DADE2", "#5B2C6F",
            "#A569BD", "#C39BD3", "#7B241C", "#C0392B",
            "#E74C3C", "#FA8072", "#F08080"
    };
    OnItemClickListener clickListener;
    RecyclerView rColorList;
    CardView cColor;
    ImageView imgDone, bBold, italicButton, bCap;
    String[] font_list,sub_list;

    ArrayList<String> subArrayList = new ArrayList<>();

    /**
     * Opaque white. It seeds the picker dialog and is changed only by the picker, never by the
     * palette grid.
     */
    int myColor = Color.WHITE;
    int boldOn = 1;
    int capsOn = 1;
    int italicOn = 1;
    /**
     * Base font for the style toggles; it stays null until a spinner item is selected, and
     * TextView.setTypeface with a null face and a style falls back to the default family in that
     * style.
     */
    Typeface typeface = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_sticker);
        editMainText = findViewById(R.id.editMainText);
        spTextStyle = findViewById(R.id.spTextStyle);
        seekSize = findViewById(R.id.seekSize);
        img_color_ = findViewById(R.id.img_color_);
        ttColor = findViewById(R.id.ttColor);
        rColorList = findViewById(R.id.rColorList);
        cColor = findViewById(R.id.cColor);
        imgDone = findViewById(R.id.imgDone);
        bBold = findViewById(R.id.bBold);
        italicButton = findViewById(R.id.biT);
        bCap = findViewById(R.id.bCap);
        // All three toggles start off: 0 for bold and italic, 1 for caps, whose handler counts the
        // other way. The field initialisers are set here before any click handler can run.
        boldOn = 0;
        capsOn = 1;
        italicOn = 0;
        cColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AmbilWarnaDialog(TextStickerActivity.this, myColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                    }

                    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                        myColor = color;
                        editMainText.setTextColor(color);
                        img_color_.setColorFilter(color);
                        // toHexString prints all eight ARGB digits in lower case, so an opaque red
                        // picked here shows as #ffff0000, while palette choices show as six-digit
                        // strings such as #C0392B.
                        ttColor.setText("#" + Integer.toHexString(color));

                    }
                }).show();
            }
        });

        clickListener = new OnItemClickListener() {
            public void onItemClick(int position) {
                // Each palette tap parses listColor[position] again, and the same string is shown
                // in ttColor and used as the icon tint.
                editMainText.setTextColor(Color.parseColor(listColor[position]));
                ttColor.setText(listColor[position]);
                img_color_.setColorFilter(Color.parseColor(listColor[position]));
            }
        };

        TColor tColor = new TColor(TextStickerActivity.this, listColor, clickListener);
        rColorList.setHasFixedSize(true);
        rColorList.setLayoutManager(new GridLayoutManager(this, 3));
        rColorList.setAdapter(tColor);

        try {
            // Spinner entries are the file names listed under assets/font; both TAdapter and the
            // selection handler prefix font/ to load them, so the names must stay relative to that
            // folder.
            font_list = getAssets().list("font");
        } catch (IOException e) {
        }
        arrayList.addAll(Arrays.asList(font_list));

        seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values of 20 and below are ignored, so dragging under 21 leaves the last size in
                // place; setTextSize(float) takes sp, so progress 36 gives 36sp text.
                if (progress > 20) {
                    editMainText.setTextSize(progress);
                }

            }
        });
        try {
            sub_list = getAssets().list("sub_F");
        } catch (IOException e) {
        }
        subArrayList.addAll(Arrays.asList(sub_list));


       TAdapter tadapter = new TAdapter(TextStickerActivity.this, R.layout.item_i, arrayList);
        spTextStyle.setAdapter(tadapter);
        spTextStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                // The face is kept in typeface so the bold and italic handlers can reapply a style
                // on top of it.
                typeface = Typeface.createFromAsset(getAssets(), "font/" + arrayList.get(position));
                editMainText.setTypeface(typeface);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        bBold.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // boldOn 1 means bold is currently on; the handler clears or sets bold while
                // keeping italic from italicOn. For example, with bold and italic on, a tap gives
                // ITALIC, and a second tap gives BOLD_ITALIC.
                if (boldOn == 1) {
                    bBold.setColorFilter(getResources().getColor(R.color.subwhite));
                    if (italicOn == 1) {
                        editMainText.setTypeface(typeface, Typeface.ITALIC);
                    } else {
                        editMainText.setTypeface(typeface, Typeface.NORMAL);
                    }
                    boldOn = 0;
                } else {
                    bBold.setColorFilter(getResources().getColor(R.color.white));
                    if (italicOn == 1) {
                        editMainText.setTypeface(typeface, Typeface.BOLD_ITALIC);
                    } else {
                        editMainText.setTypeface(typeface, Typeface.BOLD);
                    }
                    boldOn = 1;
                }
            }
        });
        italicButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // This mirrors the bold handler with the roles swapped: italicOn is flipped first,
                // then the style is chosen from the new italic state and boldOn.
                if (italicOn == 1) {
                    italicOn = 0;
                    italicButton.setColorFilter(getResources().getColor(R.color.subwhite));
                    if (boldOn == 1) {
                        editMainText.setTypeface(typeface, Typeface.BOLD);
                    } else {
                        editMainText.setTypeface(typeface, Typeface.NORMAL);
                    }
                } else {
                    italicOn = 1;
                    italicButton.setColorFilter(getResources().getColor(R.color.white));
                    if (boldOn == 1) {
                        editMainText.setTypeface(typeface, Typeface.BOLD_ITALIC);
                    } else {
                        editMainText.setTypeface(typeface, Typeface.ITALIC);
                    }
                }


            }
        });

        bCap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // capsOn counts backwards, since 1 means caps are off, so this branch turns
                // upper-casing on and tints the icon white.
                if (capsOn == 1) {
                    capsOn = 0;
                    bCap.setColorFilter(getResources().getColor(R.color.white));

                    // Input filters act on text as it is inserted or replaced, so characters
                    // already in the field keep their case until edited.
                    editMainText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                } else {
                    capsOn = 1;
                    bCap.setColorFilter(getResources().getColor(R.color.subwhite));

                    editMainText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    InputFilter lowerCaseFilter = new InputFilter() {
                        // Lower-cases the inserted range [start, end) one char at a time.
                        // Returning a plain String drops any spans on the inserted text.
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            StringBuilder sb = new StringBuilder();
                            while (start < end) {
                                sb.append(Character.toLowerCase(source.charAt(start)));
                                start++;
                            }
                            return sb.toString();
                        }
                    };
                    editMainText.setFilters(new InputFilter[]{lowerCaseFilter});
                }
            }
        });
        imgDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // matches("") is true only for an empty string, so text made only of spaces passes
                // and yields a sticker.
                if (editMainText.getText().toString().matches("")) {
                    Toast.makeText(TextStickerActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                editMainText.clearFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                editMainText.setFocusable(false);

                // The background is dropped before capture so the bitmap holds the text without
                // the field's background drawable.
                editMainText.setBackground(null);
                editMainText.setDrawingCacheEnabled(true);
                editMainText.setDrawingCacheQuality(EditText.DRAWING_CACHE_QUALITY_HIGH);
                // Bitmap.createBitmap is called on the drawing cache, and the result goes to
                // textSticker1 before setResult and finish, so the caller finds it when the result
                // arrives.
                Bitmap createBitmap = Bitmap.createBitmap(editMainText.getDrawingCache());
                if (createBitmap != null) {
                    textSticker1 = createBitmap;
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    public void imgBack(View view){
        // Goes through onBackPressed, which ends the activity without calling setResult, so the
        // caller gets the default RESULT_CANCELED and textSticker1 is not updated here.
        onBackPressed();
    }
}
