/*
 * Shows a row of avatar slots for a group in a RecyclerView. The slot count comes from mGroupSize,
 * capped at five, and does not depend on the data list's size. Positions covered by the list show
 * either a member bean, with avatar and name, or a bare image URL string with no name. Positions
 * past the list's end show the default avatar as an empty slot. The list and size are held as
 * given, so later changes need a notify call from outside.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberAdapterHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Object> mDataList;
    private int mGroupSize;

    /**
     * Leaves mGroupSize at 0, so no slots are shown until setGroupSize is called and the adapter
     * is notified.
     */
    public GroupMemberAdapter(Context context, List dataList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;

    }

    public GroupMemberAdapter(Context context, List dataList, int groupNumber) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;
        mGroupSize = groupNumber;
    }

    /**
     * Does not notify the RecyclerView; the caller must do so for the new slot count to take
     * effect.
     */
    public void setGroupSize(int groupSize) {

        mGroupSize = groupSize;
    }

    @Override
    public GroupMemberAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupMemberAdapterHolder(mInflater.inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupMemberAdapterHolder holder, int position) {
            // Example: a size of 3 with one entry binds position 0 from the list and positions 1
            // and 2 as empty slots. A size of 8 with six entries shows only indices 0 to 4.
            if (position <= mDataList.size() - 1) {
                if(mDataList.get(position) instanceof PaySuccessCollageCourseDetailBean.DataBean.UserInfoBean){
                    PaySuccessCollageCourseDetailBean.DataBean.UserInfoBean userInfoBean= (PaySuccessCollageCourseDetailBean.DataBean.UserInfoBean) mDataList.get(position);

                    PicassoUtil.showImageWithDefault(mContext, userInfoBean.getPicurl(), holder.avatar, R.mipmap.weizhi_ico);
                    if(!StringUtils.isEmptyString(userInfoBean.getMembername())){
                        holder.memberName.setText(userInfoBean.getMembername());
                    }else {
                        holder.memberName.setText("暂无");
                    }
                    holder.memberName.setVisibility(View.VISIBLE);
                }else if(mDataList.get(position) instanceof String){
                    // A string entry is used directly as the image URL, and the name view is
                    // hidden.
                    PicassoUtil.showImageWithDefault(mContext, (String) mDataList.get(position), holder.avatar, R.mipmap.weizhi_ico);
                    holder.memberName.setVisibility(View.GONE);
                }

            } else {
                // empty slot for a member who has not joined yet
                PicassoUtil.showImageWithDefault(mContext, "", holder.avatar, R.mipmap.weizhi_ico);
                holder.memberName.setVisibility(View.GONE);
            }

    }

    @Override
    public int getItemCount() {
        // at most five member slots are shown
        return mGroupSize > 5 ? 5 : mGroupSize;
    }

    class GroupMemberAdapterHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView memberName;

        public GroupMemberAdapterHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here and reused on every later bind.
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            memberName = (TextView) itemView.findViewById(R.id.tv_member_name);
        }
    }
}
