/*
 * Shows the region selection layout in a plain AppCompatActivity, without BaseActivity's toolbar
 * and navigation helpers.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.obvaren.obvimex.R;

public class ActivitySelectionRegion extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_region);
    }
}
