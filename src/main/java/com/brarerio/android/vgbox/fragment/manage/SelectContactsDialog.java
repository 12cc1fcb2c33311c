/*
 * Shows a dialog listing contact names beside their phone numbers. The names and numbers are read
 * from the fragment arguments that newInstance stores. A left button only closes the dialog, and a
 * right button reports a commit through OnCommitCallBack and then closes it. onAttach keeps the
 * Context, and onCreateView binds the views and calls initView, which fills the RecyclerView only
 * when both lists are present and the same size. onDestroyView releases the bindings.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;

public class SelectContactsDialog extends AppCompatDialogFragment {

    /**
     * Set through setOnCommitListener, and the reference is dropped in onDetach, so a dialog that
     * is attached again needs the listener set once more.
     */
    public interface OnCommitCallBack {
        //点击右边的回调
        void OnCommitClick();
    }

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;

    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    //名字列表
    private ArrayList<String> names;
    //号码列表
    private ArrayList<String> phones;
    private Unbinder unbinder;
    private OnCommitCallBack mListener;
    /**
     * Set in onAttach and used for the layout manager and for inflating rows, both of which run
     * from onCreateView after attach.
     */
    private Context context;


    public static final String EXTRA_NAMES = "extra_names";  //名字列表的key
    public static final String EXTRA_PHONES = "extra_phones"; //号码列表的key

    private void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Reads names and phones by the same index, so row 2 shows names.get(2) beside
        // phones.get(2), and initView builds this adapter only when both sizes match.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return phones.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SelectContactViewHolder selectContactViewHolder = (SelectContactViewHolder) holder;
                selectContactViewHolder.tvName.setText(names.get(position));
                selectContactViewHolder.tvLastLogin.setText(phones.get(position));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_select_stu_contact, parent, false);
                return new SelectContactViewHolder(view);
            }
        };
        mRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // Expects the arguments bundle written by newInstance; if either list is missing or the
        // sizes differ, such as 3 names and 2 phones, no adapter is set and the list shows
        // nothing.
        this.names = getArguments().getStringArrayList(EXTRA_NAMES);
        this.phones = getArguments().getStringArrayList(EXTRA_PHONES);
        if (names != null && phones != null && names.size() == phones.size()) {
            initRecyclerView();
        }
    }

    /**
     * tvLastLogin receives the phone string for its row.
     */
    private class SelectContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvLastLogin;

        public SelectContactViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLastLogin = (TextView) itemView.findViewById(R.id.tv_last_login);
        }
    }

    public static SelectContactsDialog newInstance(ArrayList<String> names, ArrayList<String> phones) {
        SelectContactsDialog dialog = new SelectContactsDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_NAMES, names);
        args.putStringArrayList(EXTRA_PHONES, phones);
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        // Left only dismisses, while right notifies any listener first and then dismisses.
        switch (view.getId()) {
            case R.id.ll_left:
                dismiss();
                break;

            case R.id.ll_right:
                if (mListener != null) {
                    mListener.OnCommitClick();
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_commit_contacts, container, false);
        // Binding must come before initView, which uses mRv, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOnCommitListener(OnCommitCallBack mListener) {
        this.mListener = mListener;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // 正常捕获异常即可
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            // 正常捕获异常即可
        }
        return -1;
    }
}
