/*
 * A ListView adapter that draws one row per teacher in a class, showing the avatar, the name (or a
 * fixed fallback label) and the phone number. Managers and creators also see an arrow, and tapping
 * the row opens a drop-up dialog of actions. Opening the dialog stores the tapped teacher in
 * selectedTeacher. The item callbacks then read that teacher to start a leave-message dialog, to
 * start EditTeacherInfoActivity for a result, or to call ManageAgent.delete after a confirmation.
 * The adapter keeps the caller's list rather than a copy, so every read sees the caller's current
 * contents.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.EditTeacherInfoActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListTeachersAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself. Count, item lookup and row drawing all read it directly.
     */
    List<TeacherMsgBean.DataBean> teachers;
    Context context;
    boolean enabled = false;
    String classId;
    ManageAgent manageAgent;
    OnRefreshListener refreshListener;
    /**
     * Set each time the dialog opens. The item callbacks read it, so they always act on the row
     * whose dialog is currently open.
     */
    TeacherMsgBean.DataBean selectedTeacher;


    /**
     * A new dialog is built on every tap and replaces the previous one in this field.
     */
    private DropUpShowDialog dropUpShowDialog;

    LeaveMessageAgent leaveMessageAgent;

    /**
     * Creates a ManageAgent on the same context; this agent handles both deletes and role changes.
     */
    ListTeachersAdapter(List<TeacherMsgBean.DataBean> teachers, Context context, String classId, OnRefreshListener refreshListener) {
        this.teachers = teachers;
        this.context = context;
        this.classId = classId;
        manageAgent = new ManageAgent(context);
        this.refreshListener = refreshListener;
    }

    @Override
    public int getCount() {
        return teachers.size();
    }

    @Override
    public Object getItem(int i) {
        return teachers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TeacherMsgBean.DataBean dataBean = this.teachers.get(position);
        ViewHolder vh;
        // The first time a row is inflated, its holder is stored as the view's tag. A recycled row
        // reuses that holder and skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_class_detail_teacher, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Loads the avatar URL into the image view and shows the default teacher drawable as the
        // fallback image.
        PicassoUtil.showImageWithDefault(context, dataBean.getNapicurl(), vh.imgHead, R.mipmap.teachers);
        // A name that is null or empty shows a fixed label instead of a blank row.
        if (dataBean.getName() != null && !dataBean.getName().isEmpty()){
            vh.tvName.setText(dataBean.getName());
        }else {
            vh.tvName.setText("机构管理员");
        }

        vh.tvPhone.setText(dataBean.getTecphone());

        // The arrow and the row tap depend only on the current user's role, not on the teacher in
        // the row.
        if (!UserRepository.getInstance().isManager() && !UserRepository.getInstance().isCreater()) {
            vh.imgArrow.setVisibility(View.GONE);
        } else {
            vh.imgArrow.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so a recycled row opens the dialog for its
            // current position.
            vh.rl_teacher_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreDialog(position);
                }
            });
        }

        return convertView;
    }

    /**
     * 显示更多编辑对话框
     */
    private void showMoreDialog(final int position) {
        selectedTeacher = teachers.get(position);

        dropUpShowDialog = new DropUpShowDialog(context, R.style.transdialog);
        String name = selectedTeacher.getName();
        if (StringUtils.isEmptyString(name)) {
            dropUpShowDialog.setTvTitle("公告板");
        } else {
            dropUpShowDialog.setTvTitle(name);
        }

        // Items are added in this order: write message (only when the row is not the current
        // user), edit, then delete (only when the row is not the current user). This gives three
        // items for another teacher and one for the user's own row.
        List<View> views = new ArrayList<>();
        if (!selectedTeacher.getUid().equals(UserRepository.getInstance().getUid()))
            views.add(DialogUtil.generateItemView(context, "写留言", R.color.weilai_color_101));
        views.add(DialogUtil.generateItemView(context, "编辑资料", R.color.weilai_color_101));
        if (!selectedTeacher.getUid().equals(UserRepository.getInstance().getUid()))
            views.add(DialogUtil.generateItemView(context, "删除", R.color.weilai_color_106));
        dropUpShowDialog.addViews(views);
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int index) {
                // the "write message" item is hidden for the current user, so shift the index
                if (selectedTeacher.getUid().equals(UserRepository.getInstance().getUid()))
                    index += 1;
                // For the user's own row only "edit" is shown, at index 0. The shift above turns
                // it into 1, so it reaches the edit case. For other teachers, indexes 0 to 2 map
                // straight to the cases.
                switch (index) {
                    case 0:
                        //写留言
                        dropUpShowDialog.dismiss();
                        // The message agent is built from the selected teacher's uid and org id,
                        // and then it shows its own comment dialog.
                        leaveMessageAgent = new LeaveMessageAgent(context, "03", selectedTeacher.getUid(),
                                selectedTeacher.getOrgid());
                        leaveMessageAgent.toShowCommentDialog();
                        break;
                    case 1:
                        //编辑教师资料
                        dropUpShowDialog.dismiss();
                        // Sends the row, its position and the whole list, then starts the screen
                        // for result with request code 100. The context must therefore be an
                        // Activity. The Serializable cast fails at runtime if the list's class is
                        // not Serializable.
                        Intent intent = new Intent(context, EditTeacherInfoActivity.class);
                        intent.putExtra("flag", 0);
                        intent.putExtra("TeacherMsg", teachers.get(position));
                        intent.putExtra("position",position);
                        intent.putExtra("listdata", (Serializable) teachers);
                        ((Activity) context).startActivityForResult(intent,100);
                        break;
                    case 2:
                        //删除
                        DialogUtil.showAcceptDialog(context, "确认将该教师从本班级删除", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Delete runs only from the right button; the left button does
                                // nothing, so the dialog stays open. The phone is joined to an
                                // empty string, so a null phone is sent as the text "null".
                                manageAgent.delete("01", "", "" + selectedTeacher.getTecphone(),
                                        classId , selectedTeacher.getOrgid(),
                                        selectedTeacher.getUid());
                                // In the delete case the drop-up dialog closes only after the user
                                // confirms, while the other two cases close it at once.
                                dropUpShowDialog.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        dropUpShowDialog.show();
    }

    private void changeRole(String uid) {
        // Requests role "05" for the given uid. Only on success does it show a toast and ask the
        // owner to reload through refreshListener.
        manageAgent.appupdateUserRidByUid(uid, "05", new ManageAgent.onChangeRoleListener() {
            @Override
            public void onChangeSucess() {
                ToastUtil.setSucessAlert(context, "升级成功");
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which uses
     * ListTeachersAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.line_devider)
        View lineDevider;
        @BindView(R.id.img_item_class_teacher_list_cansee)
        ImageView imgCansee;
        @BindView(R.id.rl_class_teacher_all)
        RelativeLayout rl_teacher_all;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the adapter's owner, which reloads the teacher list when a role change
     * succeeds.
     */
    interface OnRefreshListener {
        void onRefresh();
    }
}
