/*
 * Collects a comment on one target (a star level, at least ten characters of text, anonymity and
 * share flags, and photos) and hands it to WriteShopCommentPresenter. initData reads the target
 * from intent extras and wires up the photo list, picker and presenter. When Save calls commit,
 * the presenter pulls every value back through the IView getters and then calls commitSuccess,
 * which posts UpdateTeaCommentEvent and finishes the activity. photoPaths is the one list shared
 * by the picture adapter, the camera callback and gallery results. dispatchTouchEvent hides the
 * keyboard when a tap lands outside the content box.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.event.UpdateTeaCommentEvent;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WriteShopCommentActivity extends TakePhotoActivity implements WriteShopCommentContract.IView{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_star_one)
    ImageView imgStarOne;
    @BindView(R.id.img_star_two)
    ImageView imgStarTwo;
    @BindView(R.id.img_star_three)
    ImageView imgStarThree;
    @BindView(R.id.img_star_four)
    ImageView imgStarFour;
    @BindView(R.id.img_star_five)
    ImageView imgStarFive;
    @BindView(R.id.rl_star_1)
    RelativeLayout rlStar1;
    @BindView(R.id.rl_star_2)
    RelativeLayout rlStar2;
    @BindView(R.id.rl_star_3)
    RelativeLayout rlStar3;
    @BindView(R.id.rl_star_4)
    RelativeLayout rlStar4;
    @BindView(R.id.rl_star_5)
    RelativeLayout rlStar5;
    @BindView(R.id.tv_anonymous)
    TextView tvAnonymous;
    @BindView(R.id.tv_async)
    TextView tvAsync;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rl_remark_level)
    RelativeLayout rlStars;
    @BindView(R.id.lt_anonymous)
    LinearLayout ltAnonymous;
    @BindView(R.id.lt_async)
    LinearLayout ltAsync;
    @BindView(R.id.img_async)
    ImageView imgAsync;
    @BindView(R.id.img_anonymous)
    ImageView imgAnonymous;

    /**
     * Built in initData around the base class's getTakePhoto(). The adapter's add callback shows
     * it, and takeSuccess uses it to turn a taken image's original path into the file path stored
     * in photoPaths.
     */
    private TakePhotoHelper takePhotoHelper;
    /**
     * Intent extra: "00" fills the header from ologo and oname, and any other value fills it from
     * turl and tname. The presenter also sends it as the comment type.
     */
    private String type;
    private KProgressHUD kProgressHUD;
    private String remarkedid;//被点评空间id
    private String oname;
    private String ologo;
    private String tname;//老师名字
    private String orgid;
    private String turl;
    private WriteShopCommentPresenter presenter;
    private Map<String, String> params;
    /**
     * Star level from 1 to 5. It starts at 5 until a star row is tapped, and only the setXStar
     * methods change it.
     */
    private int remarkLevel = 5;
    private String anonymousFlg = "00";//是否匿名点评	anonymousflg	Varchar	String	00不匿名01匿名;非必填,默认为00
    private String shareFlg = "01";//是否允许转发 00不允许01允许

    /**
     * Local paths of the chosen photos in display order. It is the same list object handed to
     * CommentPicAdapter, so it is only changed in place (add, clear, addAll), and each change is
     * followed by notifyDataSetChanged.
     */
    List<String> photoPaths;
    CommentPicAdapter picAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_annotation);
        ButterKnife.bind(this);
        etContent.clearFocus();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        remarkedid = intent.getStringExtra("remarkedid");
        oname = intent.getStringExtra("oname");
        ologo = intent.getStringExtra("ologo");
        tname = intent.getStringExtra("tname");
        orgid = intent.getStringExtra("orgid");
        turl = intent.getStringExtra("turl");

        title.setText("发布点评");
        // Save starts in the same colour afterTextChanged uses for text under ten characters,
        // which matches the empty box.
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_004));
        initTextWatcher();
        tvSave.setText("提交");
        if("00".equals(type)){
            PicassoUtil.showImage(this,ologo,imgShop);
            tvName.setText(oname);
        }else {
            PicassoUtil.showImage(this,turl,imgShop);
            tvName.setText(tname+"");
        }

        photoPaths = new ArrayList<>();
        takePhotoHelper = new TakePhotoHelper(this,getTakePhoto(),false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        // Tapping the adapter's add entry opens takePhotoHelper.
        picAdapter = new CommentPicAdapter(this, photoPaths, new CommentPicAdapter.AddImgCallBack() {
            @Override
            public void onClicKAdd() {
                takePhotoHelper.show();
            }
        });
        recycleView.setAdapter(picAdapter);

        // The activity is passed both as the Context used for toasts and as the IView the
        // presenter reads values from.
        presenter = new WriteShopCommentPresenter(this,this);
        params = new HashMap<>();
        // A single progress HUD shared by showDialog, dismissDialog and the Save click.
        kProgressHUD = HUDUtils.create(this);
    }


    /**
     * 给EditText加监听
     */
    private void initTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same ten-character threshold as the Save click, measured on trimmed
                // text: "  abcdefghi  " trims to 9 characters and keeps colour 004. The colour is
                // only a hint, because the Save click checks the length again.
                if(getContent().length() < 10){
                    tvSave.setTextColor(getResources().getColor(R.color.weilai_color_004));
                }else{
                    tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
                }
            }
        });
    }

    @Override
    public String getContent() {
        return etContent.getText().toString().trim();
    }


    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getRemarkedid() {
        return remarkedid;
    }

    @Override
    public String getOrgid() {
        return orgid;
    }

    @Override
    public void showDialog() {
        kProgressHUD.show();
    }

    @Override
    public void dismissDialog() {
        kProgressHUD.dismiss();
    }

    @Override
    public int getRemarkLevel() {
        return remarkLevel;
    }

    @Override
    public String getAnonymousFlg() {
        return anonymousFlg;
    }

    @Override
    public String getShareFlg() {
        return shareFlg;
    }

    @Override
    public void commitSuccess() {
        EventBus.getDefault().post(new UpdateTeaCommentEvent());
        finish();
    }


    @Override
    public File[] getPhotoList() {
        if(photoPaths != null ){
            File[] files = new File[photoPaths.size()];
            for(int i = 0 ; i < photoPaths.size() ; i++){
                files[i] = new File(photoPaths.get(i)) ;
            }
            return files;
        }
        return new File[0];
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_star_1, R.id.rl_star_2, R.id.rl_star_3, R.id.rl_star_4, R.id.rl_star_5, R.id.lt_async, R.id.lt_anonymous})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                if(getContent().length() < 10){
                    ToastUtil.toastCenter(WriteShopCommentActivity.this,"评价内容不能少于10个字!");
                    return;
                }
                kProgressHUD.show();
                presenter.commit();
                break;
            case R.id.rl_star_1:
                setOneStar();
                break;
            case R.id.rl_star_2:
                setTwoStar();
                break;
            case R.id.rl_star_3:
                setThreeStar();
                break;
            case R.id.rl_star_4:
                setFourStar();
                break;
            case R.id.rl_star_5:
                setFiveStar();
                break;
            case R.id.lt_anonymous:
                setAnonymous();
                break;
            case R.id.lt_async:
                cancelAnonymous();
                break;
        }
    }

    /**
     * Each setXStar method sets remarkLevel to N, lights stars 1 to N and resets the rest to the
     * default icon. This keeps the icons matching the level that getRemarkLevel reports; for
     * example, setThreeStar lights three stars and leaves two default.
     */
    @Override
    public void setOneStar() {
        remarkLevel = 1;
        imgStarOne.setImageResource(R.mipmap.comment_light);
        imgStarTwo.setImageResource(R.mipmap.comment_default);
        imgStarThree.setImageResource(R.mipmap.comment_default);
        imgStarFour.setImageResource(R.mipmap.comment_default);
        imgStarFive.setImageResource(R.mipmap.comment_default);
    }

    @Override
    public void setTwoStar() {
        remarkLevel = 2;
        imgStarOne.setImageResource(R.mipmap.comment_light);
        imgStarTwo.setImageResource(R.mipmap.comment_light);
        imgStarThree.setImageResource(R.mipmap.comment_default);
        imgStarFour.setImageResource(R.mipmap.comment_default);
        imgStarFive.setImageResource(R.mipmap.comment_default);
    }

    @Override
    public void setThreeStar() {
        remarkLevel = 3;
        imgStarOne.setImageResource(R.mipmap.comment_light);
        imgStarTwo.setImageResource(R.mipmap.comment_light);
        imgStarThree.setImageResource(R.mipmap.comment_light);
        imgStarFour.setImageResource(R.mipmap.comment_default);
        imgStarFive.setImageResource(R.mipmap.comment_default);
    }

    @Override
    public void setFourStar() {
        remarkLevel = 4;
        imgStarOne.setImageResource(R.mipmap.comment_light);
        imgStarTwo.setImageResource(R.mipmap.comment_light);
        imgStarThree.setImageResource(R.mipmap.comment_light);
        imgStarFour.setImageResource(R.mipmap.comment_light);
        imgStarFive.setImageResource(R.mipmap.comment_default);
    }

    @Override
    public void setFiveStar() {
        remarkLevel = 5;
        imgStarOne.setImageResource(R.mipmap.comment_light);
        imgStarTwo.setImageResource(R.mipmap.comment_light);
        imgStarThree.setImageResource(R.mipmap.comment_light);
        imgStarFour.setImageResource(R.mipmap.comment_light);
        imgStarFive.setImageResource(R.mipmap.comment_light);
    }

    @Override
    public void setAnonymous() {
        if("00".equals(anonymousFlg)){
            anonymousFlg = "01";//匿名点评
            imgAnonymous.setImageResource(R.mipmap.choiced_command_default);
            tvAnonymous.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_101));
            shareFlg = "00";//不允许转发
            imgAsync.setImageResource(R.mipmap.nochoice_command_default);
            tvAsync.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_102));
        }else{
            anonymousFlg = "00";//不匿名点评
            tvAnonymous.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_102));
            imgAnonymous.setImageResource(R.mipmap.nochoice_command_default);
        }
    }

    @Override
    public void cancelAnonymous() {
        if("00".equals(shareFlg)){
            shareFlg = "01";//允许转发
            imgAsync.setImageResource(R.mipmap.choiced_command_default);
            tvAsync.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_101));
            anonymousFlg = "00";//不匿名点评
            tvAnonymous.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_102));
            imgAnonymous.setImageResource(R.mipmap.nochoice_command_default);
        }else{
            shareFlg = "00";//不允许转发
            imgAsync.setImageResource(R.mipmap.nochoice_command_default);
            tvAsync.setTextColor(ContextCompat.getColor(this,R.color.weilai_color_102));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null){
            if(data.getStringArrayListExtra("result") != null){
                photoPaths.clear();
                photoPaths.addAll(data.getStringArrayListExtra("result"));
                picAdapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if(result != null){
            String imgPath = result.getImage().getOriginalPath();
            photoPaths.add(takePhotoHelper.getImageFile(imgPath).getPath());
            picAdapter.notifyDataSetChanged();
            recycleView.scrollToPosition(picAdapter.getItemCount()-1);//跳到最后
        }
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{etContent};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content};
    }

    @Override
    public void clearViewFocus(View currentView, int... ids) {
        if (currentView == null || ids == null || ids.length <= 0) {
            return;
        }
        for (int id : ids) {
            if (currentView.getId() == id) {
                currentView.clearFocus();
                return;
            }
        }
    }

    @Override
    public boolean isFocusEditText(View view, int... ids) {
        if (view instanceof EditText) {
            int id = ((EditText) view).getId();
            for (int viewId : ids) {
                if (id == viewId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isTouchView(View[] views, MotionEvent event) {
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (event.getX() > left && event.getX() < left + view.getWidth() &&
                    event.getY() > top && event.getY() < top + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            if (isFocusEditText(view, hideSoftByEditViewIds())) {
                Debug.log("EditTextActivity","jdoe--->隐藏键盘");
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(view, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
