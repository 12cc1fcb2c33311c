/*
 * Shows a list of notice strings, one row each, with a round coloured marker beside every row. The
 * marker drawable is chosen from a colour style name in setColorStyle, kept in mCurrentVDrawable
 * and applied to each row as it is bound, so all rows share one colour.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.ColorStyle;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class RegistrationNoticeShowAdapter extends RecyclerView.Adapter<RegistrationNoticeShowAdapter.RegistrationNoticeAdapterHolder> {

    private Context       mContext;
    private List<String> mDataList;
    private LayoutInflater mInflater;
    /**
     * One drawable instance is shared by every row's marker; it is replaced only by setColorStyle.
     */
    private Drawable mCurrentVDrawable;

    public RegistrationNoticeShowAdapter(Context context, List<String> dataList, @ColorStyle String colorStyle) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext =context;
        this.mDataList =dataList;
        // Must run before any binding, because onBindViewHolder applies mCurrentVDrawable without
        // checking it for null.
        setColorStyle(colorStyle);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    //设置颜色风格  更改序号圆点的颜色
    public void setColorStyle(@ColorStyle String color) {
        // The colour must be non-null, since switching on a null String throws
        // NullPointerException. "indigo_blue" and "yellow" share one drawable, and any unlisted
        // name falls back to the red one. Calling this after rows are shown changes them only when
        // they are bound again.
        switch (color) {
            case "blue"://蓝色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_blue);
                break;
            case "red"://红色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_red);
                break;
            case "green"://绿色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_green);
                break;
            case "indigo_blue"://靛蓝色
            case "yellow"://黄色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_indigo_blue);
                break;
            case "purple"://紫色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_purple);
                break;
            case "black"://黑色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_black);
                break;
            case "orange"://橙色
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_orange);
                break;
            default:
                mCurrentVDrawable = mContext.getResources().getDrawable(R.drawable.shape_oval_campaign_red);
                break;
        }
    }

    @Override
    public void onBindViewHolder(final RegistrationNoticeAdapterHolder holder, final int position) {
        String data = mDataList.get(position);
        //设置数据
        if (!StringUtils.isEmptyString(data)) {
            holder.noticeText.setText(data);
        } else {
            holder.noticeText.setText("暂无");
        }
        //设置颜色
        holder.indexView.setBackground(mCurrentVDrawable);
    }

    @Override
    public RegistrationNoticeAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegistrationNoticeAdapterHolder(mInflater.inflate(R.layout.item_new_registration_notice, parent, false));
    }

    class RegistrationNoticeAdapterHolder extends RecyclerView.ViewHolder {

        TextView noticeText;
        View indexView;

        public RegistrationNoticeAdapterHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.v_index);
            noticeText = itemView.findViewById(R.id.tv_notice);
        }
    }
}
