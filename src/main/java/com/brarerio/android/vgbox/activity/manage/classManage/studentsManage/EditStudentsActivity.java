/*
 * Shows a form for adding or editing one student of a class, and sends the edits or a removal
 * request to the server. onCreate binds the views, and initActivity fills them from the student
 * passed in the intent, or from a new empty one. It then locks fields depending on the phone flag
 * and on whether the current user is a teacher. Saving checks the phone, builds a parameter map,
 * uploads a newly taken photo first if one exists, then calls commitData; deleting goes through a
 * confirmation dialog to deleteStudent. Both server paths share progressHud, and on success post a
 * ClassManageEvent and close the screen.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Extends TakePhotoActivity so that takeSuccess, takeFail and takeCancel receive the results of
 * the photo chooser opened through takePhotoHelper.
 */
public class EditStudentsActivity extends TakePhotoActivity{

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_img_hint)
    TextView tvImgHint;
    @BindView(R.id.img_id_photo)
    ImageView imgIdPhoto;
    @BindView(R.id.rl_id_photo)
    RelativeLayout rlIdPhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone_num)
    EditText etphonenum;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_serial_num)
    EditText etSerialNum;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;

    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    /**
     * Built in initActivity from getTakePhoto(); it opens the photo source chooser and turns a
     * picked image path into a File.
     */
    private TakePhotoHelper takePhotoHelper;
    /**
     * Set only in takeSuccess; when non-null at save time, saveStudent uploads it before
     * committing, otherwise no picurl entry is added to the map.
     */
    private File headFile;

    KProgressHUD progressHud;
    ManageDataSource dataSource;

    /**
     * Writes the chosen gender into tvGender, whose text packParams later maps back to a sex
     * value.
     */
    Dialog genderPickerDialog;

    /**
     * Replaced by the "classid" intent extra and sent as claid by both the edit and the delete
     * requests.
     */
    String classId = "";
    String className;

    /**
     * Starts from the bean's birthday in edit mode and is rewritten by the date dialog; it is also
     * passed to that dialog as its initial value.
     */
    private String birthday;

    /**
     * Read from the "bean" intent extra; null means add mode and is replaced by an empty DataBean
     * so the getters below can be called.
     */
    ManageStudentBean.DataBean student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_students);
        ButterKnife.bind(this);

        initActivity();
    }

    private void initActivity() {
        // Name input is capped at 10 characters and comments at 100, and EmojiFilter is applied to
        // both.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new EmojiFilter()});
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new EmojiFilter()});


        takePhotoHelper = new TakePhotoHelper(this,getTakePhoto(),true);
        progressHud = HUDUtils.create(this);
        dataSource = new ManageDataSource();
        // tvGender is handed to the picker, so a selection updates that view directly.
        genderPickerDialog = DataPickerDialog.getGenderPickerDialog(this,0,tvGender);

        classId = getIntent().getStringExtra("classid");
        className = getIntent().getStringExtra("classname");
        student = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("bean");
        // A missing bean selects add mode; a present bean selects edit mode and fills class name,
        // birthday and picture from it.
        if (student == null){
            //添加学员
            student = new ManageStudentBean.DataBean();

        }else {
            //修改学员
            tvClassName.setText(className);
            birthday = student.getBirthday();
            tvAge.setText(birthday);
            PicassoUtil.showImage(this,student.getPicurl(),imgIdPhoto);
        }
        // Loads the picture URL for both modes; in add mode it comes from the new, empty bean.
        PicassoUtil.showImage(PreferenceUtil.context,student.getPicurl(), imgIdPhoto);

        tvClassName.setText(className);

        etName.setText(student.getStname());
        etName.setSelection(student.getStname().length());//设置光标
        tvGender.setText(CommonUtil.findSexByValue(student.getSex()));
        tvAge.setText(birthday);
        etphonenum.setText(student.getStphone());
        etSerialNum.setText(student.getStcode());
        etComment.setText(student.getBackup());

        // 手机号不可编辑：未设置可编辑标志且已有手机号
        if (!"1".equals(student.getEditphoneflg()) && !StringUtils.isEmptyString(student.getStphone())){
            // Phone becomes read-only and greyed when editphoneflg is not "1" and a phone already
            // exists; for example flag "0" with a stored number locks it, while flag "1" or an
            // empty number leaves it editable and focused.
            etphonenum.setFocusable(false);
            etphonenum.setFocusableInTouchMode(false);
            etphonenum.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));
        } else {
            etphonenum.setFocusableInTouchMode(true);
            etphonenum.setFocusable(true);
            etphonenum.requestFocus();
        }
        // For teachers the whole form is view-only: inputs are unfocusable or disabled, the photo,
        // gender and date triggers are disabled, and save, delete and hints are hidden.
        if(UserRepository.getInstance().isTeacher()){         //学员信息是否可编辑
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));

            etphonenum.setFocusable(false);
            etphonenum.setFocusableInTouchMode(false);
            etphonenum.setTextColor(getResources().getColor(R.color.weilai_color_104));
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));

            rlIdPhoto.setEnabled(false);
            tvImgHint.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            tvBottomHint.setVisibility(View.GONE);

            title.setText("学员资料");
            tvGender.setEnabled(false);

            tvAge.setEnabled(false);
            etSerialNum.setFocusable(false);
            etSerialNum.setFocusableInTouchMode(false);


            etComment.setFocusable(false);
            etComment.setFocusableInTouchMode(false);

            // Clearing the compound drawables removes the indicator icons from the two picker
            // fields, matching their disabled state.
            tvGender.setCompoundDrawables(null,null,null,null);
            tvAge.setCompoundDrawables(null,null,null,null);

            // These calls run after the grey colour set above, so the teacher view ends with
            // weilai_color_101 on the phone field and label.
            etphonenum.setTextColor(getResources().getColor(R.color.weilai_color_101));
            tvPhone.setTextColor(getResources().getColor(R.color.weilai_color_101));

            // An empty or null phone shows the "暂无" placeholder and disables the field; otherwise
            // the stored number is shown.
            if(!"".equals(student.getStphone()) && student.getStphone()!=null){
                etphonenum.setText(student.getStphone());
            }else{
                etphonenum.setEnabled(false);
                etphonenum.setText("暂无");
            }

            // findSexByValue returning "" means no known gender, which shows the placeholder
            // instead.
            if (!"".equals(CommonUtil.findSexByValue(student.getSex()))){
                tvGender.setText(CommonUtil.findSexByValue(student.getSex()));
            }else {
                tvGender.setText("暂无");
            }

            if(!"".equals(student.getBirthday())){
                tvAge.setText(student.getBirthday());
            }else{
                tvAge.setText("暂无");
            }

            if(!"".equals(student.getStcode())){
                etSerialNum.setText(student.getStcode());
            }else{
                etSerialNum.setText("暂无");
            }

            if(!"".equals(student.getBackup()) && student.getBackup()!=null){
                etComment.setText(student.getBackup());
            }else{
                etComment.setText("暂无");
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result!=null){
            // The original path of the picked image is converted to a File kept in headFile, and a
            // bitmap decoded from it previews the choice.
            String PicPath=result.getImage().getOriginalPath();
            headFile = takePhotoHelper.getImageFile(PicPath);
            imgIdPhoto.setImageBitmap(BitmapUtil.getImageBitmap(headFile.getPath()));

        }
    }

    @Override
    public void takeFail(TResult results, String msg) {
        super.takeFail(results, msg);
        // The library's failure message is shown as a centred toast.
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Sends headFile as "files" with savetype "01"; on status 0 it stores the returned urls under
     * picurl and calls commitData with the same map. Any other status dismisses the HUD and shows
     * a toast. The HUD shown by saveStudent stays up across both requests.
     */
    private void upload(final Map map){
        RequestParams params = new RequestParams();
        File[] iconFiles = new File[1];
        iconFiles[0] = headFile;
        try {
            // RequestParams.put throws FileNotFoundException when the file is missing; the
            // exception is printed and the post is still made.
            params.put("files",iconFiles);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("savetype","01");

        String url = "https://www.sample-school.example/static/uploadFiles";
        AsyncRequestClient.post(url, params, new AsyncRequestClient.IUploadImageListener() {

            @Override
            public void onProgress(int progress) {

            }


            @Override
            public void onUpLoadFail(String message) {
                // Skips HUD and toast work once the activity is finishing.
                if (!EditStudentsActivity.this.isFinishing()) {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(PreferenceUtil.context, message);
                    return;
                }
            }


            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                // Results that arrive after the screen has started closing are ignored.
                if (EditStudentsActivity.this.isFinishing())
                    return;

                if (bean.getStatus() == 0) {
                    //add pic url
                    map.put("picurl", bean.getUrls());
                    commitData(map);
                } else {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(PreferenceUtil.context,"图片上传失败!");
                }
            }
        });
    }

    private void saveStudent(){
        // An empty phone is allowed; anything else must be exactly 11 characters, so "1380013800"
        // (10 characters) is rejected before any request or HUD.
        if(!etphonenum.getText().toString().isEmpty()&&etphonenum.getText().length()!=11){
            ToastUtil.toastCenter(this,"请输入正确的手机号");
            return;
        }

        // The map is built before the upload so upload can add picurl to it and pass it on to
        // commitData.
        Map map = packParams();
        progressHud.show();
        if (headFile!=null) {
            upload(map);
        }else {
            commitData(map);
        }

    }

    /**
     * Calls editStudent with the map; onNext checks isSucceed, then either posts the event, shows
     * a toast and finishes, or shows the server's errmsg. Any error shows a generic network
     * message.
     */
    private void commitData(Map map){
        dataSource.editStudent(map,new Subscriber<ManageStudentBean>() {
            @Override
            public void onCompleted() {
                progressHud.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(ManageStudentBean manageStudentBean) {
                progressHud.dismiss();
                if (manageStudentBean.isSucceed()){
                    // Posting "editStudent" on the default EventBus lets other screens that
                    // subscribe to ClassManageEvent react to the change.
                    EventBus.getDefault().post(new ClassManageEvent("editStudent"));
                    ToastUtil.toastCenter(PreferenceUtil.context,"编辑成功");
                    finish();
                }else {
                    ToastUtil.toastCenter(PreferenceUtil.context,manageStudentBean.errmsg);
                }
            }
        });
    }

    /**
     * One ButterKnife handler serves the back, photo, date, save, gender and delete views,
     * dispatched by view id.
     */
    @OnClick({R.id.img_back, R.id.rl_id_photo, R.id.tv_age, R.id.tv_save, R.id.tv_gender,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_id_photo:

                takePhotoHelper.show();
                break;
            case R.id.tv_age:
                //选择日期
                DialogUtil.showYMDDialog(this, birthday,new DialogUtil.OnDateSelectedListener(){
                    @Override
                    public void onDateSelected(int[] date) {
                        // The picked date arrives as year, month, day in date[0..2]; each part
                        // goes through StringUtils.handleZero and they are joined with hyphens,
                        // then shown in tvAge, which packParams reads.
                        birthday= StringUtils.handleZero(date[0])+"-"+StringUtils.handleZero(date[1])+"-"+StringUtils.handleZero(date[2]);
                        tvAge.setText(birthday);
                    }

                });
                break;
            case R.id.tv_delete:
                // A student with any payment records, or with isPunchCard "01", cannot be removed
                // here: only an information dialog appears, and its button does nothing.
                if ((student.getListpay() != null && student.getListpay().size() > 0) || "01".equals(student.getIsPunchCard())) {
                    DialogUtil.showComfirmDialog(this, "提示", "该学员已产生考勤及缴费数据，为谨慎起见，确定操作请进入sample-school.example进入管理后台操作。", "知道了", new int[]{0,0,0,R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override public void onClickCommit() {

                        }
                    });
                } else {
                    DialogUtil.showConcernDialog(this, "移除这条学员的数据",
                            "确定", "取消",
                            new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onRightClick() {
                                    // Starts the request, then closes the confirmation dialog; the
                                    // HUD from deleteStudent covers the wait.
                                    deleteStudent();
                                    DialogUtil.dissmiss();
                                }

                                @Override
                                public void onLeftClick() {
                                    DialogUtil.dissmiss();
                                }
                            });
                }
                break;
            case R.id.tv_gender:
                genderPickerDialog.show();
                break;
            case R.id.tv_save:

                saveStudent();

                break;

        }
    }

    /**
     * Builds the edit request from what the views show now, with type "00"; stid comes from the
     * bean and stays whatever it holds in add mode.
     */
    private Map<String,String> packParams(){
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("claid",classId);
        map.put("stid",student.getStid());
        map.put("type","00");
        map.put("stname",etName.getText().toString());
        map.put("phone",etphonenum.getText().toString());
        // Gender text "男" maps to Constants.SEX_MAN, "女" to SEX_WOMAN, and any other text,
        // including "暂无", to "".
        if(tvGender.getText().toString().equals("男")){
            map.put("sex", Constants.SEX_MAN);
        }else if(tvGender.getText().toString().equals("女")){
            map.put("sex", Constants.SEX_WOMAN);
        }else {
            map.put("sex", "");
        }
        // Takes the displayed date text rather than the birthday field, so it reflects either the
        // bean's value or the last picked date.
        map.put("birthday",tvAge.getText().toString());
        map.put("stcode",etSerialNum.getText().toString());
        map.put("backup",etComment.getText().toString());
        return map;
    }

    /**
     * Sends type "02" with ids from the bean, the current org and role. The phone comes from the
     * bean, not from the edited field; appending "" turns a null into the text "null".
     */
    private void deleteStudent(){
        progressHud.show();
        Map map = new HashMap();
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("stid",student.getStid()+"");
        map.put("type","02");
        map.put("phone",student.getStphone()+"");
        map.put("claid",classId);
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        // deluid carries the same stid as the stid entry.
        map.put("deluid",student.getStid()+"");
        map.put("rid",UserRepository.getInstance().getRoleid());
        dataSource.deleteMember(map,new Subscriber<StringResponseData>() {
            // Left empty because onNext and onError already dismiss the HUD.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                Debug.log("asdsad",e.getMessage());
                ToastUtil.toastCenter(PreferenceUtil.context,"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData responseData) {
                progressHud.dismiss();
                if (responseData.isSucceed()){
                    // A "delStudent" event lets subscribers to ClassManageEvent tell a removal
                    // apart from an edit.
                    ClassManageEvent event = new ClassManageEvent("delStudent");
                    EventBus.getDefault().post(event);
                    ToastUtil.toastCenter(PreferenceUtil.context,"删除成功!");
                    finish();
                }else {
                    ToastUtil.toastCenter(PreferenceUtil.context,responseData.errmsg);
                }
            }
        });

    }

}
