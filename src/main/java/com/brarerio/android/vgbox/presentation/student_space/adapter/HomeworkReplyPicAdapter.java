/*
 * Feeds the picture grid of one reply comment: it splits the comment's comma-separated picture
 * strings into cells, caps them at nine, and opens the full picture and video browser when a cell
 * is tapped. getView loads each cell's image, marks cells that have a video and puts the total
 * count on the ninth cell when there are more pictures. Each cell holder owns one click listener
 * whose index is rewritten on every bind.
 */
package com.brarerio.android.vgbox.presentation.student_space.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeworkReplyPicAdapter extends BaseAdapter {
    private Context ctx;
    private String[] url;
    private String[] urlBig;
    String[] videoUrls;
    GrowthRecDetailListBean.ListcommentBean comment;
    int position;

    public HomeworkReplyPicAdapter(Context ctx, GrowthRecDetailListBean.ListcommentBean comment, int position) {
        super();
        this.ctx = ctx;
        this.comment = comment;
        this.position = position;
        // Both picture strings must be non-null, since each is split directly; url feeds the grid
        // cells, while urlBig is what the browser receives.
        this.url = comment.getCommentpicsurl().split(",");
        this.urlBig = comment.getCommentpicurl().split(",");
        // Without a video JSON array, an array of nulls the same length as urlBig keeps video
        // indices lined up with it, so every cell reads as having no video.
        if(!StringUtils.isEmptyString(comment.getCommentvideo())){
            videoUrls = new Gson().fromJson(comment.getCommentvideo() , String[].class);
        }else if(urlBig != null){
            videoUrls = new String[urlBig.length];
        }else{
            videoUrls = new String[0];
        }
    }

    /**
     * The browser gets the whole urlBig list, not only the nine cells shown, together with the
     * tapped index, the comment's picture description and the video list.
     */
    private void toShowBigPhoto(int position) {
        ArrayList<String> list = new ArrayList<>();
        Intent intent = new Intent(ctx, PhotoVideoBrowserActivity.class);
        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(urlBig, list));
        intent.putExtra("position", position);
        intent.putExtra("describe", comment.getPicdescribe());
        ArrayList<String> list1 = new ArrayList<>();
        intent.putStringArrayListExtra("video",CommonUtil.arraytolist(videoUrls,list1));
        ctx.startActivity(intent);
    }

    @Override
    public int getCount() {
        // The grid never shows more than nine cells: 12 pictures give 9, and 5 give 5.
        return url.length > 8 ? 9 : url.length;
    }

    @Override
    public Object getItem(int position) {
        return url[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
         if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.zts_alter_shareitem_picitem, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_iv);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.im_play);
            holder.countText = (TextView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_img_number);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
            // A reused cell is blanked first so the previous picture does not show while the new
            // one loads.
            holder.imageView.setImageBitmap(null);
        }

        holder.position = position;
        if (position <= 8) {
            // Only the ninth cell, index 8, shows the total, and only when there are ten or more
            // pictures; with exactly nine the count stays hidden.
            if (position == 8 && url.length > 9) {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("共" + url.length + "张图");
            } else {
                holder.countText.setVisibility(View.GONE);
            }
            holder.clickListener.setMyHolder(holder);
            holder.imageView.setOnClickListener(holder.clickListener);
            // Rewriting the listener's index on each bind makes a tap on a recycled cell open the
            // browser at that cell's current position.
            holder.clickListener.position = position;
            PicassoUtil.showImage(ctx, url[position], holder.imageView);
            // The length check guards against a video array shorter than the picture list.
            if(position < videoUrls.length && !TextUtils.isEmpty(videoUrls[position])){
                holder.playIcon.setVisibility(View.VISIBLE);
            }else{
                holder.playIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class MyHolder {
        ImageView imageView;
        ImageView playIcon;
        TextView countText;
        ListenerOnClick clickListener = new ListenerOnClick();
        int position;
    }

    class ListenerOnClick implements View.OnClickListener {
        WeakReference<MyHolder> holderRef;
        int position;

        @Override
        public void onClick(View v) {
            // A cleared holder reference ends the click, and clicks from any view other than the
            // holder's image are ignored.
            if (holderRef.get() == null)
                return;
            if (v == holderRef.get().imageView)
                toShowBigPhoto(position);
        }

        public void setMyHolder(MyHolder holder) {
            holderRef = new WeakReference<MyHolder>(holder);
        }
    }

}
