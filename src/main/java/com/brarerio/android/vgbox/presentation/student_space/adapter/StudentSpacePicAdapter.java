/*
 * Supplies up to nine thumbnail cells to a grid from comma-separated picture URLs held in one of
 * three record bean types. Each constructor fills the same three arrays: url for thumbnails,
 * urlBig for full-size pictures, and videoUrls, indexed like the cells. getView loads thumbnails
 * with PicassoUtil and marks cells that have a video entry. Tapping a thumbnail opens
 * PhotoVideoBrowserActivity with the full-size list, the tapped index, the description and the
 * video list. Each recycled cell view keeps its MyHolder in the view tag, and one click listener
 * per holder is reused with its position updated on each bind.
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
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StudentSpacePicAdapter extends BaseAdapter {

    // 依赖上下文
    private Context ctx;
    // 图片描述
    private String picDescribe;
    // 图片Url
    private String[] url;
    /**
     * Full-size URLs sent to the browser; they come only from contentpicurl, even when thumbnails
     * come from contentpicsurl.
     */
    private String[] urlBig;

    /**
     * Entry i belongs to grid cell i; a null or empty entry means that cell gets no play icon.
     */
    String [] videoUrls;
    // 位置
    int itemPosition;

    /**
     * Thumbnails prefer contentpicsurl and fall back to contentpicurl; with neither, the grid is
     * empty and getCount returns 0.
     */
    public StudentSpacePicAdapter(Context ctx,
                                  GrowthRecDetailListBean.GrowthRecDetailBean item,
                                  int itemPosition) {
        this.ctx = ctx;
        this.itemPosition = itemPosition;
        picDescribe = item.getPicdescribe();
        if(!StringUtils.isEmptyString(item.getContentpicsurl())){
            // A single entry containing "!@" is cut at its first "!@": "a.jpg!@x" becomes "a.jpg".
            // With two or more comma-separated entries, each entry is used as it stands.
            if(item.getContentpicsurl().split(",").length==1 && item.getContentpicsurl().contains("!@")){
                String s=item.getContentpicsurl().split(",")[0];
                this.url=new String[1];
                this.url[0]=s.substring(0,s.indexOf("!@"));
            }else {
                this.url = item.getContentpicsurl().split(",");
            }
        } else if (!StringUtils.isEmptyString(item.getContentpicurl())){
            this.url = item.getContentpicurl().split(",");
        } else {
            this.url = new String[0];
        }

        if(!StringUtils.isEmptyString(item.getContentpicurl())) {
            urlBig = item.getContentpicurl().split(",");
        } else {
            urlBig = new String[0];
        }
        if(!StringUtils.isEmptyString(item.getContentvideo())) {
            Gson gson = new Gson();
            // contentvideo is parsed by Gson as a JSON array of strings.
            videoUrls = gson.fromJson(item.getContentvideo(),String[].class);
        } else {
            // urlBig is set by both branches above, so this branch runs and gives urlBig.length
            // null entries, which hide every play icon.
            if(urlBig!=null) {
                videoUrls = new String[urlBig.length];
            }else {
                videoUrls = new String[0];
            }
        }
    }

    /**
     * Same filling as the first constructor but without the "!@" trimming.
     */
    public StudentSpacePicAdapter(Context ctx,
                                  ClassImageListModuleBean.DataBean.ListBean item,
                                  int itemPosition) {
        this.ctx = ctx;
        this.itemPosition = itemPosition;
        picDescribe = item.getPicdescribe();
        if(!StringUtils.isEmptyString(item.getContentpicsurl())) {
            this.url = item.getContentpicsurl().split(",");
        } else if (!StringUtils.isEmptyString(item.getContentpicurl())){
            this.url = item.getContentpicurl().split(",");
        } else {
            this.url = new String[0];
        }

        if(!StringUtils.isEmptyString(item.getContentpicurl())) {
            urlBig = item.getContentpicurl().split(",");
        } else {
            urlBig = new String[0];
        }

        if(!StringUtils.isEmptyString(item.getContentvideo())) {
            Gson gson = new Gson();
            videoUrls = gson.fromJson(item.getContentvideo(),String[].class);
        } else {
            if(urlBig!=null) {
                videoUrls = new String[urlBig.length];
            }else {
                videoUrls = new String[0];
            }
        }
    }

    /**
     * Same filling again, for the big-image bean type.
     */
    public StudentSpacePicAdapter(Context ctx,
                                  ClassImageBigImageModuleBean.DataBean item,
                                  int itemPosition) {
        this.ctx = ctx;
        this.itemPosition = itemPosition;
        picDescribe = item.getPicdescribe();
        if(!StringUtils.isEmptyString(item.getContentpicsurl())) {
            this.url = item.getContentpicsurl().split(",");
        } else if (!StringUtils.isEmptyString(item.getContentpicurl())){
            this.url = item.getContentpicurl().split(",");
        } else {
            this.url = new String[0];
        }

        if(!StringUtils.isEmptyString(item.getContentpicurl())) {
            urlBig = item.getContentpicurl().split(",");
        } else {
            urlBig = new String[0];
        }
        if(!StringUtils.isEmptyString(item.getContentvideo())) {
            Gson gson = new Gson();
            videoUrls = gson.fromJson(item.getContentvideo(),String[].class);
        } else {
            if(urlBig!=null) {
                videoUrls = new String[urlBig.length];
            }else {
                videoUrls = new String[0];
            }
        }
    }

    @Override
    public int getCount() {
        // Caps the grid at nine cells: 5 URLs give 5 cells, while 9 or 12 give 9.
        if (url.length <= 8) {
            return url.length;
        } else {
            return 9;
        }

    }

    @Override
    public Object getItem(int i) {
        // Returns the thumbnail URL, not the full-size one.
        return url[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Created once per cell view and reused while that view is recycled; position is rewritten on
     * each getView.
     */
    class MyHolder {
        ImageView picImage;// 图片
        ImageView playIcon;// 播放按钮
        TextView countText;// 总张数
        int position;

        ListenerOnClick clickListener = new ListenerOnClick();
    }

    /* 只持有 holder 的弱引用 */
    class ListenerOnClick implements View.OnClickListener {
        /**
         * Set in getView before any tap can reach it, and passed on as the index into the
         * full-size list.
         */
        int position;
        WeakReference<MyHolder> holderRef;

        @Override
        public void onClick(View view) {
            // If the holder has been collected, the tap does nothing.
            if (holderRef.get() == null)
                return;
            // Only taps on the holder's picture open the browser.
            if (view == holderRef.get().picImage) {// 图片
                toShowBigPhoto(position);
            }
        }

        public void setMyHolder(MyHolder myHolder) {
            holderRef = new WeakReference<MyHolder>(myHolder);
        }
    }

    /* 显示大图 */
    private void toShowBigPhoto(int position) {
        Intent intent = new Intent(ctx, PhotoVideoBrowserActivity.class);
        // The tapped cell index selects from urlBig, so the thumbnail and full-size lists must be
        // in the same order. Tapping the third cell sends 2.
        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(urlBig, new ArrayList<String>()));
        intent.putExtra("position", position);
        intent.putExtra("describe", picDescribe);
        // Sent as a list parallel to "list", so the browser can match a video to the same index.
        intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, new ArrayList<String>()));
        ctx.startActivity(intent);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyHolder holder = null;
        // A new cell view inflates the layout, finds its three views once and stores the holder in
        // the tag. A recycled view reuses its holder and blanks the old bitmap, so the previous
        // picture does not show while the new one loads.
        if (view == null) {
            holder = new MyHolder();
            view = LayoutInflater.from(ctx).inflate(
                    R.layout.zts_alter_shareitem_picitem, null);
            holder.picImage = (ImageView) view
                    .findViewById(R.id.share_fragment_adapter_ceshi_iv);
            holder.playIcon = (ImageView) view
                    .findViewById(R.id.im_play);
            holder.countText = (TextView) view
                    .findViewById(R.id.share_fragment_adapter_ceshi_img_number);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
            holder.picImage.setImageBitmap(null);
        }
        holder.position = position;
        // Cells run 0 to 8 because getCount stops at nine.
        if (position <= 8) {
            // Only the ninth cell shows the total-count label, and only when there are more than
            // nine URLs; with 15 URLs, cell 8 shows a label containing 15.
            if (position == 8 && url.length > 9) {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("共" + url.length + "张图");
            } else {
                holder.countText.setVisibility(View.GONE);
            }
            // The holder is rebound before the listener is attached, so a tap always refers to the
            // holder and position from the latest bind.
            holder.clickListener.setMyHolder(holder);
            holder.picImage.setOnClickListener(holder.clickListener);
            holder.clickListener.position = position;
            PicassoUtil.showImage(ctx, url[position], holder.picImage);

            // videoUrls must have at least as many entries as the cells shown, because it is
            // indexed directly by the cell position.
            if(!TextUtils.isEmpty(videoUrls[position])){
                holder.playIcon.setVisibility(View.VISIBLE);
            }else {
                holder.playIcon.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
