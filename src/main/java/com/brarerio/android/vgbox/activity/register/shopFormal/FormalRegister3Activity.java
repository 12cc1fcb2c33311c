/*
 * Collects the manager's name, ID-card number, both ID-card photos and up to five further images
 * for one registration step, then hands them to FormalRegister3Presenter when the next button is
 * pressed. A RegisterBean from the intent pre-fills the form, except when comeFromActivity is
 * "addV". Each picked image is written both into the bean and into a per-slot File field. A
 * seven-entry flag array records which slots hold a decoded image, and checkImgsReadyStatus turns
 * it into counts. Those counts unlock the button through EditableTextsWatcher and are also read by
 * the presenter. Going back returns the bean with result code 2, so the previous step keeps the
 * edits.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.register.BaseRegisterActivity;
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister3Contract;
import com.brarerio.android.vgbox.activity.register.shopFormal.presenter.FormalRegister3Presenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's view, so the presenter pulls every value it needs through the getters
 * below rather than receiving them.
 */
public class FormalRegister3Activity extends BaseRegisterActivity implements FormalRegister3Contract.IView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.img_upload_left2)
    ImageView imgUploadLeft2;
    @BindView(R.id.img_upload_left1)
    ImageView imgUploadLeft1;
    @BindView(R.id.img_upload_center)
    ImageView imgUploadCenter;
    @BindView(R.id.img_upload_right1)
    ImageView imgUploadRight1;
    @BindView(R.id.img_upload_right2)
    ImageView imgUploadRight2;
    @BindView(R.id.img_card_front)
    ImageView imgCardFront;
    @BindView(R.id.img_card_back)
    ImageView imgCardBack;
    @BindView(R.id.rl_card_front)
    RelativeLayout rlCardFront;
    @BindView(R.id.rl_card_back)
    RelativeLayout rlCardBack;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    /**
     * Created in initData, with this activity passed as both arguments.
     */
    private FormalRegister3Contract.IPresenter presenter;
    EditableTextsWatcher textsWatcher;
    TakePhotoHelper takePhotoHelper;

    /**
     * Each slot's file is set when a picture is picked or restored, even if its bitmap fails to
     * decode. It stays null until then.
     */
    File cardFrontFile;
    File cardBackFile;
    File aptitude1File;
    File aptitude2File;
    File aptitude3File;
    File aptitude4File;
    File aptitude5File;

    /**
     * On the "addV" path this is null until a picture is taken, a result arrives or back is
     * pressed; each of those creates an empty bean.
     */
    private RegisterBean bean;

    /**
     * Ready flags by slot: 0 front, 1 back, 2 left2/aptitude2, 3 left1/aptitude1, 4
     * center/aptitude3, 5 right2/aptitude4, 6 right1/aptitude5. A flag is set only after its
     * bitmap decodes.
     */
    private boolean[] imgsReadyStatus = new boolean[7];

    String comeFrom;

    /**
     * Both counts are recomputed by checkImgsReadyStatus and stay 0 until that method first runs.
     */
    int idCardCount=0;
    int bottomImgCount=0;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formal_register3);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // Kept so the presenter can read it back through getComeFromActivity.
        comeFrom = getIntent().getStringExtra("comeFromActivity");

        // On the "addV" path the button submits instead of advancing, and no bean is read, so the
        // form starts empty.
        if ("addV".equals(comeFrom)) {

            tvTitle.setText("提交资料");
            btnNext.setText("提交");

        }else {
            bean = (RegisterBean) getIntent().getSerializableExtra("bean");
        }

        presenter = new FormalRegister3Presenter(this, this);


        takePhotoHelper = new TakePhotoHelper(this, this.getTakePhoto(), false);

        // Resets every slot flag, so counts rise again only through setImgsReadyStatus.
        for (int i = 0; i < imgsReadyStatus.length; i++) {
            imgsReadyStatus[i] = false;
        }

        textsWatcher = new EditableTextsWatcher();
        // Registers the name and ID-number fields with the watcher for btnNext. The image side is
        // fed later through setImgsReady in checkImgsReadyStatus.
        textsWatcher.setListeners(btnNext, new TextView[]{etName, etIdCardNum}, 4, true);

        // Restoring must come after the watcher is set up, because initInfo ends in
        // checkImgsReadyStatus, which calls textsWatcher.
        if (bean != null) {
            initInfo();
        }

    }

    /**
     * Refills the two text fields and each image slot from the bean's paths. For each slot, the
     * File field is set whenever a path exists, but the preview and ready flag are set only when
     * the bitmap decodes.
     */
    private void initInfo() {
        etIdCardNum.setText(bean.getIdcardnum());//身份证号

        etName.setText(bean.getManager());

        if (!StringUtils.isEmptyString(bean.getIdfacepath())) {
            String path = bean.getIdfacepath();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            cardFrontFile = new File(file.getAbsolutePath());
            if (bm != null) {
                imgCardFront.setImageBitmap(bm);
                setImgsReadyStatus(0);
            }
        }

        if (!StringUtils.isEmptyString(bean.getIdconpath())) {
            String path = bean.getIdconpath();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            cardBackFile = new File(file.getAbsolutePath());
            if (bm != null) {
                imgCardBack.setImageBitmap(bm);
                setImgsReadyStatus(1);
            }
        }

        // aptitu1 goes to the left1 view and flag 3, not flag 2. Slots follow view position,
        // matching the mapping in takeSuccess.
        if (!StringUtils.isEmptyString(bean.getAptitu1())) {
            String path = bean.getAptitu1();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            aptitude1File = new File(file.getAbsolutePath());
            if (bm != null) {
                imgUploadLeft1.setImageBitmap(bm);
                setImgsReadyStatus(3);
            }
        }

        if (!StringUtils.isEmptyString(bean.getAptitu2())) {
            String path = bean.getAptitu2();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            aptitude2File = new File(file.getAbsolutePath());
            if (bm != null) {
                imgUploadLeft2.setImageBitmap(bm);
                setImgsReadyStatus(2);
            }
        }

        if (!StringUtils.isEmptyString(bean.getAptitu3())) {
            String path = bean.getAptitu3();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            aptitude3File = new File(file.getAbsolutePath());
            if (bm != null) {
                imgUploadCenter.setImageBitmap(bm);
                setImgsReadyStatus(4);
            }
        }

        if (!StringUtils.isEmptyString(bean.getAptitu4())) {
            String path = bean.getAptitu4();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            aptitude4File = new File(file.getAbsolutePath());
            if (bm != null) {
                imgUploadRight2.setImageBitmap(bm);
                setImgsReadyStatus(5);
            }
        }

        if (!StringUtils.isEmptyString(bean.getAptitu5())) {
            String path = bean.getAptitu5();
            Bitmap bm = BitmapUtil.getImageBitmap(path);
            File file = BitmapUtil.getImageFile(path);
            aptitude5File = new File(file.getAbsolutePath());
            if (bm != null) {
                imgUploadRight1.setImageBitmap(bm);
                setImgsReadyStatus(6);
            }
        }

        // A single recount after all slots are restored means a bean with both ID sides and three
        // lower images enables the button at once.
        checkImgsReadyStatus();
    }

    /**
     * Each picture view passes a tag to showForOthers, and takeSuccess reads it back through
     * getImgTag. Tags 11 and 12 are the ID sides; 0 to 4 are left2, left1, center, right1 and
     * right2.
     */
    @OnClick({R.id.img_back, R.id.btn_next, R.id.rl_card_front, R.id.rl_card_back, R.id.img_upload_left1, R.id.img_upload_left2, R.id.img_upload_right1, R.id.img_upload_right2, R.id.img_upload_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_card_front:
                takePhotoHelper.showForOthers(11);
                break;
            case R.id.rl_card_back:
                takePhotoHelper.showForOthers(12);
                break;
            case R.id.img_upload_left2:
                takePhotoHelper.showForOthers(0);
                break;
            case R.id.img_upload_left1:
                takePhotoHelper.showForOthers(1);
                break;
            case R.id.img_upload_center:
                takePhotoHelper.showForOthers(2);
                break;
            case R.id.img_upload_right1:
                takePhotoHelper.showForOthers(3);
                break;
            case R.id.img_upload_right2:
                takePhotoHelper.showForOthers(4);
                break;
            case R.id.btn_next:
                // The presenter gathers the input through the IView getters of this activity.
                presenter.toNext();
                break;
        }
    }

    @Override
    public RegisterBean getRegisterBean() {
        // May be null on the "addV" path if nothing has been picked yet.
        return bean;
    }


    @Override
    public File[] getAllPicsFile() {
        // The order follows the picker tags 11, 12, 0, 1, 2, 3, 4: front, back, left2, left1,
        // center, right1, right2.
        File[] allFiles = {cardFrontFile, cardBackFile, aptitude2File, aptitude1File, aptitude3File, aptitude5File,
                aptitude4File};

        //筛选一下
        List<File> fileList = new ArrayList<>();
        // Empty slots are dropped, so the array is compacted. With only front, back and left1 set,
        // it has length 3 in that order, and positions no longer match slots.
        for (int i=0;i<allFiles.length;i++){
            if(allFiles[i]!=null){
                fileList.add(allFiles[i]);
            }
        }
        File[] files=new File[fileList.size()];
        for (int i=0;i<fileList.size();i++){
            files[i]=fileList.get(i);
        }
        return files;
    }

    @Override
    public File[] getIDCardFileFront() {
        // Always holds one element, which is null when no front picture was set.
        File[] idCardFrontFile = new File[]{cardFrontFile};
        return idCardFrontFile;//身份证正面
    }

    @Override
    public File[] getIDCardFileBack() {
        File[] idCardBackFile = new File[]{cardBackFile};
        return idCardBackFile;//身份证反面
    }

    @Override
    public File[] getOtherPicsFile() {
        // Same order as the lower part of getAllPicsFile, but unfiltered: always five entries,
        // with null for any slot not set.
        File[] others=new File[]{aptitude2File, aptitude1File, aptitude3File, aptitude5File,
                aptitude4File};


        return others;
    }

    @Override
    public String getComeFromActivity() {
        return comeFrom;
    }



    @Override
    public String getIDCardNum() {
        // Read live from the field, so it reflects edits not yet saved to the bean.
        return etIdCardNum.getText().toString();
    }

    @Override
    public String getDutyPersonName() {
        return etName.getText().toString();
    }

    @Override
    public int getCountIDCard() {
        // Holds the value from the last checkImgsReadyStatus run, or 0 if none has run.
        return idCardCount;
    }

    @Override
    public int getCountImgsBottom() {
        return bottomImgCount;
    }

    @Override
    public void finishSubmit() {

        // RESULT_OK, unlike the code 2 used when going back, tells the caller this step finished.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Flags are only ever set and never cleared here, so replacing a picture leaves its slot
     * counted once.
     */
    public void setImgsReadyStatus(int index) {
        imgsReadyStatus[index] = true;
    }

    public void checkImgsReadyStatus() {
        idCardCount = 0;
        bottomImgCount = 0;
        for (int i = 0; i < imgsReadyStatus.length; i++) {

            if (imgsReadyStatus[i]) {

                // Slots 0 and 1 are the ID sides; slots 2 to 6 are the lower images.
                if (i < 2) {
                    idCardCount += 1;
                } else {
                    bottomImgCount += 1;
                }

            }

        }
        // Requires both ID sides and at least three of the five lower images. For example, front,
        // back, left1, center and right2 give counts of 2 and 3, which passes. This method never
        // passes false to the watcher.
        if (idCardCount == 2 && bottomImgCount > 2) {
            textsWatcher.setImgsReady(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Code 2 is the same code this activity returns on back. A missing bean is replaced by an
        // empty one. Only the field changes; the views are not refilled.
        if (requestCode == 1 && resultCode == 2) {
            bean = (RegisterBean) data.getSerializableExtra("bean");
            if (bean == null) {
                bean = new RegisterBean();
            }
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (bean == null) {
            bean = new RegisterBean();
        }
        // Image paths are already in the bean from takeSuccess, so only the two texts are copied
        // before the bean is returned with code 2.
        bean.setManager(getDutyPersonName());
        bean.setIdcardnum(getIDCardNum());
        intent.putExtra("bean", bean);
        setResult(2, intent);
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used; extra selections just show a notice.
        if (result.getImages().size() > 1) {
            ToastUtil.toastCenter(this, "多张图片");
        }
        // On the "addV" path the bean may not exist yet, and it must exist before paths are stored
        // in it.
        if (bean == null) {
            bean = new RegisterBean();
        }

        String path = result.getImage().getOriginalPath();
        Bitmap bm = BitmapUtil.getImageBitmap(path);
        File file = BitmapUtil.getImageFile(path);

        // Each case stores the path in both the File field and the bean even when decoding fails.
        // The preview, flag and counts are updated only for a decoded bitmap.
        switch (takePhotoHelper.getImgTag()) {
            case 0:
                aptitude2File = new File(file.getAbsolutePath());
                bean.setAptitu2(file.getAbsolutePath());
                if (bm != null) {
                    imgUploadLeft2.setImageBitmap(bm);
                    setImgsReadyStatus(2);
                    checkImgsReadyStatus();
                }
                break;
            case 1:
                aptitude1File = new File(file.getAbsolutePath());
                bean.setAptitu1(file.getAbsolutePath());
                if (bm != null) {
                    imgUploadLeft1.setImageBitmap(bm);
                    setImgsReadyStatus(3);
                    checkImgsReadyStatus();
                }
                break;
            case 2:
                aptitude3File = new File(file.getAbsolutePath());
                bean.setAptitu3(file.getAbsolutePath());
                if (bm != null) {
                    imgUploadCenter.setImageBitmap(bm);
                    setImgsReadyStatus(4);
                    checkImgsReadyStatus();
                }
                break;
            case 3:
                // Tag 3 is the right1 view, which holds aptitude5 and flag 6. Tag 4 is right2,
                // which holds aptitude4 and flag 5.
                aptitude5File = new File(file.getAbsolutePath());
                bean.setAptitu5(file.getAbsolutePath());
                if (bm != null) {
                    imgUploadRight1.setImageBitmap(bm);
                    setImgsReadyStatus(6);
                    checkImgsReadyStatus();
                }
                break;
            case 4:
                aptitude4File = new File(file.getAbsolutePath());
                bean.setAptitu4(file.getAbsolutePath());
                if (bm != null) {
                    imgUploadRight2.setImageBitmap(bm);
                    setImgsReadyStatus(5);
                    checkImgsReadyStatus();
                }
                break;
            case 11:
                cardFrontFile = new File(file.getAbsolutePath());
                bean.setIdfacepath(file.getAbsolutePath());
                if (bm != null) {
                    imgCardFront.setImageBitmap(bm);
                    setImgsReadyStatus(0);
                    checkImgsReadyStatus();
                }
                break;
            case 12:
                cardBackFile = new File(file.getAbsolutePath());
                bean.setIdconpath(file.getAbsolutePath());
                if (bm != null) {
                    imgCardBack.setImageBitmap(bm);
                    setImgsReadyStatus(1);
                    checkImgsReadyStatus();
                }
                break;


        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeCancel() {
        // Shows a notice only; existing slot files, flags and bean paths are left unchanged.
        ToastUtil.toastCenter(this, "选择图片取消");
    }
}
