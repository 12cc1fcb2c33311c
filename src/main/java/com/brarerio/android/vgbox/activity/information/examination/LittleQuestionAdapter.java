/*
 * Shows question items in a RecyclerView, one row per bean, taken from a list the caller owns.
 * onCreateViewHolder inflates the row layout and captures the Context from the first parent it
 * sees. onBindViewHolder fills in the organisation name, the formatted date, the read marker, the
 * title and the logo from the bean at that position. It also routes taps on the row to the
 * registered listener. The list is held by reference, so the caller changes it and then notifies
 * the adapter itself.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionStuListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class LittleQuestionAdapter extends RecyclerView.Adapter<LittleQuestionAdapter.ViewHolder> {

    /**
     * Stored as given, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<LittleQuestionStuListBean.DataBean> list;


    public LittleQuestionAdapter(List<LittleQuestionStuListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onItemClickListener {
        void onClickItem(View v, int position);
    }


    /**
     * Must be set before a row can be tapped, because the row click handler calls it with no null
     * check.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(LittleQuestionAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LittleQuestionStuListBean.DataBean bean = list.get(position);
        holder.tvOrgName.setText(bean.getOname());
        holder.tvTime.setText(TimeUtil.InformationTime2(bean.getCreatetime(), "yyyy年MM月dd日"));
        // A read flag equal to "01" selects the read shape. Any other value, including null,
        // selects the unread shape, since TextUtils.equals treats null as unequal to "01".
        if (TextUtils.equals(bean.getReadflg(), "01")) {
            holder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination_read);
        } else {
            holder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination);
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when this row was bound.
                onItemClickListener.onClickItem(v, position);
            }
        });
        // The logo is chosen in order: logosurl first, then logo, then a fixed URL. Each call also
        // passes the same default drawable.
        if (!StringUtils.isEmptyString(bean.getLogosurl())) {
            PicassoUtil.showImageWithDefault(context, bean.getLogosurl(), holder.mIvLogo, R.mipmap.pre_default_image);
        } else if (!StringUtils.isEmptyString(bean.getLogo())) {
            PicassoUtil.showImageWithDefault(context, bean.getLogo(), holder.mIvLogo, R.mipmap.pre_default_image);
        } else {
            PicassoUtil.showImageWithDefault(context, "http://static.images.example/image/20190516/1_160907489597.jpg", holder.mIvLogo, R.mipmap.pre_default_image);
        }
    }


    /**
     * Set once from the first parent in onCreateViewHolder, then reused for inflation and for
     * image loading in onBindViewHolder. RecyclerView creates a holder before binding it, so the
     * field is set by the time a bind runs.
     */
    private Context context;

    @Override
    public LittleQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_examination, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_read_flag)
        View noReadPoint;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_org_logo)
        RadiusEdgeImageView mIvLogo;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // LittleQuestionAdapter$ViewHolder_ViewBinding. The returned Unbinder is not kept, so
            // these fields are not cleared here.
            ButterKnife.bind(this, view);
        }
    }

}
