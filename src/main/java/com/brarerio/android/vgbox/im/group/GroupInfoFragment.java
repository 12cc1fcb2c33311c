/*
 * Shows one group's name, description and members, and lets the user invite a member, leave the
 * group or dismiss it. The group id comes from the arguments. initData fetches the cached IMGroup,
 * and then setGroupInfo fills the text views, observes the group's cached user list into the grid
 * adapter and calls loadUsers. Leaving and dismissing each go through a confirmation dialog, then
 * a group manager call wrapped by the progress HUD, and on success they close the host activity.
 * onDestroyView removes the observer that setGroupInfo registered.
 */
package com.brarerio.android.vgbox.im.group;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.contact.group.IMGroup;
import com.telvotra.imlib.contact.user.IMUser;
import com.brarerio.android.vgbox.R;

import java.util.List;

public class GroupInfoFragment extends Fragment {
    /**
     * This is the key inside the fragment's arguments Bundle. It has the same string as
     * GroupInfoActivity's intent-extra key, but the two are separate constants.
     */
    public static final String ARG_GROUP_ID = "arg_group_id";

    private String groupId;
    private GroupInfoGridAdapter gridAdapter;
    private TextView tvGroupDesc;
    private TextView tvGroupName;
    private TextView tvGroupMaxCount;
    private Button btnDismiss;
    private KProgressHUD progressHUD;
    private Button btnExit;

    /**
     * Null until getCachedGroup succeeds. exitGroup, dismissGroup and onDestroyView all check it,
     * so before loading finishes, or after it fails, they do nothing.
     */
    private IMGroup imGroup;

    /**
     * The id is stored in the arguments rather than a field so that it survives the system
     * recreating the fragment; onCreate reads it back from there.
     */
    public static GroupInfoFragment newInstance(String groupId) {
        GroupInfoFragment fragment = new GroupInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        groupId = getArguments().getString(ARG_GROUP_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_info, container, false);
        initView(view);
        // The views must exist before initData, because its callback writes the group name and
        // description into them.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the observer registered in setGroupInfo with this fragment as owner, so the user
        // list stops pushing into the adapter once the view is gone.
        if (imGroup != null) {
            imGroup.getCachedUser().removeObservers(this);
        }
    }

    private void initView(View view) {
        GridView gvUsers = view.findViewById(R.id.gv);
        tvGroupDesc = view.findViewById(R.id.tvGroupDesc);
        tvGroupName = view.findViewById(R.id.tvGroupName);
        tvGroupMaxCount = view.findViewById(R.id.tvGroupMaxCount);
        btnDismiss = view.findViewById(R.id.btnDismiss);
        gridAdapter = new GroupInfoGridAdapter();
        // The adapter's trailing cell opens the invite dialog; a member cell passes that user's id
        // to showUserInfo.
        gridAdapter.setCallback(new GroupInfoGridAdapter.GroupInfoGrideAdapterCallback() {
            @Override
            public void onAddNewPeopleClick() {
                showAddPeopleDialog();
            }

            @Override
            public void onUserClick(String userId) {
                showUserInfo(userId);
            }
        });
        gvUsers.setAdapter(gridAdapter);
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍等")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        btnExit = view.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a confirmation step: exitGroup runs only from the positive button. The
                // negative button has a null listener, so it just closes the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("注意")
                        .setMessage("确定要退出群聊？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                exitGroup();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation pattern as the exit button, leading to dismissGroup instead.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("注意")
                        .setMessage("确定要解散群聊？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                dismissGroup();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.show();
            }
        });
    }

    private void initData() {
        // On failure only a toast appears and imGroup stays null, which leaves the exit and
        // dismiss actions inert.
        IMClient.getInstance().groupManager().getCachedGroup(groupId, false, new IMCallback<IMGroup>() {
            @Override
            public void onSucceed(IMGroup result) {
                imGroup = result;
                setGroupInfo();
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(getActivity(), "加载群组信息失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setGroupInfo() {
        if (imGroup != null) {
            tvGroupName.setText(imGroup.getGroupname());
            tvGroupDesc.setText(imGroup.getGroupdesc());
            // Observes with the fragment itself as owner rather than its view, which matches the
            // removeObservers(this) call in onDestroyView.
            imGroup.getCachedUser().observe(this, groupObserver);
            // Because the observer is registered first, any change loadUsers makes to the cached
            // list reaches the grid.
            imGroup.loadUsers(null);
            String role = imGroup.getRole();
            // Only role "00" swaps the buttons, showing dismiss and hiding exit. Any other role,
            // including null, leaves both buttons as the layout sets them.
            if (TextUtils.equals("00", role)) {
                btnDismiss.setVisibility(View.VISIBLE);
                btnExit.setVisibility(View.GONE);
            }
        }
    }

    private void showAddPeopleDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_user_into_group, null, false);
        final EditText userIdEdit = view.findViewById(R.id.etUserId);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("邀请用户加入群组")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a non-empty id is sent. The text is not trimmed, so surrounding
                        // spaces are passed on as typed.
                        String userId = userIdEdit.getText().toString();
                        if (TextUtils.isEmpty(userId)) {
                            userIdEdit.setError("请输入邀请人id");
                        } else {
                            dialog.dismiss();
                            addPeopleIntoGroup(userId);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
    }

    private void showUserInfo(String userId) {
    }

    /**
     * A single observer instance is created per fragment and passed to observe each time
     * setGroupInfo runs. A null list is forwarded, and the adapter treats it as having no members.
     */
    private Observer<List<IMUser>> groupObserver = new Observer<List<IMUser>>() {
        @Override
        public void onChanged(@Nullable List<IMUser> imUsers) {
            if (gridAdapter!=null){
                gridAdapter.setUsers(imUsers);
            }
        }
    };

    private void exitGroup() {
        if (imGroup != null) {
            progressHUD.show();
            IMClient.getInstance().groupManager().exitGroup(groupId, new IMCallback<Void>() {
                @Override
                public void onSucceed(Void result) {
                    // The host activity may be gone or finishing when the reply arrives. Returning
                    // early avoids showing a toast or calling finish through a null activity.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    progressHUD.dismiss();
                    Toast.makeText(getActivity(), "退出群组成功", Toast.LENGTH_SHORT).show();
                    // Success closes the host activity, and this fragment goes with it.
                    getActivity().finish();
                }

                @Override
                public void onError(Exception e) {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    progressHUD.dismiss();
                    Toast.makeText(getActivity(), "退出群组失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void dismissGroup() {
        if (imGroup != null) {
            progressHUD.show();
            // Same flow as exitGroup, with the same early return when the activity is gone or
            // finishing, but calling dismissGroup.
            IMClient.getInstance().groupManager().dismissGroup(groupId, new IMCallback<Void>() {
                @Override
                public void onSucceed(Void result) {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    progressHUD.dismiss();
                    Toast.makeText(getActivity(), "解散群组成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }

                @Override
                public void onError(Exception e) {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    progressHUD.dismiss();
                    Toast.makeText(getActivity(), "解散群组失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void addPeopleIntoGroup(@NonNull String userId) {
        progressHUD.show();
        // Unlike exit and dismiss, this call has no imGroup check, so it only needs the groupId
        // from the arguments.
        IMClient.getInstance().groupManager().addFriendToGroup(userId, groupId, "02", new IMCallback<Void>() {
            @Override
            public void onSucceed(Void result) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                progressHUD.dismiss();
                Toast.makeText(getActivity(), "邀请成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                progressHUD.dismiss();
                Toast.makeText(getActivity(), "邀请失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
