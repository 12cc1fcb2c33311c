/*
 * Shows a list of images with optional captions and opens a full-screen browser when a row is
 * tapped. The constructor turns the descriptions string into a per-image caption array.
 * onCreateViewHolder stores the context from the first parent, and onBindViewHolder relies on it
 * for image loading, the screen width and starting the browser. Call setDesTextSize before rows
 * are bound; a value of 0 falls back to 14sp.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;

public class PreviewSingleImageAdapter extends RecyclerView.Adapter<PreviewSingleImageAdapter.ViewHolder> {
    private ArrayList<String> imageList;
    private String descriptions;
    /**
     * May be null after a parse failure, or shorter than imageList; onBindViewHolder checks both
     * cases before reading an entry.
     */
    private String[] desArray;
    private Context context;
    /**
     * Caption size in sp; 0, the default, means 14.
     */
    private int mTvDesSize;

    public PreviewSingleImageAdapter(ArrayList<String> imageList, String descriptions) {
        this.imageList = imageList;
        this.descriptions = descriptions;
        // A bracketed string is read as a JSON array, so a string like ["a","b"] yields captions
        // "a" and "b".
        if (!TextUtils.isEmpty(descriptions) && descriptions.startsWith("[") && descriptions.endsWith("]")) {
            try {
                desArray = new Gson().fromJson(descriptions, String[].class);
            } catch (Exception e) {
                desArray = null;
            }
        } else if (!TextUtils.isEmpty(descriptions)) {
            try {
                // The -1 limit keeps trailing empty entries, so "a,," yields three entries with
                // the last two empty, which keeps positions aligned with the images.
                desArray = descriptions.split(",", -1);
            } catch (Exception e) {
                desArray = null;
            }
        } else {
            // An array of nulls the length of the image list, so every row hides its caption.
            desArray = new String[imageList.size()];
        }
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public void setDesTextSize(int size) {
        this.mTvDesSize = size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.ivPlay.setVisibility(View.GONE);
        holder.ivImage.setMaxWidth(ViewUtils.getScreenWidth(context));
        // Strings containing an http or https scheme load through PicassoUtil; every other string
        // loads through Glide. Both paths show the same default image.
        if (imageList.get(position).contains("http://") || imageList.get(position).contains("https://")) {
            PicassoUtil.showImageWithDefault(context, imageList.get(position), holder.ivImage, R.mipmap.pre_default_image);
        } else {
            Glide.with(context).load(imageList.get(position))
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(holder.ivImage);
        }
        // descriptions may be missing or shorter than the image list
        if (desArray != null && position < desArray.length && !TextUtils.isEmpty(desArray[position])) {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(desArray[position]);
        } else {
            holder.tvDescription.setVisibility(View.GONE);
        }
        // Applied on every bind because recycled holders keep their earlier size.
        holder.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTvDesSize == 0 ? 14 : mTvDesSize);
        final ViewTreeObserver observer = holder.tvDescription.getViewTreeObserver();
        // Line count is only known after layout, so gravity is chosen just before the first draw:
        // multi-line captions align left and single-line captions are centered.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The observer is fetched again because the one captured at bind time may no
                // longer be alive; removing the listener keeps this check to once per bind.
                ViewTreeObserver current = holder.tvDescription.getViewTreeObserver();
                if (current.isAlive()) {
                    current.removeOnPreDrawListener(this);
                }
                int lineCount = holder.tvDescription.getLineCount();
                holder.tvDescription.setGravity(lineCount > 1 ? Gravity.LEFT : Gravity.CENTER);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                // The browser receives the full list, the tapped position and the raw descriptions
                // string rather than the parsed array.
                intent.putStringArrayListExtra("list", imageList);
                intent.putExtra("position", position);
                intent.putExtra("describe", descriptions);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept and reused for later rows.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_image_notification, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
