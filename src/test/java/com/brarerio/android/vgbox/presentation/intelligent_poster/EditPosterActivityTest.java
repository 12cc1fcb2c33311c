/*
 * Checks with Robolectric that the poster editor closes when its back image is tapped, even when
 * it was started by an Intent that carries no extras at all.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The poster editor page. */
@RunWith(RobolectricTestRunner.class)
public class EditPosterActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void backOnAnEditorOpenedWithoutAPageClosesIt() {
        // The Intent has no extras, so the editor starts with nothing to edit; the test requires
        // the back tap to finish it even then.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), EditPosterActivity.class);
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, page).setup().get();

        TestScreens.click(editor.findViewById(R.id.img_back));

        assertTrue(editor.isFinishing());
    }
}
