/*
 * Displays a graphic tutorial's content blocks in a RecyclerView, using one of two row layouts per
 * block. getItemViewType maps each block's type string to TEXT_TYPE or IMG_TYPE.
 * onCreateViewHolder then inflates the matching layout and holder. It passes the adapter itself
 * and, for image rows, the callback stored by setImageCallBack.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder.GoodCourseDetailInfoImgViewHolder;
import com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.ViewHolder.GoodCourseDetailInfoTextViewHolder;

public class GraphicTutorialsAdapter extends SimpleRecyclerAdapter<GraphicTutorialsBean.PostDetailContentBean> {

    /**
     * Row view-type codes produced by getItemViewType and tested in onCreateViewHolder; they only
     * need to differ from each other.
     */
    public static final int TEXT_TYPE = 1; //文本内容类型
    public static final int IMG_TYPE = 2; //图片/视频内容类型

    /**
     * Read only when an image holder is created, so setImageCallBack should be called before rows
     * are laid out; a holder built earlier was given whatever value was current then, possibly
     * null.
     */
    private GoodCourseDetailInfoImgViewHolder.ImageCallBack imageCallBack;

    @Override
    public int getItemViewType(int position) {
        GraphicTutorialsBean.PostDetailContentBean detailContentBean = items.get(position);
        // For example, a block whose type is "02" yields IMG_TYPE, while one whose type is "00" or
        // null yields TEXT_TYPE.
        String type = detailContentBean.type;
        // The image and video types get the image/video holder. Null and any other value
        // all render as text.
        if (TextUtils.equals(type, GraphicTutorialsBean.IMAGE_TYPE)) {
            return IMG_TYPE;
        } else if (TextUtils.equals(type, GraphicTutorialsBean.VIDEO_TYPE)) {
            return IMG_TYPE;
        }
        return TEXT_TYPE;
    }

    public void setImageCallBack(GoodCourseDetailInfoImgViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    public SimpleViewHolder<GraphicTutorialsBean.PostDetailContentBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only TEXT_TYPE or IMG_TYPE, so one of these two branches handles
        // every row.
        if (viewType == TEXT_TYPE) {
            return new GoodCourseDetailInfoTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_texttype_content_item_layout, parent, false), this);
        } else if (viewType == IMG_TYPE) {
            // Both holders receive the adapter; only the image holder also receives the callback.
            return new GoodCourseDetailInfoImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_imgvid_item_layout, parent, false), this, imageCallBack);
        }
        return null;
    }

}
