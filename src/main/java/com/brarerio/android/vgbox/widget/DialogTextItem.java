/*
 * A LinearLayout row for dialog lists. It is shown either as a plain text row with an arrow or as
 * a toggle row with a checkbox image and a hint. Each setAttr overload builds a fresh ViewHolder
 * over the inflated children and picks which children are visible, and setChecked and the click
 * handlers work through that holder. A toggle click flips mChecked and the checkbox at once, sends
 * a request, and reports to the listener, while some failure paths flip the state back. The first
 * time a user turns a toggle on, a tip dialog appears until confirmed, tracked by a per-user
 * preference flag.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.activity.manage.NoticeCourseCookPresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.EditTeacherInfoPresenter;
import com.brarerio.android.vgbox.activity.manage.orgManage.NoticeCourseCookContact;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherMsgContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 两种dialog的item：文本+多选
 */

public class DialogTextItem extends LinearLayout implements NoticeCourseCookContact.IPushNoticeCourseCookView {
    /**
     * Mirrors the checkbox's selected state; every toggle and every rollback flips both together.
     */
    public boolean mChecked;
    private ViewHolder viewHolder;
    Context context;
    private boolean hasRadioButton;
    private EditTeacherInfoPresenter editTeacherInfoPresenter;

    /**
     * Inflates the row layout with this view as parent, so the children attach directly to this
     * LinearLayout; every constructor calls it after storing the context. It also builds an
     * EditTeacherInfoPresenter whose view callbacks all do nothing.
     */
    private void initView(){
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_dialog_dropdown_sub_item,this);
        editTeacherInfoPresenter = new EditTeacherInfoPresenter(new TeacherMsgContact.ITeacherView() {
            @Override
            public void loadDataSucesed() {

            }

            @Override
            public void loadDataFailed() {

            }

            @Override
            public void saveSucess(boolean isInstitution) {

            }

            @Override
            public void saveFailed(String s) {

            }

            @Override
            public void saveData(boolean isName) {

            }
        },context);
    }

    public DialogTextItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Makes the hint visible and writes one of two fixed texts for the on and off states. It is
     * called only by setChecked and the class-visibility overload; the notice overload shows state
     * through the hint's selected flag instead.
     */
    private void setHintSelected(TextView hintText, boolean checked) {
        hintText.setVisibility(VISIBLE);
        if (checked) {
            hintText.setText("已开启");
        } else {
            hintText.setText("已关闭");
        }
    }

    public DialogTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Plain navigation row with the arrow shown and the checkbox and hint hidden. textColor is a
     * color resource id, resolved through getResources().getColor, and no click handler is set.
     */
    public void setAttr(String content, int textColor) {
        viewHolder = new ViewHolder(this);
        viewHolder.arrowImage.setVisibility(VISIBLE);
        viewHolder.checkBox.setVisibility(GONE);
        viewHolder.hintText.setVisibility(GONE);
        viewHolder.contentText.setText(content);
        viewHolder.contentText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Sets the toggle state without sending a request or calling the listener. It needs viewHolder
     * from an earlier setAttr call; otherwise it throws NullPointerException.
     */
    public void setChecked(boolean checked) {
        viewHolder.checkBox.setSelected(checked);
        setHintSelected(viewHolder.hintText, checked);
        mChecked = checked;
    }

    public boolean getChecked(){
        return mChecked;
    }


    /**
     * Toggle row for class visibility. The preference key is built from the IM user name, so the
     * first-on tip is tracked per user and shared by every row set up through this overload.
     */
    public void setAttr(String content, int textColor, onCheckChangeListener listener, boolean checked, String tipMessage, String classId, String orgId, ClassManagePresenter classManagePresenter) {
        viewHolder = new ViewHolder(this);
        this.onCheckChangeListener = listener;
        mChecked = checked;
        final String key = UserRepository.getInstance().getIMUserName() + "_class_visible";
        viewHolder.contentText.setText(content);
        viewHolder.contentText.setTextColor(getResources().getColor(textColor));
        viewHolder.arrowImage.setVisibility(GONE);
        viewHolder.checkBox.setVisibility(VISIBLE);
        viewHolder.checkBox.setSelected(mChecked);
        setHintSelected(viewHolder.hintText, mChecked);
        // The new state is applied, and told to the listener, before the request is sent. "01"
        // means on and "00" means off here, the reverse of the notice overload.
        viewHolder.checkBox.setOnClickListener(v->{
            boolean oldChecked = mChecked;
            mChecked=!mChecked;

            // Normal users send the request with both org and class id; other users update by
            // class id alone.
            if(UserRepository.getInstance().isNormal()){
                classManagePresenter.appUnvisibleByclaid(orgId,classId,mChecked? "01": "00");
            }else{
                classManagePresenter.appUpdateClassByClaid(classId,mChecked? "01" : "00");
            }

            viewHolder.checkBox.setSelected(mChecked);
            setHintSelected(viewHolder.hintText, mChecked);
            onCheckChangeListener.onChecked(viewHolder.checkBox.isSelected());
            // 首次开启时提示一次
            if(viewHolder.checkBox.isSelected()&&!oldChecked&&(boolean)PreferenceUtil.get(key,true)){
                // The tip shows only when this click turned the toggle on and the flag still holds
                // its default true. Confirming stores false, so later clicks skip it: the first
                // switch-on shows the dialog, and after confirming, switching off and on again
                // shows nothing.
                DialogUtil.showCommitDialog(context, "友情提示！", tipMessage, "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        PreferenceUtil.put(key,false);
                    }
                });
            }
        });
    }


    /**
     * Toggle row for notice, course and recipe settings chosen by type. The hint is always shown,
     * and its selected flag follows the state. Types other than 0, 1, 2 and 7 send no request but
     * still flip the display.
     */
    public void setAttr(String content, int textColor, onCheckChangeListener listener, boolean checked,String uid,String orgid,int type,NoticeCourseCookPresenter noticeCourseCookPresenter) {
        viewHolder = new ViewHolder(this);
        this.onCheckChangeListener = listener;
        mChecked = checked;
        viewHolder.contentText.setText(content);
        viewHolder.contentText.setTextColor(getResources().getColor(textColor));
        viewHolder.arrowImage.setVisibility(GONE);
        viewHolder.checkBox.setVisibility(VISIBLE);
        viewHolder.hintText.setVisibility(VISIBLE);
        viewHolder.checkBox.setSelected(mChecked);
        viewHolder.hintText.setSelected(mChecked);
        viewHolder.checkBox.setOnClickListener(v->{
            boolean oldChecked = mChecked;
            mChecked=!mChecked;
            // orgid is the first argument of every presenter call. Types 1 and 2 call the same
            // update and differ only in the fixed second argument, while type 0 fixes its third
            // argument.
            switch (type) {
                case 0:
                    noticeCourseCookPresenter.appUpdateClassnoticeByNid(orgid, mChecked ? "00" : "01", "00");
                    break;
                case 1:
                    noticeCourseCookPresenter.appUpdateCourserecipeByClaid(orgid, "00", mChecked ? "00" : "01");
                    break;
                case 2:
                    noticeCourseCookPresenter.appUpdateCourserecipeByClaid(orgid, "01", mChecked ? "00" : "01");
                    break;
                case 7:
                    // Type 7 bypasses the presenter; its result is handled by the subscriber
                    // inside updataVisiable.
                    updataVisiable(mChecked ? "00" : "01",uid,orgid);
                    break;

                default:
                    break;
            }
            viewHolder.checkBox.setSelected(mChecked);
            viewHolder.hintText.setSelected(mChecked);
            // One key serves every type in this overload, so confirming the tip for one type also
            // suppresses it for the others for that user.
            String tmpKey = UserRepository.getInstance().getIMUserName() + "_notice_visible";
            // 首次开启时提示一次
            if (viewHolder.checkBox.isSelected() && !oldChecked && (boolean) PreferenceUtil.get(tmpKey, true)) {
                if (7 != type) {
                    // For types other than 7, the dialog message is the string passed in as uid;
                    // type 7 uses a fixed message instead.
                    DialogUtil.showCommitDialog(context, "友情提示！", uid, "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            PreferenceUtil.put(tmpKey, false);
                        }
                    });
                } else {
                    DialogUtil.showCommitDialog(context, "友情提示！", " 开启\"在机构主页展示\"以后，该教师将成功展示在您所在机构的主页", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            PreferenceUtil.put(tmpKey, false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Success callback: the state was already flipped on click, so this only reports the current
     * checkbox state to the listener.
     */
    @Override
    public void onPushSucess(int closeDialogFlag, String message) {
        onCheckChangeListener.onChecked(viewHolder.checkBox.isSelected());

    }

    /**
     * Undoes the click's flip on the checkbox, hint and mChecked, then reports the restored state
     * and shows the message. Each call flips once, so it must follow exactly one toggle.
     */
    @Override
    public void onPushFailed(int closeDialogFlag, String message) {
        viewHolder.checkBox.setSelected(!viewHolder.checkBox.isSelected());
        viewHolder.hintText.setSelected(!viewHolder.hintText.isSelected());
        mChecked=!mChecked;
        onCheckChangeListener.onChecked(viewHolder.checkBox.isSelected());
        ToastUtil.toastCenter(context,message);
    }

    /**
     * Type 7 path. The class and group fields go out as empty strings, and only "visible" carries
     * the toggled value. The listener hears only a succeeded response; an error or a response
     * that did not succeed undoes the toggle, and an error also shows a toast.
     */
    private void updataVisiable(String checked,String uid,String orgid){
        final HashMap<String,String> param = new HashMap<>();
        param.put("uid",uid);
        param.put("orgid",orgid);
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("visible",checked);
        param.put("delclassteacherid", "");
        param.put("addclassteacherid","");
        param.put("groupids", "");
        new ManageDataSource().appTeacherUpdate(param, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("DialogTextItem",e,"appTeacherUpdate"));
                viewHolder.checkBox.setSelected(!viewHolder.checkBox.isSelected());
                viewHolder.hintText.setSelected(!viewHolder.hintText.isSelected());
                mChecked=!mChecked;

            }

            @Override
            public void onNext(ResponseData responseData) {
                if(responseData.isSucceed()){
                    onCheckChangeListener.onChecked(viewHolder.checkBox.isSelected());
                }else{
                    viewHolder.checkBox.setSelected(!viewHolder.checkBox.isSelected());
                    viewHolder.hintText.setSelected(!viewHolder.hintText.isSelected());
                    mChecked=!mChecked;
                }
            }
        });
    }

    /**
     * Looks up the four child views by id under the inflated row. Each setAttr call creates a new
     * holder and replaces the previous one.
     */
    class ViewHolder {
        View rootView;
        TextView contentText;
        ImageView arrowImage;
        ImageView checkBox;
        TextView hintText;
        ViewHolder(View itemView) {
            rootView = itemView;
            contentText = (TextView) rootView.findViewById(R.id.tv_dialog_dropdown_sub_content);
            arrowImage = (ImageView) rootView.findViewById(R.id.img_dialog_dropup_arrow);
            checkBox = (ImageView) rootView.findViewById(R.id.img_dialog_dropup_checkbox);
            hintText = (TextView) rootView.findViewById(R.id.tv_dialog_dropdown_sub_hint);
        }
    }

    /**
     * Receives the checkbox's selected state after a toggle or a rollback has been applied.
     */
    public interface onCheckChangeListener {
        void onChecked(boolean checked);
    }

    /**
     * Set only by the two toggle overloads. It stays null after the plain setAttr, so the
     * callbacks that use it rely on a toggle overload having run.
     */
    private onCheckChangeListener onCheckChangeListener;
}
