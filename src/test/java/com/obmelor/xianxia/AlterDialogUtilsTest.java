/*
 * Robolectric tests for the AlterDialogUtils singleton: a second show while a dialog is visible
 * reuses it and updates its text, and the window fills the width at 40% of screen height, anchored
 * top-left. A new dialog appears after dismissal or for a new activity, and a finished activity
 * gets none.
 */
package com.obmelor.xianxia;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlterDialogUtilsTest {

    /**
     * Not final because the first test swaps in a second activity.
     */
    private Activity activity = Robolectric.setupActivity(Activity.class);
    private final AlterDialogUtils utils = AlterDialogUtils.getInstance();

    private Dialog show(String message) {
        utils.showDialog(activity, message);
        // Returns the dialog most recently created, or null when none was; the second test relies
        // on the null.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsReusesAndDismisses() {
        Dialog dialog = show("a");
        assertSame(dialog, show("b"));
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(ResourceUtil.getId(activity, "dialog_message"));
        assertEquals("b", text.getText());
        LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(LayoutParams.MATCH_PARENT, lp.width);
        // For example, an 800-pixel-high screen expects a height of 320.
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.4), lp.height);
        assertEquals(Gravity.TOP | Gravity.LEFT, lp.gravity);
        utils.dismissDialog();
        assertFalse(dialog.isShowing());
        // The left argument is read before the assignment, so the old dialog is compared with the
        // new one.
        assertNotSame(dialog, dialog = show("c"));
        activity = Robolectric.setupActivity(Activity.class);
        assertNotSame(dialog, show("d"));
        utils.dismissDialog();
    }

    @Test
    public void showsNothingWithoutLiveActivity() {
        activity.finish();
        // A finished activity must not make any dialog.
        assertNull(show("x"));
    }
}
