/*
 * Lists class-image records grouped by month. Each row shows a month header and then one of two
 * things: an empty-state panel with a hint, or a nested list of that month's items built by
 * OrgClassImageMonthDataAdapter. mType picks the hint wording and is passed on to each nested
 * adapter, as is oneforone. Clicks on nested items are forwarded through this adapter's
 * OnItemClickListener, and the send button routes to onNoWeekOrMonthDataClick. Both the listener
 * and oneforone are read only while a row is bound, so they should be set before the rows are
 * shown.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class OrgClassImageListModuleAdapter extends RecyclerView.Adapter<OrgClassImageListModuleAdapter.OrgClassImageListModuleAdapterHolder> {

    /**
     * Stored as given, not copied; its size is the row count, so it must not be null.
     */
    private List<ClassImageListModuleBean.DataBean> mDataList;

    private Context mContext;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * One of the TYPE_ constants below. Here only TYPE_CLASSRECORD_BY_CLASS changes the hint
     * wording; any value is handed unchanged to the nested adapters.
     */
    private int mType;

    /**
     * Read each time a row with data is bound and copied into that row's nested adapter, so a new
     * value reaches only rows bound afterwards.
     */
    private String oneforone;

    public static final int TYPE_BY_STU = 0;
    public static final int TYPE_BY_CLASS = 1;
    public static final int TYPE_BY_TEACHER = 2;
    public static final int TYPE_CLASSRECORD_BY_CLASS = 3;//按班级的课堂记录

    public OrgClassImageListModuleAdapter(Context context, List<ClassImageListModuleBean.DataBean> dataList, int type) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public String getOneforone() {
        return oneforone;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOneforone(String oneforone) {
        this.oneforone = oneforone;
    }

    @Override
    public void onBindViewHolder(OrgClassImageListModuleAdapterHolder holder, int position) {
        ClassImageListModuleBean.DataBean mData = mDataList.get(position);

        //显示月份，非今年时显示年份
        if(!StringUtils.isEmptyString(mData.getMonthdate())) {
            // monthdate is parsed with the pattern "yyyy-MM". The year label appears only when
            // that date falls outside the current year, and then shows the four-digit year
            // followed by "年".
            String formatData = TimeUtil.getMonthStringByDate(mData.getMonthdate(), "yyyy-MM");
            holder.mTvMonth.setText(formatData);

            if(TimeUtil.isThisYear(mData.getMonthdate())) {
                holder.mTvYear.setVisibility(View.GONE);
            }else {
                holder.mTvYear.setVisibility(View.VISIBLE);
                String formatYearData = TimeUtil.getDateWithDifferentPattern("yyyy-MM", "yyyy", mData.getMonthdate());
                formatYearData += "年";
                holder.mTvYear.setText(formatYearData);
            }
        }

        // The month flag is checked before the week flag, so a row with both set to "00" shows the
        // month hint and image.
        if(!StringUtils.isEmptyString(mData.getMonthflag()) && TextUtils.equals("00", mData.getMonthflag())){
            holder.mRlNoRecord.setVisibility(View.VISIBLE);
            holder.mRvMonthData.setVisibility(View.GONE);
            holder.mIvSendHint.setImageResource(R.mipmap.yingxiang_none_month);

            if(mType == TYPE_CLASSRECORD_BY_CLASS){
                holder.mTvSendHint.setText("您" + TimeUtil.getMonthStringByDate(mData.getMonthdate(), "yyyy-MM")
                        + "还没有更新课堂记录");
            }else{
                holder.mTvSendHint.setText("您" + TimeUtil.getMonthStringByDate(mData.getMonthdate(), "yyyy-MM")
                        + "还没有更新课堂影像·评语");
            }
        }else if(!StringUtils.isEmptyString(mData.getWeekflag()) && TextUtils.equals("00", mData.getWeekflag())) {
            holder.mRlNoRecord.setVisibility(View.VISIBLE);
            holder.mRvMonthData.setVisibility(View.GONE);
            holder.mIvSendHint.setImageResource(R.mipmap.yingxiang_none_week);

            if(mType == TYPE_CLASSRECORD_BY_CLASS){
                holder.mTvSendHint.setText("您本周还没有更新课堂记录");
            }else{
                holder.mTvSendHint.setText("您本周还没有更新课堂影像·评语");
            }
        }else {
            // Any other flag values, including empty ones, show the nested list and hide the
            // empty-state panel.
            holder.mRlNoRecord.setVisibility(View.GONE);
            holder.mRvMonthData.setVisibility(View.VISIBLE);

            if(mData.getList() != null && mData.getList().size() > 0){
                // A fresh nested adapter is built on every bind from this month's list, so a
                // recycled holder never keeps the previous month's items.
                OrgClassImageMonthDataAdapter orgClassImageMonthDataAdapter = new OrgClassImageMonthDataAdapter(mContext, mData.getList(), mType);
                CommonUtil.initVerticalRecycleView(mContext, holder.mRvMonthData, R.drawable.recycler_view_divider_bg_height_0);
                holder.mRvMonthData.setAdapter(orgClassImageMonthDataAdapter);
                orgClassImageMonthDataAdapter.setOneforone(oneforone);
                //月份数据列表条目点击监听
                if(mOnItemClickListener != null){
                    orgClassImageMonthDataAdapter.setOnItemClickListener(new OrgClassImageMonthDataAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, String classid, String coursename, String dateday, String dateshow, String naurl, String oneforone,String month) {
                            // Passes all of the nested item's values straight through, including
                            // the oneforone and month that the nested adapter supplies.
                            mOnItemClickListener.onItemClick(view, classid, coursename, dateday, dateshow, naurl, oneforone,month);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            }else{
                // Clearing the adapter matters for a recycled holder: without it, an empty month
                // would still display the items of the month this holder showed before.
                holder.mRvMonthData.setAdapter(null);
            }
        }

        //mTvSendRecord监听
        if(mOnItemClickListener != null){
            // The callback carries no position or month, so the handler cannot tell which row's
            // send button was pressed.
            holder.mTvSendRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onNoWeekOrMonthDataClick();
                }
            });
        }
    }

    @Override
    public OrgClassImageListModuleAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent and false, so the row uses the parent's layout params but is
        // attached by RecyclerView rather than here.
        return new OrgClassImageListModuleAdapterHolder(mInflater.inflate(R.layout.item_org_class_image_list_module, parent, false));
    }

    /**
     * The fields are package-private so the binding class can assign them directly when
     * ButterKnife.bind runs in the constructor.
     */
    class OrgClassImageListModuleAdapterHolder extends RecyclerView.ViewHolder {

        //大标题
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.tv_year)
        TextView mTvYear;
        //月份数据列表
        @BindView(R.id.rv_month_data)
        RecyclerView mRvMonthData;
        //没有数据
        @BindView(R.id.rl_no_record)
        RelativeLayout mRlNoRecord;
        @BindView(R.id.iv_send_hint)
        ImageView mIvSendHint;
        @BindView(R.id.tv_send_hint)
        TextView mTvSendHint;
        @BindView(R.id.tv_send_record)
        TextView mTvSendRecord;

        public OrgClassImageListModuleAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick carries the values of one nested month item, and onNoWeekOrMonthDataClick comes
     * from the send button.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String classid, String coursename, String dateday, String dateshow, String naurl, String oneforone, String month);

        void onItemLongClick(View view, int position);
        void onNoWeekOrMonthDataClick();
    }

}
