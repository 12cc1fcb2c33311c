/*
 * Shows a row of record images, each loaded through PicassoUtil with a default drawable. A play
 * icon is overlaid on images that have a video. Video links arrive as one JSON array string
 * through setVideoUrls and are matched to images by index. Taps and long presses go to an optional
 * listener, which receives the holder's current layout position. setVideoUrls and the listener
 * affect only rows bound after they are set.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class RecordImgAdapter extends RecyclerView.Adapter<RecordImgAdapter.RecordImgHolder> {

    private static final String TAG = "com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter";
    private OnItemClickListener mOnItemClickLitener;
    private Context context;
    private List<String> mImgDatas;
    private LayoutInflater mInflater;
    /**
     * Raw JSON array text; parsedVideoUrls holds the result of the latest parse.
     */
    private String mVideoUrls;
    String[] parsedVideoUrls;

    public RecordImgAdapter(Context context, List<String> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mImgDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mImgDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setVideoUrls(String videoUrls){
        mVideoUrls = videoUrls;
    }

    @Override
    public void onBindViewHolder(final RecordImgHolder holder, int position) {
        // The array is parsed again on every bind. For example, with 3 images and a two-entry
        // array whose first entry is empty: position 0 hides the icon, position 1 shows it, and
        // position 2 hides it because the length 2 is less than 3.
        if (!StringUtils.isEmptyString(mVideoUrls)) {
            Gson gson = new Gson();
            parsedVideoUrls = gson.fromJson(mVideoUrls, String[].class);
        }else{
            if (mImgDatas != null && mImgDatas.size() > 0) {
                // Without video text, the array holds nulls sized to the image list, so every play
                // icon is hidden.
                parsedVideoUrls = new String[mImgDatas.size()];
            } else {
                parsedVideoUrls = new String[0];
            }

        }
        PicassoUtil.showImageWithDefault(context, mImgDatas.get(position), holder.image, R.mipmap.ico_joblink_growthrecord);

        // The length check keeps a shorter video array from being indexed past its end.
        if (parsedVideoUrls.length >= position + 1 && !TextUtils.isEmpty(parsedVideoUrls[position])){
            holder.playIcon.setVisibility(View.VISIBLE);
        }else{
            holder.playIcon.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so a row that moved after
                    // binding reports where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so Android also delivers a
                    // normal click to the item when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public RecordImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordImgHolder(mInflater.inflate(R.layout.list_item_record_img, parent, false));
    }

    class RecordImgHolder extends RecyclerView.ViewHolder {
        ImageView image, playIcon;

        public RecordImgHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_img);
            playIcon = (ImageView) view.findViewById(R.id.iv_play);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }




}
