/*
 * Shows a teacher's home page. It sets the title, makes the back image close the screen, and on
 * first creation adds a TeacherHomePageFragment built from the intent's uid and orgid extras to
 * fl_container.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

/**
 * A teacher's home page: the teacher's information and the students' remarks
 * (TeacherHomePageFragment) for the teacher "uid" of the organisation "orgid".
 */
public class TeacherInformationHomePageActivity extends BaseActivity {

    /**
     * Extra keys read in onCreate; an absent extra is passed to newInstance as null.
     */
    public static final String UID = "uid";
    public static final String ORGID = "orgid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_information_home_page);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("老师主页");
        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only added on first creation. After a restore, the fragment manager re-adds the saved
        // fragment, so adding here again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, TeacherHomePageFragment.newInstance(
                            getIntent().getStringExtra(UID), getIntent().getStringExtra(ORGID)))
                    .commit();
        }
    }
}
