/*
 * Tests of the article settings page check which cover preview it shows for the type it is opened
 * with. The open helper builds a ShareInformationBean with a title and a typePosition and passes
 * the re-edit flag "01". The single test opens the page for type 3, then checks the visible layout
 * and range label and the range position returned on save. It then opens a second page for type 0
 * and checks its layout.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings page of a new article, as the editor opens it with the article's cover type. */
@RunWith(RobolectricTestRunner.class)
public class SetInformationDetailActivityTest {

    /**
     * The rule is in place for every test, though this test never stubs an answer.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Each call builds and sets up a new activity, so the two pages opened in the test do not
     * share any view state.
     */
    private static SetInformationDetailActivity open(int type) {
        ShareInformationBean bean = new ShareInformationBean();
        bean.title = "周六停课";
        bean.typePosition = type;
        return Robolectric.buildActivity(SetInformationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetInformationDetailActivity.class)
                        .putExtra("bean", bean).putExtra("ARG_IF_RE_EDIT", "01")).setup().get();
    }

    @Test
    public void aNoticeOrSingleCoverShowsItsOwnPreview() {
        // The user and org go into the repository singleton before any page is built, since
        // setup() runs the page's creation.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"uname\":\"王校长\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"},\"orguserroleKey\":[{}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        Robolectric.setupContentProvider(PicassoProvider.class);

        // Type 3 is expected to show the notice layout and hide the big-cover layout.
        SetInformationDetailActivity notice = open(3);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.lt_notice).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.lt_big).getVisibility());
        // The range label shown for a notice is checked as text here, and its matching position is
        // checked after saving.
        assertEquals("仅内部", ((TextView) notice.findViewById(R.id.tv_range)).getText().toString());
        TestScreens.click(notice.findViewById(R.id.tv_save));
        ShareInformationBean saved = (ShareInformationBean) shadowOf(notice).getResultIntent().getSerializableExtra("bean");
        // Saving without touching the range returns rangePosition 1, the position that matches the
        // label above.
        assertEquals(1, saved.rangePosition);

        // Type 0 is expected to show the single-picture layout instead.
        SetInformationDetailActivity single = open(0);
        assertEquals(View.VISIBLE, single.findViewById(R.id.lt_one_img).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.lt_big).getVisibility());
    }
}
