/*
 * Shows one card per organization from a list it shares with its owner. Each card holds the logo,
 * the name with a status icon, the names of students studying there, the rating and fan count, the
 * address with distance, the category and a nested horizontal list of teachers. The owner edits
 * the list in place and calls the notify methods; a null list gives zero items. The context comes
 * from the parent in the first onCreateViewHolder, and every bind needs it. Tapping a card opens
 * the organization's main page, and a praise tap in the teacher list goes to the registered
 * OnClickListener as the card position plus the teacher index.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuTeachersStudyingAdapter extends RecyclerView.Adapter<StuTeachersStudyingAdapter.ViewHolder> {

    private List<MyOrgsBean.DataBean> dataBeanList;
    /**
     * Set from the first parent view; binds use it for resources, image loading and layout
     * managers.
     */
    private Context context;
    /**
     * Optional; when it is null, praise taps in the teacher lists are not wired up at all.
     */
    private OnClickListener listener;

    public StuTeachersStudyingAdapter(List<MyOrgsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyOrgsBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.getLogosurl(), holder.mImgDiagram);
        //名称
        Drawable drawable;
        // Only an ostatus of exactly "00" gets the identify_normal icon; any other value, null
        // included, gets identify_no.
        if ("00".equals(dataBean.getOstatus()))
            drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        else
            drawable = context.getResources().getDrawable(R.mipmap.identify_no);
        holder.mTvRelation.setText(dataBean.getOname());
        //未激活标志
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws nothing unless the drawable has bounds, hence the setBounds
        // call with its minimum size just above.
        holder.mTvRelation.setCompoundDrawables(null, null, drawable, null);
        //在读学生
        if (UserRepository.getInstance().isNormal()) {
            // For normal users, comma-separated student names become 、-separated and are wrapped
            // in a blue font tag for Html.fromHtml, followed by the fixed suffix; a null or empty
            // name string clears the text.
            if (dataBean.getStname() != null && !dataBean.getStname().isEmpty()) {
                String studyingText = "<font color='#1797ce'>" + dataBean.getStname().replace(",", "、") + "</font>在读";
                holder.mTvStudying.setText(Html.fromHtml(studyingText));
            } else {
                holder.mTvStudying.setText("");
            }
        }
        //评论等级、粉丝数
        holder.mImgComment.setImageResource(CommonUtil.findDrawableByLevel(dataBean.getRemarklev()));
        // adconcnt is shown as a plain number followed by the fan suffix.
        holder.mTvCommentNum.setText(String.valueOf(dataBean.getAdconcnt()) + "粉丝");

        //地址
        String address = "";
        if (UserRepository.getInstance().isNormal()) {
            // Distance is added only when the user has an address and juli is non-empty, and juli
            // is read as metres. A juli of 1500 gives the location name plus the km value from
            // CommonUtil.mToKm; 800 gives the name plus "800m". For users who are not normal the
            // address stays empty.
            if (UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(dataBean.getJuli())) {
                if (Double.parseDouble(dataBean.getJuli()) > 1000) {
                    address = dataBean.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
                } else {
                    address = dataBean.getLocationname() + " " + dataBean.getJuli() + "m";
                }
            } else {
                address = dataBean.getLocationname();
            }
        }

        // Addresses longer than 13 characters keep their first 12 plus an ellipsis, so a
        // 20-character address shows as 15 characters; one of exactly 13 is left whole.
        if (address != null && address.length() > 13)
            address = address.substring(0, 12) + "...";
        holder.mTvAddress.setText(address);
        //分类
        if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
            // A non-empty otype is mapped through CategoryUtil and the small category view is
            // hidden; an empty or null otype only clears the big category text and leaves the
            // small view as it was.
            holder.mTvClassifyBig.setText(CategoryUtil.findCategoryByOtype(dataBean.getOtype()));
            holder.mTvClassifySmall.setVisibility(View.GONE);
        } else {
            holder.mTvClassifyBig.setText("");
        }
        //老师列表
        final TeachersAdapter teachersAdapter = new TeachersAdapter(dataBean.teaList);
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.mRecyclerView.setAdapter(teachersAdapter);
        ((SimpleItemAnimator) holder.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //去机构
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the organization page with the orgid, name and logo of the item
                // bound at that moment.
                new OrgMainPageBiz(context).go2OrgMainPage(dataBean.getOrgid(), dataBean.getOname(), dataBean.getLogosurl());
            }
        });
        //老师点赞
        if (listener != null) {
            // The listener gets the position given to this bind, together with the teacher index
            // inside this row's teaList.
            teachersAdapter.setOnClickListener(new TeachersAdapter.OnClickListener() {
                @Override
                public void onPraiseClick(int index) {
                    listener.onClickLike(position, index);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent so that later binds have a context.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_teachers_studying, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the row view in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_diagram)
        RadiusEdgeImageView mImgDiagram;
        @BindView(R.id.tv_relation)
        TextView mTvRelation;
        @BindView(R.id.ll_org_info)
        RelativeLayout mLlOrgInfo;
        @BindView(R.id.tv_studying)
        TextView mTvStudying;
        @BindView(R.id.img_comment)
        ImageView mImgComment;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView mTvClassifyBig;
        @BindView(R.id.tv_classify_small)
        TextView mTvClassifySmall;
        @BindView(R.id.layout_middle)
        LinearLayout mLayoutMiddle;
        @BindView(R.id.img_chain)
        ImageView mImgChain;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.ll_teachers)
        LinearLayout mLlTeachers;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to handle a praise tap: position is the organization row and index
     * is the teacher within that row's teaList.
     */
    public interface OnClickListener {
        void onClickLike(int position, int index);
    }
}
