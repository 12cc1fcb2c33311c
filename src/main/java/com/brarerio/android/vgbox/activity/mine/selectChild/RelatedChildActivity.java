/*
 * Shows the signed-in account's related students in a list and lets the user view each student's
 * QR code or edit that student's display details. onCreate binds the views, then initData reads
 * the cached user from UserRepository, fills childList from the family student list and hands it
 * to a BaseAdapter. Tapping a row's info area opens the edit dialog through showRelatedInfo and
 * showEditInfoDialog, where the pickers and the photo helper write into the dialog's views. A
 * confirmed edit goes to EditStudentAgent, whose success callback updates childList and the
 * repository copy, then posts UpdateInfoEvent. Tapping a row's code icon opens a reused QR dialog
 * and fetches the code image; a long press on the code offers to save the dialog as an image.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.StdCodeBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.RelationshipEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Extends TakePhotoActivity so that photos picked from the edit dialog come back through
 * takeSuccess. It also serves as the long-click listener for the QR code image, which is how
 * saving the code is triggered.
 */
public class RelatedChildActivity extends TakePhotoActivity implements View.OnLongClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Taken from UserRepository.isStudent() in initData. It picks which branch builds childList,
     * and both branches produce the same list.
     */
    private boolean isStudent;
    private boolean ifStudent;
    /**
     * Rows shown by the adapter. It holds the same bean objects as the repository's family student
     * list, in the same order. MyEditSuccessCallBack depends on that order when it writes an
     * edited item back by position.
     */
    private List<User.FamilyListBean.StdListBean> childList;
    private int childCount = 0;
    /**
     * The edit dialog currently open. It is replaced on every showEditInfoDialog call, and the
     * cancel, close and confirm handlers dismiss whichever dialog it holds at that moment.
     */
    private Dialog mDialog = null;
    /**
     * The QR code dialog. It is created once, on the first showStuCode call, and reused for every
     * later student. requestStuPicUrl only loads an image while this dialog is showing.
     */
    private Dialog mShowCodeDialog = null;
    private ImageView mIvStuAvatar;
    /**
     * Name field of the current edit dialog. onRightClick reads it directly rather than taking the
     * name as a callback argument.
     */
    private EditText mEtEditChildName;
    private TextView mTvGender;
    private TextView mTvYear;
    private EditText mEtPhone;

    private ImageView mIvCode;
    private ImageView mIvClose;
    /**
     * Loading overlay inside the QR dialog. It stays null until showStuCode has inflated the
     * dialog view, so requestStuPicUrl must run after showStuCode.
     */
    private FrameLayout fl_show_stu_code;
    private List<String> ageList;
    private List<String> sexList;
    private BaseAdapter listAdapter;

    /**
     * Recreated on every showRelatedInfo call. takeSuccess uses it to turn the returned path into
     * a file and a preview bitmap.
     */
    TakePhotoHelper photoHelper;
    /**
     * The photo picked while the current edit dialog is open. showRelatedInfo resets it to null,
     * and it is passed to agent.update as the new avatar.
     */
    File imageFile;

    private EditStudentAgent agent;
    private User.StuListBean mStudentInfo;
    /**
     * Root view of the QR dialog. showSavePicDialog renders it to a bitmap, so the saved image
     * contains the name, avatar and code together.
     */
    private View mVStuCode;
    private TextView mTvStuName;
    /**
     * Avatar view of the most recently built edit dialog. takeSuccess draws the picked photo into
     * it as a preview.
     */
    private RoundImageViewEdge mIvHead;
    private Dialog sexPickerDialog;
    private Dialog agePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_child);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Builds the title and childList from the cached user. The whole list setup runs only when the
     * user, its family bean and the family student list are all non-null. Otherwise the title is
     * cleared and no adapter is set on the list.
     */
    private void initData() {
        User user = UserRepository.getInstance().getUserBean();
        // The repository is queried again for each step of the null check, so each step reads
        // whatever bean UserRepository returns at that moment.
        if (user != null &&
                UserRepository.getInstance().getUserBean().getFamilyListBean() != null &&
                UserRepository.getInstance().getUserBean().getFamilyListBean().getFamilyStdList() != null) {
            String relation = "";
            agent = new EditStudentAgent(this);
            isStudent = UserRepository.getInstance().isStudent();
            User userBean = UserRepository.getInstance().getUserBean();
            String uname = userBean.getUser().getUname();
            User.FamilyListBean familyListBean = userBean.getFamilyListBean();
            List<User.FamilyListBean.StdListBean> stdListBeans = null;
            if (familyListBean != null) {
                stdListBeans = familyListBean.getFamilyStdList();
            }
            if (stdListBeans != null && stdListBeans.size() > 0) {
                relation = stdListBeans.get(0).getRelation();
            }
            // Title fallback order: the account's uname, then a label built from the first
            // student, then a fixed placeholder. For example, with an empty uname and a first
            // student whose relation is "本人", the title is just that student's name. With any
            // other relation R it becomes name + "的" + R.
            if ((uname == null || uname.isEmpty()) && stdListBeans != null && stdListBeans.size() > 0) {
                if ("本人".equals(relation)) {
                    uname = stdListBeans.get(0).getName();
                } else {
                    uname = stdListBeans.get(0).getName() + "的" + relation;
                }
            }
            if (uname == null || uname.isEmpty()) {
                uname = "暂未设置昵称";
            }
            title.setText(uname);

            // Maps the user's guanlian value to ifStudent. Two labels give true, a third gives
            // false, and any other value leaves the field at its default of false.
            if ("关联家人".equals(UserRepository.getInstance().getUserBean().getGuanlian()) || "关联家长"
                    .equals(UserRepository.getInstance().getUserBean().getGuanlian())) {
                ifStudent = true;
            } else if ("关联学员".equals(UserRepository.getInstance().getUserBean().getGuanlian())) {

                ifStudent = false;
            }
            // Both branches copy every family student into a fresh childList and stamp each bean
            // with type "01". Because the beans are shared, the type change is also visible
            // through the repository's list. childCount ends up as the list size, or stays 0 when
            // the list is empty.
            if (isStudent) {
                childList = new ArrayList<>();
                List<User.FamilyListBean.StdListBean> stdList = new ArrayList<>();
                stdList.addAll(familyListBean.getFamilyStdList());
                if (stdList.size() > 0 && childList != null) {
                    for (User.FamilyListBean.StdListBean item : stdList) {
                        item.setType("01");
                        childList.add(item);
                    }
                }
                if (childList != null && childList.size() > 0) {
                    childCount = childList.size();
                }

            } else {
                childList = new ArrayList<>();
                for (int i = 0; i < familyListBean.getFamilyStdList().size(); i++) {
                    childList.add(familyListBean.getFamilyStdList().get(i));
                    childList.get(i).setType("01");
                }
                if (childList != null && childList.size() > 0) {
                    childCount = childList.size();
                }
            }
            // The save button is hidden in both the loaded and the empty case.
            tvSave.setVisibility(View.GONE);
            initListView();
        } else {
            title.setText("");
            tvSave.setVisibility(View.GONE);
        }
    }

    /**
     * Binds childList to the ListView with an anonymous adapter. Row ids are simply positions.
     * Each bind re-attaches the click listeners, so a recycled row always acts on the item and
     * position it currently shows.
     */
    private void initListView() {
        listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return childList.size();
            }

            @Override
            public Object getItem(int pos) {
                return childList.get(pos);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int postion, View convertView, ViewGroup parent) {
                final ChildViewHolder holder;
                final User.FamilyListBean.StdListBean item = (User.FamilyListBean.StdListBean) getItem(postion);
                if (convertView == null) {
                    convertView = LayoutInflater.from(RelatedChildActivity.this).inflate(R.layout.list_item_related_child, parent, false);
                    holder = new ChildViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildViewHolder) convertView.getTag();
                }
                // Note fields set by the user take priority over the server fields, for the avatar
                // and name here and for sex and age below. The students mipmap is the fallback
                // image.
                if (!StringUtils.isEmptyString(item.getNotepic())) {
                    PicassoUtil.showImageWithDefault(RelatedChildActivity.this, item.getNotepic(), holder.avatar, R.mipmap.students);
                } else {
                    PicassoUtil.showImageWithDefault(RelatedChildActivity.this, item.getPicurl(), holder.avatar, R.mipmap.students);
                }
                if (!StringUtils.isEmptyString(item.getNotename())) {
                    holder.nickname.setText(item.getNotename());
                } else {
                    holder.nickname.setText(item.getName() == null ? "" : item.getName());
                }

                // Phone priority is rphone, then phone. The phone icon is hidden only when both
                // are empty.
                if (!StringUtils.isEmptyString(item.getRphone())) {
                    holder.phoneText.setText(item.getRphone());
                    holder.phoneIcon.setVisibility(View.VISIBLE);
                } else {
                    if (StringUtils.isEmptyString(item.getPhone())) {
                        holder.phoneIcon.setVisibility(View.GONE);
                        holder.phoneText.setText("");
                    } else {
                        holder.phoneIcon.setVisibility(View.VISIBLE);
                        holder.phoneText.setText(item.getPhone());
                    }
                }

                // Gender text is cleared first, so a recycled row never keeps the previous row's
                // "男"/"女". Any code other than SEX_MAN or SEX_WOMAN leaves the text blank while
                // the view is still visible.
                holder.genderText.setText("");
                if (!StringUtils.isEmptyString(item.getNotesex())) {
                    holder.genderText.setVisibility(View.VISIBLE);
                    holder.genderDivider.setVisibility(View.VISIBLE);
                    // Only Constants.SEX_MAN and Constants.SEX_WOMAN map to text. Any other
                    // non-empty code makes the view visible with empty text.
                    if (Constants.SEX_MAN.equals(item.getNotesex())) {
                        holder.genderText.setText("男");
                    }
                    if (Constants.SEX_WOMAN.equals(item.getNotesex())) {
                        holder.genderText.setText("女");
                    }
                } else if (!StringUtils.isEmptyString(item.getSex())) {
                    holder.genderText.setVisibility(View.VISIBLE);
                    holder.genderDivider.setVisibility(View.VISIBLE);
                    if (Constants.SEX_MAN.equals(item.getSex())) {
                        holder.genderText.setText("男");
                    }
                    if (Constants.SEX_WOMAN.equals(item.getSex())) {
                        holder.genderText.setText("女");
                    }
                } else {
                    holder.genderText.setVisibility(View.GONE);
                    holder.genderDivider.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmptyString(item.getNoteAge())) {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageDivider.setVisibility(View.VISIBLE);
                    holder.ageText.setText(item.getNoteAge());
                } else if (!StringUtils.isEmptyString(item.getAge())) {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageDivider.setVisibility(View.VISIBLE);
                    holder.ageText.setText(item.getAge());
                } else {
                    holder.ageText.setVisibility(View.GONE);
                    holder.ageDivider.setVisibility(View.GONE);
                }
                // The relation "本人" means the account is the student itself: the relation label
                // becomes "学员" and the tip is hidden. Every other relation, including null, shows
                // the tip.
                holder.relationshipText.setText(item.getRelation() == null ? "" : item.getRelation());
                if (!"本人".equals(item.getRelation())) {
                    holder.tipText.setVisibility(View.VISIBLE);
                } else {
                    holder.tipText.setVisibility(View.GONE);
                    holder.relationshipText.setText("学员");
                }
                // Org line joins the org and class names with a middle dot when both exist. For
                // example, oname "A" and claname "B" give "A·B". Either name alone is shown as is,
                // and the line is hidden when both are empty.
                holder.orgNameText.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(item.getOname())) {
                    if (!StringUtils.isEmptyString(item.getClaname())) {
                        holder.orgNameText.setText(item.getOname() + "·" + item.getClaname());
                    } else {
                        holder.orgNameText.setText(item.getOname());
                    }
                } else {
                    if (!StringUtils.isEmptyString(item.getClaname())) {
                        holder.orgNameText.setText(item.getClaname());
                    } else {
                        holder.orgNameText.setVisibility(View.GONE);
                    }
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Items loaded by initData all carry type "01", so they take the else branch.
                // Their info area opens the edit dialog with editing enabled, because
                // showRelatedInfo receives true for types "00" and "01".
                if (!"00".equals(item.getType()) && !"01".equals(item.getType()) && (!StringUtils
                        .isEmptyString(item.getNotepic()) || !StringUtils.isEmptyString(item.getPicurl()))) {
                    holder.editIcon.setVisibility(View.GONE);
                } else {
                    holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("00".equals(item.getType()) || "01".equals(item.getType())) {
                                showRelatedInfo(item, postion, true);
                            } else {
                                showRelatedInfo(item, postion, false);
                            }

                        }
                    });
                }

                // showStuCode must run first because it creates the dialog views, including
                // fl_show_stu_code and mIvCode, that requestStuPicUrl then uses.
                holder.codeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStuCode(RelatedChildActivity.this, item);
                        requestStuPicUrl(item.getOrgid(), item.getSystid());
                    }
                });
                return convertView;
            }
        };
        listview.setAdapter(listAdapter);
    }

    /**
     * 请求二维码
     * @param orgId
     * @param systId
     */
    private void requestStuPicUrl(@NonNull String orgId, @NonNull String systId) {
        // The loading overlay is shown before the ids are checked. It is hidden again only by the
        // network or image callbacks.
        fl_show_stu_code.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmptyString(orgId) && !StringUtils.isEmptyString(systId)) {
            //请求接口获取二维码
            HashMap<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("orgid", orgId);
            map.put("systid", systId);
            // The Subscriber calls back into the dialog's views. onNext ends in one of three ways:
            // a failed bean hides the overlay, a successful bean loads the image only if the QR
            // dialog is still showing, and a successful image load also enables mIvCode.
            new GrowthRecordDataSource().appgetStdCode(map, new Subscriber<StdCodeBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Debug.log(getClass().getSimpleName(), "zhangsan---执行---->onError: " + e.getMessage());
                    fl_show_stu_code.setVisibility(View.GONE);
                    ToastUtil.toastCenter(RelatedChildActivity.this, "网络请求失败，请稍后重试");
                }

                @Override
                public void onNext(StdCodeBean bean) {
                    if (bean.isSucceed()) {
                        // The QR image URL is preferred, and stdCode is used as the source when
                        // qrCodeImg is empty.
                        String picUrl = StringUtils.isEmptyString(bean.getQrCodeImg()) ?
                                bean.getStdCode() : bean.getQrCodeImg();
                        if (mShowCodeDialog != null && mShowCodeDialog.isShowing()) {
                            Picasso.get().load(picUrl).into(mIvCode, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    fl_show_stu_code.setVisibility(View.GONE);
                                    // mIvCode carries the long-press save listener. It is enabled
                                    // only after an image has loaded, and showStuCode disables it
                                    // again for each new student.
                                    mIvCode.setEnabled(true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    fl_show_stu_code.setVisibility(View.GONE);
                                    Debug.log(getClass().getSimpleName(), "图片加载失败 ");
                                }
                            });
                        }
                    } else {
                        fl_show_stu_code.setVisibility(View.GONE);
                    }
                }
            });
            // After subscribing, the overlay is made visible again while the dialog is open.
            if (mShowCodeDialog != null && mShowCodeDialog.isShowing()) {
                fl_show_stu_code.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.toastCenter(RelatedChildActivity.this, "网络请求失败，请稍后重试");
        }
    }

    /**
     * 显示是否决定保存图片到本地
     *
     * @param prefix
     */
    private void showSavePicDialog(String prefix) {
        // On confirm, the whole QR dialog view is rendered to a bitmap and saved to the download
        // directory. With the fallback prefix "学员", the name passed is "学员-学员二维码".
        DialogUtil.showSaveDialog(RelatedChildActivity.this, new DialogUtil.showSavePicCallBack() {
            @Override
            public void onSaveClick() {
                Bitmap bitmap = BitmapUtil.viewSaveToImage(mVStuCode, 0);
                BitmapUtil.saveToDownLoadDir(bitmap, RelatedChildActivity.this, prefix + "-学员二维码");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Requests camera, read-storage and write-storage together, with request code 1, if any one of
     * them is missing. Nothing here waits for the result before the dialog opens.
     */
    private void toGetPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

        }
    }


    @Override
    public boolean onLongClick(View view) {
        if (mShowCodeDialog != null && mShowCodeDialog.isShowing()) {
            if (mTvStuName != null) {
                showSavePicDialog("" + mTvStuName.getText().toString());
            } else {
                showSavePicDialog("学员");
            }
        }
        return true;
    }

    @Subscribe
    public void refreshRelationship(RelationshipEvent event) {
        if (!StringUtils.isEmptyString(event.getRelationship())) {

        }
    }


    /**
     * Reuses one picker per call and stores it in agePickerDialog. With the 1..80 list built in
     * showRelatedInfo, index 17 preselects "18". The chosen value is written into the edit
     * dialog's year field, and onRightClick later reads it from there.
     */
    public void showAgePickerDialog(List<String> ageList) {
        agePickerDialog = new DataPickerDialog.Builder(this).setData(ageList).setSelection(17).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedItem, int index) {
                        mTvYear.setText(selectedItem);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        agePickerDialog.show();
    }


    /**
     * Actions the edit dialog reports back to showRelatedInfo. onRightClick receives the sex code,
     * phone text, age text and an extra string, which tvSure always passes as empty.
     */
    public interface OnEditStudentInfoCallBack {
        void onRightClick(String sex, String tel, String age, String str);

        void onLeftClick();

        void onSelectAvatar();

        void onSelectGender();

        void onSelectYear();

        void onSelectRelation();
    }

    /**
     * Called by EditStudentAgent after a successful update, with the values to store on the edited
     * item.
     */
    public interface OnEditSuccessCallBack {
        void OnSuccess(String name, String phone, String sex, String age, String picUrl);
    }

    /**
     * Builds and shows the edit dialog for one student and stores it in mDialog. It reassigns
     * mIvHead, mEtEditChildName, mTvGender, mTvYear and mEtPhone, so the pickers, takeSuccess and
     * onRightClick all act on the newest dialog. When clickAble is false, only the close controls
     * are wired.
     */
    public void showEditInfoDialog(Activity context, User.FamilyListBean.StdListBean studentInfo,
                                   final OnEditStudentInfoCallBack callBack, boolean clickAble) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_student_info, null);

        mIvHead = (RoundImageViewEdge) view.findViewById(R.id.img_head);
        ImageView cameraLayout = (ImageView) view.findViewById(R.id.img_camera);

        if (clickAble) {
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            cameraLayout.setVisibility(View.GONE);
        }
        RelativeLayout rlEditChildName = (RelativeLayout) view.findViewById(R.id.rl_child_name);
        mEtEditChildName = (EditText) view.findViewById(R.id.et_child_name);
        ImageView ivEditName = (ImageView) view.findViewById(R.id.iv_edit_child_name);
        TextView tvRelationshipTip = (TextView) view.findViewById(R.id.tv_relationship_tip);
        if (!"本人".equals(studentInfo.getRelation())) {
            tvRelationshipTip.setVisibility(View.VISIBLE);
        } else {
            tvRelationshipTip.setVisibility(View.GONE);
        }
        TextView tvRelation = (TextView) view.findViewById(R.id.tv_user_child_relation);
        TextView tvOrgNameTitle = (TextView) view.findViewById(R.id.tv_org_name_title);
        TextView tvOrgName = (TextView) view.findViewById(R.id.tv_org_name);
        RelativeLayout rlSelectGender = (RelativeLayout) view.findViewById(R.id.rl_select_gender);
        RelativeLayout rlSelectYear = (RelativeLayout) view.findViewById(R.id.rl_select_year);
        mTvGender = (TextView) view.findViewById(R.id.tv_select_gender);
        mTvYear = (TextView) view.findViewById(R.id.tv_select_year);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);

        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        RelativeLayout relaCancelConfirm = (RelativeLayout) view.findViewById(R.id.rl_cancel_confirm);

        RelativeLayout relaClose = (RelativeLayout) view.findViewById(R.id.rl_close);


        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        // Fills the fields with the same priority the list row uses: note values first, then
        // server values. Fields with no value keep the layout's default text.
        if (!StringUtils.isEmptyString(studentInfo.getNotepic())) {
            PicassoUtil.showImageWithDefault(context, studentInfo.getNotepic(), mIvHead, R.mipmap.students);
        } else {
            PicassoUtil.showImageWithDefault(this, studentInfo.getPicurl(), mIvHead, R.mipmap.students);
        }
        if (!StringUtils.isEmptyString(studentInfo.getNotename())) {
            mEtEditChildName.setText(studentInfo.getNotename());
        } else {
            if (!StringUtils.isEmptyString(studentInfo.getName())) {
                mEtEditChildName.setText(studentInfo.getName());
            }
        }
        // The relation is wrapped in Chinese quotation marks, or left empty when it is null.
        tvRelation.setText(studentInfo.getRelation() == null ? "" : "“" + studentInfo.getRelation() + "”");
        if (!StringUtils.isEmptyString(studentInfo.getOname())) {
            tvOrgNameTitle.setText(studentInfo.getOname());
            tvOrgName.setText(studentInfo.getOname());
        } else {

            tvOrgName.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(studentInfo.getNotesex())) {
            if (Constants.SEX_MAN.equals(studentInfo.getNotesex())) {
                mTvGender.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(studentInfo.getNotesex())) {
                mTvGender.setText("女");
            }
        } else if (!StringUtils.isEmptyString(studentInfo.getSex())) {
            if (Constants.SEX_MAN.equals(studentInfo.getSex())) {
                mTvGender.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(studentInfo.getSex())) {
                mTvGender.setText("女");
            }
        }
        if (!StringUtils.isEmptyString(studentInfo.getNoteAge())) {
            mTvYear.setText(studentInfo.getNoteAge());
        } else {
            if (!StringUtils.isEmptyString(studentInfo.getAge())) {
                mTvYear.setText(studentInfo.getAge());
            }
        }
        // An existing rphone or phone locks the phone field, so only a student with no phone on
        // record can have one typed in.
        if (!StringUtils.isEmptyString(studentInfo.getRphone())) {
            mEtPhone.setText(studentInfo.getRphone());
            mEtPhone.setEnabled(false);
        } else {
            if (!StringUtils.isEmptyString(studentInfo.getPhone())) {
                mEtPhone.setText(studentInfo.getPhone());
                mEtPhone.setEnabled(false);
            }
        }
        if (clickAble) {
            mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectAvatar();
                }
            });
            cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectAvatar();
                }
            });
            rlSelectGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectGender();
                }
            });
            rlSelectYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onSelectYear();
                }
            });

            relaCancelConfirm.setVisibility(View.VISIBLE);
            relaClose.setVisibility(View.GONE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    callBack.onLeftClick();
                }
            });
            // Confirm does not dismiss the dialog; onRightClick does that only after validation
            // passes. Any gender text other than "男", including empty, maps to "02". For example,
            // "女" gives "02" and "男" gives "01".
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sex = "男".equals(mTvGender.getText().toString()) ? "01" : "02";
                    callBack.onRightClick(sex, mEtPhone.getText().toString(), mTvYear.getText().toString(), "");
                }
            });
        } else {
            relaCancelConfirm.setVisibility(View.GONE);
            relaClose.setVisibility(View.VISIBLE);
            mEtPhone.setEnabled(false);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // The dialog is shown before its window attributes are changed, and the new attributes
        // take effect when setAttributes is called.
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window addAddressDetailDialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = addAddressDetailDialogWindow.getAttributes();
        addAddressDetailDialogWindow.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is the dlg_w_new_2 dimension, reduced when it is wider than the screen. For
        // example, a 1000px dimension on a 720px screen with a 20px gap becomes 720 - 40 = 680px.
        int widthScreen = SizeUtil.getPhoneWidth(context);
        int width = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new_2);
        if(width > widthScreen){
            width = widthScreen - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
        }
        layoutParams.width = width;
        layoutParams.alpha = 1.0f;
        addAddressDetailDialogWindow.setAttributes(layoutParams);
    }

    /**
     * Keeps the list position of the edited row so the result can be written to both childList and
     * the repository list at that index.
     */
    class MyEditSuccessCallBack implements OnEditSuccessCallBack {
        int position;

        MyEditSuccessCallBack(int position) {
            this.position = position;
        }

        /**
         * Stores the edited values as note fields on the item. rphone is left untouched only when
         * the new phone equals the existing phone. notesex and noteAge always end up equal to the
         * values passed in.
         */
        @Override
        public void OnSuccess(String name, String phone, String sex, String age, String picUrl) {
            User.FamilyListBean.StdListBean item = childList.get(position);
            item.setNotename(name);
            if (StringUtils.isEmptyString(item.getPhone())) {
                item.setRphone(phone);
            } else {
                if (!item.getPhone().equals(phone)) {
                    item.setRphone(phone);
                }
            }
            if (StringUtils.isEmptyString(item.getNotesex())) {
                item.setNotesex(sex);
            } else {
                if (!item.getNotesex().equals(sex)) {
                    item.setNotesex(sex);
                }
            }
            if (StringUtils.isEmptyString(item.getNoteAge())) {
                item.setNoteAge(age);
            } else {
                if (!item.getNoteAge().equals(age)) {
                    item.setNoteAge(age);
                }
            }

            // A new picture URL fills both picurl and notepic when the item has no real picture
            // yet, meaning its picurl is empty or equals the fixed URL compared here. Otherwise
            // only notepic changes, so the server picture stays as it was.
            if (!StringUtils.isEmptyString(picUrl)) {
                if (StringUtils.isEmptyString(item.getPicurl()) ||
                        "http://static.cdn.example/matter/students.png".equals(item.getPicurl())) {
                    item.setPicurl(picUrl);
                    item.setNotepic(picUrl);
                }
                if (!StringUtils.isEmptyString(item.getPicurl()) &&
                        !"http://static.cdn.example/matter/students.png".equals(item.getPicurl())) {
                    item.setNotepic(picUrl);
                }
            }
            // The item is the same object already in the list. notifyDataSetChanged is what makes
            // the row redraw with the new values.
            childList.set(position, item);
            listAdapter.notifyDataSetChanged();

            // Writes the item back into the cached user at the same position and re-stores the
            // user. This assumes the repository list still has the same order and length as
            // childList.
            User user = UserRepository.getInstance().getUserBean();
            List<User.FamilyListBean.StdListBean> temp = user.getFamilyListBean().getFamilyStdList();
            temp.set(position, item);
            user.getFamilyListBean().setFamilyStdList(temp);
            UserRepository.getInstance().setUserBean(user);
            //更改完学员信息主动更新首页数据
            EventBus.getDefault().post(new UpdateInfoEvent());

        }

    }

    /**
     * 编辑学生信息
     *
     * @param item
     */

    public void showRelatedInfo(User.FamilyListBean.StdListBean item, int position, boolean clickAble) {
        ageList = new ArrayList<>();
        for (int i = 1; i <= 80; i++) {
            ageList.add("" + i);
        }
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        photoHelper = new TakePhotoHelper(this, getTakePhoto(), true);
        toGetPermission();
        imageFile = null;
        showEditInfoDialog(this, item, new OnEditStudentInfoCallBack() {
            @Override
            public void onRightClick(String sex, String tel, String age, String str) {
                // A non-empty phone must be exactly 11 characters long; for example "12345" is
                // rejected. An empty phone passes this check, and so does any 11-character text,
                // since digits are not checked.
                if (!StringUtils.isEmptyString(tel) && tel.length() != 11) {
                    ToastUtil.toastCenter(RelatedChildActivity.this, "手机格式不正确!");
                    return;
                }

                if (StringUtils.isEmptyString(mEtEditChildName.getText().toString())) {
                    ToastUtil.toastCenter(RelatedChildActivity.this, "学员姓名不能为空");
                    return;
                }

                // imageFile is reset when a dialog opens. It holds the photo taken in this
                // dialog, or null if none was taken.
                mDialog.dismiss();
                // The name comes from the dialog's EditText, and stid identifies which student the
                // server updates.
                agent.update(mEtEditChildName.getText().toString(),
                        tel, item.getStid(), str, sex, age, new MyEditSuccessCallBack(position), imageFile);

            }

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onSelectAvatar() {
                photoHelper.show();
            }

            @Override
            public void onSelectGender() {
                showSexPickerDialog(sexList);
            }

            @Override
            public void onSelectYear() {
                showAgePickerDialog(ageList);
            }

            @Override
            public void onSelectRelation() {

            }

        }, clickAble);
    }


    /**
     * Index 0 of the two-item list preselects "男". The selection is written into mTvGender, and
     * tvSure turns it into a sex code.
     */
    public void showSexPickerDialog(List<String> data) {
        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(0)
                .setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener
                        () {
                    @Override
                    public void onDataSelected(String selectedItem, int index) {
                        mTvGender.setText(selectedItem);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        sexPickerDialog.show();
    }


    /**
     * Caches the row's child views so getView does not repeat findViewById on recycled rows. The
     * phone number is shown in the view with id tv_last_login.
     */
    class ChildViewHolder {
        RoundImageViewEdge avatar;
        ImageView phoneIcon;
        TextView nickname;
        TextView phoneText;
        TextView genderText;
        View genderDivider;
        TextView ageText;
        View ageDivider;
        TextView tipText;
        TextView relationshipText;
        TextView orgNameText;
        ImageView editIcon;
        RelativeLayout infoLayout;
        ImageView codeIcon;


        ChildViewHolder(View view) {
            avatar = (RoundImageViewEdge) view.findViewById(R.id.img_head);
            phoneIcon = (ImageView) view.findViewById(R.id.iv_phone);
            nickname = (TextView) view.findViewById(R.id.tv_nickname);
            phoneText = (TextView) view.findViewById(R.id.tv_last_login);
            genderText = (TextView) view.findViewById(R.id.tv_gender);
            genderDivider = view.findViewById(R.id.v_divider);
            ageText = (TextView) view.findViewById(R.id.tv_year);
            ageDivider = view.findViewById(R.id.v_divider2);
            tipText = (TextView) view.findViewById(R.id.tv_tip);
            relationshipText = (TextView) view.findViewById(R.id.tv_relationship);
            orgNameText = (TextView) view.findViewById(R.id.tv_org_name);
            editIcon = (ImageView) view.findViewById(R.id.iv_edit);
            infoLayout = (RelativeLayout) view.findViewById(R.id.rl_item_related_child_info);
            codeIcon = (ImageView) view.findViewById(R.id.iv_code);
        }
    }


    @Override
    public void takeSuccess(TResult result) {

        String uriPath = result.getImage().getOriginalPath();
        imageFile = photoHelper.getImageFile(uriPath);
        Bitmap bitmap = photoHelper.fileToBitmap(imageFile.getPath());
        if (bitmap != null) {
            mIvHead.setImageBitmap(bitmap);
        }

    }

    /**
     * 展示学生的二维码
     */
    public void showStuCode(Activity context, User.FamilyListBean.StdListBean item) {

        // The QR dialog view and its Dialog are built once and reused for every student. Later
        // calls clear the code image and refresh the name and avatar, and the name keeps the
        // previous student's value when the new one is empty.
        if (mVStuCode == null) {
            mVStuCode = LayoutInflater.from(context).inflate(R.layout.dialog_show_stu_code, null);
            mTvStuName = (TextView) mVStuCode.findViewById(R.id.tv_invite_name);
            mIvCode = (ImageView) mVStuCode.findViewById(R.id.iv_code);
            mIvClose = (ImageView) mVStuCode.findViewById(R.id.iv_close);
            mIvStuAvatar = (ImageView) mVStuCode.findViewById(R.id.iv_stu_avatar);
            fl_show_stu_code = (FrameLayout) mVStuCode.findViewById(R.id.fl_show_stu_code);
            mIvCode.setEnabled(false);
            mIvCode.setOnLongClickListener(this);

            mShowCodeDialog = new Dialog(context, R.style.transdialog);
            mShowCodeDialog.setContentView(mVStuCode);
            mShowCodeDialog.setCancelable(true);
            mShowCodeDialog.setCanceledOnTouchOutside(true);

            Window addAddressDetailDialogWindow = mShowCodeDialog.getWindow();
            WindowManager.LayoutParams layoutParams = addAddressDetailDialogWindow.getAttributes();
            addAddressDetailDialogWindow.setGravity(Gravity.CENTER);
            layoutParams.x = 0;
            layoutParams.y = 0;
            int widthScreen = SizeUtil.getPhoneWidth(context);
            int width = context.getResources().getDimensionPixelSize(R.dimen.dlg_w_new_2);
            if(width > widthScreen){
                width = widthScreen - context.getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) * 2;
            }
            layoutParams.width = width;
            layoutParams.alpha = 1.0f;
            addAddressDetailDialogWindow.setAttributes(layoutParams);
        }
        // Clears and disables the code image so the previous student's QR code never shows, and
        // cannot be saved, while the new one is loading.
        mIvCode.setEnabled(false);
        mIvCode.setImageDrawable(null);
        if (!StringUtils.isEmptyString(item.getName())) {
            mTvStuName.setText(item.getName());
        }
        if (!StringUtils.isEmptyString(item.getNotepic())) {
            PicassoUtil.showImageWithDefault(context, item.getNotepic(), mIvStuAvatar, R.mipmap.students);
        } else {
            PicassoUtil.showImageWithDefault(this, item.getPicurl(), mIvStuAvatar, R.mipmap.students);
        }
        // The close listener is set again on every call; it only dismisses the shared dialog.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowCodeDialog.dismiss();
            }
        });

        mShowCodeDialog.show();

    }

    /**
     * Back finishes the activity; tv_save has no action here and is hidden in initData.
     */
    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_save:

                break;
        }
    }
}
