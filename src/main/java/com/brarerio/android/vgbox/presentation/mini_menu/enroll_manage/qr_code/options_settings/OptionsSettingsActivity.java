/*
 * Edits the settings for an enrollment QR code form, covering which built-in fields appear,
 * whether each is optional or mandatory, and up to five custom fields. On start, the presenter is
 * asked for the saved settings, and onFindSuccess replaces mCommitBean and redraws every control
 * from it. After that, each tap writes straight into mCommitBean or into customOptionList, and the
 * matching view is updated by hand. Sub-screens for the intro graphic, custom titles and intention
 * courses return through onActivityResult, matched by request code. Save turns the titled custom
 * rows into JSON in mCommitBean.customcontent and then hands off to the presenter, whose callbacks
 * close the progress HUD.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic.EditGraphicActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic.GraphicBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course.IntentionCourseSettingsActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 功      能：报名二维码（选项设置）
 */
public class OptionsSettingsActivity extends BaseActivity implements OptionsSettingsContract.View{

    /**
     * Every view field is set by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and bind have run.
     */
    @BindView(R.id.tv_title)                       TextView           mTvTitle;
    @BindView(R.id.tv_save)                        TextView           mTvSave;
    @BindView(R.id.iv_ck_validate_phone)           ImageView          mIvCkValidatePhone;
    @BindView(R.id.iv_ck_intro)                    ImageView          mIvCkIntro;
    @BindView(R.id.iv_ck_intention)                ImageView          mIvCkIntention;
    @BindView(R.id.tv_input_type_intention)        TextView           mTvInputTypeIntention;
    @BindView(R.id.tv_edit)                        TextView           mTvEdit;
    @BindView(R.id.iv_edit)                        ImageView          mIvEdit;
    @BindView(R.id.rl_edit)                        RelativeLayout     mRlEdit;
    @BindView(R.id.iv_option)                      ImageView          mIvOption;
    @BindView(R.id.rl_option)                      RelativeLayout     mRlOption;
    @BindView(R.id.tv_option)                      TextView           mTvOption;
    @BindView(R.id.iv_ck_interest)                 ImageView          mIvCkInterest;
    @BindView(R.id.tv_input_type_interest)         TextView           mTvInputTypeInterest;
    @BindView(R.id.iv_ck_grade)                    ImageView          mIvCkGrade;
    @BindView(R.id.tv_input_type_grade)            TextView           mTvInputTypeGrade;
    @BindView(R.id.iv_ck_school)                   ImageView          mIvCkSchool;
    @BindView(R.id.tv_input_type_school)           TextView           mTvInputTypeSchool;
    @BindView(R.id.iv_ck_home_address)             ImageView          mIvCkHomeAddress;
    @BindView(R.id.ll_refresh)                     LinearLayout       mLlRefresh;
    @BindView(R.id.tv_input_type_home_address)     TextView           mTvInputTypeHomeAddress;
    @BindView(R.id.rv_custom_options)              RecyclerView       mRvCustomOptions;
    @BindView(R.id.tv_add_option)                  TextView           mTvAddOption;
    @BindView(R.id.rl_bottom_bar)                  RelativeLayout     mRlBottomBar;

    /**
     * These request codes are checked in onActivityResult, and only results that come back with
     * RESULT_OK are acted on.
     */
    private static final int GRAPHIC_CODE = 0x01;      //向导图文
    private static final int EDIT_CUSTOM_CODE = 0x02;  //自定义选项输入框名称修改
    private static final int INTENTION_COURSE_CODE = 0x03; //意向课程选项

    /**
     * The visibility pair and the necessity pair share the codes "00" and "01", so OPTION_GONE and
     * OPTIONAL_FLG are equal strings; the toggles below compare against OPTIONAL_FLG and get the
     * same result as comparing against OPTION_GONE.
     */
    public static final String OPTION_VISIBILE = "00";    //可见
    public static final String OPTION_GONE = "01";        //不可见
    public static final String MANDATORY_FLG = "00";      //必填
    public static final String OPTIONAL_FLG = "01";        //选填

