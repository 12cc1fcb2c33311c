/*
 * Shows a class's students and their family members in one ListView. There is one row per student,
 * plus one extra row for each family member after the first. The constructor and
 * notifyDataSetChanged flatten the student list into allDataList and the parallel cacheStuName,
 * and getView picks the student or parent layout by each element's runtime type. Each student's
 * first family member is drawn inside the student row itself. The viewer's role, read from
 * UserRepository, decides whether phone numbers are masked, whether tapping the name area reports
 * the phone to the listener, and whether the add button appears; that button hands the student and
 * its existing relations to the presenter.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.activity.showbigpicture.ShowBigImageActivity;
import com.brarerio.android.vgbox.bean.ManageParentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class ListParentsAdapter extends BaseAdapter {

    private Context context;
    private List<Object> allDataList;//显示所有数据，包括学生和家长都在一起
    /**
     * This is the caller's list reference. notifyDataSetChanged rebuilds the rows from it, so
     * edits to that list show up only after notifyDataSetChanged is called.
     */
    private List<ManageParentBean.DataBean> dataList;
    /**
     * True for any user who is neither a normal user nor a teacher according to UserRepository.
     * Such users see full phone numbers and get the phone click callback.
     */
    private boolean isManger = false;
    /**
     * These are the values returned by getItemViewType. They must stay within 0 to
     * getViewTypeCount() - 1, which is why they are 0 and 1 with a count of 2.
     */
    private final int TYPE_STUDENT = 0;
    private final int TYPE_PARENTS = 1;
    private ClassDetailContract.IPresenter iPresenter;
    /**
     * A reused buffer. Each add tap refills it with the relation of every existing family member
     * of the tapped student, then passes it to the presenter.
     */
    private ArrayList<String> relations;
    /**
     * Set whenever a student row is bound or its add button is tapped. It holds the student row
     * bound or tapped most recently.
     */
    private ManageParentBean.DataBean stuBean;
    /**
     * Has the same length and order as allDataList: entry i is the name of the student that row i
     * belongs to, so parent rows can build a fallback name.
     */
    private List<String> cacheStuName;
    private onPhoneClickListener phoneClickListener;
    private static final String TAG = "ListParentsAdapter";

    ManageAgent manageAgent;
    String classId;

    /**
     * @param iPresenter 管理学员presenter接口
     * @param classId 班级id
     */
    public ListParentsAdapter(List<ManageParentBean.DataBean> list, Context con, ClassDetailContract.IPresenter iPresenter, String classId) {
        this.context = con;
        this.iPresenter = iPresenter;
        dataList = list;

        // Computed once here, so a later role change does not affect phone masking or phone
        // clicks. The add button's visibility, by contrast, re-reads the role on every getView.
        isManger = !(UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher());

        allDataList = new ArrayList<>();
        relations = new ArrayList<>();
        cacheStuName = new ArrayList<>();
        manageAgent = new ManageAgent(context);
        this.classId = classId;
        // Builds the rows straight away, so getCount is valid before the first
        // notifyDataSetChanged.
        getAllDataList(list);
    }



    /**
     * 每个学生有指定列表数据，第一个"parent"数据在学生行里显示，其余单独成行
     */
    private void getAllDataList(List<ManageParentBean.DataBean> list) {
        allDataList.clear();
        cacheStuName.clear();
        // For student A with parents [p1, p2, p3] and student B with [q1], this yields allDataList
        // [A, p2, p3, B] and cacheStuName [A, A, A, B]. p1 and q1 appear only inside their student
        // rows.
        for (ManageParentBean.DataBean item : list) {
            allDataList.add(item);
            cacheStuName.add(item.getStname());//用于缓存当前的list的学生名字
            boolean isFirst = true;
            // A student with an empty parent list contributes only its own row.
            for (ManageParentBean.DataBean.ParentBean bean : item.getParent()) {
                if (isFirst) {
                    isFirst = false;
                    continue;
                }
                allDataList.add(bean);
                cacheStuName.add(item.getStname());
            }
        }
    }

    @Override
    public int getCount() {

        return allDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return allDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by the element's class, not by its position, so the order built in
        // getAllDataList is what places parent rows after their student.
        if (allDataList.get(position) instanceof ManageParentBean.DataBean) {
            return TYPE_STUDENT;
        } else if (allDataList.get(position) instanceof ManageParentBean.DataBean.ParentBean) {
            return TYPE_PARENTS;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, so the ListView keeps separate recycle pools, and a convertView
        // passed in comes from a row of the same type.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StudentHolder studentHolder = null;
        ParentHolder parentHolder = null;

        switch (getItemViewType(position)) {
            case TYPE_STUDENT: {
                ManageParentBean.DataBean.ParentBean item2nd = null;

                // Also kept in the field.
                stuBean = (ManageParentBean.DataBean) allDataList.get(position);
                // item2nd stays null for a student with no family members, which selects the
                // placeholder branch below.
                if(stuBean.getParent().size()>0){
                    item2nd = ((ManageParentBean.DataBean) allDataList.get(position)).getParent().get(0);
                }

                // The holder is stored as the view tag, so a recycled row skips the view lookups
                // done by ButterKnife.bind.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level1_new, parent, false);
                    studentHolder = new StudentHolder(convertView);
                    convertView.setTag(studentHolder);

                } else {
                    studentHolder = (StudentHolder) convertView.getTag();
                }

                PicassoUtil.showImageWithDefault(context, stuBean.getPicurl(), studentHolder.imgHeadIcon, R.mipmap.students);
                // Only a null nickname hides the view; an empty string leaves it visible with no
                // text.
                if (stuBean.getNickname() == null) {
                    studentHolder.tvStuNickname.setVisibility(View.GONE);
                } else {
                    studentHolder.tvStuNickname.setVisibility(View.VISIBLE);
                    studentHolder.tvStuNickname.setText(stuBean.getNickname());
                }
                studentHolder.tvStuComment.setText(stuBean.getStname());
                // The embedded family-member section is filled only when a first member exists and
                // its relation is not "本人". Otherwise the placeholder branch runs.
                if(item2nd != null && !"本人".equals(item2nd.getRelation())) {
                    PicassoUtil.showImageWithDefault(context, item2nd.getNapicurl(), studentHolder.imgHeadParent, R.mipmap.parents);//家长头像
                    // Default label used when the member's relation is null or empty. It is also
                    // reused in the fallback display name below.
                    String relation = "家人";
                    if(!TextUtils.isEmpty(item2nd.getRelation())){
                        relation = item2nd.getRelation();
                    }
                    studentHolder.tvRelation.setText(relation);

                    // Reset first because the row view may be recycled from another student, and
                    // the branches below set it only in some cases.
                    studentHolder.tvParentComment.setText("");


                    if (!isManger) {
                        // Masks the 7th and 8th digits of each eleven-digit run, so "12345678901"
                        // becomes "123456**901". Strings with no such run are shown unchanged.
                        studentHolder.tvPhoneNum.setText(item2nd.getPhone().replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));//电话号码
                    } else {
                        // Captured as final, so the click reports the phone of the member bound
                        // now.
                        final String phoneKey = item2nd.getPhone();
                        studentHolder.tvPhoneNum.setText(item2nd.getPhone());//电话号码
                        studentHolder.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (phoneClickListener != null) {
                                    phoneClickListener.onClickPhone(phoneKey);
                                }
                            }
                        });
                    }

                    // Name selection: flag "00" uses uname. Otherwise sfname is used if set, else
                    // "<student name>的<relation>"; for example, student "A" with relation "妈妈"
                    // gives "A的妈妈".
                    if ("00".equals(item2nd.getNameflg())) {
                        studentHolder.tvParentName.setText(item2nd.getUname());
                    } else {
                        if (TextUtils.isEmpty(item2nd.getSfname())) {
                            studentHolder.tvParentName.setText(stuBean.getStname() + "的" + relation);
                            if (!TextUtils.isEmpty(item2nd.getSfname())) {
                                studentHolder.tvParentComment.setText(stuBean.getStname() + "的" + relation);
                            }

                        } else {
                            studentHolder.tvParentName.setText(item2nd.getSfname());
                            // When sfname is shown as the name, the derived "<student>的<relation>"
                            // text goes to the comment line instead.
                            studentHolder.tvParentComment.setText(stuBean.getStname() + "的" + relation);
                        }
                    }

                    // Colors are set on every bind because the placeholder branch switches these
                    // views to the 102 color.
                    studentHolder.tvParentName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                    studentHolder.tvParentComment.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                    studentHolder.tvPhoneNum.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));

                    // This is the same object as item2nd, captured as final for the click handler.
                    final ManageParentBean.DataBean.ParentBean parentBean = ((ManageParentBean.DataBean) allDataList.get(position)).getParent().get(0);
                    studentHolder.imgHeadParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Prefers napicurl for the full-size image and falls back to picurl
                            // when that is empty. ShowBigImageActivity receives the choice as the
                            // "url" extra.
                            if(!StringUtils.isEmptyString(parentBean.getNapicurl())) {
                                intent.putExtra("url",parentBean.getNapicurl());
                            }else {
                                intent.putExtra("url",parentBean.getPicurl());
                            }
                            intent.setClass(context, ShowBigImageActivity.class);
                            context.startActivity(intent);
                        }
                    });


                    // Removes any student-avatar listener that the placeholder branch left on a
                    // recycled view, so tapping the student avatar does nothing in this case.
                    studentHolder.imgHeadIcon.setOnClickListener(null);
                    // Returning false marks the long click as not consumed, so other long-click
                    // handling can still run.
                    convertView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (UserRepository.getInstance().isOrgIdenty()) {
                            }
                            return false;
                        }
                    });
                } else{
                    // The same non-consuming long-click handler, set here too so a recycled view
                    // gets one in both branches.
                    convertView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            return false;
                        }
                    });
                    // Placeholder for a student with no shown family member: a default avatar and
                    // hint texts for name and phone in the 102 color. The empty name-area click
                    // below replaces any listener from a previous bind, so a stale phone cannot be
                    // reported.
                    PicassoUtil.showImageWithDefault(context, stuBean.getNapicurl(), studentHolder.imgHeadParent, R.mipmap.notadd_panrents);
                    studentHolder.imgHeadParent.setOnClickListener(null);
                    studentHolder.tvParentName.setText("称呼");
                    studentHolder.tvParentName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_102));
                    studentHolder.tvParentComment.setText("");
                    studentHolder.tvPhoneNum.setText("电话号码");
                    studentHolder.tvPhoneNum.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_102));
                    studentHolder.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });


                    // Here the student avatar opens the large image, preferring picurl and falling
                    // back to noparentsnapicurl. The row is re-read from allDataList at click time
                    // through the captured position.
                    studentHolder.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if(!StringUtils.isEmptyString(((ManageParentBean.DataBean)allDataList.get(position)).getPicurl())) {
                                intent.putExtra("url", ((ManageParentBean.DataBean)allDataList.get(position)).getPicurl());
                            }else {
                                intent.putExtra("url", ((ManageParentBean.DataBean)allDataList.get(position)).getNoparentsnapicurl());
                            }
                            intent.setClass(context, ShowBigImageActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
                // Normal users get no add button. For other roles, a tap collects the relations of
                // all the student's family members, including the one shown in the student row,
                // and hands them with the student to the presenter.
                if (UserRepository.getInstance().isNormal()) {
                    studentHolder.imgAdd.setVisibility(View.GONE);
                } else {
                    studentHolder.imgAdd.setVisibility(View.VISIBLE);
                    studentHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relations.clear();
                            // Re-reads the row by position at tap time and overwrites the shared
                            // stuBean, so stuBean then holds the tapped student rather than the
                            // last one bound.
                            stuBean = (ManageParentBean.DataBean)allDataList.get(position);
                            for (ManageParentBean.DataBean.ParentBean item : stuBean.getParent()) {
                                relations.add(item.getRelation());
                            }
                            iPresenter.addRelations(stuBean, relations);
                        }
                    });
                }

                // The divider shows only when the next row is a parent row of the same student. In
                // [A, p2, p3, B], rows A and p2 show it, while p3 (before a student) and B (the
                // last row) hide it.
                if (position != allDataList.size() - 1 && getItemViewType(position + 1) != TYPE_STUDENT) {
                    studentHolder.lineBelow.setVisibility(View.VISIBLE);
                } else {
                    studentHolder.lineBelow.setVisibility(View.INVISIBLE);

                }

                break;
            }

            case TYPE_PARENTS: {
                final ManageParentBean.DataBean.ParentBean parentBean = (ManageParentBean.DataBean.ParentBean)allDataList.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level2_new, parent, false);
                    parentHolder = new ParentHolder(convertView);
                    convertView.setTag(parentHolder);
                } else {
                    parentHolder = (ParentHolder) convertView.getTag();
                }

                // Loads the avatar from napicurl, with a default parent image in its place when no
                // picture loads.
                PicassoUtil.showImageWithDefault(context, parentBean.getNapicurl(), parentHolder.imgHeadIcon, R.mipmap.parents);

                // A null or empty relation is labelled "家长", unlike the student row, which falls
                // back to "家人".
                if (parentBean.getRelation() == null || parentBean.getRelation().length() < 1) {
                    parentHolder.tvRelation.setText("家长");
                } else {
                    parentHolder.tvRelation.setText(parentBean.getRelation());
                }

                if ("00".equals(parentBean.getNameflg())) {
                    parentHolder.tvParentName.setText(parentBean.getUname());
                } else {
                    // sfname is set first and then replaced when it is empty, in which case the
                    // fallback uses the cached student name for this row.
                    parentHolder.tvParentName.setText(parentBean.getSfname());
                    if (TextUtils.isEmpty(parentBean.getSfname())) {
                        // Uses the cached name of the student this row belongs to.
                        parentHolder.tvParentName.setText(cacheStuName.get(position) + "的" + parentBean.getRelation());
                    }
                }
                // Cleared on each bind, since parent rows never fill the comment line.
                parentHolder.tvParentComment.setText("");

                if (!isManger) {
                    String showedString = parentBean.getPhone();
                    // Applies the same masking as the student row, to the value returned by
                    // StringUtils.handleString.
                    parentHolder.tvPhoneNum.setText(StringUtils.handleString(showedString).replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));
                } else {
                    parentHolder.tvPhoneNum.setText(parentBean.getPhone());
                    // The click reads the phone from allDataList at tap time through the captured
                    // position.
                    parentHolder.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (phoneClickListener != null) {
                                phoneClickListener.onClickPhone(((ManageParentBean.DataBean.ParentBean) allDataList.get(position)).getPhone());
                            }
                        }
                    });
                }
                if(UserRepository.getInstance().isOrgIdenty()) {
                    parentHolder.imgReduce.setVisibility(View.GONE);
                } else{
                    parentHolder.imgReduce.setVisibility(View.GONE);
                }
                parentHolder.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if(!StringUtils.isEmptyString(parentBean.getNapicurl())) {
                            intent.putExtra("url", parentBean.getNapicurl());
                        }else{
                            intent.putExtra("url", parentBean.getPicurl());
                        }
                        intent.setClass(context, ShowBigImageActivity.class);
                        context.startActivity(intent);
                    }
                });

                parentHolder.imgReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm (the right button), asks manageAgent to delete this member,
                        // passing "00", the member's student id, the phone as a string, this
                        // adapter's classId, the org id and the creator id. Cancel does nothing.
                        DialogUtil.showConcernDialog(context, "移除这条家人的数据", "确定", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                manageAgent.delete("00",parentBean.getStid(), parentBean.getPhone() + "", classId, parentBean.getOrgid(), parentBean.getCreateuid());
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                });

                // Same divider rule as for student rows.
                if (position != allDataList.size() - 1 && getItemViewType(position + 1) != TYPE_STUDENT) {
                    parentHolder.lineBelow.setVisibility(View.VISIBLE);
                } else {
                    parentHolder.lineBelow.setVisibility(View.INVISIBLE);
                }

                break;
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the flattened rows from dataList before notifying, so getCount and getItem
        // already match the new data when the ListView queries them again.
        allDataList.clear();
        getAllDataList(dataList);
        super.notifyDataSetChanged();
    }

    /**
     * Holds the student-row views. The constructor's bind fills these fields from the row layout
     * by their ids.
     */
    class StudentHolder {
        @BindView(R.id.tv_stu_nickname)
        TextView tvStuNickname;
        @BindView(R.id.tv_stu_comment)
        TextView tvStuComment;
        @BindView(R.id.img_head_icon)
        RoundCornerImageView imgHeadIcon;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.img_head_parent)
        RoundCornerImageView imgHeadParent;
        @BindView(R.id.tv_parent_name)
        TextView tvParentName;
        @BindView(R.id.tv_parent_comment)
        TextView tvParentComment;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.line_below)
        View lineBelow;
        @BindView(R.id.rl_name_and_phone)
        RelativeLayout rlNameAndPhone;

        StudentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the parent-row views. In this layout, lineBelow maps to line_vertical_2.
     */
    class ParentHolder {
        @BindView(R.id.line_vertical_1)
        View lineVertical1;
        @BindView(R.id.line_vertical_2)
        View lineBelow;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.img_head_icon)
        RoundCornerImageView imgHeadIcon;
        @BindView(R.id.tv_parent_name)
        TextView tvParentName;
        @BindView(R.id.tv_parent_comment)
        TextView tvParentComment;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.rl_name_and_phone)
        RelativeLayout rlNameAndPhone;

        ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the name-and-phone area, which is clickable only for management roles. It
     * receives the full, unmasked phone.
     */
    public interface onPhoneClickListener {
        void onClickPhone(String phoneNum);
    }

    /**
     * Can be set or replaced at any time. Clicks check it for null at the moment of the tap, so
     * with no listener set, taps are ignored.
     */
    public void setPhoneClickListener(onPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }
}
