/*
 * Supplies a RecyclerView with one row per tutorial entry from the list given to the constructor,
 * which the adapter keeps by reference. onCreateViewHolder inflates the row and caches the
 * parent's Context. onBindViewHolder then uses that Context for margins, image loading and toasts.
 * Binding fills the title, cover, play and duration visibility, organisation text and a formatted
 * time. It attaches a click handler only when a listener was set beforehand.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class OnlineTutorialsAdapter extends RecyclerView.Adapter<OnlineTutorialsAdapter.ViewHolder> {

    private List<OnlineTutorialsBean.TutorialsListBean.ListBean> dataBeanList;
    private Context context;
    private OnClickListener listener;

    public OnlineTutorialsAdapter(List<OnlineTutorialsBean.TutorialsListBean.ListBean> data) {
        this.dataBeanList = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing on size().
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first row gets a 10dp top margin and later rows get 6dp, converted to pixels with
        // the cached Context. The params are set back so the new margin takes effect.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dp2px(context, position == 0 ? 10f : 6f);
        holder.itemView.setLayoutParams(layoutParams);
        final OnlineTutorialsBean.TutorialsListBean.ListBean dataBean = dataBeanList.get(position);
        holder.mTvTitle.setText(dataBean.title);
        // Entries whose type equals "01" take their cover from videocover. All others derive it
        // from picJson or fall back to a bundled image.
        if (TextUtils.equals(dataBean.type, "01")) {
            PicassoUtil.showImage(context, dataBean.videocover, holder.mIvCover);
        } else {
            if (!TextUtils.isEmpty(dataBean.picJson)) {
                //图文回复数据多/少
                if (dataBean.picJson.contains("[") && dataBean.picJson.contains("]")) {
                    // A picJson containing both brackets is parsed as a list, and the first item's
                    // picUrl is shown. An empty list shows the default image. Any other non-empty
                    // string is parsed as a single item.
                    List<ImageVideoJsonItem> itemList = new Gson().fromJson(dataBean.picJson,
                            new TypeToken<List<ImageVideoJsonItem>>() {
                            }.getType());
                    if (itemList.isEmpty()) {
                        holder.mIvCover.setImageResource(R.mipmap.pre_default_image);
                    } else {
                        PicassoUtil.showImage(context, itemList.get(0).picUrl, holder.mIvCover);
                    }
                } else {
                    ImageVideoJsonItem item = new Gson().fromJson(dataBean.picJson,
                            new TypeToken<ImageVideoJsonItem>() {
                            }.getType());
                    PicassoUtil.showImage(context, item.picUrl, holder.mIvCover);
                }
            } else {
                // With an empty picJson, example entries show the example illustration and other
                // entries show the default image.
                if (dataBean.isExampleFlg){
                    holder.mIvCover.setImageResource(R.mipmap.example_online_tutorials);
                }else {
                    holder.mIvCover.setImageResource(R.mipmap.pre_default_image);
                }
            }
        }
        // The play icon and duration are visible only for type "01", although the duration text is
        // set on every row.
        holder.mIvPlay.setVisibility(TextUtils.equals(dataBean.type, "01") ? View.VISIBLE : View.GONE);
        holder.mTvDuration.setVisibility(TextUtils.equals(dataBean.type, "01") ? View.VISIBLE : View.GONE);
        holder.mTvDuration.setText(CommonUtil.getVideoTime(dataBean.timelength));
        // Shows the organisation name, followed by a space and uname only when uname is non-empty.
        // For example, rbioname "A" with uname "B" gives "A B", and with an empty uname gives "A".
        holder.mTvOrgName.setText(dataBean.rbioname + (TextUtils.isEmpty(dataBean.uname) ? "" : " " + dataBean.uname));
        holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.createtime));
        // No handler is attached when no listener has been registered by the time the row is
        // bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example entries only show a centred toast and never reach the listener.
                    // Other entries report the position captured when the row was bound.
                    if (dataBean.isExampleFlg){
                        ToastUtil.toastCenter(context,"样例无法点击查看");
                        return;
                    }
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public OnlineTutorialsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context comes from the first parent seen and is reused for every later create and
        // bind.
        if (context == null) {
            context = parent.getContext();
        }
        // Inflating with the parent but without attaching gives the row layout params from the
        // parent, which onBindViewHolder casts to RecyclerView.LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_online_tutorials, parent, false);
        return new OnlineTutorialsAdapter.ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Register it with setOnClickListener before rows are bound, because only rows bound after
     * that forward taps.
     */
    public interface OnClickListener {
        /**
         * 列表item点击事件
         *
         * @param position 点击的位置
         */
        void onItemClick(int position);
    }
}
