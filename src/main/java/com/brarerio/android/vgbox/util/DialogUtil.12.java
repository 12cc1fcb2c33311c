package com.brarerio.android.vgbox.util;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.PublishItemType;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public class DialogUtil {

    /**
     * This adapter lists Wi-Fi scan results and lets several rows be checked at once.
     */
    public static class SelectWifiAdapter extends BaseAdapter {

        private List<ScanResult> data;//接收外部传入的数据

        /**
         * Selections are kept as list positions, not as ScanResult objects. The data list must
         * keep its order and size while selections exist, or the positions will point at other
         * networks or past the end.
         */
        private HashSet<Integer> selectIndex;

        public SelectWifiAdapter(Context context, List<ScanResult> data) {
            //根据context上下文加载布局
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
            selectIndex = new HashSet<>();
        }

        @Override
        public int getCount() {
            //How many items are in the data set represented by this Adapter.
            return data.size();
        }

        /**
         * This returns the position itself as an Integer, not the ScanResult; use getSelectData to
         * get the networks.
         */
        @Override
        public Object getItem(int position) {
            //Get the data item associated with the specified position in the data set.
            return position;
        }

        /**
         * The result follows HashSet iteration order, not the order of the list on screen. It is
         * empty when nothing is selected.
         */
        public List<ScanResult> getSelectData() {
            List<ScanResult> list = new ArrayList<>();
            for (int i : selectIndex) {
                list.add(data.get(i));
            }
            return list;
        }

        @Override
        public long getItemId(int position) {
            //Get the row id associated with the specified position in the list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //Get a View that displays the data at the specified position in the data set.
            final ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();
                //根据自定义的Item布局加载布局
                convertView = mInflater.inflate(R.layout.dialog_list_select_wifi, parent, false);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvId = convertView.findViewById(R.id.tv_id);
                holder.ivSelect = convertView.findViewById(R.id.iv_select);
                holder.rlRoot = convertView.findViewById(R.id.rl_root);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row views are recycled, so the icon state is always reset from selectIndex rather
            // than kept on the view.
            holder.ivSelect.setSelected(selectIndex.contains(position));

            final ViewHolder finalHolder = holder;
            // The listener is replaced on every bind so that it captures the row's current
            // position, not the position it had when the view was created.
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.ivSelect.isSelected()) {
                        selectIndex.remove(position);
                    } else {
                        selectIndex.add(position);
                    }

                    // A full refresh redraws every visible icon from selectIndex.
                    SelectWifiAdapter.this.notifyDataSetChanged();
                }
            });

            // Concatenating with an empty string makes a null SSID or BSSID show as the text
            // "null" instead of throwing.
            holder.tvName.setText(""+data.get(position).SSID);
            holder.tvId.setText("" +data.get(position).BSSID);
            return convertView;
        }

        class ViewHolder {
            public RelativeLayout rlRoot;
            public TextView tvName;
            public TextView tvId;
            public ImageView ivSelect;
        }

        //mInflater 的作用就是将某个布局文件xml，转换为与之相对应的视图对象view。
        private LayoutInflater mInflater;

    }

    //static 静态类
    static class NumTextWatcher implements TextWatcher {

        /**
         * This is the field whose text is kept at a multiple of 0.5.
         */
        EditText editText;

        public NumTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            editText.removeTextChangedListener(this);

            if (editable != null && editable.toString() != null) {
                //获取editText当前输入的所有字符
                String str = editable.toString();
                if (str != null) {
                    str = MoneyUtil.handleStartZero(str);
                    // If parsing fails, value stays 1.0, which is already a multiple of 0.5, so
                    // the rounding check leaves the text as typed.
                    double value = 1.0d;
                    try {
                        value = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                    }
                    //向下取整到 0.5 的倍数
                    double rounded = Math.floor(value / 0.5) * 0.5;
                    // Text is rewritten only when rounding changed the number. For example, 2.7
                    // gives floor(5.4) * 0.5 = 2.5, while 3.0 stays as typed. A negative input
                    // rounds away from zero: -0.3 becomes -0.5.
                    if (rounded != value) {
                        // The new text is the double's string form, so 3.2 is shown as "3.0", not
                        // "3".
                        editText.setText("" + rounded);
                        // setText puts the cursor at the start, so it is moved back to the end of
                        // the new text.
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }
            }
            editText.addTextChangedListener(this);
        }
    }

    public interface OnNewsShowTypeListener {
        void onClickItem(boolean isNotice);
    }

    public interface OnTypeClickListener {
        void onClick(String type);
    }


    public interface OnIncomeRenewalTypeClickListener {
        void onConfirm(String type, String value);
    }

    public interface CommonHintCallBack2 {
        void onRightClick(String value);

        void onLeftClick();
    }

    public interface CommitAccountCallBack {
        void onCommitSuccess();

        void onCommitFailed(String msg);
    }

    /**
     * The implementer reports the outcome of the commit through the given callback, either success
     * or failure with a message.
     */
    public interface LargeCashWithdrawalConfirmCallback {
        void onConfirm(String value, CommitAccountCallBack callback);
    }

    public interface CommonCallBack {
        void onLeftClick();

        void onRightClick(String value);
    }

    /**
     * This is a list of income and expense type codes. The row whose code equals selectType is
     * drawn as selected.
     */
    static class IncomDetailFilterAdapter extends BaseRecyclerviewAdapter<String, BaseViewHolder> {

        String selectType;

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_income_detail_filter_type;
        }

        public String getSelectType() {
            return selectType;
        }

        /**
         * This only stores the value. The caller must refresh the adapter for the highlight to
         * move.
         */
        public void setSelectType(String selectType) {
            this.selectType = selectType;
        }

        public IncomDetailFilterAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected BaseViewHolder createViewHolder2(View convertView, int viewType) {
            return new BaseViewHolder<String>(convertView, this) {
                TextView typeText;
                RelativeLayout typeLayout;
                FrameLayout groupLayout;
                TextView groupText;

                {
                    typeText = convertView.findViewById(R.id.tv_type);
                    typeLayout = convertView.findViewById(R.id.rl_type);
                    groupLayout = convertView.findViewById(R.id.fl_group);//分组标
                    groupText = convertView.findViewById(R.id.tv_group);//分组标
                }

                @Override
                protected void refresh(List<String> list, final int position) {

                    String item = list.get(position);

                    // "99" and "98" are also list entries. Besides their own row text, they show a
                    // group header, income for "99" and expense for "98", above the rows that
                    // follow.
                    if (TextUtils.equals("99", item)) {
                        groupLayout.setVisibility(View.VISIBLE);
                        groupText.setText("收入");
                    } else if (TextUtils.equals("98", item)) {
                        groupLayout.setVisibility(View.VISIBLE);
                        groupText.setText("支出");
                    } else {
                        groupLayout.setVisibility(View.GONE);
                    }

                    String text = "";
                    // Codes not listed here leave the row text empty.
                    switch ("" + item) {
                        case "00":
                            text = "学员缴费";
                            break;
                        case "01":
                            text = "学员续费";
                            break;
                        case "02":
                            text = "拼团活动-退费";
                            break;
                        case "03":
                            text = "学员缴费-退费";
                            break;
                        case "99":
                            text = "全部收入";
                            break;
                        case "05":
                            text = "拼团活动";
                            break;
                        case "06":
                            text = "招生报名";
                            break;
                        case "07":
                            text = "招生报名-支付手续费";
                            break;
                        case "08":
                            text = "拼团活动-支付手续费";
                            break;
                        case "09":
                            text = "提现";
                            break;
                        case "10":
                            text = "学员转课-退费";
                            break;
                        case "11":
                            text = "转课费用";
                            break;
                        case "98":
                            text = "全部支出";
                            break;
                    }

                    typeText.setText(text);

                    //选中状态区分当前选中的类型
                    typeLayout.setSelected(item.equals(selectType));

                }
            };
        }
    }
    public interface OnSelectFollowPersonCallBack {
        void onSearchCallBack(String keyword);
    }

    static class ChildViewHolder {
        // 您关联 >>>>>>>>>>>>>>>>>>>>>>>>>>
        TextView relationship;//关联类型
        TextView orgName;//机构名
        // 孩子 >>>>>>>>>>>>>>>>>>>>>>>>>>
        RoundImageViewEdge headImage;
        ImageView phoneIcon;
        RelativeLayout relatedInfoLayout;//关联信息布局
        TextView tip;
        View divider;
        TextView lastLogin;
        TextView nickname;
        TextView year;
        TextView gender;

        /**
         * All child views are looked up once here, so a row only needs to be searched for its
         * views when it is first inflated.
         */
        ChildViewHolder(View convertView) {

            this.headImage = convertView.findViewById(R.id.img_head);
            this.phoneIcon = convertView.findViewById(R.id.iv_phone);
            this.nickname = convertView.findViewById(R.id.tv_nickname);
            this.lastLogin = convertView.findViewById(R.id.tv_last_login);
            this.gender = convertView.findViewById(R.id.tv_gender);
            this.year = convertView.findViewById(R.id.tv_year);
            this.divider = convertView.findViewById(R.id.v_divider2);
            this.tip = convertView.findViewById(R.id.tv_tip);
            this.relationship = convertView.findViewById(R.id.tv_relationship);
            this.orgName = convertView.findViewById(R.id.tv_org_name);
            this.relatedInfoLayout = convertView.findViewById(R.id.rl_item_related_child_info);

        }

    }

    static class ViewHolder {
        @BindView(R.id.empty_top)
        View viewTop;

        @BindView(R.id.lt_big)
        RelativeLayout ltBig;
        @BindView(R.id.img_big)
        ImageView imgBig;
        @BindView(R.id.tv_big)
        TextView tvBig;

        @BindView(R.id.lt_three)
        RelativeLayout ltThree;
        @BindView(R.id.img_three)
        ImageView imgThree;
        @BindView(R.id.tv_three)
        TextView tvThree;

        @BindView(R.id.lt_single)
        RelativeLayout ltSingle;
        @BindView(R.id.img_single)
        ImageView imgSingle;
        @BindView(R.id.tv_single)
        TextView tvSingle;

        @BindView(R.id.lt_notice)
        RelativeLayout ltNotice;
        @BindView(R.id.img_notice)
        ImageView imgNotice;
        @BindView(R.id.tv_notice)
        TextView tvNotice;

        @BindView(R.id.empty_bottom)
        View viewBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class CourseNamesViewHolder extends SimpleViewHolder<CoursePkgNameResponse.DataBean> {

        TextView nameText;

        public CourseNamesViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface InvitationCallBack {
        void onWeChatClick();
        void onWeZoneClick();
        void onQQClick();
        void onQZoneClick();
        void onWeBlockClick();
    }

    public interface CreateDyncmicsClickListener {
        void onAddImgClick(View view);

        void onAddVideoClick(View view);
    }

    public interface AssignHomeworkClickListener {
        void onAddImgClick(View view);

        void onAddVideoClick(View view);

        void onAddLinkClick(View view);

        void onUploadRecording(View view);

        void onRecorderFinish(float time, String path);
    }

    public interface onCallPhoneClick {
        void onCallPhone();
    }

    public interface EditInfoCallBack {
        void onClickItem(@PublishItemType String type);
    }

    public interface OnDeleteCallBack {
        void onDeleteClick();

        void onDismiss();
    }

    public interface OnSelectItemCallback {
        void onSelectValue(String value);
    }

    public interface OnClickCallBack {
        void onDeleteClick();
    }

    public interface ClickCallBack {
        void onClicked(User.FamilyListBean.StdListBean bean);
    }

    public interface ReduceClassHourCallBack {
        void onRightClick(String value);

        void onLeftClick();
    }

    public interface RefuseCallBack {
        void onRightClick(boolean b);

        void onLeftClick();
    }

    public interface CommonHintCallBack {
        void onRightClick();

        void onLeftClick();
    }

    public interface CommonSlectCallBack {
        void onRightClick();

        void onLeftClick();
    }

    public interface showSavePicCallBack {
        void onCancel();

        void onSaveClick();
    }

    public interface showDialDialogCallBack {
        void onLeftSelect();

        void onRightSelect();
    }

    public interface showupdateVersionCallBack {
        void onLeftSelect();

        void onRightSelect();
    }

    public interface showsettingupdatedinterface {
        void closeSelect();
        void onLeftSelect();
        void onRightSelect();
    }

    public interface showDialogEditCallBack {
        void leftOnclick();
        void reightOnClick();
    }

    public interface OnItemClickCallBack {
        void onItemClick(String value);
    }

    public interface OnItemCallBack {
        void onItemClik(String value, String time);
    }

    public interface ClickSelectTeachCallBack {
        void onCurrseClick();

        void onFreqClick();

        void onCancel();
    }

    public interface ClickCuurseCallBack {
        void onCurrseClick();

        void onFreqClick();

        void onSemster();

        void onTime();

        void onCancel();
    }

    public interface editDeleteCallBack {
        void onCurrseClick();

        void onFreqClick();

        void onCancel();
    }

    public interface ISelectSexCallback {
        void clickBoy();

        void clickGirl();
    }

    public interface CommitCallBack {
        void onClickCommit();
    }

    public interface ClickTimeTypeCallBack {
        void onGoBack();

        void onDayClick();

        void onMonthClick();

        void onQuarter();

        void onyear();

        void onCancel();
    }

    public interface ClickIdentyCallBack {
        void onClickIndenty(int type);
    }

    public interface ClickTypeCallBack {
        void onSelectType(int identy);

        void onDialogDismiss();
    }

    public interface OnPositionClickListener {
        void onClick(int position);
    }

    /**
     * A TreeMap is passed, so the receiver gets entries ordered by key.
     */
    public interface OnConfirmClass {
        void onConfirm(TreeMap<String, String> map);
    }

    public interface EditOrDeleteCourseCallBack{
        void getSelection(int position);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dateItems);
    }

    public interface OnGrowRecordFuncListener {
        void onClickItem(int position);
    }

    public interface onRefreshListener {
        void onRefresh(BaseAdapter adapter);
    }

    /**
     * These are static, so they are shared by every caller in the process and keep their values
     * between dialogs until they are overwritten.
     */
    static String cacheLable;
    static String cacheContent;

}
