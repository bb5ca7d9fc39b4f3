/*
 * Start screen that lets the user pick a gallery image or open MyCreationActivity, with FbGeneral
 * ads shown along the way. The pick button launches an ACTION_PICK chooser with request code 109.
 * onActivityResult displays the chosen image in img, snapshots it into the static pickedBitmap
 * and, after an interstitial, opens RemoveDataActivity. The static field is how the picked image
 * is left for later screens instead of going through the Intent.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;


/**
 * Picks an image from the gallery, keeps a snapshot of it in the static pickedBitmap, then opens
 * RemoveDataActivity.
 */
public class SubActivity extends Activity{

    /**
     * Overwritten on every successful pick.
     */
    public static Bitmap pickedBitmap;
    public static int Zy;
    public static Bitmap mainBitmap;
    ImageView img,bMyCreation;
    ImageView pickButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        img = findViewById(R.id.img);
        pickButton =  findViewById(R.id.b1);
        bMyCreation = findViewById(R.id.bMyCreation);

        FbGeneral.getInstance().loadFbNativeLarge(SubActivity.this,findViewById(R.id.native_container));

        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // 109 is the request code onActivityResult checks; results carrying any other code
                // are ignored there.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 109);

            }
        });

        bMyCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation lives in callbackCall, so MyCreationActivity opens only when
                // FbGeneral invokes the callback.
                FbGeneral.getInstance().displayFBInterstitial(SubActivity.this, new FbGeneral.FbCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(SubActivity.this, MyCreationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == 109) {
            Uri data = intent.getData();
            // The image is set on the view before the cache is built, so the snapshot shows the
            // newly picked picture.
            img.setImageURI(data);
            img.getDrawingCache(true);
            // pickedBitmap comes from the view's drawing cache, so it holds the image as drawn at
            // the ImageView's size, not the file's full resolution.
            img.buildDrawingCache();
            pickedBitmap = img.getDrawingCache();

            // As with My Creation, RemoveDataActivity starts only from inside the callback.
            FbGeneral.getInstance().displayFBInterstitial(SubActivity.this, new FbGeneral.FbCallback() {
                @Override
                public void callbackCall() {
                    Intent intent = new Intent(SubActivity.this, RemoveDataActivity.class);
                    startActivity(intent);
                }
            });

        }

    }

    public void ClickBack(View view) {
        onBackPressed();
    }

    public void ClickPrivacy(View view) {
        startActivity(new Intent(SubActivity.this, PrivacyActivity.class));
    }

}
