/*
 * Binds a list of course packages to rows showing name, teaching type, price, charge method and
 * duration. When courseMode is "01", rows get a check flag and an edit button, and tapping a row
 * stores its index in the shared position field, reports it through SelectCallBack and redraws, so
 * only that row is highlighted. When pageName is "ShopManageActivity", a tap opens an edit/delete
 * dialog instead. A confirmed delete sends a request through the data source, and on success
 * removes the bean from the list, notifies the callback and redraws.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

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
import com.brarerio.android.vgbox.activity.course.coursetemplate.CreateNewOrEditCourseActivity;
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
     * Backing list for getCount and getView; deletion removes from this same object, so it must be
     * the list the caller keeps using.
     */
    List<SelectCourseBean.DataBean> dataList;
    Context context;
    SelectCallBack callBack;
    /**
     * Only holds the holder of the row being bound right now; the click listeners capture item and
     * index instead of reading this field later.
     */
    ViewHolder holder;
    /**
     * Index of the selected row, or -1 for none; -1 matches no row, so every row is drawn
     * unchecked.
     */
    private int position = -1;
    /**
     * Compared with "ShopManageActivity" on each row tap to choose between the edit/delete dialog
     * and selection.
     */
    String pageName;
    CourseDataSourse dataSource;
    /**
     * Created once per adapter; the delete subscriber dismisses it on both success and error.
     */
    KProgressHUD hud;
    /**
     * Only "01" turns on the edit listener and highlighting; any other value, null included, hides
     * the flag image when a row is first inflated.
     */
    String courseMode;

    public SelectCuurseAdapter(Context context, String pageName, List<SelectCourseBean.DataBean>
            dataList,
                               CourseDataSourse dataSource,String courseMode, SelectCallBack callBack) {
        this.context = context;
        this.dataList = dataList;
        this.pageName = pageName;
        this.dataSource = dataSource;
        this.courseMode=courseMode;
        this.callBack = callBack;
        hud = HUDUtils.create(context);
    }

    @Override
    public int getCount() {
        // The row count follows the live list size, so removing an item changes the count on the
        // next redraw.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Children are looked up only when a row is inflated; recycled rows get their holder back
        // from the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_select_cuurse, null);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_select_cuures);
            holder.teachMethod = (TextView) convertView.findViewById(R.id.tv_teach_method);
            holder.chargeMethod = (TextView) convertView.findViewById(R.id.tv_charge_method);
            holder.price = (TextView) convertView.findViewById(R.id.tv_cuurse_price);
            holder.longTime = (TextView) convertView.findViewById(R.id.tv_long_time);
            holder.editView = convertView.findViewById(R.id.view_img_edit);
            holder.courseName = (TextView) convertView.findViewById(R.id.tv_cuurse_name);
            holder.flagImage=(ImageView)convertView.findViewById(R.id.img_flg);
            // Visibility is set only at inflation, which is enough because courseMode does not
            // change after construction.
            if(!"01".equals(courseMode)){//非点击模式下课程包预览模式
                holder.flagImage.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectCourseBean.DataBean item = dataList.get(position);
        holder.courseName.setText(item.getCilname());
        // Any type other than "00", null included, gets the second label.
        if ("00".equals(item.getType())) {
            holder.teachMethod.setText("一对一");
        } else {
            holder.teachMethod.setText("班级制");
        }
        holder.price.setText("¥"+item.getPrice());
        holder.chargeMethod.setText(chargeMode(item));
        holder.longTime.setText(gethourlong(item));
        // The bean is passed as an extra under "selectCuurseBean", so its class must be
        // Serializable or Parcelable for putExtra to accept it.
        if("01".equals(courseMode)) {
            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateNewOrEditCourseActivity.class);
                    intent.putExtra("01", "01");
                    intent.putExtra("selectCuurseBean", item);
                    context.startActivity(intent);
                }
            });
        }
        // The listener is re-attached on every bind so a recycled row reports the position it
        // currently shows, not the one it was inflated for.
        final int index = position;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("ShopManageActivity".equals(pageName)) {
                    showEditDeletDialog(item, index);
                } else {
                    // The selection is stored before notifyDataSetChanged so the redraw already
                    // sees the new index.
                    setPosition(index);//设置在选中的item上显示选择图标；
                    callBack.onItemClick(index);
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set the background and flag, so a recycled row never keeps another row's
        // checked look. For example, after tapping row 2, only the row bound at index 2 draws as
        // checked.
        if("01".equals(courseMode)) {//点击模式  显示当前点击项
            if (SelectCuurseAdapter.this.position == index) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
                holder.flagImage.setImageResource(R.mipmap.checked_course);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_007_stoke);
                holder.flagImage.setImageResource(R.mipmap.notcheck_course);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView teachMethod;
        TextView chargeMethod;
        TextView price;
        TextView longTime;
        TextView courseName;
        View editView;
        RelativeLayout itemLayout;
        ImageView flagImage;
    }

    /**
     * Lets the caller preselect or clear (-1) a row; it shows on the next redraw.
     */
    public void setPosition(int position){
        this.position = position;
    }
    /**
     * 收费方式
     */
    private String chargeMode(SelectCourseBean.DataBean item) {
        if ("00".equals(item.getChargetype())) {
            return "按课时";
        } else if ("01".equals(item.getChargetype())) {
            return "按次数";
        } else if ("03".equals(item.getChargetype())) {
            return "按学期";
        }
        if ("01".equals(item.getUnittime())) {
            return "按月";
        } else if ("02".equals(item.getUnittime())) {
            return "按季度";
        } else if ("03".equals(item.getUnittime())) {
            return "按年";
        }
        return "按天";
    }

    /**
     * 时长
     */

    private String gethourlong(SelectCourseBean.DataBean item) {
        if ("00".equals(item.getChargetype())) {
            return item.getHour() + "课时";
        } else if ("01".equals(item.getChargetype())) {
            return item.getHour() + "次";
        } else if ("03".equals(item.getChargetype())) {
            return item.getHour() + "学期";
        }
        if ("01".equals(item.getUnittime())) {
            return item.getHour() + "月";
        } else if ("02".equals(item.getUnittime())) {
            return item.getHour() + "季度";
        } else if ("03".equals(item.getUnittime())) {
            return item.getHour() + "年";
        }
        return item.getHour() + "天";
    }

    /**
     * 编辑删除提示框
     */
    private void showEditDeletDialog(final SelectCourseBean.DataBean item, final int index) {
        DialogUtil.showEditDelete(context, "编辑", "删除", new DialogUtil.editDeleteCallBack() {
            @Override
            public void onCurrseClick() {
                Intent intent = new Intent(context, CreateNewOrEditCourseActivity.class);
                intent.putExtra("01", "01");
                intent.putExtra("selectCuurseBean", item);
                context.startActivity(intent);
            }

            @Override
            public void onFreqClick() {
                commitDialog(item, index);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The left button only closes the dialog; the right button sends the delete request with the
     * current authId and the bean's cilid.
     */
    private void commitDialog(final SelectCourseBean.DataBean item, final int index) {
        DialogUtil.showAcceptDialog(context, "您确定要删除该课程包？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                map.put("cilid", item.getCilid());
                dataSource.appDelcourseByOrgid(map, new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hud.dismiss();
                        // On a transport error, the exception message is shown and the list is
                        // left unchanged.
                        ToastUtil.toastCenter(context, e.getMessage());
                    }

                    @Override
                    public void onNext(StringResponseData selectCourseBean) {
                        hud.dismiss();
                        // When the server reports failure, its errmsg is shown and the row stays
                        // in the list.
                        if (selectCourseBean.isSucceed()) {
                            ToastUtil.toastCenter(context, "删除成功");
                            // Removes the bound package. dataList is the same list object the
                            // caller passed in, so the caller's list shrinks too. The callback
                            // runs before the redraw.
                            dataList.remove(item);
                            callBack.onDeletClick();
                            notifyDataSetChanged();
                        } else
                            ToastUtil.toastCenter(context, selectCourseBean.errmsg);
                    }
                });

            }
        });
    }

    /**
     * onItemClick gets the tapped index after the selection has been stored; onDeletClick runs
     * after a successful removal.
     */
    public interface SelectCallBack {
        void onItemClick(int position);

        void onDeletClick();
    }
}
