/*
 * Fills a class-management list where the first two rows are the class schedule and the weekly
 * menu, and later rows are notices. Each row takes one of two layouts depending on whether its
 * bean has content. Content-less rows at positions 0 and 1 open EditNoticeChartCookActivity with
 * the class id, the class name, the red-point status given to the constructor and a flag of 1 or
 * 2. Rows with content show an icon, a time line and a visibility eye, and their arrow opens a
 * drop-up dialog from showMoreDialog. That dialog hands the visibility toggle and notice deletion
 * to the shared NoticeCourseCookPresenter.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.NoticeCourseCookPresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.EditNoticeChartCookActivity;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.DialogTextItem;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassNoticeListAdapter extends MyBaseAdapter {
    /**
     * View type for rows whose content is null; showMoreDialog also uses this value to mean an
     * ordinary notice.
     */
    private final int TYPE_PROFILE = 0;
    /**
     * View type for rows with non-null content; getItemLayoutId compares against its literal value
     * 1.
     */
    private final int TYPE_NOMAL = 1;
    private List<NoticeCourseCookListBean.DataBean.NoticeListBean> dataList;
    private String Cliad;//班级的id
    private String Claname;//班级名称
    /**
     * Passed unchanged as the ifClearRedPoint extra when a schedule or menu row is opened.
     */
    private String status;
    private NoticeCourseCookPresenter noticeCourseCookPresenter;
    /**
     * 40dp converted to pixels once in the constructor; Picasso resizes every loaded icon to this
     * square.
     */
    private int dp_40;

    /**
     * The same list goes to the superclass and into dataList, so getCount and getItem read one
     * list.
     */
    public ClassNoticeListAdapter(List<NoticeCourseCookListBean.DataBean.NoticeListBean> list, Context context, String cliad, String claname, NoticeCourseCookPresenter noticeCourseCookPresenter, String ifclearRedpoint) {
        super(list, context);
        this.dataList = list;
        this.Cliad = cliad;
        this.Claname = claname;
        this.status = ifclearRedpoint;
        this.noticeCourseCookPresenter = noticeCourseCookPresenter;
        this.dp_40 = SizeUtil.dip2px(context, 40);
    }

    @Override
    public int getCount() {
        // Unlike getItemViewType, this does not check for a null list.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected MyBaseAdapter.MyViewHolder createViewHolder(View convertView, int position) {
        // The view type is worked out per position so ViewHolder looks up ids from the layout that
        // matches it.
        return new ViewHolder(convertView, getItemViewType(position));
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (getItemViewType(viewType) == 1) {
            return R.layout.item_classmanager_noticeitem;
        } else {
            return R.layout.item_classmanager_noticeitem_profile;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as normal only when its content is non-null; a null or empty list also
        // yields TYPE_PROFILE.
        if (dataList != null && dataList.size() > 0 && dataList.get(position).getContent() != null) {
            return TYPE_NOMAL;
        } else {
            return TYPE_PROFILE;
        }
    }

    @Override
    protected void bindViewHolder(MyBaseAdapter.MyViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String icon = dataList.get(position).getPicurl();
        final String date = dataList.get(position).getCreatetime();

        // Profile rows get only a title, a local icon and a whole-row click; positions beyond 1
        // are not bound in this branch.
        if (getItemViewType(position) == TYPE_PROFILE) {
            if (position == 0) {
                viewHolder.titleText.setText("课程表");
                viewHolder.icon.setImageResource(R.mipmap.course_big);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, EditNoticeChartCookActivity.class);
                        intent.putExtra("claId", Cliad);
                        intent.putExtra("claName", Claname);
                        // Flag 1 marks the schedule entry; the menu row below sends 2 to the same
                        // activity.
                        intent.putExtra("flag", 1);
                        intent.putExtra("ifClearRedPoint", status);
                        context.startActivity(intent);
                    }
                });
            } else if (position == 1) {
                viewHolder.titleText.setText("一周食谱");
                viewHolder.icon.setImageResource(R.mipmap.cook_big);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, EditNoticeChartCookActivity.class);
                        intent.putExtra("claId", Cliad);
                        intent.putExtra("claName", Claname);
                        intent.putExtra("flag", 2);
                        intent.putExtra("ifClearRedPoint", status);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            if (position == 0) {
                viewHolder.titleText.setText("课程表");
                if (StringUtils.isEmptyString(icon)) {
                    viewHolder.icon.setImageResource(R.mipmap.course_big);
                } else {
                    // With a picture URL, Picasso loads it center-cropped to a dp_40 square and
                    // shows the schedule icon until loading finishes.
                    Picasso.get().load(icon).resize(dp_40, dp_40).centerCrop().placeholder(R.mipmap.course_big).into(viewHolder.icon);
                }
                viewHolder.contentText.setText("最后更新时间： " + date);
            } else if (position == 1) {
                viewHolder.titleText.setText("一周食谱");
                if (StringUtils.isEmptyString(icon)) {
                    viewHolder.icon.setImageResource(R.mipmap.cook_big);
                } else {
                    Picasso.get().load(icon).resize(dp_40, dp_40).centerCrop().placeholder(R.mipmap.cook_big).into(viewHolder.icon);
                }
                viewHolder.contentText.setText("最后更新时间： " + date);
            } else {
                // Rows after the first two are notices: the title falls back to 公告板 (notice board)
                // when empty, the icon falls back to notice_big, and the time line reads as a send
                // time instead of a last-update time.
                if (!StringUtils.isEmptyString(dataList.get(position).getTitle())) {
                    viewHolder.titleText.setText(dataList.get(position).getTitle());
                } else {
                    viewHolder.titleText.setText("公告板");
                }
                if (StringUtils.isEmptyString(icon)) {
                    viewHolder.icon.setImageResource(R.mipmap.notice_big);
                } else {
                    Picasso.get().load(icon).resize(dp_40, dp_40).centerCrop().placeholder(R.mipmap.notice_big).into(viewHolder.icon);
                }
                viewHolder.contentText.setText("发送时间： " + date);
            }
            // Only normal rows bind the arrow; the profile layout never looks up arrowLayout, so
            // it would be null there.
            viewHolder.arrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreDialog(position);
                }
            });
            // The eye icon is shown only for visibility "01"; null or any other value hides it.
            if (dataList.get(position).getVisible() != null && dataList.get(position).getVisible().equals("01")) {
                viewHolder.eyeIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.eyeIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Looks up views by type: the profile layout yields only icon, title and arrow, so
     * contentText, eyeIcon and arrowLayout stay null, and bindViewHolder touches them only for
     * normal rows.
     */
    public class ViewHolder extends MyBaseAdapter.MyViewHolder {
        ImageView icon;
        TextView titleText;
        TextView contentText;
        ImageView arrowIcon;
        LinearLayout arrowLayout;
        View rootView;
        ImageView eyeIcon;

        ViewHolder(View itemView, int viewType) {
            this.rootView = itemView;
            if (viewType == TYPE_PROFILE) {
                icon = itemView.findViewById(R.id.img_classmanger_list_icon_profile);
                titleText = itemView.findViewById(R.id.tv_classmanger_list_title);
                arrowIcon = itemView.findViewById(R.id.img_classmanger_arrow);
            } else {
                icon = itemView.findViewById(R.id.img_classmanger_list_icon);
                titleText = itemView.findViewById(R.id.tv_classmanger_notice_title);
                contentText = itemView.findViewById(R.id.tv_classmange_content);
                arrowIcon = itemView.findViewById(R.id.img_classmanger_arrow);
                eyeIcon = itemView.findViewById(R.id.icon_eye);
                arrowLayout = itemView.findViewById(R.id.ll_classmanger_arrow);
            }
        }
    }

    /**
     * 班级管理公告中点击右侧箭头显示弹框
     */
    private void showMoreDialog(int pos) {
        final int position = pos;
        // 第0项为1，第1项为2，其余（公告）为0
        final int viewType = pos == 0 ? TYPE_NOMAL : (pos == 1 ? 2 : TYPE_PROFILE);
        final DropUpShowDialog dialog = new DropUpShowDialog(context, R.style.transdialog);
        /**
         * 设置公告板的动态标题
         */
        String title = dataList.get(position).getTitle();
        // An empty title falls back to 公告板, matching the list row.
        if (StringUtils.isEmptyString(title)) {
            dialog.setTvTitle("公告板");
        } else {
            dialog.setTvTitle(title);
        }
        // Kept final so the delete callback can read the toggle's mChecked from items.get(0). The
        // toggle starts checked when visible is "00". It receives the notice nid for ordinary
        // notices, but the class claid for the schedule and menu rows.
        final List<View> items = new ArrayList<>();
        /**
         * 是否对外展示的公告
         */
        items.add(DialogUtil.generateItemView(context, "对外展示", R.color.weilai_color_101, new DialogTextItem.onCheckChangeListener() {
            @Override
            public void onChecked(boolean checked) {

            }
        }, "00".equals(dataList.get(position).getVisible()), (viewType == TYPE_PROFILE ? dataList.get(position).getNid() : dataList.get(position).getClaid()), viewType, noticeCourseCookPresenter));
        // Only ordinary notices (viewType 0) get a delete entry. For example, position 3 gives
        // viewType 0 and two items, while position 0 gives viewType 1 and only the toggle.
        if (viewType == TYPE_PROFILE)
            items.add(DialogUtil.generateItemView(context, "删除该公告", R.color.weilai_color_106));
        //将item的子控件逐个加载进集合中
        dialog.addViews(items);
        dialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int which) {
                // Only index 1 is handled; the delete item is the second view added, and it exists
                // only for notices.
                if (which == 1) {
                    DialogUtil.showConcernDialog(context,
                            "您确定要删除该条公告吗", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    // Sends the notice nid, the toggle's current state as "01"
                                    // when checked or "00" when unchecked, and a fixed "01".
                                    noticeCourseCookPresenter.appUpdateClassnoticeByNid(dataList.get(position).getNid(), ((DialogTextItem) items.get(0)).mChecked ? "01" : "00", "01");
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                    // The drop-up closes as soon as the confirmation appears, without waiting for
                    // an answer; choosing the left button does nothing.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
