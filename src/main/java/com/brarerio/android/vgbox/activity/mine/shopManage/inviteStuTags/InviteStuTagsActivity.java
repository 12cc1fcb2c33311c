/*
 * Lets the user edit up to eighteen short tags for the current user's organization and save them
 * to the server. onCreate binds the views, then initActivity splits the stored tag string into
 * tagsSlected and builds one TagBean per slot, in slot order. Only after that does onCreate copy
 * tagsSlected into the matching inputs by index, so the list must be built before that loop runs.
 * saveTags checks every slot, joins the values with a "$@" after each one, and sends them through
 * MineDataSource.updateOrgInfo. On success it writes the same string back into the cached User,
 * which is where initActivity reads it the next time the screen opens.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.inviteStuTags;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class InviteStuTagsActivity extends EditTextActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * Each slot n is made of et_tagN, tv_over_hintN, rl_imgN and img_input_statusN, and these four
     * views are grouped into one TagBean. Adding or removing a slot means changing the fields,
     * initTagsListener, filterViewByIds and hideSoftByEditViewIds together.
     */
    @BindView(R.id.et_tag1)
    EditText etTag1;
    @BindView(R.id.tv_over_hint1)
    TextView tvOverHint1;
    @BindView(R.id.rl_img1)
    RelativeLayout rlImg1;
    @BindView(R.id.et_tag2)
    EditText etTag2;
    @BindView(R.id.tv_over_hint2)
    TextView tvOverHint2;
    @BindView(R.id.rl_img2)
    RelativeLayout rlImg2;
    @BindView(R.id.et_tag3)
    EditText etTag3;
    @BindView(R.id.tv_over_hint3)
    TextView tvOverHint3;
    @BindView(R.id.rl_img3)
    RelativeLayout rlImg3;
    @BindView(R.id.et_tag4)
    EditText etTag4;
    @BindView(R.id.tv_over_hint4)
    TextView tvOverHint4;
    @BindView(R.id.rl_img4)
    RelativeLayout rlImg4;
    @BindView(R.id.et_tag5)
    EditText etTag5;
    @BindView(R.id.tv_over_hint5)
    TextView tvOverHint5;
    @BindView(R.id.rl_img5)
    RelativeLayout rlImg5;
    @BindView(R.id.et_tag6)
    EditText etTag6;
    @BindView(R.id.tv_over_hint6)
    TextView tvOverHint6;
    @BindView(R.id.rl_img6)
    RelativeLayout rlImg6;
    @BindView(R.id.et_tag7)
    EditText etTag7;
    @BindView(R.id.tv_over_hint7)
    TextView tvOverHint7;
    @BindView(R.id.rl_img7)
    RelativeLayout rlImg7;
    @BindView(R.id.et_tag8)
    EditText etTag8;
    @BindView(R.id.tv_over_hint8)
    TextView tvOverHint8;
    @BindView(R.id.rl_img8)
    RelativeLayout rlImg8;
    @BindView(R.id.et_tag9)
    EditText etTag9;
    @BindView(R.id.tv_over_hint9)
    TextView tvOverHint9;
    @BindView(R.id.rl_img9)
    RelativeLayout rlImg9;
    @BindView(R.id.et_tag10)
    EditText etTag10;
    @BindView(R.id.tv_over_hint10)
    TextView tvOverHint10;
    @BindView(R.id.rl_img10)
    RelativeLayout rlImg10;
    @BindView(R.id.et_tag11)
    EditText etTag11;
    @BindView(R.id.tv_over_hint11)
    TextView tvOverHint11;
    @BindView(R.id.rl_img11)
    RelativeLayout rlImg11;
    @BindView(R.id.et_tag12)
    EditText etTag12;
    @BindView(R.id.tv_over_hint12)
    TextView tvOverHint12;
    @BindView(R.id.rl_img12)
    RelativeLayout rlImg12;
    @BindView(R.id.et_tag13)
    EditText etTag13;
    @BindView(R.id.tv_over_hint13)
    TextView tvOverHint13;
    @BindView(R.id.rl_img13)
    RelativeLayout rlImg13;
    @BindView(R.id.et_tag14)
    EditText etTag14;
    @BindView(R.id.tv_over_hint14)
    TextView tvOverHint14;
    @BindView(R.id.rl_img14)
    RelativeLayout rlImg14;
    @BindView(R.id.et_tag15)
    EditText etTag15;
    @BindView(R.id.tv_over_hint15)
    TextView tvOverHint15;
    @BindView(R.id.rl_img15)
    RelativeLayout rlImg15;
    @BindView(R.id.et_tag16)
    EditText etTag16;
    @BindView(R.id.tv_over_hint16)
    TextView tvOverHint16;
    @BindView(R.id.rl_img16)
    RelativeLayout rlImg16;
    @BindView(R.id.et_tag17)
    EditText etTag17;
    @BindView(R.id.tv_over_hint17)
    TextView tvOverHint17;
    @BindView(R.id.rl_img17)
    RelativeLayout rlImg17;
    @BindView(R.id.et_tag18)
    EditText etTag18;
    @BindView(R.id.tv_over_hint18)
    TextView tvOverHint18;
    @BindView(R.id.rl_img18)
    RelativeLayout rlImg18;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hint_top)
    TextView tvHintTop;
    //状态对应的图片
    @BindView(R.id.img_input_status1)
    ImageView imgInputStatus1;
    @BindView(R.id.img_input_status2)
    ImageView imgInputStatus2;
    @BindView(R.id.img_input_status3)
    ImageView imgInputStatus3;
    @BindView(R.id.img_input_status4)
    ImageView imgInputStatus4;
    @BindView(R.id.img_input_status5)
    ImageView imgInputStatus5;
    @BindView(R.id.img_input_status6)
    ImageView imgInputStatus6;
    @BindView(R.id.img_input_status7)
    ImageView imgInputStatus7;
    @BindView(R.id.img_input_status8)
    ImageView imgInputStatus8;
    @BindView(R.id.img_input_status9)
    ImageView imgInputStatus9;
    @BindView(R.id.img_input_status10)
    ImageView imgInputStatus10;
    @BindView(R.id.img_input_status11)
    ImageView imgInputStatus11;
    @BindView(R.id.img_input_status12)
    ImageView imgInputStatus12;
    @BindView(R.id.img_input_status13)
    ImageView imgInputStatus13;
    @BindView(R.id.img_input_status14)
    ImageView imgInputStatus14;
    @BindView(R.id.img_input_status15)
    ImageView imgInputStatus15;
    @BindView(R.id.img_input_status16)
    ImageView imgInputStatus16;
    @BindView(R.id.img_input_status17)
    ImageView imgInputStatus17;
    @BindView(R.id.img_input_status18)
    ImageView imgInputStatus18;

    private MineDataSource dataSource;
    private User.OrgMapBean orgBean;
    /**
     * Starts as an empty array, so the prefill loop in onCreate does nothing when the organization
     * has no stored tags. saveTags replaces it with one entry per slot.
     */
    @Nullable
    private String[] tagsSlected = {};
    /**
     * Kept as a field rather than a local because onNext runs later, when the request finishes,
     * and writes this same string into the cached user.
     */
    private StringBuffer tagBuffer;

    private KProgressHUD kProgressHUD;
    /**
     * Entry i handles slot i+1. The prefill loop and saveTags both depend on this order.
     */
    private List<TagBean> tagBeanList;

    private void initActivity() {
        title.setText("招生标签");
        tagBeanList = new ArrayList<>();
        dataSource = new MineDataSource();
        kProgressHUD = HUDUtils.create(this);
        // When the organization has no tag, tagsSlected keeps its empty default and every field
        // starts blank.
        orgBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgBean != null && !TextUtils.isEmpty(orgBean.getTag())) {
            String tag = orgBean.getTag();
            // A non-empty value that has no "$@" in it is not split at all, so every field stays
            // blank.
            if (tag.contains("$@")) {
                // Stored tags use "$@" as a terminator after every slot. Example: "a$@$@c$@"
                // splits to ["a","","c"]. Inner empty slots keep their position, but trailing
                // empties are dropped by split, and a tag containing a comma stays one entry.
                tagsSlected = tag.split("\\$@");
            }
        }

        // Needs tagBeanList, which was created above; the prefill loop in onCreate then indexes
        // into the list this call fills.
        initTagsListener();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTags();
            }
        });
        // Html.fromHtml turns the font tag into a colored span, so only the example phrase is
        // shown in color.
        tvHintTop.setText(Html.fromHtml("添加标签更加全面展示机构优势。例如：<font color='#1797ce'>一对一辅导/资深教师团队</font>等。"));

    }

    /**
     * 初始化标签监听
     */
    private void initTagsListener() {
        tagBeanList.add(new TagBean(etTag1, tvOverHint1, imgInputStatus1, rlImg1));
        tagBeanList.add(new TagBean(etTag2, tvOverHint2, imgInputStatus2, rlImg2));
        tagBeanList.add(new TagBean(etTag3, tvOverHint3,imgInputStatus3, rlImg3));
        tagBeanList.add(new TagBean(etTag4, tvOverHint4, imgInputStatus4, rlImg4));
        tagBeanList.add(new TagBean(etTag5, tvOverHint5, imgInputStatus5, rlImg5));
        tagBeanList.add(new TagBean(etTag6, tvOverHint6,imgInputStatus6, rlImg6));
        tagBeanList.add(new TagBean(etTag7, tvOverHint7, imgInputStatus7, rlImg7));
        tagBeanList.add(new TagBean(etTag8, tvOverHint8, imgInputStatus8, rlImg8));
        tagBeanList.add(new TagBean(etTag9, tvOverHint9, imgInputStatus9, rlImg9));
        tagBeanList.add(new TagBean(etTag10, tvOverHint10, imgInputStatus10, rlImg10));
        tagBeanList.add(new TagBean(etTag11, tvOverHint11,imgInputStatus11, rlImg11));
        tagBeanList.add(new TagBean(etTag12, tvOverHint12, imgInputStatus12, rlImg12));
        tagBeanList.add(new TagBean(etTag13, tvOverHint13, imgInputStatus13, rlImg13));
        tagBeanList.add(new TagBean(etTag14, tvOverHint14, imgInputStatus14, rlImg14));
        tagBeanList.add(new TagBean(etTag15, tvOverHint15,imgInputStatus15, rlImg15));
        tagBeanList.add(new TagBean(etTag16, tvOverHint16, imgInputStatus16, rlImg16));
        tagBeanList.add(new TagBean(etTag17, tvOverHint17, imgInputStatus17, rlImg17));
        tagBeanList.add(new TagBean(etTag18, tvOverHint18, imgInputStatus18, rlImg18));
    }

    private void saveTags() {
        // Sized from tagBeanList, so the array always has one entry per slot, empty slots
        // included.
        tagsSlected = new String[tagBeanList.size()];
        for (int i=0; i < tagBeanList.size(); i++) {
             TagBean bean = tagBeanList.get(i);
             // The status is refreshed before it is read. A field filled by the prefill loop has
             // not had refreshStatus run since its text was set, so its flag could otherwise still
             // reflect the empty field it started as.
             bean.refreshStatus();
             // Stops at the first slot that is too long. Later slots are not refreshed, the
             // progress HUD is not shown and no request is sent.
             if (!bean.isInputValidate()) {
                 ToastUtil.toastCenter(this, "请确认所填写的标签正确");
                 return;
             }
             tagsSlected[i] = bean.editText.getText().toString();
        }

        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        tagBuffer = new StringBuffer();
        for (String tag : tagsSlected) {
            // Every slot gets a terminator, empty ones included. For example, "a" and "b" in slots
            // 1 and 2 give "a$@b$@" followed by sixteen more "$@". On reload, split drops the
            // trailing empties, so only slots 1 and 2 are filled again.
            tagBuffer.append(tag + "$@");
        }
        map.put("tag", tagBuffer.toString());
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The HUD shown above is dismissed in onError and onNext only. onCompleted is left empty.
        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                // The toast text comes from CommonUtil.getNetErrorMessage, which is passed this
                // activity's class name, the error and the request label.
                ToastUtil.toastCenter(InviteStuTagsActivity.this, CommonUtil.getNetErrorMessage(InviteStuTagsActivity.this.getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                // If the server answers without success, the HUD is dismissed and the screen stays
                // open with no message and no change to the cached user.
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(InviteStuTagsActivity.this, "保存成功");
                    User user = UserRepository.getInstance().getUserBean();
                    User.OrgMapBean orgMapBean = user.getOrgmap();
                    // Updates the cached organization so that reopening this screen prefills the
                    // tags just saved, with no new fetch.
                    orgMapBean.setTag(tagBuffer.toString());
                    user.setOrgmap(orgMapBean);
                    UserRepository.getInstance().setUserBean(user);
                    finish();
                }
            }
        });

    }


    /**
     * Ties together one input, its over-length hint, its status icon and the layout that clears
     * the input. It tracks whether the text fits maxLength and whether the input has focus.
     */
    class TagBean {

        /**
         * Compared with EditText.length(), so the limit counts characters. Six fit; a seventh
         * makes the slot invalid.
         */
        int maxLength = 6;
        EditText editText;    //输入框
        ImageView statusIcon;    //状态图标
        TextView overHint;    //超过最大字数提示语
        RelativeLayout imgLayout;
        boolean inputValid = true;  //输入是否有效
        boolean focused = false;  //当前是否有焦点

        /**
         * Starts with the hint hidden and the delete icon set, then calls refreshStatus. Because
         * the inputs are still empty at this point, every icon ends up hidden until a slot is
         * refreshed again.
         */
        TagBean(final EditText editText, final TextView overHint, final ImageView statusIcon, RelativeLayout imgLayout) {
            this.editText = editText;
            this.statusIcon = statusIcon;
            this.overHint = overHint;
            this.imgLayout = imgLayout;
            this.overHint.setVisibility(View.INVISIBLE);
            statusIcon.setImageResource(R.mipmap.delete_enrollstudents);
            refreshStatus();

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // While focused, the slot always shows the delete icon and hides the
                    // over-length hint, whatever its length. Validation runs again only when focus
                    // leaves.
                    if (b) {
                        overHint.setVisibility(View.INVISIBLE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.mipmap.delete_enrollstudents);
                        focused = true;
                    } else {
                        focused = false;
                        refreshStatus();
                    }
                }
            });

            imgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click clears the text only while the input has focus, which matches the
                    // delete icon being shown only then.
                    if (focused) {
                        editText.setText("");
                    }
                }
            });
        }

        //刷新当前状态
        void refreshStatus() {
            // Three cases. For example, 7 characters show the hint and the tips icon and mark the
            // slot invalid. From 1 to 6 characters show the pass icon and mark it valid. An empty
            // input hides both views and also counts as valid, so blank slots never block saving.
            if (editText.length() > maxLength) {
                overHint.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.tips_enrollstudents);
                inputValid = false;
            } else if (editText.length() > 0) {
                overHint.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.through_enrollstudents);
                inputValid = true;
            } else if (editText.length() == 0) {
                overHint.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.INVISIBLE);
                inputValid = true;
            }
        }

        /**
         * Returns the flag set by the last refreshStatus call, not a fresh check of the current
         * text.
         */
        public boolean isInputValidate() {
            return inputValid;
        }
    }



    /**
     * Returns the same eighteen inputs, in the same order, as hideSoftByEditViewIds returns ids
     * for. Both lists are for the EditTextActivity base class.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{etTag1, etTag2, etTag3, etTag4, etTag5, etTag6, etTag7, etTag8, etTag9, etTag10,
                etTag11, etTag12, etTag13, etTag14, etTag15, etTag16, etTag17, etTag18
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_tag1, R.id.et_tag2, R.id.et_tag3, R.id.et_tag4, R.id.et_tag5, R.id.et_tag6,
                R.id.et_tag7, R.id.et_tag8, R.id.et_tag9, R.id.et_tag10,
                R.id.et_tag11, R.id.et_tag12, R.id.et_tag13, R.id.et_tag14, R.id.et_tag15, R.id.et_tag16,
                R.id.et_tag17, R.id.et_tag18
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_stu_tags);
        ButterKnife.bind(this);

        initActivity();

        // Fills slots in order from the split result. An empty entry in the middle of the array
        // sets its slot to blank, so later tags keep their original positions.
        for (int i=0; i< tagsSlected.length; i++) {
            tagBeanList.get(i).editText.setText(tagsSlected[i]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tagsSlected == null) {

        }
    }
}
