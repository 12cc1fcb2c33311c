/*
 * Shows one student's classes in a list, highlights the entry matching a given student id, and
 * returns the tapped class to the caller. onCreate reads a serialized StudentBean from the
 * "stu_bean" extra and an id from "student_id", then builds ClassListAdapter over the bean's class
 * list. Tapping a row finishes with RESULT_OK and that class's ids, name and status. The top-bar
 * back button finishes without setResult, so the caller sees RESULT_CANCELED.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.widget.DividerDecoration;

public class ClassImageSelectClassActivity extends BaseActivity{

  @BindView(R.id.txt_title)
  TextView tvTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private StudentBean studentBean;
  private ClassListAdapter adapter;
  private String stid;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_class_image_select_class);
    // Binding must come first because tvTitle and recyclerView are filled by
    // ClassImageSelectClassActivity_ViewBinding.
    unbinder = ButterKnife.bind(this);
    tvTitle.setText("选择班级");
    // The caller must supply stu_bean with a non-null class list; nothing here checks for either
    // being absent.
    studentBean = (StudentBean) getIntent().getSerializableExtra("stu_bean");
    stid = getIntent().getStringExtra("student_id");
    adapter = new ClassListAdapter(studentBean.getClaid());
    // Highlighting is keyed on the student id, not the class id: a row is marked when its
    // ClaidBean.getStid equals this value.
    adapter.setSelectedStid(stid);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerDecoration(this,12,0));
    adapter.setOnItemClickListener(new ClassListAdapter.onItemClickListener() {
      @Override
      public void onClick(View view, int position) {
        Intent intent = new Intent();
        // position indexes the same list the adapter shows, so the extras describe exactly the
        // tapped row.
        intent.putExtra("class_id",studentBean.getClaid().get(position).getClaid());
        intent.putExtra("student_id",studentBean.getClaid().get(position).getStid());
        intent.putExtra("class_name",studentBean.getClaid().get(position).getClaname());
        intent.putExtra("student_status",studentBean.getClaid().get(position).getStstatus());
        setResult(RESULT_OK,intent);
        finish();
      }
    });
  }

  @OnClick(R.id.btn_top_bar_left)
  public void onViewClicked(View view) {
    if(view.getId() == R.id.btn_top_bar_left){
      finish();
    }
  }
}
