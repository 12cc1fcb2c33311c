/*
 * RecyclerView adapter that shows one entry's pictures as a horizontal thumbnail strip. The
 * constructor splits the entry's comma-separated picture fields into thumbnail and full-size
 * arrays and parses its video field. Binding marks items that have a video with a play icon.
 * Tapping a thumbnail opens PhotoVideoBrowserWithIndicatorActivity at that position, with the
 * full-size list, the video list and the description.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;

public class HorizontalImageListAdapter extends RecyclerView.Adapter<HorizontalImageListAdapter.MyHolder> {
    private LayoutInflater mInflater;
    private Context ctx;
    /**
     * Indexed in step with urlBig, where an empty entry means the picture at that index has no
     * video.
     */
    String[] videoUrls;
    private String[] url;
    private String[] urlBig;
    private String picDescribe;
    int startIndex;

    public HorizontalImageListAdapter(Context ctx, ClassImageListModuleBean.DataBean.ListBean bean, int startIndex) {
        mInflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
        this.startIndex = startIndex;
        picDescribe = bean.getPicdescribe();
        // Thumbnails prefer contentpicsurl and fall back to contentpicurl, so the strip still
        // shows when only full-size pictures exist. With neither field set the adapter is empty.
        if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
            url = bean.getContentpicsurl().split(",");
        } else if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
            url = bean.getContentpicurl().split(",");
        } else {
            url = new String[0];
        }
        // urlBig always comes from contentpicurl and is what the browser shows, so tap positions
        // assume both fields list the pictures in the same order.
        if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
            urlBig = bean.getContentpicurl().split(",");
        } else {
            urlBig = new String[0];
        }

        if (!StringUtils.isEmptyString(bean.getContentvideo())) {
            // contentvideo is parsed as a JSON array of strings, unlike the comma-separated
            // picture fields.
            videoUrls = new Gson().fromJson(bean.getContentvideo(), String[].class);
        } else {
            if (urlBig != null) {
                // With no videos, an array of nulls the size of urlBig keeps the video list the
                // same length as the picture list sent to the browser.
                videoUrls = new String[urlBig.length];
            } else {
                videoUrls = new String[0];
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the thumbnail array, not urlBig.
        return url.length;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Holders are recycled, so the position in both the holder and its listener is overwritten
        // on every bind. A stale value would open the wrong picture.
        holder.position = position;
        holder.clickListener.setMyHolder(holder);
        holder.thumbImage.setOnClickListener(holder.clickListener);
        holder.clickListener.position = position;
        Glide.with(ctx).load(url[position]).thumbnail(0.5f).into(holder.thumbImage);

        // The length check guards against a video array shorter than the thumbnail list, for
        // example three thumbnails and a one-entry JSON array.
        if (videoUrls != null && position < videoUrls.length && !TextUtils.isEmpty(videoUrls[position])) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.horizontal_pic_item, parent, false));
    }


    class MyHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage, playIcon;
        /**
         * Each holder gets one listener, which is reused across binds instead of being allocated
         * on each bind.
         */
        ListenerOnClick clickListener = new ListenerOnClick();
        int position;

        public MyHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.share_fragment_adapter_ceshi_iv);
            playIcon = itemView.findViewById(R.id.im_play);

        }
    }

    private void toShowBigPhoto(int position) {
        Intent intent = new Intent(ctx, PhotoVideoBrowserWithIndicatorActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(urlBig, null));
        intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, null));
        intent.putExtra("describe", picDescribe);
        ctx.startActivity(intent);
    }

    class ListenerOnClick implements View.OnClickListener {
        /**
         * The holder is held weakly, so the listener does not keep it alive.
         */
        WeakReference<MyHolder> holder;
        int position;

        @Override
        public void onClick(View v) {
            // Clicks are ignored once the holder has been collected, and only taps on the
            // thumbnail open the browser.
            if (holder.get() == null) return;
            if (v == holder.get().thumbImage) {
                toShowBigPhoto(position);
            }
        }

        public void setMyHolder(MyHolder holder) {
            this.holder = new WeakReference<MyHolder>(holder);
        }
    }
}
