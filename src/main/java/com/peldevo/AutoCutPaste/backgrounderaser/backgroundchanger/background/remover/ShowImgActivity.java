/*
 * On creation, decodes the file named in the "img" string extra at full size into imgShow. imgBack
 * takes a View so it can serve as a click handler, and it leaves through onBackPressed.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one saved image, whose path comes in the "img" extra.
 */
public class ShowImgActivity extends AppCompatActivity {
    ImageView imgShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        imgShow = findViewById(R.id.imgShow);
        // An unreadable file makes decodeFile return null, which leaves the image empty.
        imgShow.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("img")));
    }

    public void imgBack(View view) {
        onBackPressed();
    }
}
