/*
 * Lets the user choose notification send targets, either by student or by class, on two fragment
 * pages in a pager. The incoming JSON comes from an intent extra, or from the file cache when it
 * exceeds 90,000 UTF-8 bytes, and the remind type decides which fragment receives it. The radio
 * buttons and page changes all go through setCurrentPage, which keeps curPos, the pager and the
 * radio buttons in step. Before switching pages, selectRb asks for confirmation if the other page
 * already has a selection, and clears it if the user goes on.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.BaseSelectRemindFragment;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.SelectRemindByClassFragment;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.SelectRemindByStuFragment;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.NoScollViewPager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 与创建通知关联的选择发送对象的页面
 */
public class SelectRemindObjActivity extends BaseActivity {

    @BindView(R.id.rb_by_stu)
    RadioButton mRbByStu;
    @BindView(R.id.view_pager)
    NoScollViewPager mViewPager;
    @BindView(R.id.rb_by_class)
    RadioButton mRbByClass;

    private SelectRemindByStuFragment selectRemindByStuFragment;
    private SelectRemindByClassFragment selectRemindByClassFragment;
    private ArrayList<BaseSelectRemindFragment> fragmentList;
    /**
     * Starts at 0, matching the pager's default page, so the first setCurrentPage(0) changes
     * nothing.
     */
    private int curPos = 0;
    private String mRemindType;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    /**
     * Unlike the other starters, a null json still launches the page: the flag stays false and a
     * null extra is stored.
     */
    public static void startActivity(BaseActivity activity, String json, String remindType, String notificationType, int requestCode) {
        Intent intent = new Intent(activity, SelectRemindObjActivity.class);
        boolean saveFile = false;
        if (json != null) {
            try {
                Debug.log(d, "发送对象的数据长度为：" + json.getBytes("utf-8").length);
                // Example: 95,000 bytes is over the 90,000 threshold, so the JSON goes to the
                // cache under "create_notification_select_obj_data" instead of into the intent.
                saveFile = json.getBytes("utf-8").length > 90 * 1000;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("arg_remind_stu_json_save_local", saveFile);
        if (saveFile) {
            FileCacheManager.getInstance(activity).cacheStringFile("create_notification_select_obj_data", json);
        } else {
            intent.putExtra("arg_remind_stu_json", json);
        }
        intent.putExtra("arg_remind_type", remindType);
        intent.putExtra("arg_notification_type", notificationType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_remind_obj);

        ButterKnife.bind(this);

        // The fragments must exist before the pager adapter is set, because the adapter reads
        // fragmentList.
        initFragments();
        initViewpager();
    }

    private void initFragments() {
        fragmentList = new ArrayList<>();

        String stuJson;
        if (getIntent().getBooleanExtra("arg_remind_stu_json_save_local", false)) {
            stuJson = getJson();
            Debug.log(d, "存文件中json");
        } else {
            stuJson = getIntent().getStringExtra("arg_remind_stu_json");
        }

        //type=01 学员 或 type = 02 班级
        String classJson = "";
        // mRemindType is read here and used again later to choose the starting page. Routing: "01"
        // sends the JSON to the student page; "02" moves it to the class page; any other value
        // gives both pages "".
        if (!"01".equals(mRemindType = getIntent().getStringExtra("arg_remind_type"))) {
            if ("02".equals(mRemindType)) {
                classJson = stuJson;
                stuJson = "";
            } else {
                stuJson = "";
            }
        }

        //无论哪种情况都需要实例化两个fragment
        selectRemindByStuFragment = SelectRemindByStuFragment.newInstance(stuJson);
        selectRemindByClassFragment = SelectRemindByClassFragment.newInstance(classJson);
        // Order matters: index 0 is the student page and index 1 is the class page, which matches
        // the indices used by selectRb, setCurrentPage and the radio buttons.
        fragmentList.add(selectRemindByStuFragment);
        fragmentList.add(selectRemindByClassFragment);
    }

    private String getJson() {
        String jsonSdcard = FileCacheManager.getInstance(SelectRemindObjActivity.this).getStringCache("create_notification_select_obj_data");
        return jsonSdcard;
    }

    private void initViewpager() {
        // Returns false, so touches are not consumed here and go on to the pager's own handling.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        // With two pages, a limit of 2 keeps both fragments alive, so a selection on the hidden
        // page survives.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentPage ignores the page it is already on, so setting the item from there
                // does not loop back into a change.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });

        // A class-type remind opens on the class page; every other type opens on the student page.
        setCurrentPage("02".equals(mRemindType) ? 1 : 0);
    }

    @OnClick({R.id.iv_finish, R.id.rb_by_stu, R.id.rb_by_class})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rb_by_stu:
                selectRb(0);
                break;
            case R.id.rb_by_class:
                selectRb(1);
                break;
        }
    }

    private void selectRb(int pos) {
        // 1 - pos is the page being left. Example: tapping the class button (pos 1) checks whether
        // fragment 0 holds a selection.
        if (fragmentList.get(1 - pos) != null && fragmentList.get(1 - pos).hasSelectData()) {
            DialogUtil.showCommonHintDialog(this, "本页已有选择内容，切换后将失效，是否继续？", "取消", "继续", new DialogUtil.CommonHintCallBack() {

                @Override
                public void onLeftClick() {
                    // On cancel, the radio buttons go back to the current page, undoing the check
                    // state the tap changed.
                    mRbByStu.setChecked(curPos == 0);
                    mRbByClass.setChecked(curPos == 1);
                }

                @Override
                public void onRightClick() {
                    //清除另一页的选择内容
                    fragmentList.get(1 - pos).clearBottomLayout();
                    setCurrentPage(pos);
                }
            }, false);
        } else {
            setCurrentPage(pos);
        }
    }

    private void setCurrentPage(int pos) {
        // Only acts on a real change. It closes any popup, moves the pager only if it is not
        // already on that page, and then syncs both radio buttons.
        if (pos != curPos) {
            PopUtils.popupWindowDismiss();
            this.curPos = pos;

            if (mViewPager.getCurrentItem() != curPos) {
                mViewPager.setCurrentItem(curPos);
            }

            mRbByStu.setChecked(curPos == 0);
            mRbByClass.setChecked(curPos == 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
