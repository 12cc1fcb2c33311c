/*
 * Shows a class's teachers in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row is inflated from one layout, and the ViewHolder binds its views through
 * ButterKnife. Each bind fills the avatar, name, role tag and phone of a row. It makes the row
 * clickable unless the current user is a teacher looking at their own entry. Clicks are passed as
 * a list position to the listener set through setOnClickListener.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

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

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class TeachersListAdapter extends RecyclerView.Adapter{

    /**
     * The list reference given to the constructor is kept as is, and getItemCount reads its size
     * on every call, so it must not be null.
     */
    List<TeacherMsgBean.DataBean> teachers;
    private TeachersListAdapter.OnClickListener onClickListener;
    Context context;

    TeachersListAdapter( List<TeacherMsgBean.DataBean> teachers, Context context){
        this.teachers=teachers;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeacherMsgBean.DataBean teacherInfo= teachers.get(position);
        TeachersListAdapter.ViewHolder vHolder= (TeachersListAdapter.ViewHolder) holder;
        // Loads the avatar URL into imgHead, with R.mipmap.teachers as the default image.
        PicassoUtil.showImageWithDefault(context,teacherInfo.getNapicurl(),vHolder.imgHead, R.mipmap.teachers);
        // A null or empty name shows a fixed fallback label instead of a blank.
        if(teacherInfo.getName()==null||teacherInfo.getName().isEmpty()) {
            vHolder.tvName.setText("机构管理员");
        }else{
            vHolder.tvName.setText(teacherInfo.getName());
        }
        // The role label is built from rid and ridchildren; an empty result hides the tag view, so
        // a recycled row shows no badge left over from an earlier teacher.
        String  tag=CommonUtil.getTeacherListRoleName(teacherInfo.getRid(),teacherInfo.getRidchildren());
        if (TextUtils.isEmpty(tag)){
            vHolder.tvTagManager.setVisibility(View.GONE);
        }else{
            vHolder.tvTagManager.setVisibility(View.VISIBLE);
            vHolder.tvTagManager.setText(tag);
        }
        vHolder.tvPhone.setText(teacherInfo.getTecphone());
        // A row shows the arrow and is clickable when the current user is not a teacher, or is a
        // teacher whose uid differs from the row's uid; only a teacher's own row is inert.
        if(!UserRepository.getInstance().isTeacher()||!TextUtils.equals(UserRepository.getInstance().getUid(),teachers.get(position).getUid())) {
            vHolder.imgArrow.setVisibility(View.VISIBLE);
            vHolder.rl_teacher_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Passes the position captured when this row was bound, not the holder's
                        // current adapter position.
                        onClickListener.onClick(position);
                    }
                }
            });
        }else{
            vHolder.imgArrow.setVisibility(View.GONE);
            // Holders are recycled, so the listener is cleared here; otherwise a holder once bound
            // to a clickable row would keep that row's click handler.
            vHolder.rl_teacher_all.setOnClickListener(null);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.list_item_class_detail_teacher, parent, false);

        return new TeachersListAdapter.ViewHolder(view);
    }

    public void setOnClickListener(TeachersListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they change when entries are inserted or removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag_manager)
        TextView tvTagManager;
        @BindView(R.id.tv_last_login)
        TextView tvPhone;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.img_item_class_teacher_list_cansee)
        ImageView imgCansee;
        @BindView(R.id.rl_class_teacher_all)
        RelativeLayout rl_teacher_all;


        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's views by id.
            ButterKnife.bind(this,view);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

}
