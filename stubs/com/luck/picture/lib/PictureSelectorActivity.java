// Stand-in for PictureSelector 2.x's gallery screen (no registry serves it): picks, without asking, the first max_select image files (by name) of the folder named by the system property "picture_dir" (else the app's external Pictures dir) and returns their paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = System.getProperty("picture_dir");
        File folder = dir != null ? new File(dir) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            int max = getIntent().getIntExtra(PictureSelector.EXTRA_MAX, 9);
            for (File file : files) {
                if (paths.size() < max && file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
        finish();
    }
}
