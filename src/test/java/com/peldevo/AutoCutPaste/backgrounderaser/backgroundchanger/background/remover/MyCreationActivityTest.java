/*
 * Checks the gallery of saved creations. save() writes a PNG into a folder named after the app
 * under external storage. The grid is expected to list only files whose names start with IMG_, in
 * reverse of the folder's listing order, and each item opens with its path in the "img" extra. The
 * second test checks that an empty folder shows the message view and that resuming reads the
 * folder again.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * The folder comes from the app_name string, so it must be the same folder the screen reads;
     * AppFlow.writePng returns the written file.
     */
    private static File save(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        return AppFlow.writePng(new File(folder, name), AppFlow.solid(40, 40, Color.CYAN));
    }

    @Test
    public void savedImagesShowAndOpen() throws Exception {
        save("IMG_20260101_101010.jpg");
        save("IMG_20260101_111111.jpg");
        // Two IMG_ names and one other name are saved, so the expected count of 2 shows that the
        // other file is left out.
        save("notes.png");
        ArrayList<String> expected = new ArrayList<>();
        // Saving the first name again rewrites that file and yields the folder to list; listFiles
        // order is unspecified, so the expectation follows that same listing rather than a sort by
        // name.
        for (File file : save("IMG_20260101_101010.jpg").getParentFile().listFiles()) {
            if (file.getName().startsWith("IMG_")) {
                expected.add(file.getPath());
            }
        }
        // Reversed because the screen is expected to show the folder listing newest-last order
        // turned around, item 0 being the last listed file.
        Collections.reverse(expected);

        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rimge);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.textView).getVisibility());
        for (int i = 0; i < 2; i++) {
            AppFlow.item(grid, i).performClick();
            assertEquals(expected.get(i), shadowOf(screen).getNextStartedActivity().getStringExtra("img"));
        }
    }

    @Test
    public void emptyFolderShowsTheMessageAndAResumeRereadsIt() throws Exception {
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView).getVisibility());

        // The activity is paused before the new file is written, so only the resume can make it
        // appear in the grid and hide the message.
        controller.pause();
        save("IMG_20260101_121212.jpg");
        controller.resume();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rimge)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.textView).getVisibility());
    }
}
