/*
 * Adapter for a RecyclerView list of a class's teachers. Each row shows an avatar, name, label,
 * role name and phone number, with placeholder text when the name or phone is missing. A close
 * button appears only when the logged-in user's role allows removing that teacher. Tapping it
 * passes the row position to the OnClickListener set on the adapter.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class TeaListAdapter extends BaseRecyclerviewAdapter<TeacherMsgBean.DataBean, BaseViewHolder<TeacherMsgBean.DataBean>> {
    private OnClickListener listener;
    /**
     * Uid of the logged-in user, read once at construction and compared with each row's uid.
     */
    private String curUid;

    public TeaListAdapter(Context context, List<TeacherMsgBean.DataBean> items) {
        super(context, items);
        curUid = UserRepository.getInstance().getUid();
    }

    @Override
    protected TeacherViewHolder createViewHolder2(View view, int viewType) {
        return new TeacherViewHolder(view, this);
    }

    class TeacherViewHolder extends BaseViewHolder<TeacherMsgBean.DataBean>{
        @BindView(R.id.iv_avatar) RoundCornerImageView mIvAvatar;
        @BindView(R.id.tv_name) TextView mTvName;
        @BindView(R.id.tv_role_name) TextView mTvRoleName;
        @BindView(R.id.tv_lable) TextView mTvLable;
        @BindView(R.id.tv_last_login) TextView mTvPhone;
        @BindView(R.id.fl_close) FrameLayout mFlClose;

        public TeacherViewHolder(View itemView,BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<TeacherMsgBean.DataBean> items, int position) {
            TeacherMsgBean.DataBean item = items.get(position);
            //头像
            PicassoUtil.showImageWithDefault(itemView.getContext(),item.getNapicurl(), mIvAvatar,R.mipmap.teachers);
            //姓名
            if(!StringUtils.isEmptyString(item.getName())){
                mTvName.setText(item.getName());
            }else {
                // Placeholder shown when the teacher has no name.
                mTvName.setText("暂无教师名");
            }
            //标签
            if(!StringUtils.isEmptyString(item.getLabel())){
                mTvLable.setVisibility(View.VISIBLE);
                mTvLable.setText(item.getLabel());
            }else {
                // GONE rather than INVISIBLE, so an empty label takes no space.
                mTvLable.setVisibility(View.GONE);
            }
            //角色
            mTvRoleName.setText(CommonUtil.getManagerRoleName(item.getRid(), item.getRidchildren()));

            //电话号码
            if(!StringUtils.isEmptyString(item.getTecphone())){
                mTvPhone.setText(item.getTecphone());
            }else {
                mTvPhone.setText("暂无手机号");
            }
            /*1.当前登录用户不是班主任或班主任大于当前用户的角色，不显示
              2.当前登录用户是班主任或班主任小于当前用户的角色，是自己不显示，不是自己显示*/
            String tuid = item.getUid();
            // Shows close only if the current user is above class header teacher and the row's
            // role level is lower. For example, a row at level 2 seen by a user at level 3 passes,
            // since 2 < 3. The button then hides only when that row is the user's own.
            if(UserRepository.getInstance().isOverClassHeaderTeacher() &&
                    CommonUtil.getRoleLevel(item.getRid(), item.getRidchildren()) < UserRepository.getInstance().getCurrentRoleLevel()){

                if(TextUtils.equals(curUid,tuid)){
                    mFlClose.setVisibility(View.GONE);
                }else {
                   mFlClose.setVisibility(View.VISIBLE);
                }
            }else {
                mFlClose.setVisibility(View.GONE);
            }

            // A new click listener replaces the old one on each bind and captures this bind's
            // position. The adapter's listener is read at click time, so one set after binding
            // still receives clicks.
            mFlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(listener != null){
                       listener.onItemClick(position);
                   }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the row whose close button was tapped.
     */
    public interface OnClickListener {
        void onItemClick(int pos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_class_detail_teachers;
    }
}
