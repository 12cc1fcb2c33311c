/*
 * Shows a DropUpListDialog on a bare activity with two text rows and no listener set. It taps the
 * first row of its MyListView and checks that the dialog is still showing.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** The list dialog that rises from the bottom of the screen. */
@RunWith(RobolectricTestRunner.class)
public class DropUpListDialogTest {

    @Test
    public void aTappedRowOfADialogWithNoListenerDoesNothing() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DropUpListDialog dialog = new DropUpListDialog(screen, R.style.transdialog);
        dialog.addViews(Arrays.asList("复制", "举报"));
        dialog.show();

        // listRow returns the child view for position 0, which is then clicked like a user's tap.
        TestScreens.click(AppBackend.listRow((MyListView) dialog.findViewById(R.id.lv_dropdialog_content), 0));

        // With no listener set, the tap neither throws nor dismisses the dialog.
        assertTrue(dialog.isShowing());
    }
}
