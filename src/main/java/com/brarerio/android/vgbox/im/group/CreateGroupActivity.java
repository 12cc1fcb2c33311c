/*
 * Screen for creating a discussion group. The menu action reads the name, description, member
 * limit and approval switch, then asks the IM client's group manager to create the group. On
 * success it opens a chat for the new group id through AppUtils.toChat and closes itself only once
 * that call succeeds. A progress HUD covers the create request, and a failure shows a toast.
 */
package com.brarerio.android.vgbox.im.group;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.im.utils.AppUtils;

public class CreateGroupActivity extends BaseActivity {
    private EditText etGroupName;
    private EditText etGroupDesc;
    private EditText etGroupMax;
    private Switch switchNeedApproval;
    private KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        initView();
    }

    /**
     * The HUD is built once here so that createGroup can show it and both of its callbacks dismiss
     * the same instance.
     */
    private void initView() {
        etGroupName = findViewById(R.id.etGroupName);
        etGroupDesc = findViewById(R.id.etGroupDesc);
        etGroupMax = findViewById(R.id.etGroupMaxNumbers);
        switchNeedApproval = findViewById(R.id.sch);
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在创建讨论组")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("创建讨论组");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuCreate) {
            createGroup();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void createGroup() {
        String groupName = etGroupName.getText().toString();
        // Whitespace-only names are rejected as well; the error appears on the field and no
        // request is sent.
        if (TextUtils.isEmpty(groupName) || groupName.trim().isEmpty()) {
            etGroupName.setError("请输入群组名称");
            return;
        }
        String maxStr = etGroupMax.getText().toString();
        int max;
        // Falls back to 200 when the field is empty, has any non-digit, or overflows int. For
        // example, "50" gives 50, "" gives 200, "-5" fails isDigitsOnly and gives 200, and
        // "99999999999" reaches the catch and gives 200. "0" parses to 0 and is sent as is.
        if (!TextUtils.isEmpty(maxStr) && TextUtils.isDigitsOnly(maxStr)) {
            try {
                max = Integer.parseInt(maxStr);
            } catch (NumberFormatException e) {
                // too many digits for an int
                max = 200;
            }
        } else {
            max = 200;
        }
        String groupDesc = etGroupDesc.getText().toString();
        // Shown before the request; whichever callback runs dismisses it.
        progressHUD.show();
        IMClient.getInstance().groupManager()
                .createGroup(groupName, groupDesc, switchNeedApproval.isChecked(), max, new IMCallback<IMGroup>() {
                    @Override
                    public void onSucceed(IMGroup result) {
                        // The reply can arrive after the user has left the screen. Returning early
                        // avoids touching the HUD of a finishing activity or starting a chat from
                        // it.
                        if (isFinishing()) return;
                        progressHUD.dismiss();
                        newChat(result.getGroupid(), true);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (isFinishing()) return;
                        progressHUD.dismiss();
                        Toast.makeText(CreateGroupActivity.this, "创建讨论组失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void newChat(String id, boolean isGroup) {
        // finish runs only on success. On error the create screen stays open, although the group
        // was already created by then.
        AppUtils.toChat(this, id, isGroup, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void result) {
                if (isFinishing()) return;
                finish();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
