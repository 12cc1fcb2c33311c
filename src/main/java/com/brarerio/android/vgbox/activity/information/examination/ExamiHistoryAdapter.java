/*
 * Shows information items as RecyclerView rows, each with an organisation name, a date, a read
 * marker, a title and a logo. onBindViewHolder reads the item at the row's position from the list
 * passed in; a tap on the row layout goes to the listener from setOnItemClickListener, together
 * with that position. Each ViewHolder gets its views through ButterKnife when it is created.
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
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class ExamiHistoryAdapter extends RecyclerView.Adapter<ExamiHistoryAdapter.ViewHolder> {
    private Context context;
    private List<InformationBean.DataBean> list;
    /**
     * Called on every row tap, so it must be set before any row can be clicked.
     */
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onClickItem(View view, int pos);
    }

    public void setOnItemClickListener(ExamiHistoryAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With this constructor, context stays null until the first onCreateViewHolder takes it from
     * the parent.
     */
    public ExamiHistoryAdapter(List<InformationBean.DataBean> list) {
        this.list = list;
    }


    public ExamiHistoryAdapter(Context context, List<InformationBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Filling context here also gives onBindViewHolder a context for Picasso, since a holder
        // is always created before it is bound.
        if (context == null)
            context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_examination, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final InformationBean.DataBean dataBean = list.get(position);
        viewHolder.tvOrgName.setText(dataBean.getOname());
        // createtime is formatted with a year-month-day pattern that uses Chinese date characters.
        viewHolder.tvTime.setText(TimeUtil.InformationTime2(dataBean.getCreatetime(), "yyyy年MM月dd日"));
        // A readflg of exactly "01" picks the read marker style; any other value, null included,
        // shows the unread style.
        if (TextUtils.equals(dataBean.getReadflg(), "01"))
            viewHolder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination_read);
        else
            viewHolder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination);
        viewHolder.tvTitle.setText(dataBean.getTitle());
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, not looked up again at
                // tap time.
                onItemClickListener.onClickItem(view, position);
            }
        });

        // The logo source is chosen in order: logosurl if non-empty, then logo, then a fixed
        // default image address; the default drawable is shown while loading or on failure.
        if (!StringUtils.isEmptyString(dataBean.getLogosurl())) {
            PicassoUtil.showImageWithDefault(context, dataBean.getLogosurl(), viewHolder.mIvLogo, R.mipmap.pre_default_image);
        } else if (!StringUtils.isEmptyString(dataBean.getLogo())) {
            PicassoUtil.showImageWithDefault(context, dataBean.getLogo(), viewHolder.mIvLogo, R.mipmap.pre_default_image);
        } else {
            PicassoUtil.showImageWithDefault(context, "http://static.example/image/20190516/1_160907489597.jpg", viewHolder.mIvLogo, R.mipmap.pre_default_image);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
