/*
 * Binds each class record to a row of a list and gives each row its click actions. Which widgets,
 * labels and shortcuts a row shows depends on the current user's role flags in UserRepository. The
 * row itself and its alias label open the student space page unless the status marks the class as
 * quit or completed. The edit icon opens a bottom-up dialog whose items depend on the role and,
 * for roles other than normal and teacher, on whether the user is in the class's IM group, which
 * is checked asynchronously. A dialog choice goes by position to a navigation, an rbiid lookup
 * request or a quit-class flow through ClassManagePresenter, and that flow shares one progress HUD
 * that onProgressDismiss hides.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.activity.manage.AddClassActivity;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.activity.manage.ClassNoticeChartDealActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassDetailActivityNew;
import com.brarerio.android.vgbox.activity.mine.settings.InstructionsH5Activity;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.utils.AppUtils;
import com.brarerio.android.vgbox.presentation.student_space.MineSpaceActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter over the list handed to the constructor. It keeps that list itself rather than
 * a copy, so getCount and getView read whatever the caller has put in it.
 */
@SuppressWarnings({"AlibabaSwitchStatement", "AlibabaAvoidManuallyCreateThread"})
public class TeacherClassManageNewAdapter extends BaseAdapter {
    // Backing list from the caller. It must not be null, because getCount calls size() on it
    // directly.
    private List<ClassListBean.DataBean> dataList;
    private Context context;
    // Holds the dialog most recently built by showEditDialog. A dialog that is still showing
    // blocks a new one, and cancelretire dismisses it.
    private DropUpShowDialog dropUpShowDialog;
    // Loads the banner content into each row's ltNormal container, once per getView call.
    private TeacherClassMangerListAgent teacherClassMangerListAgent;
    private String TAG = "TeacherClassManageNewAdapter";
    // Progress HUD created once per adapter and shared by the quit and cancel flows. Those flows
    // show it, and onProgressDismiss hides it.
    private KProgressHUD hud;
    // Performs quitClass, cancleClass and resumeData, and is passed into the visibility toggle
    // item of the edit dialog.
    private ClassManagePresenter presenter;

    public TeacherClassManageNewAdapter(Context context, List<ClassListBean.DataBean> dataList, ClassManagePresenter presenter) {
        this.context = context;
        this.dataList = dataList;
        this.presenter = presenter;
        // The constructor needs an Activity as the Context, because it is cast here. Any other
        // Context type throws ClassCastException when the adapter is built.
        teacherClassMangerListAgent = new TeacherClassMangerListAgent((Activity) context);
        hud = HUDUtils.create(context);
    }

