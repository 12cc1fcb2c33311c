/*
 * Fills the rows of a month-grouped list of class image records, one row per list bean. Each bind
 * picks the time text, the recipient or class/teacher line, an optional link block, an optional
 * horizontal image strip with a count badge, and an expandable text body. What the recipient line
 * shows depends on the type given to the constructor and, for type 1, on the value passed to
 * setOneforone. Row clicks and link clicks go to the listeners set through the two setters, and an
 * item's expanded state is written back into its bean so it survives rebinding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.HorizontalImageListAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.expandabletextview.ExpandableTextView;
import com.brarerio.android.vgbox.widget.expandabletextview.app.StatusType;

import java.util.List;

public class OrgClassImageMonthDataAdapter extends RecyclerView.Adapter<OrgClassImageMonthDataAdapter.OrgClassImageMonthDataAdapterHolder> {
    /**
     * Read on every bind and in getItemCount, so changes to this list must be followed by a notify
     * call for rows and dividers to stay correct.
     */
    private List<ClassImageListModuleBean.DataBean.ListBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnLinkClickListener mOnLinkClickListener;
    /**
     * Selects the recipient display mode in onBindViewHolder: 1, 2 and 3 have their own branches
     * and any other value uses the class-name-plus-teacher layout.
     */
    private int mType;
    private int textviewWidth;
    /**
     * Only read in the type 1 branch, where "01" hides the recipient row; set it before rows are
     * bound or refreshed.
     */
    private String oneforone;

    public OrgClassImageMonthDataAdapter(Context context, List<ClassImageListModuleBean.DataBean.ListBean> dataList, int type) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        mType = type;
    }

    /**
     * Joins at most the first three names with "、" and adds a "等N人" suffix when there are more
     * than three. For ["A","B","C","D"] the loop gives "A、B、C", with no separator after the third
     * name, and the suffix makes "A、B、C等4人"; ["A","B"] gives "A、B" with no suffix.
     */
    private String getStuListShow(String[] split) {

        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (String s : split) {
            if (count >= 3) {
                break;
            }
            sb.append(s);
            // No separator after the third name or after the last name, so short lists do not end
            // in a trailing "、".
            if (count != 2 && count != split.length - 1) {
                sb.append("、");
            }
            count++;
        }

        if (split.length > 3) {
            sb.append("等").append(split.length).append("人");
        }
        return sb.toString();
    }


    @Override
    public OrgClassImageMonthDataAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgClassImageMonthDataAdapterHolder(mInflater.inflate(R.layout.item_list_module_month_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrgClassImageMonthDataAdapterHolder holder, final int position) {
        final ClassImageListModuleBean.DataBean.ListBean item = mDataList.get(position);

        // Publish date is preferred over creation time; the placeholder is used only when both are
        // empty.
        if (!StringUtils.isEmptyString(item.getPubdate())) {
            holder.mTvCreateTime.setText(TimeUtil.InformationTime(item.getPubdate()));
        } else if (!StringUtils.isEmptyString(item.getCreatetime())) {
            holder.mTvCreateTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            holder.mTvCreateTime.setText("暂无");
        }

        // Every branch below sets visibility for the recipient, class and teacher views because
        // holders are reused and would otherwise keep the state of a row bound earlier.
        if (mType == 2) {
            holder.mVDivider.setVisibility(View.VISIBLE);
            holder.mTvSendStudentHint.setVisibility(View.VISIBLE);
            holder.mTvStudentName.setVisibility(View.VISIBLE);

            // Singletype "01" marks the record as sent to a class, which only changes the label;
            // the names still come from cname.
            if (TextUtils.equals("01", item.getSingletype())) {
                holder.mTvSendStudentHint.setText("发送给班级：");
            } else {
                holder.mTvSendStudentHint.setText("发送给学员：");
            }

            if (!StringUtils.isEmptyString(item.getCname())) {
                // Cname is a comma-separated list shortened by getStuListShow, so "A,B,C,D" is
                // shown as "A、B、C等4人".
                String[] split = item.getCname().split(",");

                holder.mTvStudentName.setText(getStuListShow(split));
            } else {
                holder.mTvStudentName.setText("暂无");
            }

            holder.mTvClassName.setVisibility(View.GONE);
            holder.mTvDividerPoint.setVisibility(View.GONE);
            holder.mTvTeaName.setVisibility(View.GONE);

        } else if (mType == 3) {
            holder.mVDivider.setVisibility(View.VISIBLE);
            holder.mTvSendStudentHint.setVisibility(View.VISIBLE);
            holder.mTvStudentName.setVisibility(View.VISIBLE);

            if (TextUtils.equals("01", item.getSingletype())) {
                holder.mTvSendStudentHint.setText("发送给班级：");
                if (!StringUtils.isEmptyString(item.getClaname())) {
                    holder.mTvStudentName.setText(item.getClaname());
                } else {
                    holder.mTvStudentName.setText("暂无");
                }
            } else {
                holder.mTvSendStudentHint.setText("发送给学员：");
                if (!StringUtils.isEmptyString(item.getStnames())) {
                    String[] split = item.getStnames().split(",");
                    // Several students are shown as the first name plus a count, so "A,B,C"
                    // becomes "A等3人"; a single name is shown as is.
                    if (split.length > 1) {
                        holder.mTvStudentName.setText(split[0] + "等" + split.length + "人");
                    } else {
                        holder.mTvStudentName.setText(split[0]);
                    }
                } else {
                    holder.mTvStudentName.setText("暂无学员信息");
                }
            }

            holder.mTvClassName.setVisibility(View.GONE);
            holder.mTvDividerPoint.setVisibility(View.GONE);
            holder.mTvTeaName.setVisibility(View.VISIBLE);
            holder.mTvTeaName.setText(!StringUtils.isEmptyString(item.getName()) ? item.getName() : "暂无");

        } else if (mType == 1) {

            // When oneforone is "01" the whole recipient row and its divider are hidden, so no
            // student text is set in that case.
            if ("01".equals(oneforone)) {
                holder.mTvSendStudentHint.setVisibility(View.GONE);
                holder.mTvStudentName.setVisibility(View.GONE);
                holder.mVDivider.setVisibility(View.GONE);
            } else {
                holder.mTvSendStudentHint.setVisibility(View.VISIBLE);
                holder.mTvStudentName.setVisibility(View.VISIBLE);
                holder.mVDivider.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyString(item.getStnames())) {
                    String[] split = item.getStnames().split(",");
                    if (split.length > 1) {
                        holder.mTvStudentName.setText(split[0] + "等" + split.length + "人");
                    } else {
                        holder.mTvStudentName.setText(split[0]);
                    }
                } else {
                    holder.mTvStudentName.setText("暂无学员信息");
                }
            }

            holder.mTvClassName.setVisibility(View.GONE);
            holder.mTvDividerPoint.setVisibility(View.GONE);
            holder.mTvTeaName.setVisibility(View.VISIBLE);
            holder.mTvTeaName.setText(!StringUtils.isEmptyString(item.getName()) ? item.getName() : "暂无");
        } else {
            holder.mVDivider.setVisibility(View.GONE);
            holder.mTvSendStudentHint.setVisibility(View.GONE);
            holder.mTvClassName.setVisibility(View.VISIBLE);
            holder.mTvDividerPoint.setVisibility(View.GONE);
            holder.mTvTeaName.setVisibility(View.VISIBLE);
            // The "·" suffix separates the class name from the teacher name; an empty class name
            // yields empty text instead of a placeholder.
            holder.mTvClassName.setText(!StringUtils.isEmptyString(item.getClaname()) ? (item.getClaname() + "·") : "");
            holder.mTvTeaName.setText(!StringUtils.isEmptyString(item.getName()) ? item.getName() : "暂无");
        }

        // the link block is hidden when the link is part of the "no valid link in clipboard" hint text
        if (!StringUtils.isEmptyString(item.getLinkurl()) && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(item.getLinkurl())) {
            holder.mLlRecordLinkContent.setVisibility(View.VISIBLE);
            holder.mTvLinkTitle.setText(item.getTitle());
        } else {
            holder.mLlRecordLinkContent.setVisibility(View.GONE);
        }


        // The image strip gets a new adapter for this item on every bind, so it always shows the
        // current item's pictures.
        if (!StringUtils.isEmptyString(item.getContentpicurl())) {

            HorizontalImageListAdapter adapter = new HorizontalImageListAdapter(mContext, item, position);
            CommonUtil.initHorizontalRecycleView(
                    mContext,
                    holder.mRvRecordMediaContent,
                    R.drawable.recycler_view_divider_bg_width_5);
            holder.mRvRecordMediaContent.setAdapter(adapter);

            holder.mRlImageLayout.setVisibility(View.VISIBLE);

            // The count badge appears only from four images up, so five images show "共5张" and
            // three show no badge.
            if (adapter.getItemCount() >= 4) {
                holder.mTvImageCount.setVisibility(View.VISIBLE);
                holder.mTvImageCount.setText("共" + adapter.getItemCount() + "张");
            } else {
                holder.mTvImageCount.setVisibility(View.GONE);
            }
        } else {
            holder.mRlImageLayout.setVisibility(View.GONE);
        }

        if (StringUtils.isEmptyString(item.getContent())) {
            holder.mTvRecordTextContent.setVisibility(View.GONE);
        } else {

            // The flag stored in the bean keeps a row fully expanded after it is recycled and
            // bound again; otherwise the text is cut to two lines beside images and three lines
            // without.
            if(item.isShowAllTextFlag()){
                holder.mTvRecordTextContent.setLimitLines(Integer.MAX_VALUE);
            }else{
                if (!StringUtils.isEmptyString(item.getContentpicurl())) {
                    holder.mTvRecordTextContent.setLimitLines(2);
                } else {
                    holder.mTvRecordTextContent.setLimitLines(3);
                }
            }

            holder.mTvRecordTextContent.setExpandString("全文");
            holder.mTvRecordTextContent.setExpandTextBold(true);
            holder.mTvRecordTextContent.setExpandTextColor(Color.BLACK);
            // Contracting is turned off, so once expanded the text stays expanded, in line with
            // the flag only ever being set to true below.
            holder.mTvRecordTextContent.setNeedContract(false);
            // Content is set after the line limit and expand settings so they apply to this text.
            holder.mTvRecordTextContent.setContent(item.getContent());

            holder.mTvRecordTextContent.setVisibility(View.VISIBLE);

            holder.mTvRecordTextContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                @Override
                public void onClick(StatusType type) {
                    // Only the expand event is recorded; it writes into the shared bean, not into
                    // the holder, because the holder may later show another item.
                    if(type==StatusType.STATUS_EXPAND){
                        item.setShowAllTextFlag(true);
                    }
                }
            });
        }

        // The first row keeps the top divider's space as INVISIBLE rather than GONE, so its layout
        // stays aligned with the other rows.
        if (position == 0) {
            holder.mVTopDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.mVTopDivider.setVisibility(View.VISIBLE);
        }

        // The last row hides the content and left dividers so the list does not end with a
        // trailing line.
        if (position == mDataList.size() - 1) {
            holder.mVContentDivider.setVisibility(View.GONE);
            holder.mVLeftDivider.setVisibility(View.GONE);
        } else {
            holder.mVContentDivider.setVisibility(View.VISIBLE);
            holder.mVLeftDivider.setVisibility(View.VISIBLE);
        }

        // The listener is attached only when one is set; a holder bound earlier keeps its old
        // click listener if the adapter's listener is later removed.
        if (mOnLinkClickListener != null) {
            holder.mLlRecordLinkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read when the click happens, not taken from the bind, so it
                    // stays correct after items are inserted or removed without a full rebind.
                    mOnLinkClickListener.onLinkClick(view, holder.getAdapterPosition(), item);
                }
            });
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the item's ids and type instead of a position, so the receiver does
                    // not need to look the item up again.
                    mOnItemClickListener.onItemClick(view, item.getClaid(), item.getStid(), item.getRecid(), item.getType(), item.getCreateuid(), item.getRemarkid(), item.getBatchid());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The row click in onBindViewHolder calls onItemClick with fields taken straight from the
     * clicked bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String claid, String stuid, String recid, String type, String createuid, String remarkid, String batchid);

        void onItemLongClick(View view, int position);
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view, int position, ClassImageListModuleBean.DataBean.ListBean item);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
    }

    public String getOneforone() {
        return oneforone;
    }

    public void setOneforone(String oneforone) {
        this.oneforone = oneforone;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match the ids in the row
     * layout inflated in onCreateViewHolder.
     */
    class OrgClassImageMonthDataAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_left_divider)
        View mVLeftDivider;
        @BindView(R.id.v_top_divider)
        View mVTopDivider;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.tv_send_student_hint)
        TextView mTvSendStudentHint;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_divider_point)
        TextView mTvDividerPoint;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_record_text_content)
        ExpandableTextView mTvRecordTextContent;
        @BindView(R.id.img_link)
        ImageView mImgLink;
        @BindView(R.id.tv_link_title)
        TextView mTvLinkTitle;
        @BindView(R.id.ll_record_link_content)
        LinearLayout mLlRecordLinkContent;
        @BindView(R.id.rl_image_layout)
        RelativeLayout mRlImageLayout;
        @BindView(R.id.rv_record_media_content)
        RecyclerView mRvRecordMediaContent;
        @BindView(R.id.v_content_divider)
        View mVContentDivider;
        @BindView(R.id.tv_img_count)
        TextView mTvImageCount;

        public OrgClassImageMonthDataAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
