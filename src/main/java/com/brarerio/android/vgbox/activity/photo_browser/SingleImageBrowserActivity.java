/*
 * Shows one zoomable image loaded from the "imageUrl" Intent extra, with a back button. start()
 * builds that Intent. onCreate sets the layout, binds the views and window style, then init has
 * Glide load the URL fitted to the centre. The default image is used both as the placeholder and
 * on failure.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class SingleImageBrowserActivity extends BaseActivity {

    @BindView(R.id.pv_single_image_browser)
    PhotoView photoView;

    private String imageUrl;

    private void init() {
        // The key must match the one start() writes.
        imageUrl = getIntent().getStringExtra("imageUrl");

        Glide.with(this)
                .load(imageUrl)
                .fitCenter()
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(photoView);
    }

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, SingleImageBrowserActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_image_browser);
        // Binding must follow setContentView, and init depends on photoView already being bound.
        unbinder = ButterKnife.bind(this);
        initWindowStyle();
        init();
    }

    @OnClick(2131297963)
    public void onViewClicked(View view) {
        // Only the back button is handled, and clicks from any other view are ignored.
        if (view.getId() == R.id.iv_single_image_browser_back) {
            onBackPressed();
        }
    }
}