    @Override
    public int getCount() {
        // One row per DataBean in dataList.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the DataBean. Code that needs the record
        // reads dataList by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Builds or reuses a row and fills it from dataList.get(position). Every listener and most
    // visibilities are set again on each call, so a recycled row never keeps the click targets of
    // the bean it showed before.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassListBean.DataBean bean = dataList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with no parent, so the layout root's own layout_ parameters are not
            // applied. The ViewHolder goes into the view's tag so that reused rows skip
            // findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_new2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read once per bind and captured by the click listeners below. A tap therefore acts on
        // the status this row had when it was last bound.
        String status = bean.getStstatus();

        // An empty status makes the tap do nothing. "02" and "01" only show the matching quit or
        // completed toast. Any other status opens MineSpaceActivity with this bean and the joined
        // labels of all rows.
        holder.mRlClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmptyString(status)) {
                    if ("02".equals(status)) {
                        ToastUtil.toastCenter(context, "您已退班");
                    } else if ("01".equals(status)) {
                        ToastUtil.toastCenter(context, "您已结业");
                    } else {
                        Intent intent = new Intent(context, MineSpaceActivity.class);
                        StringBuilder builder = new StringBuilder();
                        // Joins the labels of every row, not just this one, with "/". Empty labels
                        // are skipped and "/" goes only between labels, so "A","","B" and
                        // "A","B","" both give "A/B".
                        for (int j = 0; j < dataList.size(); j++) {
                            if (!StringUtils.isEmptyString(dataList.get(j).getLable())) {
                                if (builder.length() > 0) {
                                    builder.append("/");
                                }
                                builder.append(dataList.get(j).getLable());
                            }
                        }
                        // The org_label extra is added only when at least one row has a non-empty
                        // label. If none does, the extra is absent rather than an empty string.
                        if (!StringUtils.isEmptyString(builder.toString())) {
                            intent.putExtra("org_label", builder.toString());
                        }
                        intent.putExtra("student_bean", bean);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Tapping the alias label behaves exactly like tapping the row body: same status check,
        // same labels, same target.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmptyString(status)) {
                    if ("02".equals(status)) {
                        ToastUtil.toastCenter(context, "您已退班");
                    } else if ("01".equals(status)) {
                        ToastUtil.toastCenter(context, "您已结业");
                    } else {
                        Intent intent = new Intent(context, MineSpaceActivity.class);
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < dataList.size(); j++) {
                            if (!StringUtils.isEmptyString(dataList.get(j).getLable())) {
                                if (builder.length() > 0) {
                                    builder.append("/");
                                }
                                builder.append(dataList.get(j).getLable());
                            }
                        }
                        if (!StringUtils.isEmptyString(builder.toString())) {
                            intent.putExtra("org_label", builder.toString());
                        }
                        intent.putExtra("student_bean", bean);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // The three detail shortcuts are wired only for users who are not normal. The originIndex
        // passed is 1 for the parent area, 0 for the student area and 2 for the teacher area.
        if (!UserRepository.getInstance().isNormal()) {
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Go2ClassDetailActivity(bean, 1);
                }
            });
            holder.rlStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Go2ClassDetailActivity(bean, 0);
                }
            });
            holder.rlTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Go2ClassDetailActivity(bean, 2);
                }
            });
        }

        // With org identity every row shows the org name from the user bean. If orgmap is null,
        // setText is not called and the view keeps the text it already had.
        if (UserRepository.getInstance().isOrgIdenty()) {
            //org身份，显示org名字
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();

            if (orgmap != null) {
                holder.tvShopName.setText(orgmap.getOname());
            }

        } else {
            //个人身份，显示每个班的机构名字
            holder.tvShopName.setText(bean.getOname());
        }

        holder.tvClassName.setText(bean.getClaname());
        // Appending "" turns each count into a String, so the CharSequence overload of setText is
        // used and never the int resource-id overload.
        holder.tvStuNum.setText(bean.getCountstu() + "");
        holder.tvTeacherNum.setText(bean.getCounttec() + "");
        holder.tvParentNum.setText(bean.getCountfam() + "");
        // An empty createtime clears the text explicitly, so a reused row does not keep the
        // earlier row's time.
        if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            holder.tvTime.setText(TimeUtil.calculateClassTime(bean.getCreatetime()));
        } else {
            holder.tvTime.setText("");
        }

        // The creator/manager, teacher and normal blocks run in that order. If more than one flag
        // is true, the later block's visibilities win. The first two show the claforname alias,
        // and only the normal block shows clabackname.
        if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
            holder.imgLogo.setVisibility(View.GONE);
            if (bean.getClaforname() == null || bean.getClaforname().isEmpty()) {
                holder.lineXuxian.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.GONE);
            } else {
                holder.lineXuxian.setVisibility(View.VISIBLE);
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvComment.setText(bean.getClaforname());
            }
        }

        if (UserRepository.getInstance().isTeacher()) {
            holder.imgLogo.setVisibility(View.GONE);
            // Only the teacher and normal blocks touch ltOrg. For creator or manager rows it keeps
            // the visibility from the layout or from earlier use.
            holder.ltOrg.setVisibility(View.VISIBLE);
            if (bean.getClaforname() == null || bean.getClaforname().isEmpty()) {
                holder.lineXuxian.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.GONE);
            } else {
                holder.lineXuxian.setVisibility(View.VISIBLE);
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvComment.setText(bean.getClaforname());
            }
        }
        if (UserRepository.getInstance().isNormal()) {
            holder.imgLogo.setVisibility(View.VISIBLE);
            holder.ltOrg.setVisibility(View.GONE);
            // A null or empty clabackname hides both the dashed line and the alias label. This
            // keeps an empty label from taking space.
            if (bean.getClabackname() == null || bean.getClabackname().isEmpty()) {
                holder.lineXuxian.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.GONE);
            } else {
                holder.lineXuxian.setVisibility(View.VISIBLE);
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvComment.setText(bean.getClabackname());
            }

            // A null or empty logosurl falls back to a fixed default image address, so the logo
            // view is never left without a load request.
            if (bean.getLogosurl() != null && !bean.getLogosurl().isEmpty()) {
                PicassoUtil.showImage(context, bean.getLogosurl(), holder.imgLogo);
            } else {
                PicassoUtil.showImage(context, "http://wx4.sinaimg.cn/thumb150/937de065ly1fgdor6prsxj2042042dgw.jpg", holder.imgLogo);
            }

            //班级到期警告信息
            if (bean.getStdPay() != null) {
                // Either flag shows the warning frame. classflgbool is set only when classflg is
                // exactly "01". diffflgbool is set when the day count is at or below warnline.
                boolean classflgbool = false;
                boolean diffflgbool = false;
                if ("01".equals(bean.getStdPay().getClassflg())) {
                    classflgbool = true;
                }
                int curdate_int = 0;
                //如果到期日存在
                if (bean.getStdPay().getEndtime() != null) {
                    //到期日(endtime)与今日相差的天数，不大于警告天数（warnline）时显示到期图标
                    curdate_int = TimeUtil.getCompareDays(bean.getStdPay().getEndtime(), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                }
                //如果警告天数存在
                int warnline = 0;
                if (bean.getStdPay().getWarnline() != null) {
                    // warnline must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException on anything else. A null warnline counts as 0.
                    warnline = Integer.parseInt(bean.getStdPay().getWarnline());
                }
                // Example: a day count of 5 with warnline "7" gives 5 <= 7, so the icon shows,
                // while a count of 10 leaves it hidden. If both endtime and warnline are null,
                // both values stay 0 and 0 <= 0 shows the icon.
                if (curdate_int <= warnline) {
                    diffflgbool = true;
                }
                if (classflgbool || diffflgbool) {
                    holder.flclasswarn.setVisibility(View.VISIBLE);
                } else {
                    holder.flclasswarn.setVisibility(View.GONE);
                }

            } else {
                // A bean without stdPay always hides the warning frame.
                holder.flclasswarn.setVisibility(View.GONE);
            }
        }

        if (UserRepository.getInstance().isNormal()) {
            // Only normal users get this background. For other roles ltNormal keeps the background
            // it already had.
            holder.ltNormal.setBackgroundResource(R.color.weilai_color_001);
        }

        // The eye icon shows when visible is exactly "01". Any other value, including null, hides
        // it with GONE.
        if ("01".equals(bean.getVisible())) {
            holder.imgCanSee.setVisibility(View.VISIBLE);
        } else {
            holder.imgCanSee.setVisibility(View.GONE);
        }

        // An empty status hides the completion overlay. "02" and "01"
        // show the overlay with the matching label, and any other status hides it.
        if (!StringUtils.isEmptyString(status)) {
            if ("02".equals(status)) {
                holder.flCompletcation.setVisibility(View.VISIBLE);
                holder.tvQuitClass.setText("已退班");
            } else if ("01".equals(status)) {
                holder.flCompletcation.setVisibility(View.VISIBLE);
                holder.tvQuitClass.setText("已结业");
            } else {
                holder.flCompletcation.setVisibility(View.GONE);
            }
        } else {
            holder.flCompletcation.setVisibility(View.GONE);
        }

        // The banner mode passed is 1 for normal users and 0 for every other role.
        teacherClassMangerListAgent.loadBannerView(UserRepository.getInstance().isNormal() ? 1 : 0,
                holder.ltNormal, bean);

        //点击编辑
        ViewHolder viewHolder = holder;

        // RxBindingClick wraps the edit icon. holder is copied into the final local viewHolder
        // just above so the anonymous listener can capture it. The dialog title is read at tap
        // time as the shown shop name, "-" and the class name. Mode 0 is for normal users and mode
        // 2 for teachers. Other roles get mode 2 if they are in the class group and mode 1
        // otherwise.
        RxBindingClick.clicks(holder.imgEdit, new RxAction.OnActionListener() {
            @Override
            public void onAction(View view) {
                if (UserRepository.getInstance().isNormal()) {
                    showEditDialog(0, viewHolder.tvShopName.getText().toString() + "-" + bean.getClaname(), bean, viewHolder.imgCanSee);
                } else if (UserRepository.getInstance().isTeacher()) {
                    showEditDialog(2, viewHolder.tvShopName.getText().toString() + "-" + bean.getClaname(), bean, viewHolder.imgCanSee);
                } else {
                    //看看是不是在班内,方便选择弹窗
                    isInGroup(bean.getGroupid(), UserRepository.getInstance().getIMUserName(), new IMCallback<Boolean>() {
                        @Override
                        public void onSucceed(Boolean object) {
                            if (object) {
                                showEditDialog(2, viewHolder.tvShopName.getText().toString() + "-" + bean.getClaname(), bean, viewHolder.imgCanSee);
                            } else {
                                showEditDialog(1, viewHolder.tvShopName.getText().toString() + "-" + bean.getClaname(), bean, viewHolder.imgCanSee);
                            }
                        }

                        @Override
                        public void onError(Exception errMsg) {
                            // isInGroup reports load failures through onSucceed(false), so both
                            // the not-a-member path and this path end in mode 1.
                            showEditDialog(1, viewHolder.tvShopName.getText().toString() + "-" + bean.getClaname(), bean, viewHolder.imgCanSee);
                        }
                    });

                }
            }
        });

        return convertView;
    }

    /**
     * 0：普通用户  1：不在班级群内  2：教师或已在班级群内
     */
    private void showEditDialog(int index, String classname, final ClassListBean.DataBean data, final ImageView canSeeView) {
        // Does nothing if there is no context, if the activity is finishing or if the previous
        // dialog is still showing. The last check stops a quick double tap from stacking two
        // dialogs.
        if (context == null || ((Activity) context).isFinishing() || (dropUpShowDialog != null && dropUpShowDialog.isShowing())) {
            return;
        }
        // A new dialog is built on every call and replaces the field, so the field always refers
        // to the most recent dialog.
        dropUpShowDialog = new DropUpShowDialog(context, R.style.transdialog);
        dropUpShowDialog.setTvTitle(classname);

        // The order of items added here must match the which positions handled in the click
        // listener below. Moving an item shifts every later position.
        List<View> list = new ArrayList<>();
        switch (index) {
            case 0:
                list.add(DialogUtil.generateItemView(context, "群发消息", R.color.weilai_color_101));
                // The check listener only changes the row's eye icon. Checked gives VISIBLE and
                // unchecked gives INVISIBLE, which keeps the icon's space, unlike the GONE used in
                // getView. The starting check state comes from visible being "01".
                list.add(DialogUtil.generateItemView(context, "对周边同学不可见", R.color.weilai_color_101,
                        new DialogTextItem.onCheckChangeListener() {
                            @Override
                            public void onChecked(boolean isChecked) {
                                canSeeView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                            }
                        },
                        "01".equals(data.getVisible()),
                        data.getClaid(), UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
                list.add(DialogUtil.generateItemView(context, "观看直播", R.color.weilai_color_006));
                list.add(DialogUtil.generateItemView(context, "退出班级", R.color.weilai_color_106));
                break;
            case 1:
                list.add(DialogUtil.generateItemView(context, "为全班打卡/考勤", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "对周边人群不可见", R.color.weilai_color_101,
                        new DialogTextItem.onCheckChangeListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        canSeeView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    }
                }, "01".equals(data.getVisible()),
                        data.getClaid(), UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
                list.add(DialogUtil.generateItemView(context, "开启直播", R.color.weilai_color_101));

                list.add(DialogUtil.generateItemView(context, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));

                list.add(DialogUtil.generateItemView(context, "班级设置", R.color.weilai_color_101));
                break;
            case 2:
                list.add(DialogUtil.generateItemView(context, "群发消息", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "为全班打卡/考勤", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "对周边人群不可见", R.color.weilai_color_101,
                        new DialogTextItem.onCheckChangeListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        canSeeView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    }
                }, "01".equals(data.getVisible()),
                        data.getClaid(), UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
                list.add(DialogUtil.generateItemView(context, "开启直播", R.color.weilai_color_101));

                list.add(DialogUtil.generateItemView(context, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));

                list.add(DialogUtil.generateItemView(context, "班级设置", R.color.weilai_color_101));

                break;
            case 3:
                list.add(DialogUtil.generateItemView(context, "群发消息", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "班级公告/课程表/一周食谱", R.color.weilai_color_101));
                list.add(DialogUtil.generateItemView(context, "对周边人群不可见", R.color.weilai_color_101,
                        new DialogTextItem.onCheckChangeListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        canSeeView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    }
                }, "01".equals(data.getVisible()),
                        data.getClaid(), UserRepository.getInstance().getUserBean().getUser().getPhone(), presenter));
                list.add(DialogUtil.generateItemView(context, "开启直播", R.color.weilai_color_101));

                list.add(DialogUtil.generateItemView(context, "邀请学员（下载登录一起学APP使用说明）", R.color.weilai_color_101));
                break;
            default:
                break;
        }
        dropUpShowDialog.addViews(list);
        // Dispatches by both the captured mode and the tapped position. For example, in mode 1
        // position 4 (invite students) calls toClassmanagerTip. In mode 0 position 0 (group
        // message) matches no case, so nothing happens.
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int which) {
                // The index parameter is effectively final, so the listener can read it without a
                // copy.
                if (index == 0) {
                    switch (which) {
                        case 1:
                            InVisiable();
                            break;
                        case 2:
                            openLive(dropUpShowDialog);
                            break;
                        case 3:
                            deleteClass(data);
                            break;
                        default:
                            break;
                    }
                } else if (index == 1) {
                    switch (which) {
                        case 0:
                            PunchInforTheWholeClass();
                            break;
                        case 1:
                            ToNoticeList(data, dropUpShowDialog);
                            break;
                        case 2:
                            InVisiable();
                            break;
                        case 3:
                            openLive(dropUpShowDialog);
                            break;
                        case 4:
                            toClassmanagerTip(data);
                            break;
                        case 5:
                            edit(data, dropUpShowDialog);
                            break;
                        default:
                            break;
                    }

                } else {
                    // Every mode other than 0 and 1 uses this mapping. Position 0 here only shows
                    // a coming-soon toast.
                    switch (which) {
                        case 0:
                            ToastUtil.toastCenter(context, "敬请期待！");
                            break;
                        case 1:
                            PunchInforTheWholeClass();
                            break;
                        case 2:
                            ToNoticeList(data, dropUpShowDialog);
                            break;
                        case 3:
                            InVisiable();
                            break;
                        case 4:
                            openLive(dropUpShowDialog);
                            break;
                        case 5:
                            toClassmanagerTip(data);
                            break;
                        case 6:
                            edit(data, dropUpShowDialog);
                            break;

                    }
                }
            }
        });
        // The dialog is shown only after its items and click listener are in place.
        dropUpShowDialog.show();
    }

    // Only shows a coming-soon toast. It does not dismiss the dialog.
    private void PunchInforTheWholeClass() {
        ToastUtil.toastCenter(context, "敬请期待！");
    }

    // Starts the class detail page. originIndex carries which of the three count areas was tapped.
    // The org id is put under both "orgId" and "orgid", so a receiver reading either key finds it.
    private void Go2ClassDetailActivity(ClassListBean.DataBean data, int index) {
        Intent intent = new Intent(context, ClassDetailActivityNew.class);
        intent.putExtra("classId", data.getClaid());
        intent.putExtra("orgId", data.getOrgid());
        intent.putExtra("className", data.getClaname());
        intent.putExtra("countStu", data.getCountstu());
        intent.putExtra("countPar", data.getCountfam());
        intent.putExtra("countTea", data.getCounttec());
        intent.putExtra("groupid", data.getGroupid());
        intent.putExtra("orgid", data.getOrgid());
        intent.putExtra("originIndex", index);
        intent.putExtra("size", data.getSize());
        context.startActivity(intent);
    }

    // Looks up the rbiid for the current user's org id, not the clicked class's org id, then opens
    // the invite instructions page. The request sends authId and orgid. The address string with
    // the cache key suffix is handed to BaseSubscriberNew.
    private void toClassmanagerTip(ClassListBean.DataBean dataBean) {
        /**
         *  获取机构的 RBIID，调取接口 appFindRbiidByOrgid  orgid=
         */
        final ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        final String appFindRbiidByOrgidUrl = "http://www.classbox.example/appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        String org = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        Map<String, String> parmaMap = new HashMap<>();
        parmaMap.put("authId", UserRepository.getInstance().getAuthId());
        parmaMap.put("orgid", org);
        // RxUtils.addSubscription runs the request. The callbacks below run from that
        // subscription, not during this method call.
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(parmaMap), new BaseSubscriberNew<RbiidBean>(appFindRbiidByOrgidUrl) {
            @Override
            public void onSuccess(RbiidBean bean) {
                // rbiid stays empty when the call fails or the item is missing. The page still
                // opens, with an empty rbiid parameter.
                String rebiid = "";
                if (bean.isSucceed()) {
                    if (bean.getRbiidItem() != null && !StringUtils.isEmptyString(bean.getRbiidItem().getRbiid())) {
                        rebiid = bean.getRbiidItem().getRbiid();
                    } else {
                        Debug.log(TAG, "rbiid 为空");
                    }
                } else {
                    Debug.log(TAG, "rbiid 为空");
                }

                //进入邀请说明H5页
                Intent intent = new Intent(context, InstructionsH5Activity.class);
                intent.putExtra("need_share", "00");
                String claid = dataBean.getClaid();
                String clname = dataBean.getClaname();
                // Each query value goes through Uri.encode, so a class name containing spaces, "&"
                // or "=" cannot break the query string.
                intent.putExtra("common_load_url", "http://www.classbox.example/jsp/webh5/studyparentLoginIntro.jsp?type=01&rbiid=" + Uri.encode(rebiid)
                        + "&type=01" + "&claid=" + Uri.encode(claid) + "&orgid=" + Uri.encode(org) + "&claName=" + Uri.encode(clname));
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                // A failed request only shows the server or library message, and no page opens.
                ToastUtil.toastCenter(context, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // Asks for confirmation. The confirm side only shows a toast, and the cancel side does
    // nothing.
    private void completion() {
        DialogUtil.showRefuseNoCheckBoxDialog(context, "确认要将该班级结业吗?", "确认", "取消", new DialogUtil.RefuseCallBack() {
            @Override
            public void onRightClick(boolean isSelect) {
                ToastUtil.toastCenter(context, "结业");
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    // TextUtils.isEmpty covers both a null and an empty group id and shows a toast instead of
    // opening the chat. Otherwise AppUtils.toChat opens the group conversation, given the class
    // name.
    private void joinGroupChat(ClassListBean.DataBean data) {

        if (TextUtils.isEmpty(data.getGroupid())) {
            ToastUtil.toastCenter(context, "讨论组不存在！");
        } else {
            AppUtils.toChat((Activity) context, data.getGroupid(), data.getClaname(), null);
        }
    }


    // Dismisses the dialog first and then shows the not-enabled notice. No live session is
    // started.
    private void openLive(DropUpShowDialog dropUpShowDialog) {
        dropUpShowDialog.dismiss();
        ToastUtil.loadFialTip(context, "所在班级尚未开通视频直播服务");
    }

    // Passes the whole bean as the "data" extra. The dialog argument is not used, so the dialog
    // stays open behind the new page.
    private void ToNoticeList(ClassListBean.DataBean data, DropUpShowDialog dropUpShowDialog) {
        Intent intent = new Intent();
        intent.setClass(context, ClassNoticeChartDealActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    // A null claforname or clabackname is sent as "", so the edit page always gets a String for
    // both extras. The dialog is dismissed before the page starts.
    private void edit(ClassListBean.DataBean data, DropUpShowDialog dropUpShowDialog) {
        Intent intent = new Intent(context, AddClassActivity.class);
        intent.putExtra("classId", data.getClaid());
        intent.putExtra("className", data.getClaname());
        if (data.getClaforname() == null) {
            intent.putExtra("forName", "");
        } else {
            intent.putExtra("forName", data.getClaforname() + "");
        }

        if (data.getClabackname() == null) {
            intent.putExtra("backName", "");
        } else {
            intent.putExtra("backName", data.getClabackname() + "");
        }

        intent.putExtra("lid", data.getLid());
        intent.putExtra("stuCount", data.getCountstu());
        dropUpShowDialog.dismiss();
        context.startActivity(intent);
    }

    // Asks for confirmation first. Confirming shows the HUD. If the list holds at most one class,
    // a second prompt follows, and its confirmation calls quitClass with true. With more classes,
    // quitClass runs at once with false. Cancelling the first prompt does nothing.
    private void deleteClass(final ClassListBean.DataBean dataBean) {

        DialogUtil.showConcernDialog(context,
                "退出班级后,您在该班级的所有家人将看不到该班级的相关信息及圈子,确认退出班级吗?", "确认",
                "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        hud.show();
                        // Example: with a single class the list size is 1, so this path is taken
                        // and the quit is flagged as the last class. With three classes the list
                        // size is 3, so the quit goes directly to the else branch.
                        if (dataList != null && dataList.size() <= 1) {
                            // The "type_quit_nomal" user type gets a cancellable warning. Any
                            // other type gets a one-button notice about switching identity, whose
                            // only action is to quit.
                            if (UserRepository.getInstance().getUserType().equals("type_quit_nomal")) {
                                DialogUtil.showConcernDialog(context,
                                        "退出班级后您将没有任何圈子,对您再次发起邀请后可以继续登录", "确认",
                                        "取消", new DialogUtil.CommonHintCallBack() {
                                            @Override
                                            public void onLeftClick() {
                                                // Cancelling at the second prompt hides the HUD that
                                                // the first confirmation showed.
                                                hud.dismiss();
                                            }

                                            @Override
                                            public void onRightClick() {
                                                presenter.quitClass(dataBean.getClaid(), true, new ClassManagePresenter.QuitClassCallback() {
                                                    @Override
                                                    public void onQuitSuccess() {
                                                        // On success the data is reloaded first, then the
                                                        // HUD is hidden and the success toast shown. Failure
                                                        // only hides the HUD and shows the message.
                                                        presenter.resumeData();
                                                        onProgressDismiss();
                                                        ToastUtil.toastCenter(context, "退班成功");
                                                    }

                                                    @Override
                                                    public void onQuitFailed(String message) {
                                                        onProgressDismiss();
                                                        ToastUtil.toastCenter(context, message);
                                                    }
                                                });
                                            }
                                        });

                            } else {
                                DialogUtil.showCommitDialog(context, "友情提示!", "即将切换身份到管理员/教师/教练", "我知道了",
                                        new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                                            @Override
                                            public void onClickCommit() {
                                                presenter.quitClass(dataBean.getClaid(), true, new ClassManagePresenter.QuitClassCallback() {
                                                    @Override
                                                    public void onQuitSuccess() {
                                                        presenter.resumeData();
                                                        onProgressDismiss();
                                                        ToastUtil.toastCenter(context, "退班成功");
                                                    }

                                                    @Override
                                                    public void onQuitFailed(String message) {
                                                        onProgressDismiss();
                                                        ToastUtil.toastCenter(context, message);
                                                    }
                                                });
                                            }
                                        });
                            }
                        } else {
                            presenter.quitClass(dataBean.getClaid(), false, new ClassManagePresenter.QuitClassCallback() {
                                @Override
                                public void onQuitSuccess() {
                                    presenter.resumeData();
                                    onProgressDismiss();
                                    ToastUtil.toastCenter(context, "退班成功");
                                }

                                @Override
                                public void onQuitFailed(String message) {
                                    onProgressDismiss();
                                    ToastUtil.toastCenter(context, message);
                                }
                            });
                        }
                    }
                });


    }

    // Shows the HUD and asks the presenter to cancel using the class and org ids. On success it
    // closes any showing dialog, reloads the data and hides the HUD. On failure it hides the HUD
    // and shows the message.
    private void cancelretire(final ClassListBean.DataBean dataBean) {
        hud.show();
        presenter.cancleClass(dataBean.getClaid(), dataBean.getOrgid(), new ClassManagePresenter.QuitClassCancelCallback() {
            @Override
            public void onCancelSuccess() {
                if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
                    dropUpShowDialog.dismiss();
                }
                presenter.resumeData();
                onProgressDismiss();
            }

            @Override
            public void onCancelFailed(String message) {
                onProgressDismiss();
                ToastUtil.toastCenter(context, message);
            }
        });
    }

    // Has no body. When a visibility item is tapped, the visible change comes only from the check
    // listener given to that item in showEditDialog.
    private void InVisiable() {

    }

    // Loads every IM group of the signed-in user and reports true as soon as one group id equals
    // groupId. Otherwise it reports false. Load errors also arrive as onSucceed(false), so the
    // caller's onError is never reached from here. A null groupId matches nothing and gives false.
    private void isInGroup(final String groupId, String userName, final IMCallback<Boolean> finalCallback) {
        IMClient.getInstance().groupManager().loadAllGroups(new IMCallback<List<IMGroup>>() {
            @Override
            public void onSucceed(List<IMGroup> object) {
                for (IMGroup group : object) {
                    // Groups without an id are skipped before equals is called, so a group id that
                    // is null never causes a NullPointerException here.
                    if (!StringUtils.isEmptyString(group.getGroupid()) && group.getGroupid().equals(groupId)) {
                        finalCallback.onSucceed(true);
                        return;
                    }
                }
                finalCallback.onSucceed(false);
            }

            @Override
            public void onError(Exception errMsg) {
                finalCallback.onSucceed(false);
            }
        });
    }

    // Hides the shared HUD only when it exists and is showing. Repeated calls after the first do
    // nothing.
    public void onProgressDismiss() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    // ButterKnife binds each field to the view with the given id in the row layout. One holder is
    // made per inflated row and kept in that row's tag.
    class ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.lt_org)
        LinearLayout ltOrg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_stu_num)
        TextView tvStuNum;
        @BindView(R.id.tv_parent_num)
        TextView tvParentNum;
        @BindView(R.id.tv_teacher_num)
        TextView tvTeacherNum;
        @BindView(R.id.lt_normal)
        LinearLayout ltNormal;
        @BindView(R.id.line_xuxian)
        ImageView lineXuxian;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.rl_student)
        RelativeLayout rlStudent;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.rl_teacher)
        RelativeLayout rlTeacher;
        @BindView(R.id.img_classmanger_cansee)
        ImageView imgCanSee;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.img_studentlist_quitclass)
        TextView tvQuitClass;
        @BindView(R.id.fl_class_warn)
        FrameLayout flclasswarn;
        @BindView(R.id.fl_class_completeion)
        FrameLayout flCompletcation;
        @BindView(R.id.rl_class)
        RelativeLayout mRlClass;

        ViewHolder(View itemView) {
            // Binding happens once, when the holder is created. Later binds reuse these
            // references.
            ButterKnife.bind(this, itemView);
        }
    }
}
