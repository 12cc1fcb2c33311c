/*
 * Runs a profile step of trial registration that collects a head photo, name, sex, a date shown in
 * the age field and an intro, prefilled from the RegisterBean passed in the intent. The presenter
 * reads these values through the IView getters when next is pressed. State is shared across
 * handlers: bean carries data between screens, headImageFile holds the chosen photo, and sexCode
 * holds the sex as a code rather than a label. Back, whether from the system or img_back, writes
 * the fields into the bean and returns it with result code 2 so the calling step keeps the input.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.register.BaseRegisterActivity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutThreeContact;
import com.brarerio.android.vgbox.activity.register.shopTryOut.presenter.TryOutThreePresenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CirclrImageViewEdge;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TryOutRegisterThreeActivity extends BaseRegisterActivity implements TryOutThreeContact.IView {
    @BindView(R.id.img_head)
    CirclrImageViewEdge imgHead;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.tv_upload_head)
    TextView tvUploadHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_img_head)
    RelativeLayout layoutImgHead;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Null when the screen starts without a "bean" extra; getRegisterBean, takeSuccess and
     * onBackPressed each create one on demand.
     */
    private RegisterBean bean;
    EditableTextsWatcher textsWatcher;
    private TryOutThreeContact.IPresenter presenter;
    private List<String> ageList;
    private List<String> sexList;

    private String birthday;

    private Dialog agePickerDialog, sexPickerDialog;
    /**
     * Set by initInfo from a saved path or by takeSuccess; null means no photo has been chosen,
     * which getImage reports to the presenter.
     */
    File headImageFile;
    // "01" for male, "02" for female
    String sexCode = "";
    TakePhotoHelper takePhotoHelper;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_out_register2);
        ButterKnife.bind(this);
        init();

    }



    private void init(){
        // Casting a missing extra yields null, in which case the prefill below is skipped.
        Serializable serializable = getIntent().getSerializableExtra("bean");
        bean = (RegisterBean) serializable;
        presenter=new TryOutThreePresenter(this,this);

        ageList = new ArrayList<>();
        // Holds the strings "1" to "80", so index 17 used by showAgePickerDialog is "18".
        for (int i=1;i<=80;i++){
            ageList.add(i+"");
        }

        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto(),true);

        textsWatcher = new EditableTextsWatcher();
        // Ties the next button to the name, sex and age fields.
        textsWatcher.setListeners(btnNext,new TextView[]{etName,tvSex,tvAge},4);

        if (bean!=null){
            initInfo();
        }

    }

    private void initInfo(){
        // headImageFile is restored from the saved path even when the bitmap cannot be decoded, so
        // the file can still be uploaded without a preview.
        if (!StringUtils.isEmptyString(bean.getHeadpath())){
            String headpath = bean.getHeadpath();
            headImageFile = BitmapUtil.getImageFile(headpath);
            Bitmap bitmap = BitmapUtil.getImageBitmap(headpath);
            if (bitmap!=null){
                imgHead.setImageBitmap(bitmap);
            }
        }
        etName.setText(bean.getNick());
        etSignature.setText(bean.getIntro());
        tvAge.setText(bean.getAge());

        // Restores the code rather than the label, so getSex returns the same code that was saved,
        // while the label is derived back from it for display.
        if (!StringUtils.isEmptyString(bean.getSex())){
            sexCode=bean.getSex();
            tvSex.setText(CommonUtil.findSexByValue(sexCode));
        }

    }

    @Override
    public File getImage() {
        return headImageFile;
    }

    @Override
    public String getSex() {
        return sexCode;
    }

    @Override
    public String getAge() {
        return tvAge.getText().toString();
    }

    @Override
    public String getIntroduce() {
        return etSignature.getText().toString();
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public RegisterBean getRegisterBean() {
        if (bean==null){
            bean=new RegisterBean();
        }
        return bean;
    }


    @OnClick({R.id.btn_next, R.id.tv_age, R.id.img_camera, R.id.tv_upload_head,
            R.id.tv_sex,R.id.layout_img_head,
            R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_camera:
            case R.id.tv_upload_head:
            case R.id.layout_img_head:
                takePhotoHelper.show();
                break;
            case R.id.tv_sex:
                showSexPickerDialog(sexList);
                break;
            case R.id.tv_age:
                // Opens a year-month-day picker seeded with the last chosen date, whose result is
                // joined with dashes and put in the age field, so getAge returns that date text.
                DialogUtil.showYMDDialog(this, birthday, new DialogUtil.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        birthday = StringUtils.handleZero(dates[0]) + "-" +
                                StringUtils.handleZero(dates[1]) + "-" +
                                StringUtils.handleZero(dates[2]);
                        tvAge.setText(birthday);
                    }
                });

                break;
            case R.id.btn_next:
                presenter.commit();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the 1 to 80 list with "18" preselected and writes the chosen item into the age field.
     */
    public  void showAgePickerDialog(List<String> list) {
        agePickerDialog = new DataPickerDialog.Builder(this).setData(list)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        tvAge.setText(item);
                    }

                    @Override
                    public void onCancel() {

                    }

                }).create();
        agePickerDialog.show();
    }

    public  void showSexPickerDialog(List<String> list) {
        sexPickerDialog = new DataPickerDialog.Builder(this).setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        tvSex.setText(item);
                        // Any item other than "男" maps to "02", so with the two-item list "女"
                        // gives "02".
                        if ("男".equals(item)){
                            sexCode="01";
                        }else {
                            sexCode="02";
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                }).create();
        sexPickerDialog.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        if (bean==null){
            bean = new RegisterBean();
        }

        String imagePath = result.getImage().getOriginalPath();
        headImageFile = takePhotoHelper.getImageFile(imagePath);
        // The preview is updated only if the file decodes, but headImageFile is kept either way.
        Bitmap bitmap = BitmapUtil.getImageBitmap(headImageFile.getPath());

        bean.setHeadpath(headImageFile.getAbsolutePath());

        if (bitmap != null) {
            imgHead.setImageBitmap(bitmap);
        }
    }


    @Override
    public void takeCancel() {
        ToastUtil.toastCenter(this,"选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this,"选择图片失败");
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (bean==null){
            bean=new RegisterBean();
        }
        bean.setAge(getAge());
        bean.setNick(getName());
        bean.setSex(getSex());
        bean.setIntro(getIntroduce());

        intent.putExtra("bean",bean);
        setResult(2,intent);
        finish();
    }
}
