/*
 * Feeds a ListView with course packages and handles selecting, editing and deleting them. The mode
 * string decides whether rows show a check mark, a selection highlight and an edit shortcut.
 * sourceName decides whether a row tap selects the row or opens an edit/delete dialog. Selection
 * is held in one index that getView compares with each row, and taps report back through
 * SelectCallBack. Deleting asks for confirmation, then sends the course id and the user's auth id
 * through the data source. On success it removes the course from the caller's list and redraws.
 */
package com.brarerio.android.vgbox.activity.cuurse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.cuurse.cuursetemplate.CreateNeworEditCuurseActivity;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SelectCuurseAdapter extends BaseAdapter {
    /**
     * -1 means no row is selected. getView compares this value with each row only in mode "01".
     */
    private int position = -1;//选中的位置
    Context context;
    List<SelectCourseBean.DataBean> courses;
    String sourceName;
    CourseDataSourse dataSource;
    /**
     * Shared field that is reassigned on every getView call, so it only refers to the holder of
     * the row currently being built.
     */
    ViewHolder viewHolder;
    String mode;//模式：编辑 选择
    SelectCallBack callBack;
    /**
     * Created once here and dismissed in both the success and the error paths of the delete
     * request.
     */
    private KProgressHUD hud;

    /**
     * @param courses    数据
     * @param mode       模式：编辑 选择
     */
    public SelectCuurseAdapter(Context context, String sourceName, List<SelectCourseBean.DataBean> courses,
                               CourseDataSourse dataSource, String mode, SelectCallBack callBack) {
        this.context = context;
        this.courses = courses;
        this.sourceName = sourceName;
        this.dataSource = dataSource;
        this.mode = mode;
        this.callBack = callBack;
        hud = HUDUtils.create(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the course.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views are cached in the tag; recycled rows reuse that
        // cached holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_select_cuurse, null);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_select_cuures);
            viewHolder.teachMethod = (TextView) convertView.findViewById(R.id.tv_teach_method);
            viewHolder.chargeMethod = (TextView) convertView.findViewById(R.id.tv_charge_method);
            viewHolder.cuursePrice = (TextView) convertView.findViewById(R.id.tv_cuurse_price);
            viewHolder.longTime = (TextView) convertView.findViewById(R.id.tv_long_time);
            viewHolder.editView = convertView.findViewById(R.id.view_img_edit);
            viewHolder.cuurseName = (TextView) convertView.findViewById(R.id.tv_cuurse_name);
            viewHolder.flagImage = (ImageView) convertView.findViewById(R.id.img_flg);
            // The check mark is hidden once at inflation. mode is set only in the constructor, so
            // a recycled row keeps the right visibility.
            if (!"01".equals(mode)){//模式为01时才显示对号
                viewHolder.flagImage.setVisibility(View.GONE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SelectCourseBean.DataBean course = courses.get(position);

        viewHolder.cuurseName.setText(course.getCilname());

        // Type "00" is labelled 一对一; every other value, including null, shows 班级制.
        if ("00".equals(course.getType())) {
            viewHolder.teachMethod.setText("一对一");
        } else {
            viewHolder.teachMethod.setText("班级制");
        }

        viewHolder.cuursePrice.setText("¥" + course.getPrice());
        viewHolder.chargeMethod.setText(chargeMode(course));
        viewHolder.longTime.setText(gethourlong(course));
        //选择课程模式下，编辑跳到编辑课程的界面
        if ("01".equals(mode)) {
            // A new listener is attached on each bind so it captures this row's course. Outside
            // mode "01", no edit listener is set here.
            viewHolder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the editor with the extra "01" set to "01" and the course under
                    // selectCuurseBean. The dialog's edit action builds the same intent.
                    Intent intent = new Intent(context, CreateNeworEditCuurseActivity.class);
                    intent.putExtra("01", "01");
                    intent.putExtra("selectCuurseBean", course);
                    context.startActivity(intent);
                }
            });
        }

        //来自店铺管理时弹出编辑删除对话框，否则选中该项
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shop-management tap only opens the dialog and leaves the selection as is.
                // Otherwise, the notifyDataSetChanged after setPosition is what moves the
                // highlight, because setPosition does not redraw.
                if ("ShopManageActivity".equals(sourceName)) {
                    showEditDeletDialog(course, position);
                } else {
                    setPosition(position);
                    callBack.onItemClick(position);
                    notifyDataSetChanged();
                }
            }
        });
        if ("01".equals(mode)){//模式为01时才显示对号
            // this.position is needed because the parameter shadows the field. The matching row
            // gets the highlighted background and checked icon, and every other row is reset, so a
            // recycled row loses a stale highlight.
            if (this.position == position) {//选中变色
                viewHolder.container.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
                viewHolder.flagImage.setImageResource(R.mipmap.checked_course);
            }else{
                viewHolder.container.setBackgroundResource(R.drawable.bg_007_stoke);
                viewHolder.flagImage.setImageResource(R.mipmap.notcheck_course);
            }
        }

        return convertView;
    }

    //编辑和删除对话框
    private void showEditDeletDialog(final SelectCourseBean.DataBean course, final int position) {
        // onCurrseClick opens the editor the same way as the edit icon, and onFreqClick moves on
        // to the delete confirmation; cancel does nothing.
        DialogUtil.showEditDelete(context, "编辑", "删除", new DialogUtil.editDeleteCallBack() {
            @Override
            public void onCurrseClick() {
                Intent intent = new Intent(context, CreateNeworEditCuurseActivity.class);
                intent.putExtra("01", "01");
                intent.putExtra("selectCuurseBean", course);
                context.startActivity(intent);
            }

            @Override
            public void onFreqClick() {
                commitDialog(course, position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    class ViewHolder {
        TextView teachMethod;//上课方式：一对一 班级制
        TextView chargeMethod;//收费方式：按课时
        TextView longTime;//多长时间：5课时
        RelativeLayout container;//布局
        TextView cuursePrice;//价格
        TextView cuurseName;
        View editView;
        ImageView flagImage;
    }

    //收费方式
    private String chargeMode(SelectCourseBean.DataBean course) {
        // Unmatched codes, including null, fall through to 按年, so any unknown charge type is
        // labelled yearly.
        String chargeMode = null;
        if ("00".equals(course.getChargetype())) {
            chargeMode = "按课时";//00
        } else if ("01".equals(course.getChargetype())) {
            chargeMode = "按次数";//01
        } else if ("03".equals(course.getChargetype())) {
            chargeMode = "按学期";//03
        } else if ("21".equals(course.getChargetype())) {
            chargeMode = "按天";//21
        } else if ("22".equals(course.getChargetype())) {
            chargeMode = "按月";//22
        } else if ("23".equals(course.getChargetype())) {
            chargeMode = "按季度";//23
        } else {
            chargeMode = "按年";//24
        }
        return chargeMode;
    }

    //时长
    private String gethourlong(SelectCourseBean.DataBean course) {
        // Uses the same code set as chargeMode, with the hour count before the unit. For example,
        // chargetype "22" with hour 3 gives 3月, and an unknown code with hour 3 gives 3年.
        String hourlong = null;
        if ("00".equals(course.getChargetype())) {
            hourlong = course.getHour() + "课时";//00
        } else if ("01".equals(course.getChargetype())) {
            hourlong = course.getHour() + "次";//01
        } else if ("03".equals(course.getChargetype())) {
            hourlong = course.getHour() + "学期";//03
        } else if ("21".equals(course.getChargetype())) {
            hourlong = course.getHour() + "天";//21
        } else if ("22".equals(course.getChargetype())) {
            hourlong = course.getHour() + "月";//22
        } else if ("23".equals(course.getChargetype())) {
            hourlong = course.getHour() + "季度";//23
        } else {
            hourlong = course.getHour() + "年";//24
        }
        return hourlong;
    }

    //确认删除课程包
    private void commitDialog(final SelectCourseBean.DataBean course, final int position) {
        DialogUtil.showAcceptDialog(context, "您确定要删除该课程包吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // The request body holds the current user's authId and the course's cilid.
                Map<String, String> deletCurrse = new HashMap<>();
                deletCurrse.put("authId", UserRepository.getInstance().getAuthId());
                deletCurrse.put("cilid", course.getCilid());
                dataSource.appDelcourseByOrgid(deletCurrse, new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The HUD is dismissed, then the throwable's message is shown as a centred
                        // toast.
                        hud.dismiss();
                        ToastUtil.toastCenter(context, throwable.getMessage());
                    }

                    @Override
                    public void onNext(StringResponseData baseResponseData) {
                        hud.dismiss();
                        // On a failed response the course stays in the list and the server's
                        // errmsg is shown.
                        if (baseResponseData.isSucceed()) {
                            ToastUtil.toastCenter(context, "删除成功");
                            // This removes the bound course from the list passed in at
                            // construction. Then the caller is notified
                            // and the list is redrawn.
                            courses.remove(course);
                            callBack.onDeletClick();
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.toastCenter(context, baseResponseData.errmsg);
                        }
                    }
                });
            }

            @Override
            public void onLeftClick() {
                // Cancel only closes the dialog; no request is sent.
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Stores the selected index without redrawing. Call notifyDataSetChanged afterwards for the
     * highlight to change, as the row click does.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Supplied at construction. onItemClick runs after a row is selected, and onDeletClick runs
     * after a course is deleted and removed from the list.
     */
    public interface SelectCallBack {
        void onItemClick(int position);

        void onDeletClick();
    }
}
