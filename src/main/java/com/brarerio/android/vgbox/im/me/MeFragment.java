/*
 * Implements the "me" tab. It shows the current user id taken from IMClient and offers a logout
 * button. The button opens a confirmation dialog with a checkbox; confirming calls IMClient logout
 * with the checkbox state, opens LoginActivity and finishes the host activity.
 */
package com.brarerio.android.vgbox.im.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvotra.imlib.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.login.LoginActivity;

public class MeFragment extends Fragment {

    private TextView tvUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me,container,false);
        // initView must run first, because initData writes into tvUserId, which initView looks up.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view){
        tvUserId = (TextView) view.findViewById(R.id.tvUserId);
        Button mBtnLogout = (Button)view.findViewById(R.id.btnLogout);
        mBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    private void initData(){
        // Read once when the view is created; it is not refreshed if the user changes while the
        // view exists.
        String userId = IMClient.getInstance().getUserId();
        tvUserId.setText("当前用户："+userId);
    }

    /**
     * 退出登录弹窗
     */
    private void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the dialog adopts the view through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout,null,false);
        // final so the confirm listener can read its checked state, which is read only when the
        // button is pressed.
        final CheckBox checkBoxDelete = (CheckBox) view.findViewById(R.id.cbDelete);
        builder.setTitle("退出登录")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Passes whether the checkbox was ticked at the moment of confirming.
                    IMClient.getInstance().logout(checkBoxDelete.isChecked());
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host activity keeps back from returning to the main screen
                    // after logout.
                    getActivity().finish();
                }
            }).setNegativeButton("取消",null).create().show();
    }
}