    /**
     * A new dialog is built on each tap; these fields keep a reference so the click callback can
     * dismiss its own dialog.
     */
    private DialogMultiSelect dialogMultiSelect,dialogCustomOption;
    private OptionsSettingsContract.Presenter presenter;
    private KProgressHUD mHud;
    private CustomOptionAdapter mCustomOptionAdapter;
    /**
     * Starts as an empty bean and is swapped for the fetched bean in onFindSuccess; every toggle,
     * dialog choice and returned result writes into whichever object is current.
     */
    private EnrollOptionsSettingsBean.EnrStuQrcodeSetting mCommitBean;
    /**
     * Each row is one custom field, with a title, a show flag and a necessity flag. The list may
     * end with a blank placeholder row that the user fills in.
     */
    private List<OptionsCommitBean> customOptionList;

    /**
     * Placeholder rows count toward this limit, because addCustomOption compares it against the
     * full list size.
     */
    private int maxCustomCount = 5;   //最多可添加自定义选项
    /**
     * The custom row last tapped. The dialog callbacks and the EDIT_CUSTOM_CODE result all act on
     * this index, so it must not change between opening a dialog or sub-screen and handling its
     * result.
     */
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_settings);
        unbinder = ButterKnife.bind(this);
        // The loading view stays up and the bottom bar stays hidden until onFindSuccess swaps
        // them.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);

        // initListener attaches to the adapter that initView creates, so these three calls must
        // run in this order. findSettings comes last, once the presenter and views exist.
        initData();
        initView();
        initListener();

        presenter.findSettings();
    }

    private void initData() {
        mCommitBean = new EnrollOptionsSettingsBean.EnrStuQrcodeSetting();
        // The activity is passed both as the context and as the contract view that receives the
        // find and save callbacks.
        presenter = new OptionsSettingsPresenter(this,this);
        // One HUD is shown by save and dismissed by all four presenter callbacks, and only if it
        // is still showing.
        mHud = HUDUtils.create(this,"正在保存");
    }

    private void initView() {
        mTvTitle.setText("选项设置");
        // A single blank row is shown until settings load; setViewFromData replaces it only when
        // the loaded customcontent is non-empty.
        customOptionList = new ArrayList<>();
        customOptionList.add(new OptionsCommitBean());
        mCustomOptionAdapter = new CustomOptionAdapter(customOptionList);
        mRvCustomOptions.setLayoutManager(new LinearLayoutManager(this));
        mRvCustomOptions.setAdapter(mCustomOptionAdapter);
        ((SimpleItemAnimator) mRvCustomOptions.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        mCustomOptionAdapter.setOnClickListener(new CustomOptionAdapter.OnClickListener() {
            @Override
            public void onEditClick(int position) {
                selectPosition = position;
                showEditCustomOptionDialog();
            }

            @Override
            public void onInputTypeClick(int position) {
                selectPosition = position;
                // Adding 6 pushes custom rows above the built-in types 1 to 5, so showMoreDialog
                // takes its type > 5 branch. For example, row 0 becomes type 6 and row 2 becomes
                // type 8.
                showMoreDialog(selectPosition+6,customOptionList.get(selectPosition).optionNecessity);
            }

            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                // Toggles the row's visibility: OPTION_GONE becomes visible, and any other value,
                // including null, becomes OPTION_GONE.
                customOptionList.get(selectPosition).optionShow = TextUtils.equals(customOptionList.get(selectPosition).optionShow, OPTION_GONE) ? OPTION_VISIBILE : OPTION_GONE;
                mCustomOptionAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Blank placeholder rows are dropped before serializing. For example, rows titled A, empty and
     * B produce JSON for just A and B, and if every title is empty the result is an empty JSON
     * array.
     */
    private void save() {
        mHud.show();
        List<OptionsCommitBean> saveList = new ArrayList<>();
        if (customOptionList != null && customOptionList.size() > 0){
            for (int i = 0; i < customOptionList.size(); i++) {
                if (!TextUtils.isEmpty(customOptionList.get(i).optionTitle)){
                    saveList.add(customOptionList.get(i));
                }
            }
        }

        // The JSON is stored on mCommitBean before saveSettings runs; getCommitBean returns this
        // same object.
        mCommitBean.customcontent = new Gson().toJson(saveList);

        presenter.saveSettings();
    }

    private void setViewFromData() {
        // Redraws every built-in control from mCommitBean. A flag is shown as checked or mandatory
        // only when it equals "00", so a null or unknown value shows as unchecked and "选填".
        mIvCkIntro.setSelected(TextUtils.equals(mCommitBean.introductionshow, OPTION_VISIBILE));
        mIvCkIntention.setSelected(TextUtils.equals(mCommitBean.cilshow,OPTION_VISIBILE));
        mTvInputTypeIntention.setText(TextUtils.equals(mCommitBean.cilnecessity,MANDATORY_FLG) ? "必填" : "选填");
        mTvInputTypeIntention.setSelected(TextUtils.equals(mCommitBean.cilnecessity,MANDATORY_FLG));

        // ciltype picks one of two exclusive modes: "00" selects mRlEdit and "01" selects
        // mRlOption, and each mode shows only its own marker icon.
        mRlEdit.setSelected(TextUtils.equals(mCommitBean.ciltype,"00"));
        mIvEdit.setVisibility(TextUtils.equals(mCommitBean.ciltype,"00") ? View.VISIBLE : View.GONE);
        mRlOption.setSelected(TextUtils.equals(mCommitBean.ciltype,"01"));
        mIvOption.setVisibility(TextUtils.equals(mCommitBean.ciltype,"01") ? View.VISIBLE : View.GONE);
        // A count of zero shows the bare label, and a count of 3, for example, shows "选项编辑 (3)".
        mTvOption.setText("选项编辑"+(mCommitBean.cilnum==0 ? "" : (" ("+mCommitBean.cilnum+")")));

        mIvCkGrade.setSelected(TextUtils.equals(mCommitBean.gradeshow,OPTION_VISIBILE));
        mTvInputTypeGrade.setText(TextUtils.equals(mCommitBean.gradenecessity,MANDATORY_FLG) ? "必填" : "选填");
        mTvInputTypeGrade.setSelected(TextUtils.equals(mCommitBean.gradenecessity,MANDATORY_FLG));

        mIvCkSchool.setSelected(TextUtils.equals(mCommitBean.schoolshow,OPTION_VISIBILE));
        mTvInputTypeSchool.setText(TextUtils.equals(mCommitBean.schoolnecessity,MANDATORY_FLG) ? "必填" : "选填");
        mTvInputTypeSchool.setSelected(TextUtils.equals(mCommitBean.schoolnecessity,MANDATORY_FLG));

        mIvCkHomeAddress.setSelected(TextUtils.equals(mCommitBean.addressshow,OPTION_VISIBILE));
        mTvInputTypeHomeAddress.setText(TextUtils.equals(mCommitBean.addressnecessity,MANDATORY_FLG) ? "必填" : "选填");
        mTvInputTypeHomeAddress.setSelected(TextUtils.equals(mCommitBean.addressnecessity,MANDATORY_FLG));

        mIvCkInterest.setSelected(TextUtils.equals(mCommitBean.hobbyshow,OPTION_VISIBILE));
        mTvInputTypeInterest.setText(TextUtils.equals(mCommitBean.hobbynecessity,MANDATORY_FLG) ? "必填" : "选填");
        mTvInputTypeInterest.setSelected(TextUtils.equals(mCommitBean.hobbynecessity,MANDATORY_FLG));

        mIvCkValidatePhone.setSelected(TextUtils.equals(mCommitBean.code, OPTION_VISIBILE));

        // With empty customcontent the current rows stay as they are. Otherwise the rows are
        // rebuilt from the JSON, and one blank row is added while there are fewer than five, so
        // five loaded rows get no placeholder.
        if (!TextUtils.isEmpty(mCommitBean.customcontent)){
            customOptionList.clear();
            customOptionList.addAll(new Gson().fromJson(mCommitBean.customcontent, new TypeToken<List<OptionsCommitBean>>() {}.getType()));
            if (customOptionList.size() < 5){
                customOptionList.add(new OptionsCommitBean());
            }
            mCustomOptionAdapter.notifyDataSetChanged();
        }
    }

    private void showEditCustomOptionDialog() {
        // Position 0 opens the title editor and position 1 deletes the row at selectPosition. The
        // dialog is dismissed after either choice.
        String[] strs = {"编辑","删除"};
        int[] colors = {R.color.weilai_color_101,R.color.weilai_color_112};
        dialogCustomOption = new DialogMultiSelect(this, strs, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Collects titles the new title may not reuse: the nine built-in field
                        // labels plus the title of every other custom row, including any blank
                        // placeholder. The row being edited is skipped so that it can keep its own
                        // title.
                        ArrayList<String> existOptionList = new ArrayList<>();
                        existOptionList.add("学员姓名");
                        existOptionList.add("学员年龄");
                        existOptionList.add("性别");
                        existOptionList.add("手机号码");
                        existOptionList.add("意向课程");
                        existOptionList.add("所在年级");
                        existOptionList.add("就读学校");
                        existOptionList.add("家庭住址");
                        existOptionList.add("兴趣爱好");
                        for (int i = 0; i < customOptionList.size(); i++) {
                            if (i != selectPosition){
                                existOptionList.add(customOptionList.get(i).optionTitle);
                            }
                        }
                        // The current title and the taken titles are sent to
                        // SetOptionTitleActivity. The new title comes back under "text_content" in
                        // onActivityResult.
                        Intent i = new Intent(OptionsSettingsActivity.this,SetOptionTitleActivity.class);
                        i.putExtra("text_content",customOptionList.get(selectPosition).optionTitle);
                        i.putExtra("exist_option_title",existOptionList);
                        startActivityForResult(i,EDIT_CUSTOM_CODE);
                        break;
                    case 1:
                        // After the remove, later rows shift down one place, so a full data-set
                        // refresh is used rather than a single-item notify.
                        customOptionList.remove(selectPosition);
                        mCustomOptionAdapter.notifyDataSetChanged();
                        break;
                }
                dialogCustomOption.dismiss();
            }
        });
        dialogCustomOption.setFormat(1);
        dialogCustomOption.show();
    }

    /**
     * 选填、必填设置
     * @param type 区分自定义/预定义选项设置 1:意向课程；2:所在年级；3：就读学校；4：家庭住址；5：兴趣爱好
     * @param choice commitBean中预定义选项的必填选填值
     */
    private void showMoreDialog(int type,String choice) {
        // Position 0 sets the field to optional and position 1 sets it to mandatory. The two
        // colors swap depending on whether the current value is MANDATORY_FLG, so the current
        // choice is drawn in a different color from the other one.
        String[] strs = {"选填","必填"};
        int[] colors = {TextUtils.equals(choice,MANDATORY_FLG) ? R.color.weilai_color_101 : R.color.weilai_color_003,
                TextUtils.equals(choice,MANDATORY_FLG) ? R.color.weilai_color_003 : R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(this, strs, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Types 1 to 5 write to the matching built-in field on mCommitBean and
                        // update its label, and any type above 5 writes to the custom row at
                        // selectPosition. Type 0 or a negative type changes nothing.
                        if (type == 1){
                            mCommitBean.cilnecessity = OPTIONAL_FLG;
                            mTvInputTypeIntention.setText("选填");
                            mTvInputTypeIntention.setSelected(false);
                        }else if (type == 2){
                            mCommitBean.gradenecessity = OPTIONAL_FLG;
                            mTvInputTypeGrade.setText("选填");
                            mTvInputTypeGrade.setSelected(false);
                        }else if (type == 3){
                            mCommitBean.schoolnecessity = OPTIONAL_FLG;
                            mTvInputTypeSchool.setText("选填");
                            mTvInputTypeSchool.setSelected(false);
                        }else if (type == 4){
                            mCommitBean.addressnecessity = OPTIONAL_FLG;
                            mTvInputTypeHomeAddress.setText("选填");
                            mTvInputTypeHomeAddress.setSelected(false);
                        }else if (type == 5){
                            mCommitBean.hobbynecessity = OPTIONAL_FLG;
                            mTvInputTypeInterest.setText("选填");
                            mTvInputTypeInterest.setSelected(false);
                        }else if (type > 5){
                            customOptionList.get(selectPosition).optionNecessity = OPTIONAL_FLG;
                            mCustomOptionAdapter.notifyItemChanged(selectPosition);
                        }
                        break;
                    case 1:
                        if (type == 1){
                            mCommitBean.cilnecessity = MANDATORY_FLG;
                            mTvInputTypeIntention.setText("必填");
                            mTvInputTypeIntention.setSelected(true);
                        }else if (type == 2){
                            mCommitBean.gradenecessity = MANDATORY_FLG;
                            mTvInputTypeGrade.setText("必填");
                            mTvInputTypeGrade.setSelected(true);
                        }else if (type == 3){
                            mCommitBean.schoolnecessity = MANDATORY_FLG;
                            mTvInputTypeSchool.setText("必填");
                            mTvInputTypeSchool.setSelected(true);
                        }else if (type == 4){
                            mCommitBean.addressnecessity = MANDATORY_FLG;
                            mTvInputTypeHomeAddress.setText("必填");
                            mTvInputTypeHomeAddress.setSelected(true);
                        }else if (type == 5){
                            mCommitBean.hobbynecessity = MANDATORY_FLG;
                            mTvInputTypeInterest.setText("必填");
                            mTvInputTypeInterest.setSelected(true);
                        }else if (type > 5){
                            customOptionList.get(selectPosition).optionNecessity = MANDATORY_FLG;
                            mCustomOptionAdapter.notifyItemChanged(selectPosition);
                        }
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled sub-screen changes nothing, because results are read only on RESULT_OK.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case GRAPHIC_CODE:
                    GraphicBean graphic = (GraphicBean) data.getSerializableExtra("graphic_bean");
                    if (graphic == null){
                        // A missing graphic is stored as the literal JSON "{}" instead of null. A
                        // returned graphic is stored as its Gson JSON, the same string form that
                        // tv_edit_graphic passes back out.
                        mCommitBean.introduction = "{}";
                    }else {
                        mCommitBean.introduction = new Gson().toJson(graphic);
                    }
                    break;
                case EDIT_CUSTOM_CODE:
                    String titleContent = data.getStringExtra("text_content");
                    // Writes into the row recorded when the edit dialog opened, so selectPosition
                    // must still point at that row.
                    customOptionList.get(selectPosition).optionTitle = titleContent;
                    mCustomOptionAdapter.notifyItemChanged(selectPosition);
                    break;
                case INTENTION_COURSE_CODE:
                    // The count defaults to 0 when the extra is missing, and a zero count drops
                    // the bracketed number from the label.
                    int num = data.getIntExtra("intention_course_num",0);
                    mCommitBean.cilnum = num;
                    mTvOption.setText("选项编辑"+(num==0 ? "" : (" ("+num+")")));
                    // The caller already gets RESULT_OK here, even if this screen is later closed
                    // without saving.
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public EnrollOptionsSettingsBean.EnrStuQrcodeSetting getCommitBean() {
        return mCommitBean;
    }

    @Override
    public void onFindSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting bean) {
        mLlRefresh.setVisibility(View.GONE);
        mRlBottomBar.setVisibility(View.VISIBLE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        mCommitBean = bean;
        setViewFromData();
    }

    @Override
    public void onFindFail(String msg) {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void onSaveSuccess() {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveFail(String msg) {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"保存失败，"+msg);
    }

    private void addCustomOption() {
        // Counts every row, placeholders included. For example, four titled rows plus one blank
        // row make 5, so the add is refused with a toast.
        if (customOptionList.size() >= maxCustomCount){
            ToastUtil.toastCenter(OptionsSettingsActivity.this,"最多可添加"+maxCustomCount+"项");
            return;
        }
        customOptionList.add(new OptionsCommitBean());
        // The new blank row is added at the end, so only that last position is notified.
        mCustomOptionAdapter.notifyItemInserted(customOptionList.size()-1);
    }

    /**
     * Handles every bound click. Show toggles flip a flag and its checkbox, necessity labels open
     * showMoreDialog with types 1 to 5, and the remaining cases open sub-screens, save, add a row
     * or close.
     */
    @OnClick({R.id.iv_finish, R.id.iv_ck_validate_phone, R.id.rl_introduction, R.id.tv_edit_graphic,
              R.id.rl_intention_course, R.id.tv_input_type_intention, R.id.rl_grade, R.id.tv_input_type_grade,
              R.id.rl_school, R.id.tv_input_type_school, R.id.rl_home_address, R.id.tv_input_type_home_address,
              R.id.rl_edit, R.id.rl_option, R.id.rl_interest, R.id.tv_input_type_interest,R.id.tv_save, R.id.tv_add_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Closes without saving or setting a result here; a result set earlier by an
                // intention course return still stands.
                finish();
                break;
            case R.id.iv_ck_validate_phone:
                // A value of "01" becomes "00", and any other value, including null, becomes "01".
                // The checkbox is then redrawn from the new value.
                mCommitBean.code = TextUtils.equals(mCommitBean.code, OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkValidatePhone.setSelected(TextUtils.equals(mCommitBean.code, OPTION_VISIBILE));
                break;
            case R.id.rl_introduction:
                mCommitBean.introductionshow = TextUtils.equals(mCommitBean.introductionshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkIntro.setSelected(TextUtils.equals(mCommitBean.introductionshow,OPTION_VISIBILE));
                break;
            case R.id.tv_edit_graphic:
                Intent i = new Intent(this,EditGraphicActivity.class);
                // The stored introduction JSON string is passed as-is, and the edited graphic
                // comes back under the same key as a GraphicBean.
                i.putExtra("graphic_bean",mCommitBean.introduction);
                startActivityForResult(i, GRAPHIC_CODE);
                break;
            case R.id.rl_intention_course:
                mCommitBean.cilshow = TextUtils.equals(mCommitBean.cilshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkIntention.setSelected(TextUtils.equals(mCommitBean.cilshow,OPTION_VISIBILE));
                break;
            case R.id.tv_input_type_intention:
                showMoreDialog(1,mCommitBean.cilnecessity);
                break;
            case R.id.rl_edit:
                // Switches to mode "00" without clearing cilnum, so the course count is kept if
                // the user switches back.
                mCommitBean.ciltype = "00";
                mRlEdit.setSelected(true);
                mRlOption.setSelected(false);
                mIvEdit.setVisibility(View.VISIBLE);
                mIvOption.setVisibility(View.GONE);
                break;
            case R.id.rl_option:
                // The mode is captured before it is overwritten. The course screen opens only when
                // no courses are set yet or the mode was already "01". For example, switching from
                // "00" with cilnum 4 just changes the mode, and tapping it again then opens the
                // editor.
                String ciltype = mCommitBean.ciltype;
                mCommitBean.ciltype = "01";
                mRlEdit.setSelected(false);
                mRlOption.setSelected(true);
                mIvEdit.setVisibility(View.GONE);
                mIvOption.setVisibility(View.VISIBLE);
                if (mCommitBean.cilnum == 0 || TextUtils.equals(ciltype,"01")) {
                    Intent intent = new Intent(this, IntentionCourseSettingsActivity.class);
                    startActivityForResult(intent, INTENTION_COURSE_CODE);
                }
                break;
            case R.id.rl_interest:
                mCommitBean.hobbyshow = TextUtils.equals(mCommitBean.hobbyshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkInterest.setSelected(TextUtils.equals(mCommitBean.hobbyshow,OPTION_VISIBILE));
                break;
            case R.id.tv_input_type_interest:
                showMoreDialog(5,mCommitBean.hobbynecessity);
                break;
            case R.id.rl_grade:
                mCommitBean.gradeshow = TextUtils.equals(mCommitBean.gradeshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkGrade.setSelected(TextUtils.equals(mCommitBean.gradeshow,OPTION_VISIBILE));
                break;
            case R.id.tv_input_type_grade:
                showMoreDialog(2,mCommitBean.gradenecessity);
                break;
            case R.id.rl_school:
                mCommitBean.schoolshow = TextUtils.equals(mCommitBean.schoolshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkSchool.setSelected(TextUtils.equals(mCommitBean.schoolshow,OPTION_VISIBILE));
                break;
            case R.id.tv_input_type_school:
                showMoreDialog(3,mCommitBean.schoolnecessity);
                break;
            case R.id.rl_home_address:
                mCommitBean.addressshow = TextUtils.equals(mCommitBean.addressshow,OPTIONAL_FLG) ? OPTION_VISIBILE : OPTION_GONE;
                mIvCkHomeAddress.setSelected(TextUtils.equals(mCommitBean.addressshow,OPTION_VISIBILE));
                break;
            case R.id.tv_input_type_home_address:
                showMoreDialog(4,mCommitBean.addressnecessity);
                break;
            case R.id.tv_save:
                // save shows the HUD and sends the request; the result comes back through
                // onSaveSuccess or onSaveFail.
                save();
                break;
            case R.id.tv_add_option:
                addCustomOption();
                break;
        }
    }

}
