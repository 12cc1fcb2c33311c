/*
 * Shows a reply's pictures in a grid of at most nine cells. A cell gets a play icon when its video
 * entry is set, and the ninth cell shows the total picture count when there are more than nine.
 * The constructor splits the comma-separated thumbnail and full-size URL strings and reads the
 * video list. getView binds each cell to its thumbnail and gives it a listener. A tap on a picture
 * opens PhotoVideoBrowserActivity with the full-size list, the video list, the description and the
 * tapped index. Each holder owns one listener, which keeps the holder weakly and the cell index it
 * was last bound to.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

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

public class RecordReplyPicAdapter extends BaseAdapter {

    private String[] url;
    private String[] urlBig;
    private Context ctx;
    GrowthRecDetailListBean.ListcommentBean commentBean;
    String[] videoUrls;
    int position;

    public RecordReplyPicAdapter(Context ctx,GrowthRecDetailListBean.ListcommentBean commentBean,int position) {
        this.ctx = ctx;
        this.commentBean=commentBean;
        this.position=position;

        // Both URL strings must be non-null because split is called on them. For example, "a,b,c"
        // gives three cells, and an empty string still gives one cell holding "".
        url = commentBean.getCommentpicsurl().split(",");
        urlBig = commentBean.getCommentpicurl().split(",");
        // commentvideo holds a JSON string array. Without it, an all-null array as long as urlBig
        // is used, so every cell counts as a plain picture. getView treats a cell beyond this
        // array as a plain picture.
        if(!StringUtils.isEmptyString(commentBean.getCommentvideo())){
            videoUrls = new Gson().fromJson(commentBean.getCommentvideo(),String[].class);
        }else{
            if(urlBig!=null){
                videoUrls=new String[urlBig.length];
            }else{
                videoUrls=new String[0];
            }
        }
    }
    /**
     * The grid index is passed unchanged. It must point at the same picture in urlBig and in
     * videoUrls as it does in url, so all three lists must keep the same order.
     */
    private void toShowBigPhoto(int position) {
        ArrayList<String> arrayList = new ArrayList<>();
        Intent intentPhoto = new Intent(ctx, PhotoVideoBrowserActivity.class);
        // Both arrays are turned into ArrayLists because the Intent extras need string lists, not
        // arrays.
        intentPhoto.putStringArrayListExtra("list", CommonUtil.arraytolist(urlBig,arrayList));
        intentPhoto.putExtra("describe", commentBean.getPicdescribe());
        intentPhoto.putExtra("position", position);

        ArrayList<String> arrayList1 = new ArrayList<>();

        intentPhoto.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls,arrayList1));
        ctx.startActivity(intentPhoto);
    }
    /**
     * Caps the grid at nine cells. With 5 URLs this returns 5, and with 12 URLs it returns 9.
     */
    @Override
    public int getCount() {
        if (url.length <= 8) {
            return url.length;
        } else {
            return 9;
        }
    }

    @Override
    public Object getItem(int i) {
        return url[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final MyHolder holder;

        if (convertView == null) {
            holder = new MyHolder();
            // The layout is inflated with a null parent, so the item layout's own layout
            // parameters are not applied against the grid.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.zts_alter_shareitem_picitem, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_iv);
            holder.playIcon=(ImageView)convertView.findViewById(R.id.im_play);
            holder.countView = (TextView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_img_number);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
            // Clears the picture of a recycled cell so its old image does not show while the new
            // one loads.
            holder.picView.setImageBitmap(null);
        }
        holder.position = i;
        // The framework only asks for positions below getCount, which is at most 9, so this holds
        // for every cell.
        if (i <= 8) {
            // Only the last visible cell gets the overlay, and only when some pictures are hidden.
            // With 12 URLs, cell 8 shows "共12张图".
            if (i == 8 && url.length > 9) {
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText("共" + url.length + "张图");
            } else {
                holder.countView.setVisibility(View.GONE);
            }

            // The listener belongs to the holder and is reused. Its holder reference and position
            // are refreshed on each bind, so a recycled cell opens the picture it now shows.
            holder.clickListener.setMyHolder(holder);
            holder.picView.setOnClickListener(holder.clickListener);
            holder.clickListener.position = i;

            PicassoUtil.showImage(ctx, url[i], holder.picView);

            // The bounds check covers a video array shorter than the URL list, as happens when
            // commentvideo holds fewer entries.
            if(i < videoUrls.length && !TextUtils.isEmpty(videoUrls[i])){
                holder.playIcon.setVisibility(View.VISIBLE);
            }else{
                holder.playIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * The holder is kept through a WeakReference. A click is ignored once the holder is gone or
     * when the click did not come from the picture view.
     */
    class ListenerOnClick implements View.OnClickListener {
        int position;
        WeakReference<MyHolder> holderRef;

        @Override
        public void onClick(View view) {
            if (holderRef.get() == null) {
                return;
            }
            if (view == holderRef.get().picView) {
                toShowBigPhoto(position);
            }
        }

        public void setMyHolder(MyHolder holder) {
            holderRef = new WeakReference<MyHolder>(holder);
        }
    }

    class MyHolder {
        ListenerOnClick clickListener = new ListenerOnClick();

        int position;
        ImageView picView;
        ImageView playIcon;
        TextView countView;
    }
}
