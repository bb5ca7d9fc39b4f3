/*
 * Shows the app's saved images in a two-column grid. On create and on every resume, My_data
 * rescans a folder named after the app under external storage. It keeps paths containing "IMG_",
 * reverses the listing order and hands the list to ListAdater. When nothing matches, textView is
 * shown instead.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.ListAdater;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    RecyclerView rimge;
    TextView textView;
    private ArrayList<String> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        FbGeneral.getInstance().loadFbBanner(this, findViewById(R.id.llBanner));
        rimge = findViewById(R.id.rimge);
        textView = findViewById(R.id.textView);
        My_data();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    private void My_data() {
        // Cleared first because My_data runs repeatedly, and stale or duplicate paths would
        // otherwise pile up.
        fileList.clear();
        File f = new File(Environment.getExternalStorageDirectory() + "/" + getApplicationContext().getString(R.string.app_name));
        // Creates the folder if it is missing; the isDirectory check below handles the case where
        // it still does not exist.
        f.mkdir();
        if (f.isDirectory()) {
            for (int i = 0; i < f.listFiles().length; i++) {
                String path = f.listFiles()[i].getPath();
                if (path.contains("IMG_")) {
                    fileList.add(path);
                }
            }
        }
        Collections.reverse(fileList);

        if (fileList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        ListAdater adapter = new ListAdater(this, fileList);
        rimge.setHasFixedSize(true);
        rimge.setLayoutManager(new GridLayoutManager(this, 2));
        rimge.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first start scans twice, and returning
        // to this screen picks up newly saved images.
        My_data();
    }
}
