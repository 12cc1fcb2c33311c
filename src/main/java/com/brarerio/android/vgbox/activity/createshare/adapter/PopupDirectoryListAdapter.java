/*
 * Builds the rows of the image picker's folder popup in code, without a layout file. Each row
 * shows a 60 dp cover and a label with the folder name and its picture count. Rows are recycled
 * through a holder kept in the view's tag, so every call rewrites both the text and the cover.
 */
package com.brarerio.android.vgbox.activity.createshare.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.bean.PhotoDirectory;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.io.File;
import java.util.List;

/**
 * The picture folders of the image picker's folder popup: each row shows the folder's cover, its
 * name and how many pictures it holds.
 */
public class PopupDirectoryListAdapter extends BaseAdapter {

    /**
     * Read on every call without copying, so the caller's later changes show after the list is
     * redrawn.
     */
    private List<PhotoDirectory> directories;

    public PopupDirectoryListAdapter(List<PhotoDirectory> directories) {
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Builds the row only when no recycled view is given: a centred horizontal line with 10 dp
        // padding and a 60 dp square cover.
        if (convertView == null) {
            int size = SizeUtil.dip2px(parent.getContext(), 60);
            int padding = SizeUtil.dip2px(parent.getContext(), 10);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.cover = new ImageView(parent.getContext());
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.cover, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(parent.getContext());
            holder.name.setPadding(padding, 0, padding, 0);
            row.addView(holder.name);
            convertView = row;
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its views in the tag, so nothing is looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        PhotoDirectory directory = directories.get(position);
        // A folder with a null photo list counts as 0.
        int count = directory.getPhotos() == null ? 0 : directory.getPhotos().size();
        // Full-width brackets enclose the count; a folder named Camera with 12 photos reads
        // "Camera（12）".
        holder.name.setText(directory.getName() + "（" + count + "）");
        // An empty or null cover path leaves the cover blank.
        if (!TextUtils.isEmpty(directory.coverPath)) {
            Picasso.get().load(new File(directory.coverPath)).fit().centerCrop().into(holder.cover);
        } else {
            // Cancels a load still running for this recycled view, so an earlier folder's cover
            // cannot arrive late and replace the blank.
            Picasso.get().cancelRequest(holder.cover);
            holder.cover.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holds a row's cover and label so a recycled row can be refilled without searching its
     * children.
     */
    static class ViewHolder {
        ImageView cover;
        TextView name;
    }
}
