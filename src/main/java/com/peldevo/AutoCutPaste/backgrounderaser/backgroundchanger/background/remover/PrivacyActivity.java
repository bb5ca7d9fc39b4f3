/*
 * Shows the privacy screen with a banner. The back icon leaves the screen, and tapping the policy
 * text opens the address stored in R.string.privacy_policy through an ACTION_VIEW intent, letting
 * the system choose the app.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    TextView tvPolicy;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        tvPolicy = findViewById(R.id.tvPolicy);
        ivBack = findViewById(R.id.ivBack);
        FbGeneral.getInstance().loadFbBanner(this, findViewById(R.id.llBanner));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address comes from a string resource, so it can change without any code
                // change.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(i);
            }
        });
    }
}
