/*
 * Shows three home-page dialogs for MainPageActivity through DialogUtil: a post-registration
 * choice, a delayed prompt to set an avatar, and a prompt leading to code-verification login. Each
 * button callback closes the shared dialog with DialogUtil.dissmiss. The avatar prompt appears at
 * most once per day per user, tracked by a preference key made of the current date and the user
 * id.
 */
package com.brarerio.android.vgbox.activity.main;

import android.content.Intent;
import android.os.Handler;

import com.common.android.applib.components.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomePageAgent {

    /**
     * Read once from the weak reference in the constructor; if that reference was already cleared,
     * this is null. Every method dereferences it.
     */
    private MainPageActivity activity;

    public HomePageAgent(WeakReference<MainPageActivity> activityWeakReference){
        this.activity = activityWeakReference.get();
    }

    public void showRegisterSuccessDialog(){
        final String[] content = {
                activity.getResources().getString(R.string.dialog_register_success_des_one),
                activity.getResources().getString(R.string.dialog_register_success_des_two),
                activity.getResources().getString(R.string.dialog_register_success_des_three)};
        DialogUtil.showCommonSelectDialog(activity,
                activity.getResources().getString(R.string.dialog_register_success_title),
                content, "慢慢试", "现在去", new DialogUtil.CommonSlectCallBack() {
                    @Override
                    public void onLeftClick() {
                        // Both buttons post ReLoginEvent before closing the dialog.
                        EventBus.getDefault().post(new ReLoginEvent());
                        DialogUtil.dissmiss();

                    }

                    @Override
                    public void onRightClick() {
                        EventBus.getDefault().post(new ReLoginEvent());

                        // Only the right button opens class management and records the two
                        // analytics events below.
                        Intent intent = new Intent(activity, TeacherClassManageActivity.class);
                        activity.startActivity(intent);

                        DialogUtil.dissmiss();
                        MobclickAgent.onEvent(activity.getApplicationContext(), "click_class");

                        Map<String,String> map = new HashMap<String, String>();
                        map.put("type", "zts");
                        map.put("artist", "artist");
                        MobclickAgent.onEventValue(activity.getApplicationContext(), "click_class_count",map,12000);

                    }
                });
    }



    /**
     * 设置修改头像的dialog显示
     */
    public void showSettingHeadrImg() {
        final String picsUrl = UserRepository.getInstance().getUserBean().getUser().getPicsurl();
        // The prompt is scheduled only when the avatar URL is empty or equals one of three fixed
        // static URLs.
        if(StringUtils.isEmptyString(picsUrl)||picsUrl.equals("http://static.example/matter/students.png")||picsUrl.equals("http://static.example/matter/parents.png")||picsUrl.equals("http://static.example/matter/teachers.png")){
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            Handler mHandle = new Handler();
            mHandle.postDelayed(new Runnable () {
                @Override
                public void run () {
                    // Five seconds later the activity may be closing; showing a dialog on it would
                    // then be skipped.
                    if (activity.isFinishing()) {
                        return;
                    }
                    // Besides the captured URL test, the dialog is shown only if no preference key
                    // exists for today's yyyy-MM-dd date followed by the user id. Both buttons
                    // write that key, so a second call on the same day shows nothing.
                    if((StringUtils.isEmptyString(picsUrl)||picsUrl.equals("http://static.example/matter/students.png")||picsUrl.equals("http://static.example/matter/parents.png")||picsUrl.equals("http://static.example/matter/teachers.png"))&&!PreferenceUtil.contains(TimeUtil.getDateWithFormater("yyyy-MM-dd")+UserRepository.getInstance().getUid())){
                        // The user's current nickname from the repository is placed into the hint
                        // text.
                        DialogUtil.showCommonHintDialog(activity, "友情提示!", "您当前的昵称是“"+UserRepository.getInstance().getUserBean().getUser().getUname()+"”,尽快设置头像和昵称,可以更好的保护您的隐私", "以后再说", "现在设置", new int[]{0,0,0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                PreferenceUtil.put(TimeUtil.getDateWithFormater("yyyy-MM-dd")+UserRepository.getInstance().getUid(),false);
                                DialogUtil.dissmiss();
                            }

                            @Override
                            public void onRightClick() {
                                activity.startActivity(new Intent(activity,EditselfActivity.class));
                                PreferenceUtil.put(TimeUtil.getDateWithFormater("yyyy-MM-dd")+UserRepository.getInstance().getUid(),false);
                                DialogUtil.dissmiss();
                            }
                        });
                    }
                }
            },5000);
        }
    }

    /**
     * The left button only closes the dialog; the right one also opens
     * LoginVerificationCodeActivity.
     */
    public void toShowRegisterDialog() {
        final String[] content = {
                activity.getResources().getString(R.string.home_page_dialog_des_one),
                activity.getResources().getString(R.string.home_page_dialog_des_two),
                activity.getResources().getString(R.string.home_page_dialog_des_three)};
        DialogUtil.showCommonSelectDialog(activity, activity.getResources().getString(R.string.home_page_dialog_title),
                content, "先看看", "去验证", new DialogUtil.CommonSlectCallBack() {
                    @Override
                    public void onLeftClick() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(activity, LoginVerificationCodeActivity.class);
                        activity.startActivity(intent);
                        DialogUtil.dissmiss();
                    }
                });
    }
}
