/*
 * Turns a list of edit records into the rows of a vertical timeline in a RecyclerView. Each row
 * splits the record's creation time into month-day, year and hour-minute texts, and also shows the
 * editor's name and a platform label. Empty values show placeholder text. Row position decides the
 * timeline decoration: only the first row shows the highlighted point, and the last row has no
 * divider line below it.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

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

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EditRecordBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class NewsEditRecordAdapter extends RecyclerView.Adapter<NewsEditRecordAdapter.NewsEditRecordAdapterHolder> {
    private Context mContext;
    private List<EditRecordBean.DataBean> mDataList;
    private LayoutInflater mInflater;
    private SignPayUserAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * The adapter keeps the caller's list object rather than a copy, so later changes to that list
     * are what the row count and the binding read.
     */
    public NewsEditRecordAdapter(Context context, List<EditRecordBean.DataBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read on each call.
        return mDataList.size();
    }

    public void setOnItemClickListener(final SignPayUserAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final NewsEditRecordAdapterHolder holder, final int position) {
        EditRecordBean.DataBean dataBean = mDataList.get(position);
        // Both visibility states are set on every bind, because recycled holders would otherwise
        // keep the state of the row they showed before.
        if(position == 0){
            //第一个点高亮显示
            holder.mIvLastPoint.setVisibility(View.VISIBLE);
            holder.mVOldPoint.setVisibility(View.GONE);
        }else{
            //不是第一个点，把第一个点置为无色
            holder.mIvLastPoint.setVisibility(View.GONE);
            holder.mVOldPoint.setVisibility(View.VISIBLE);
        }
        // With a single record, position 0 is both first and last, so it gets the highlighted
        // point and no divider.
        if(position == mDataList.size() - 1){
            //最后一个不画线
            holder.mVDivider.setVisibility(View.GONE);
        }else{
            holder.mVDivider.setVisibility(View.VISIBLE);
        }

        // All three time texts come from the same createtime string; when it is empty, all three
        // show the placeholder together.
        if(!StringUtils.isEmptyString(dataBean.getCreatetime())){
            holder.mTvTimeMD.setText(TimeUtil.getMDTime(dataBean.getCreatetime()));
            holder.mTvTimeYear.setText(TimeUtil.getYearTime(dataBean.getCreatetime()));
            holder.mTvTimeHM.setText(TimeUtil.getHMTime(dataBean.getCreatetime()));
        }else{
            holder.mTvTimeMD.setText("暂无");
            holder.mTvTimeYear.setText("暂无");
            holder.mTvTimeHM.setText("暂无");
        }

        if(!StringUtils.isEmptyString(dataBean.getUname())){
            holder.mTvEditor.setText(dataBean.getUname());
        }else{
            holder.mTvEditor.setText("暂无");
        }

        // An editfrom of "00" labels the app and "01" labels the web; any other value, including
        // an empty one, gets the placeholder.
        if(!StringUtils.isEmptyString(dataBean.getEditfrom()) && TextUtils.equals("00",dataBean.getEditfrom())){
            holder.mTvPlatform.setText("(APP端)");
        }else if(!StringUtils.isEmptyString(dataBean.getEditfrom()) && TextUtils.equals("01",dataBean.getEditfrom())){
            holder.mTvPlatform.setText("(web端)");
        }else{
            holder.mTvPlatform.setText("暂无");
        }

    }

    @Override
    public NewsEditRecordAdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so the parent's layout params are applied while RecyclerView still
        // attaches the row itself.
        return new NewsEditRecordAdapterHolder(mInflater.inflate(R.layout.item_news_edit_record,parent,false));
    }

    class NewsEditRecordAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_month_day)
        TextView mTvTimeMD;
        @BindView(R.id.tv_time_year)
        TextView mTvTimeYear;
        @BindView(R.id.tv_time_hour_minute)
        TextView mTvTimeHM;
        @BindView(R.id.iv_last_point)
        ImageView mIvLastPoint;
        @BindView(R.id.v_old_point)
        View mVOldPoint;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.tv_editor)
        TextView mTvEditor;
        @BindView(R.id.tv_edit_platform)
        TextView mTvPlatform;

        public NewsEditRecordAdapterHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callbacks for a tap and a long press on a row, each given the clicked view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
