/*
 * Supplies one RecyclerView row per sign-in record, showing avatar, name, age, a gender-driven
 * selected state, a class and course label, and sign-in and sign-out times. The list is held by
 * reference, not copied, so the owning screen edits it in place and then calls
 * notifyDataSetChanged. The Context is taken from the parent on the first onCreateViewHolder and
 * reused by onBindViewHolder for image loading.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {

    private List<NoticeBoardSignInBean.DataBean> dataBeanList;
    private Context context;

    public SignInAdapter(List<NoticeBoardSignInBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The divider is hidden on row 0, so it appears only between rows and never above the
        // first one.
        holder.mViewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        NoticeBoardSignInBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.stname);
        holder.mTvAge.setText(TextUtils.isEmpty(dataBean.age) ? "-" : dataBean.age);
        // The container is selected only when sex equals Constants.SEX_WOMAN; every other value,
        // including empty, leaves it unselected.
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));

        // Label choice: if class or course is missing, show the class name alone, or the fixed
        // unassigned text when the class name is missing too. If both are present and oneforone is
        // "01", show the class name only. Otherwise show class·course, plus "(sname)" when sname
        // is set. For example className "A", coursename "B" and sname "C" give "A·B(C)", and an
        // empty sname gives "A·B".
        if (TextUtils.isEmpty(dataBean.className) || TextUtils.isEmpty(dataBean.coursename)) {
            if (!TextUtils.isEmpty(dataBean.className)) {
                holder.mTvClassCourse.setText(dataBean.className);
            } else {
                holder.mTvClassCourse.setText("暂未分配班级");
            }
        } else if (TextUtils.equals("01", dataBean.oneforone)) {
            holder.mTvClassCourse.setText(dataBean.className);
        } else {
            holder.mTvClassCourse.setText(dataBean.className + "·" + dataBean.coursename + (TextUtils.isEmpty(dataBean.sname) ? "" : ("(" + dataBean.sname + ")")));
        }
        holder.mTvSignIn.setText(dataBean.intime + "签到");
        // An empty sign-out time sets "" rather than skipping the call, so a recycled row never
        // keeps the previous record's sign-out text.
        holder.mTvSignOut.setText(TextUtils.isEmpty(dataBean.outtime) ? "" : dataBean.outtime + "签退");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is cached once from the first parent and then used for every later inflation
        // and image load.
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_today_sign_in, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Binds its annotated fields through ButterKnife when constructed; the returned Unbinder is
     * not kept.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider) View mViewDivider;
        @BindView(R.id.iv_head) CircleImageView mIvHead;
        @BindView(R.id.tv_name) TextView mTvName;
        @BindView(R.id.tv_age) TextView mTvAge;
        @BindView(R.id.ll_gender_age) LinearLayout mLlGenderAge;
        @BindView(R.id.tv_class_course) TextView mTvClassCourse;
        @BindView(R.id.tv_sign_in) TextView mTvSignIn;
        @BindView(R.id.tv_sign_out) TextView mTvSignOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
