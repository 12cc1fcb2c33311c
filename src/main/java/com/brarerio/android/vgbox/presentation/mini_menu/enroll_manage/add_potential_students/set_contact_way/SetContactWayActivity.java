/*
 * Lets the user edit a contact record and hands it back to the activity that started it: a phone
 * number, a WeChat ID, a WeChat screenshot path and a QQ number. onCreate reads the four values
 * from the launching intent by the public key constants, attaches one text watcher, then fills the
 * fields. The watcher and both picker results feed into checkSave, which enables the top-right
 * button once any one value looks usable. The phone can be filled from the system contact picker
 * and the screenshot from the Matisse image picker; both answers arrive in onActivityResult. The
 * top-right button calls save, which returns all four values under the same keys with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_contact_way;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;

import java.util.List;

public class SetContactWayActivity extends BaseActivity {

    /**
     * Each key names an extra in both the launching intent and the result intent, so callers read
     * back with the same constants they wrote with.
     */
    public final static String PHONE = "phone";
    public final static String WX_NUMBER = "wx_number";
    public final static String WX_PIC = "wx_pic";
    public final static String QQ_NUMBER = "qq_number";

    /**
     * Request code for the contact picker, matched again in onActivityResult.
     */
    private static final int PICK_CONTACT = 1;

    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.iv_wechat_screenshot)
    ImageView ivWechatScreenshot;
    @BindView(R.id.et_QQ)
    EditText etQQ;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;

    /**
     * Initial values from the intent. wxPic is also replaced when an image is picked, and it is
     * the one value checkSave and save read from a field rather than from a view.
     */
    private String phone;
    private String wxNumber;
    private String wxPic;
    private String QQNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_contact_way);
        unbinder = ButterKnife.bind(this);

        // initListener runs before initView so that the setText calls there fire the watcher.
        // checkSave then enables the button when the intent already carried a usable value,
        // overriding the setClickable(false) that initView applies first.
        getIntentData();
        initListener();
        initView();
    }

    private void getIntentData(){
        phone = getIntent().getStringExtra(PHONE);
        wxNumber = getIntent().getStringExtra(WX_NUMBER);
        wxPic = getIntent().getStringExtra(WX_PIC);
        QQNumber = getIntent().getStringExtra(QQ_NUMBER);
    }

    private void initView(){
        tvTitle.setText("联系方式");
        btnTopBarRight.setText("确定");
        btnTopBarRight.setClickable(false);
        // Null extras become empty text, and each setText also runs checkSave through the watcher.
        etPhone.setText(TextUtils.isEmpty(phone)?"":phone);
        etWechat.setText(TextUtils.isEmpty(wxNumber)?"":wxNumber);
        // The screenshot is loaded only when a path arrived, so otherwise the view keeps its
        // layout image. The same placeholder covers both loading and a failed load.
        if (!TextUtils.isEmpty(wxPic)){
            Glide.with(this).load(wxPic).placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image).into(ivWechatScreenshot);
        }
        etQQ.setText(TextUtils.isEmpty(QQNumber)?"":QQNumber);
    }

    /**
     * One watcher instance is shared by all three fields, and only afterTextChanged acts.
     */
    private void initListener(){
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        };
        etPhone.addTextChangedListener(watcher);
        etWechat.addTextChangedListener(watcher);
        etQQ.addTextChangedListener(watcher);
    }

    /**
     * Selected drives the button's look and clickable drives its action. Both use the same test,
     * which passes when any one holds: phone exactly 11 characters, WeChat ID longer than 5, a
     * screenshot path, or QQ longer than 4. Example: phone "1380013800" (10) with QQ "12345" (5)
     * passes through QQ alone, while QQ "1234" would leave it false. Lengths count the raw text
     * including spaces, though save trims them.
     */
    private void checkSave(){
        btnTopBarRight.setSelected(
                (!TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 11)
                        || (!TextUtils.isEmpty(etWechat.getText()) && etWechat.getText().length() > 5)
                        || !TextUtils.isEmpty(wxPic)
                        || (!TextUtils.isEmpty(etQQ.getText()) && etQQ.getText().length() > 4)
        );
        btnTopBarRight.setClickable(
                (!TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 11)
                        || (!TextUtils.isEmpty(etWechat.getText()) && etWechat.getText().length() > 5)
                        || !TextUtils.isEmpty(wxPic)
                        || (!TextUtils.isEmpty(etQQ.getText()) && etQQ.getText().length() > 4)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK code and changes nothing.
        if (resultCode == RESULT_OK) {
            //选择联系人
            if (requestCode == PICK_CONTACT) {
                // The picker was launched on the phone-data URI, so the returned row carries both
                // a display name column and a phone NUMBER column.
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    //获得姓名
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    //获得电话号
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    cursor.close();
                    // Removing spaces turns "138 0013 8000" into "13800138000", which meets the
                    // 11-character rule in checkSave. setText then fires the watcher, and the
                    // cursor is moved to the end of the text.
                    number = number.replace(" ", "");//去除空格
                    etPhone.setText(number);
                    etPhone.setSelection(etPhone.getText().toString().length());
                } else if (cursor != null) {
                    // The cursor is closed even when it holds no rows.
                    cursor.close();
                }
            }
            //选择图片
            else if (requestCode == 23) {
                // Only the first returned path is kept. checkSave is called by hand because wxPic
                // is not an EditText, so no watcher reports the change.
                List<String> mSelected = Matisse.obtainPathResult(data, this);
                wxPic = mSelected.get(0);
                Glide.with(this).load(wxPic).placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(ivWechatScreenshot);
                checkSave();
            }
        }
    }

    /**
     * Text fields are trimmed before they are returned. wxPic is passed as stored, so it can be
     * null when none was supplied or picked.
     */
    private void save(){
        Intent intent = new Intent();
        intent.putExtra(PHONE,etPhone.getText().toString().trim());
        intent.putExtra(WX_NUMBER,etWechat.getText().toString().trim());
        intent.putExtra(WX_PIC,wxPic);
        intent.putExtra(QQ_NUMBER,etQQ.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.iv_wechat_screenshot, R.id.btn_top_bar_right, R.id.btn_top_bar_left,
            R.id.iv_contact_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                // Leaving through the left button sets no result, so the caller receives
                // RESULT_CANCELED with no data.
                finish();
                break;
            case R.id.iv_wechat_screenshot:
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.iv_contact_book:
                // The picker opens only when both contact permissions are already granted. If
                // either is missing, this tap just requests both under request code 1, and the
                // user has to tap again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_CONTACTS}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);
                }
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            default:
                break;
        }
    }
}
