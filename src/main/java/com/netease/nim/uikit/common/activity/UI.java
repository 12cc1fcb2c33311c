package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the kit's screens.
 */
public abstract class UI extends AppCompatActivity {
}
