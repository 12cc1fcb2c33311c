/*
 * Shows the message board screen: a pull-to-refresh list backed by MessageBoardAdapter, an input
 * box and a commit button, wired to a MessageBoardPresenter through the MessageBoardContact
 * interfaces. onCreate binds the views with ButterKnife. initData then builds the adapter over
 * this activity's own list and asks the presenter for data, and initListener keeps the button's
 * look in step with the input. The IView methods implemented here let the presenter read the input
 * and message type and redraw the list.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MessageBoardBean;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardActivity extends BaseActivity implements MessageBoardContact.IView{

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.lv_no_message)
    ListView lvNoMessage;

    @BindView(R.id.lv_message)
    PullToRefreshListView lvMessage;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.message_board_background)
    View messageBoardBackground;

    /**
     * Created in initData with this activity as both Context and IView, so it is null until
     * onCreate has run.
     */
    private MessageBoardContact.IPresenter presenter;
    private MessageBoardAdapter adapter;
    private String type="";
    /**
     * Owned here and handed to the adapter by reference, so changes made to it show up once
     * listViewNotify is called.
     */
    private List<MessageBoardBean> list=new ArrayList<>();

    private void initData() {
        // Allows the pull gesture only from the end of the list, not from the top.
        lvMessage.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new MessageBoardAdapter(this,list);
        lvMessage.setAdapter(adapter);
        presenter = new MessageBoardPresenter(this,this);
        presenter.requestData();
        title.setText("留言板");
        tvSave.setVisibility(View.GONE);
    }

    private void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit. An empty box gives the button one label, text color
                // and background, and any text gives it the other set. The same empty check
                // decides what a click does in onViewClicked.
                if(etInput.getText().toString().isEmpty()){
                    btnCommit.setText("取消");
                    btnCommit.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_1));
                    btnCommit.setBackgroundResource(R.drawable.comment_footer_cancel_button);
                }else{
                    btnCommit.setText("提交");
                    btnCommit.setTextColor(getResources().getColor(R.color.weilai_color_001));
                    btnCommit.setBackgroundResource(R.drawable.comment_footer_cancel_button_ok);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        // Binding must come before initData and initListener, which read the bound view fields;
        // called earlier, those fields would still be null.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @OnClick({R.id.img_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_commit:
                // A click with empty input closes the screen, which matches the label the text
                // watcher sets for that state.
                if(etInput.getText().toString().isEmpty()){
                    MessageBoardActivity.this.finish();
                }
                break;
        }
    }

    @Override
    public void listViewNotify() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getInput() {
        return etInput.getText().toString();
    }

    @Override
    public String getMessageType() {
        return type;
    }
}
