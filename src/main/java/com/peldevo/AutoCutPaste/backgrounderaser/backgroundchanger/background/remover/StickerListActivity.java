/*
 * Lists the sticker images bundled in the app's assets in eight groups, one asset folder per
 * group, and returns the one the user taps. onCreate turns each folder listing into paths from the
 * assets root and shows the first group in a three-column grid. It also wires eight tab buttons
 * that refill the grid with their group and tint their own icon. A tapped sticker is decoded into
 * the static StickerBitmap before the activity finishes with RESULT_OK, so the caller reads the
 * bitmap from that field once the result arrives.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.EffectAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.StickerAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnClickData;

import java.util.ArrayList;
import java.util.Arrays;

public class StickerListActivity extends AppCompatActivity {
    /**
     * Tab buttons: the listener on bSsN shows group stickerListN and highlights icon i_s_N, for N
     * from 1 to 8.
     */
    LinearLayout bSs1;
    LinearLayout bSs2;
    LinearLayout bSs3;
    LinearLayout bSs4;
    LinearLayout bSs5;
    LinearLayout bSs6;
    LinearLayout bSs7;
    LinearLayout bSs8;
    ImageView i_s_1;
    ImageView i_s_2;
    ImageView i_s_3;
    ImageView i_s_4;
    ImageView i_s_5;
    ImageView i_s_6;
    ImageView i_s_7;
    ImageView i_s_8;

    StickerAdapter stickerAdapter;
    /**
     * Static handoff to the calling screen: it holds the last chosen sticker and stays set after
     * this activity finishes.
     */
    public static  Bitmap StickerBitmap;
    /**
     * The single list backing the grid; every tab click clears and refills this same object before
     * passing it to the adapter.
     */
    ArrayList<String> list = new ArrayList<>();
    RecyclerView recyclerSticker;
    /**
     * After onCreate each array holds paths such as "sticker/S1/star.png" for its folder, or null
     * if listing that folder threw.
     */
    String[] stickerList;
    String[] stickerList2;
    String[] stickerList3;
    String[] stickerList4;
    String[] stickerList5;
    String[] stickerList6;
    String[] stickerList7;
    String[] stickerList8;
    OnClickData click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_list);
        bSs1 = findViewById(R.id.bSs1);
        bSs2 = findViewById(R.id.bSs2);
        bSs3 = findViewById(R.id.bSs3);
        bSs4 = findViewById(R.id.bSs4);
        bSs5 = findViewById(R.id.bSs5);
        bSs6 = findViewById(R.id.bSs6);
        bSs7 = findViewById(R.id.bSs7);
        bSs8 = findViewById(R.id.bSs8);
        i_s_1 = findViewById(R.id.i_s_1);
        i_s_2 = findViewById(R.id.i_s_2);
        i_s_3 = findViewById(R.id.i_s_3);
        i_s_4 = findViewById(R.id.i_s_4);
        i_s_5 = findViewById(R.id.i_s_5);
        i_s_6 = findViewById(R.id.i_s_6);
        i_s_7 = findViewById(R.id.i_s_7);
        i_s_8 = findViewById(R.id.i_s_8);

        recyclerSticker = findViewById(R.id.recyclerSticker);
        // AssetManager.list can throw IOException; any exception here leaves the array null
        // instead of stopping onCreate.
        try {
            stickerList = getAssets().list("sticker/S1");
        } catch (Exception e) {
            stickerList = null;
        }

        // list returns bare file names, for example "star.png", so each gets its folder prefix and
        // becomes "sticker/S1/star.png", a path from the assets root.
        if (stickerList != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList) {
                arrayList.add("sticker/S1/" + str);
            }
            // The prefixed array replaces the bare-name array in the same field.
            stickerList = arrayList.toArray(new String[0]);
        }

        // The steps below repeat the S1 listing and prefixing for folders S2 to S8, each into its
        // own field.
        try {
            stickerList2 = getAssets().list("sticker/S2");
        } catch (Exception e) {
            stickerList2 = null;
        }

        if (stickerList2 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList2) {
                arrayList.add("sticker/S2/" + str);
            }
            stickerList2 = arrayList.toArray(new String[0]);
        }


        try {
            stickerList3 = getAssets().list("sticker/S3");
        } catch (Exception e) {
            stickerList3 = null;
        }

        if (stickerList3 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList3) {
                arrayList.add("sticker/S3/" + str);
            }
            stickerList3 = arrayList.toArray(new String[0]);
        }


        try {
            stickerList4 = getAssets().list("sticker/S4");
        } catch (Exception e) {
            stickerList4 = null;
        }

        if (stickerList4 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList4) {
                arrayList.add("sticker/S4/" + str);
            }
            stickerList4 = arrayList.toArray(new String[0]);
        }


        try {
            stickerList5 = getAssets().list("sticker/S5");
        } catch (Exception e) {
            stickerList5 = null;
        }

        if (stickerList5 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList5) {
                arrayList.add("sticker/S5/" + str);
            }
            stickerList5 = arrayList.toArray(new String[0]);
        }

        try {
            stickerList6 = getAssets().list("sticker/S6");
        } catch (Exception e) {
            stickerList6 = null;
        }

        if (stickerList6 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList6) {
                arrayList.add("sticker/S6/" + str);
            }
            stickerList6 = arrayList.toArray(new String[0]);
        }


        try {
            stickerList7 = getAssets().list("sticker/S7");
        } catch (Exception e) {
            stickerList7 = null;
        }

        if (stickerList7 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList7) {
                arrayList.add("sticker/S7/" + str);
            }
            stickerList7 = arrayList.toArray(new String[0]);
        }

        try {
            stickerList8 = getAssets().list("sticker/S8");
        } catch (Exception e) {
            stickerList8 = null;
        }

        if (stickerList8 != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stickerList8) {
                arrayList.add("sticker/S8/" + str);
            }
            stickerList8 = arrayList.toArray(new String[0]);
        }

        // Runs when a sticker cell is tapped, with path being one of the prefixed strings the
        // adapter was given.
        click = new OnClickData() {
            @Override
            public void onItemClick(String path) {
                // The bitmap is stored before setResult and finish, so it is already in place when
                // the caller handles the OK result; the {720, 720} array is passed through to
                // loadFromAsset as given.
                StickerBitmap = EffectAdapter.loadFromAsset(StickerListActivity.this, new int[]{720, 720}, path);
                // Only this path sets RESULT_OK; leaving by back leaves the framework default of
                // RESULT_CANCELED.
                StickerListActivity.this.setResult(RESULT_OK);
                StickerListActivity.this.finish();
            }
        };
        stickerAdapter = new StickerAdapter(this, click);
        recyclerSticker.setHasFixedSize(true);
        // Three columns per row.
        recyclerSticker.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerSticker.setAdapter(stickerAdapter);
        // The S1 group is shown on open without a tab click; S_color is not called here, so no
        // icon gets the cc6 tint until a tab is pressed.
        this.list.addAll(Arrays.asList(stickerList));
        stickerAdapter.addData(this.list);

        // Each tab listener follows the same steps: make the grid visible, swap the shared list's
        // contents for its own group, hand that list to the adapter, then highlight its icon.
        bSs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_1);
            }
        });
        bSs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList2));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_2);
            }
        });
        bSs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList3));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_3);
            }
        });
        bSs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList4));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_4);
            }
        });
        bSs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList5));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_5);
            }
        });
        bSs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList6));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_6);
            }
        });

        bSs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList7));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_7);
            }
        });
        bSs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.VISIBLE);
                StickerListActivity.this.list.clear();
                StickerListActivity.this.list.addAll(Arrays.asList(stickerList8));
                stickerAdapter.addData(StickerListActivity.this.list);
                S_color(i_s_8);
            }
        });
    }

    /**
     * Only the given tab image gets the cc6 colour; all others go back to white.
     */
    private void S_color(ImageView imageView) {
        // All eight icons are reset first and the chosen one is tinted last, so its cc6 colour
        // overrides its own reset and exactly one icon stays highlighted.
        i_s_1.setColorFilter(getResources().getColor(R.color.white));
        i_s_2.setColorFilter(getResources().getColor(R.color.white));
        i_s_3.setColorFilter(getResources().getColor(R.color.white));
        i_s_4.setColorFilter(getResources().getColor(R.color.white));
        i_s_5.setColorFilter(getResources().getColor(R.color.white));
        i_s_6.setColorFilter(getResources().getColor(R.color.white));
        i_s_7.setColorFilter(getResources().getColor(R.color.white));
        i_s_8.setColorFilter(getResources().getColor(R.color.white));

        imageView.setColorFilter(getResources().getColor(R.color.cc6));
    }

    /**
     * Behaves like the system back, so no result is set and StickerBitmap keeps whatever it held
     * before.
     */
    public void imgBack(View view) {
        onBackPressed();
    }
}
