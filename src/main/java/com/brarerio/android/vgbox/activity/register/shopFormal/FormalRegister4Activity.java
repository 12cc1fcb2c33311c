/*
 * Collects a profile for the registration flow: a head picture, nickname, sex, a date shown in the
 * age field and an intro, pre-filled from the RegisterBean passed in the intent. Picking a head
 * image stores its path in the bean straight away. The sex picker turns the chosen label into a
 * code kept in sexValue, and the date picker writes a hyphen-joined date into tvAge. The next
 * button calls the presenter's commit, which reads the values through the IView getters. Going
 * back copies the texts into the bean and returns it with result code 2.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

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
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister4Contract;
import com.brarerio.android.vgbox.activity.register.shopFormal.presenter.FormalRegister4Presenter;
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
import java.util.ArrayList;
import java.util.List;

public class FormalRegister4Activity extends BaseRegisterActivity implements FormalRegister4Contract.IView {

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_upload_head)
    TextView tvUploadHead;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.img_head)
    CirclrImageViewEdge imgHead;
    @BindView(R.id.layout_img_head)
    RelativeLayout layoutImgHead;

    private FormalRegister4Contract.IPresenter presenter;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_signature)
    EditText etSignature;

    EditableTextsWatcher textsWatcher;
    TakePhotoHelper takePhotoHelper;

    private RegisterBean bean;

    private List<String> sexList;
    /**
     * Starting value for the date dialog. It begins empty and is filled only by picks made in this
     * session, not restored from the bean.
     */
    private String birthday="";
    private Dialog sexPickerDialog;
    private Dialog agePickerDialog;

    /**
     * Set on restore or on a pick even when the bitmap cannot be decoded; null until then.
     */
    File headImageFile;

    /**
     * Holds the sex code that is sent onward, not the label shown in tvSex.
     */
    String sexValue="";



    private void init() {
        bean = (RegisterBean) getIntent().getSerializableExtra("bean");

        presenter = new FormalRegister4Presenter(this, this);

        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        takePhotoHelper = new TakePhotoHelper(this, this.getTakePhoto(), true);

        textsWatcher = new EditableTextsWatcher();
        // Registers the name, sex and age views with the watcher for btnNext; the signature field
        // is not registered.
        textsWatcher.setListeners(btnNext, new TextView[]{etName, tvSex, tvAge}, 4, false);

        if (bean != null) {
            initInfo();
        }

    }

    private void initInfo() {
        // The file is taken whenever a path exists, but the preview is shown only when the bitmap
        // decodes.
        if (!StringUtils.isEmptyString(bean.getHeadpath())) {
            String path = bean.getHeadpath();
            headImageFile = BitmapUtil.getImageFile(path);
            Bitmap bitmap = BitmapUtil.getImageBitmap(path);
            if (bitmap != null) {
                imgHead.setImageBitmap(bitmap);
            }
        }

        etName.setText(bean.getNick());
        etSignature.setText(bean.getIntro());
        tvAge.setText(bean.getAge());
        if (!StringUtils.isEmptyString(bean.getSex())) {
            sexValue = bean.getSex();
            // The stored code is kept in sexValue, and only the label derived from it is
            // displayed.
            tvSex.setText(CommonUtil.findSexByValue(sexValue));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formal_register4);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public RegisterBean getRegisterBean() {
        // Creates the bean on demand, so takeSuccess and the presenter never receive null here.
        if (bean == null) {
            bean = new RegisterBean();
        }
        return bean;
    }

    @Override
    public File getImage() {
        return headImageFile;
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getSex() {
        // Returns the code, for example "01" after the first label is picked, or whatever code was
        // restored.
        return sexValue;
    }

    @Override
    public String getAge() {
        // Holds either the stored age text or the date last picked in the dialog.
        return tvAge.getText().toString();
    }

    @Override
    public String getIntroduce() {
        return etSignature.getText().toString();
    }

    @OnClick({R.id.img_back, R.id.btn_next, R.id.tv_upload_head, R.id.img_camera, R.id.layout_img_head, R.id.tv_sex,
            R.id.tv_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                presenter.commit();
                break;
            // The label, camera icon and head area all open the same image chooser.
            case R.id.tv_upload_head:
                takePhotoHelper.show();
                break;
            case R.id.img_camera:
                takePhotoHelper.show();
                break;
            case R.id.layout_img_head:
                takePhotoHelper.show();
                break;
            case R.id.tv_sex:
                showSexPickerDialog(sexList);
                break;
            case R.id.tv_age:
                DialogUtil.showYMDDialog(this, birthday, new DialogUtil.OnDateSelectedListener() {

                    @Override
                    public void onDateSelected(int[] date) {
                        // Each part goes through handleZero before the parts are joined with
                        // hyphens. The result is shown in tvAge and reused as the dialog's next
                        // starting value.
                        birthday = StringUtils.handleZero(date[0]) + "-" + StringUtils.handleZero(date[1]) +
                                "-" + StringUtils.handleZero(date[2]);
                        tvAge.setText(birthday);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (bean == null) {
            bean = new RegisterBean();
        }
        // The head path is already in the bean from takeSuccess, so only the text values and sex
        // code are copied.
        bean.setAge(getAge());
        bean.setNick(getName());
        bean.setSex(getSex());
        bean.setIntro(getIntroduce());
        intent.putExtra("bean", bean);
        setResult(2, intent);
        finish();
    }

    public void showSexPickerDialog(List<String> sexList) {
        // The first entry is always preselected, whatever sex is currently chosen.
        int selected = 0;

        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(sexList)
                .setSelection(selected)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvSex.setText(data);
                        // Only the first label maps to "01"; any other choice becomes "02".
                        sexValue="男".equals(data)?"01":"02";
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();

        sexPickerDialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // headImageFile is replaced even if decoding fails, but the preview and the bean's head
        // path change only for a decodable image.
        String path = result.getImage().getOriginalPath();
        headImageFile = takePhotoHelper.getImageFile(path);
        Bitmap bm = BitmapUtil.getImageBitmap(headImageFile.getPath());
        if (bm != null) {
            imgHead.setImageBitmap(bm);
            getRegisterBean().setHeadpath(headImageFile.getAbsolutePath());
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeCancel() {
        // Shows a notice only; the current head image and file stay as they were.
        ToastUtil.toastCenter(this, "选择图片取消");
    }
}
