/*
 * Shows the student entries from the repository's user bean in a list, each row with an avatar, a
 * name and a comment. Each row also has check boxes that record choices for that entry. initData
 * sets the title, takes the student list and installs an inline BaseAdapter. Ticking the avatar or
 * name box writes the avatar-selected or nickname-selected flag straight into that row's bean. The
 * third box only shows or hides the other two. The back button closes the screen.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class CombineChildActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView    title;
    @BindView(R.id.tv_save)
    TextView        tvSave;
    @BindView(R.id.img_head_preview)
    CircleImageView imgHeadPreview;
    @BindView(R.id.tv_nickname_preview)
    TextView        tvNicknamePreview;
    @BindView(R.id.tv_comment_preview)
    TextView        tvCommentPreview;
    @BindView(R.id.listview)
    AutoLoadDataListView    listview;

    private BaseAdapter listAdapter;
    /**
     * Backing list for the adapter. getCount and getItem read it directly, so it must be non-null
     * before the list asks for rows, which is why initData fills it before initListView.
     */
    private List<User.StuListBean> childList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine_child);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        title.setText("合并重复学员");

        childList = UserRepository.getInstance().getUserBean().getStulist();

        requestData();

        initListView();
    }

    private void requestData() {
    }

    private void initListView() {
        listview.removeFooter();
        listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return childList.size();
            }

            @Override
            public Object getItem(int position) {
                return childList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row id is the position, so ids are not stable if the list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final User.StuListBean child = (User.StuListBean) getItem(position);
                final ChildViewHolder holder;
                // Rows are recycled: a new row is inflated only when no old one is offered, and
                // its holder is kept in the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(CombineChildActivity.this).inflate(R.layout.list_item_combine_child, parent, false);
                    holder = new ChildViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildViewHolder) convertView.getTag();
                }

                PicassoUtil.showImageWithDefault(CombineChildActivity.this, child.getNapicurl(), holder.imgHead, R.mipmap.students);
                // Null names and comments show as empty text instead of leaving a recycled row's
                // old text.
                holder.tvNickname.setText(child.getStname() == null ? "" : child.getStname());
                holder.tvComment.setText(child.getStcomment() == null ? "" : child.getStcomment());
                // INVISIBLE rather than GONE hides the first row's divider while keeping its
                // space.
                holder.lineDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // Listeners are removed before setChecked, so restoring a recycled row's state
                // does not fire the previous child's listener and overwrite that child's flags.
                holder.checkBoxHead.setOnCheckedChangeListener(null);
                holder.checkBoxName.setOnCheckedChangeListener(null);
                holder.checkBoxHead.setChecked(child.isAvatarSelected());
                holder.checkBoxName.setChecked(child.isNickSelected());

                // Each new listener captures the final child for this position, so later taps
                // update the right bean.
                holder.checkBoxHead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        child.setAvatarSelected(b);
                    }
                });
                holder.checkBoxName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        child.setNickSelected(b);
                    }
                });
                // Toggles only the visibility of the avatar and name boxes in this row; GONE also
                // frees their layout space.
                holder.checkBoxAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            holder.checkBoxHead.setVisibility(View.VISIBLE);
                            holder.checkBoxName.setVisibility(View.VISIBLE);
                        }else {
                            holder.checkBoxHead.setVisibility(View.GONE);
                            holder.checkBoxName.setVisibility(View.GONE);
                        }
                    }
                });

                return convertView;
            }

        };

        listview.setAdapter(listAdapter);

    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                break;
        }
    }

    /**
     * Caches a row's subviews, so they are looked up once per inflated row instead of on every
     * getView call.
     */
    class ChildViewHolder {
        CircleImageView imgHead;
        TextView tvNickname;
        TextView tvComment;
        View     lineDivider;
        CheckBox checkBoxHead;
        CheckBox checkBoxName;
        CheckBox checkBoxAdd;

        ChildViewHolder(View itemView) {
            imgHead = itemView.findViewById(R.id.img_head);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvComment = itemView.findViewById(R.id.tv_comment);
            lineDivider = itemView.findViewById(R.id.line_divider);
            checkBoxHead = itemView.findViewById(R.id.checkBox_head);
            checkBoxName = itemView.findViewById(R.id.checkBox_name);
            checkBoxAdd = itemView.findViewById(R.id.checkbox_add);
        }
    }

}
