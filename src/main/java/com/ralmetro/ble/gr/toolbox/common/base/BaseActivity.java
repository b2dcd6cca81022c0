package com.ralmetro.ble.gr.toolbox.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the toolbox's screens. The app's theme gives it the action bar that the screens set up
 * in their onCreate, which stays overridable (BaseBleActivity closes it with its own order).
 */
public class BaseActivity extends AppCompatActivity {
}
