/*
 * Shows the device's gallery pictures in a three-column grid under a done bar and lets the user
 * pick up to a limit of them. onCreate reads the limit, builds the views, then loadImages fills
 * the images list from MediaStore once. Each tap runs toggle, which keeps each Image's isSelected
 * flag and the selected list in step, then redraws the grid and the bar. The done bar returns the
 * selected list in the order the pictures were tapped.
 */
package com.common.android.applib.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.multipleimageselect.models.Image;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "limit" pictures (extra, 9 when absent) of the device's gallery, newest first, and
 * gives them back as the parcelable list "images" with RESULT_OK. Back gives RESULT_CANCELED.
 */
public class MutiSelectActivity extends Activity {

    private static final int DEFAULT_LIMIT = 9;
    private static final int COLUMNS = 3;

    /**
     * Every gallery picture that loadImages found, in grid order; the adapter and the tap handler
     * both index into it by position.
     */
    private final List<Image> images = new ArrayList<>();
    /**
     * Holds the same Image objects as images, in the order they were picked; it is an ArrayList
     * because putParcelableArrayListExtra needs one.
     */
    private final ArrayList<Image> selected = new ArrayList<>();
    private int limit;
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A limit of zero or less lets nothing be picked, since toggle refuses a pick once
        // selected.size() >= limit.
        limit = getIntent().getIntExtra("limit", DEFAULT_LIMIT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneView = new TextView(this);
        doneView.setGravity(Gravity.CENTER);
        doneView.setPadding(0, 30, 0, 30);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Done also works with nothing picked; the result is then RESULT_OK with an empty
                // list.
                data.putParcelableArrayListExtra("images", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(doneView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        // A height of 0 with weight 1 makes the grid take all the height the done bar leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateDone();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        // The rows come newest first by DATE_ADDED, and try-with-resources closes the cursor even
        // on the early return.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Column indexes 0, 1 and 2 follow the order of projection: id, name, path. Rows
                // with a null path or a file that no longer exists are skipped.
                String path = cursor.getString(2);
                if (path != null && new File(path).exists()) {
                    images.add(new Image(cursor.getLong(0), cursor.getString(1), path, false));
                }
            }
        } catch (RuntimeException e) {
            // A failed query shows a toast and keeps in images whatever rows were read before the
            // failure.
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(Image image) {
        if (image.isSelected) {
            image.isSelected = false;
            // Image does not override equals, so this removes this exact object, which is the one
            // the else branch added.
            selected.remove(image);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            image.isSelected = true;
            selected.add(image);
        }
        // Redraws every cell so the frame of the tapped picture follows its isSelected flag.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + limit + ")");
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return images.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                // Cells are squares a third of the screen wide, so a 1080 px wide screen gives 360
                // x 360. The size is set only when a view is created, and recycled views keep it.
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                view = new ImageView(MutiSelectActivity.this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            Image image = images.get(position);
            // A picked picture gets 8 px of padding over a blue background, which shows as a blue
            // frame. Unpicked ones are reset to 0 because the view may be a recycled one.
            view.setBackgroundColor(image.isSelected ? Color.BLUE : Color.TRANSPARENT);
            view.setPadding(image.isSelected ? 8 : 0, image.isSelected ? 8 : 0, image.isSelected ? 8 : 0,
                    image.isSelected ? 8 : 0);
            Picasso.get().load(new File(image.path)).fit().centerCrop().into(view);
            return view;
        }
    }
}
