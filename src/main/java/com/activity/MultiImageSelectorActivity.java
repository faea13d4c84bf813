/*
 * At start-up, scans DCIM and Pictures recursively on the main thread and lists every jpg, jpeg
 * and png path in a multi-choice ListView. Paths from default_list come pre-ticked, and the number
 * of ticks is capped at max_select_count. Done returns the ticked paths with RESULT_OK and closes
 * the screen.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择: lists the pictures on the device (DCIM and Pictures), lets the user tick up to
 * max_select_count of them and answers their paths under select_result.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final String EXTRA_RESULT = "select_result";
    private final ArrayList<String> mImages = new ArrayList<>();
    private ListView mList;
    private int mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        initToolBar(findViewById(R.id.toolbar), getString(R.string.select_image));
        // The cap defaults to 9 when the caller passes no max_select_count.
        mMax = getIntent().getIntExtra("max_select_count", 9);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        mList = findViewById(R.id.image_list);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mImages));
        ArrayList<String> selected = getIntent().getStringArrayListExtra("default_list");
        // Pre-ticks only paths that the scan found; entries in default_list that are not on the
        // device are left out of the result.
        for (int i = 0; selected != null && i < mImages.size(); i++) {
            mList.setItemChecked(i, selected.contains(mImages.get(i)));
        }
        mList.setOnItemClickListener((parent, view, position, id) -> {
            // The tap has already ticked the row, so any tick over the cap is undone. With a cap
            // of 9, the tenth tick is reverted. Unticking only lowers the count, so it never
            // triggers this.
            if (mList.getCheckedItemCount() > mMax) {
                mList.setItemChecked(position, false);
                Toast(getString(R.string.select_image_max, mMax));
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            // The result follows the scan order, not the order in which rows were ticked.
            for (int i = 0; i < mImages.size(); i++) {
                if (mList.isItemChecked(i)) {
                    result.add(mImages.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
            finish();
        });
    }

    private void findImages(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory, and the loop then does
        // nothing.
        for (int i = 0; files != null && i < files.length; i++) {
            // Lower-cased so names like ".JPG" and ".PNG" also match.
            String name = files[i].getName().toLowerCase();
            if (files[i].isDirectory()) {
                findImages(files[i]);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mImages.add(files[i].getAbsolutePath());
            }
        }
    }
}
