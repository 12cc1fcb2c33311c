/*
 * Lets the user edit a list of answer options received through the OPTIONS_LIST extra, and returns
 * the edited list under the same key with RESULT_OK. The list's final entry is handled as a
 * trailing non-option row: validation skips it, new options are inserted before it, and drags can
 * neither start on it nor land on it. Adapter callbacks change dataBeanList directly and record
 * curPosition, which onActivityResult and the delete dialog read later. The right top-bar button
 * runs checkSave, then a confirmation dialog, then save.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditOptionsActivity extends BaseActivity {
    
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Intent extra key used both to receive the starting options and to return the edited ones in
     * save.
     */
    public static final String OPTIONS_LIST = "options_list";
    
    private EditOptionsAdapter adapter;
    private ItemTouchHelper helper;
    private List<QuestionCommitBean.Option> dataBeanList;
    /**
     * Index of the row whose callback fired last. Results from the image picker, the description
     * screen and the delete dialog are applied to this index, so it must still point at the same
     * row when they arrive.
     */
    private int curPosition;
    /**
     * Kept in a field so the item listener built in showMoreDialog can dismiss it.
     */
    private DialogMultiSelect dialogMultiSelect;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_options);
        unbinder = ButterKnife.bind(this);
        
        // getIntentData must run before initView, which fills in defaults when no list came in;
        // initListener needs the adapter that initView creates.
        getIntentData();
        initView();
        initListener();
    }
    
    private void getIntentData() {
        Intent intent = getIntent();
        // Null when the caller passes no list; initView then supplies defaults.
        dataBeanList = (List<QuestionCommitBean.Option>) intent.getSerializableExtra(OPTIONS_LIST);
    }
    
    private void initView() {
        mTvTitle.setText("答案选项编辑");
        mBtnTopBarRight.setText("保存");
        mBtnTopBarRight.setSelected(true);
        
        // With no incoming list, starts with three entries, and the last of them becomes the
        // trailing row that the rest of this screen never treats as an option.
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
            dataBeanList.add(new QuestionCommitBean().new Option(false, ""));
            dataBeanList.add(new QuestionCommitBean().new Option(false, ""));
            dataBeanList.add(new QuestionCommitBean().new Option(true, ""));
        }
        
        adapter = new EditOptionsAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Turning off change animations on the next line makes notifyItemChanged rebind a row in
        // place without a cross-fade.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through onLongClick calling startDrag, which keeps the trailing
                // row fixed.
                return false;
            }
            
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            
            }
            
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Drag is allowed in all four directions; swipe flags are 0, so no row can be
                // swiped.
                return makeMovementFlags(dragFlags, 0);
            }
            
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int startPosition = viewHolder.getAdapterPosition();
                int endPosition = target.getAdapterPosition();
                // Rows of view type 1 and the last index are never swapped, though true is still
                // returned. For example, with five entries, dropping onto index 4 leaves the list
                // unchanged.
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1
                        || endPosition == dataBeanList.size() - 1) {
                    return true;
                }
                // Remove-then-insert shifts the rows between the two indexes by one: moving 0 to 2
                // turns [A,B,C,X] into [B,C,A,X].
                QuestionCommitBean.Option startBean = dataBeanList.remove(startPosition);
                dataBeanList.add(endPosition, startBean);
                adapter.notifyItemMoved(startPosition, endPosition);
                return true;
            }
    
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rebinds every row once the drag ends, after the single-item moves made in
                // onMove.
                adapter.notifyDataSetChanged();
            }
        });
        helper.attachToRecyclerView(mRecyclerView);
    }
    
    private void initListener() {
        adapter.setOnClickListener(new EditOptionsAdapter.OnClickListener() {
            @Override
            public void onTextWatcher(int position, String content) {
                curPosition = position;
                // Typing writes straight into the bean without a notify, so the row being edited
                // is not rebound.
                dataBeanList.get(position).content = content;
            }
            
            @Override
            public void onTrueAnswerClick(int position) {
                curPosition = position;
                // Each row toggles independently, so several can be marked correct; checkSave then
                // asks for multiple-choice confirmation.
                dataBeanList.get(position).isTrue = !dataBeanList.get(position).isTrue;
                adapter.notifyItemChanged(position);
            }
            
            @Override
            public void onAddImgClick(int position) {
                curPosition = position;
                // Picks one image; the result comes back in the 23 branch of onActivityResult and
                // is stored at curPosition.
                MatissePhotoHelper.selectPhoto(EditOptionsActivity.this, 1, MimeType.ofImage());
            }
            
            @Override
            public void onImgClick(int position) {
                curPosition = position;
                // With no image there is nothing to preview.
                if (TextUtils.isEmpty(dataBeanList.get(position).imgUrl)) {
                    return;
                }
                // A one-element list, so the browser opens at index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(dataBeanList.get(position).imgUrl);
                Intent intent = new Intent(EditOptionsActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list", list);
                intent.putExtra("describe", "");
                startActivity(intent);
            }
            
            @Override
            public void onMoreClick(int position) {
                curPosition = position;
                showMoreDialog();
            }
    
            @Override
            public void onButtonClick() {
                // Inserts a blank option just before the trailing row. After the add, the new item
                // sits at size - 2: size 4 inserts at 3, becomes 5, and index 3 is notified.
                dataBeanList.add(dataBeanList.size() - 1, new QuestionCommitBean().new Option(false, ""));
                adapter.notifyItemInserted(dataBeanList.size() - 2);
            }
    
            @Override
            public void onDeleteImgClick(int position) {
                curPosition = position;
                // The description is cleared along with the image, since it is edited as an image
                // description (desc_type img_desc).
                dataBeanList.get(position).imgUrl = "";
                dataBeanList.get(position).description = "";
                adapter.notifyItemChanged(position);
            }
    
            @Override
            public void onDesClick(int position) {
                curPosition = position;
    
                Intent it = new Intent(EditOptionsActivity.this, CreateShareAddDescActivity.class);
                it.putExtra("arg_desc", dataBeanList.get(position).description);
                it.putExtra("desc_type", "img_desc");
                it.putExtra("des_length", 100);
                // Request code 1 matches the description branch in onActivityResult.
                startActivityForResult(it, 1);
            }
            
            @Override
            public void onLongClick(int position, RecyclerView.ViewHolder viewHolder) {
                // Only rows before the trailing row can be dragged.
                if(viewHolder.getAdapterPosition() < dataBeanList.size()-1) {
                    helper.startDrag(viewHolder);
                }
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the data untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 获取图片/拍照地址
                case 23:
                    // Only the first path is used, which matches the single-image limit set in
                    // onAddImgClick.
                    List<String> pahts = Matisse.obtainPathResult(data, this);
                    dataBeanList.get(curPosition).imgUrl = pahts.get(0);
                    adapter.notifyItemChanged(curPosition);
                    break;
                
                // 描述信息
                case 1:
                    // The description is applied only when an Intent came back.
                    if (data != null) {
                        String desc = data.getStringExtra("arg_desc");
                        dataBeanList.get(curPosition).description = desc;
                        adapter.notifyItemChanged(curPosition);
                    }
                    break;
            }
        }
    }
    
    /**
     * 点击更多按钮弹窗
     */
    private void showMoreDialog() {
        // A one-item menu; position 0 leads to the delete confirmation.
        String[] stringsItems = new String[]{"删除",};
        int[] colorItems = new int[]{R.color.weilai_color_116};
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showDeleteDialog();
                        break;
        
                    default:
                        break;
                }
                // The menu closes whichever item was tapped.
                dialogMultiSelect.dismiss();
            }
        };
        
        dialogMultiSelect = new DialogMultiSelect(this, stringsItems, colorItems, itemClickListener);
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
    
    private void showDeleteDialog() {
        DialogUtil.showCommonDialog(this, "", "确定要删除该选项？", "取消",
                "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }
                    
                    @Override
                    public void onRightClick() {
                        // Removes the row recorded by onMoreClick, then rebinds every row, because
                        // every later row has moved up one index.
                        dataBeanList.remove(curPosition);
                        adapter.notifyItemRemoved(curPosition);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    
    
    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                // Leaves without setResult, so the caller gets RESULT_CANCELED and no list.
                finish();
                break;
            
            case R.id.btn_top_bar_right:
                checkSave();
                break;
            
            default:
                break;
        }
    }
    
    private void checkSave() {
        List<Integer> rightIndexList = new ArrayList<>();
        List<Integer> ansIndexList = new ArrayList<>();
        // The loop stops before the last entry, so the trailing row is never validated.
        for (int i = 0; i < dataBeanList.size() - 1; i++) {
            if (!TextUtils.isEmpty(dataBeanList.get(i).content) || !TextUtils.isEmpty(dataBeanList.get(i).imgUrl)) {
                rightIndexList.add(i);
            }
            
            if (dataBeanList.get(i).isTrue) {
                ansIndexList.add(i);
            }
        }
        
        // Every option needs text or an image. For example, three options with contents A, empty
        // and B and no images give rightIndexList size 2, which is less than 3, so the check
        // fails.
        if (rightIndexList.size() == 0 || rightIndexList.size() < dataBeanList.size() - 1) {
            ToastUtil.loadFialTip(this, "答案选项不可为空");
            return;
        }
        
        // Because the previous check requires every option to be filled, this case is reached only
        // when exactly one option exists.
        if (rightIndexList.size() == 1) {
            ToastUtil.loadFialTip(this, "至少2个选项");
            return;
        }
    
        if (ansIndexList.size() == 0) {
            ToastUtil.loadFialTip(this, "您还没有设置正确答案");
            return;
        }
    
        // Pairwise check of option texts; an empty text at i is skipped, so image-only options are
        // never reported as duplicates of each other. For A, B, A it fails at i=0, j=2.
        for (int i = 0; i < dataBeanList.size() - 1; i++) {
            for (int j = i + 1; j < dataBeanList.size() - 1; j++) {
                if (TextUtils.isEmpty(dataBeanList.get(i).content)) {
                    continue;
                }
                if (TextUtils.equals(dataBeanList.get(i).content, dataBeanList.get(j).content)) {
                    ToastUtil.loadFialTip(this, "答案选项内容重复");
                    return;
                }
            }
        }
        // More than one correct answer asks for multiple-choice confirmation; both dialogs end in
        // save.
        if (ansIndexList.size() > 1) {
            showMultipleChoiceDialog();
        } else {
            showSaveDialog();
        }
    }
    
    private void showMultipleChoiceDialog() {
        DialogUtil.showCommonDialog(this, "", "确定为多选题吗？", "取消",
                "确定", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }
                    
                    @Override
                    public void onRightClick() {
                        save();
                    }
                });
    }
    
    private void showSaveDialog() {
        DialogUtil.showCommonDialog(this, "", "确定保存？", "取消",
                "确定", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }
                    
                    @Override
                    public void onRightClick() {
                        save();
                    }
                });
    }
    
    private void save() {
        Intent intent = new Intent();
        // The whole list, trailing entry included, goes back under OPTIONS_LIST.
        intent.putExtra(OPTIONS_LIST, (Serializable) dataBeanList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
