/*
 * Shows a message in one shared dialog pinned to the top-left of the screen, full width and 40% of
 * screen height, with its style, layout, text view and background color looked up by name through
 * ResourceUtil. Callers reach it through the lazily created instance from getInstance, then pair
 * showDialog with dismissDialog, which drops the dialog so the next show builds a new one.
 */
package com.obmelor.xianxia;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 弹窗信息  专用 dialog
 */
public class AlterDialogUtils {

    private static AlterDialogUtils dialogUtils;
    private Dialog dialog;

    private AlterDialogUtils() {
    }

    public static AlterDialogUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new AlterDialogUtils();
        }
        return dialogUtils;
    }

    public void showDialog(Activity activity, String dialogMessage) {
        try {
            // Returns without showing anything when there is no activity or it is finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // One Dialog is reused per activity until dismissDialog clears it.
            if (dialog == null || dialog.getOwnerActivity() != activity) {
                dialog = new Dialog(activity, ResourceUtil.getStyleId(activity,"Theme_AppCompat_Dialog"));
                dialog.setOwnerActivity(activity);
            }
            Window window = dialog.getWindow();
            // A fresh content view is inflated on every call, so a reused dialog shows only the
            // latest message.
            View contentView = View.inflate(activity, ResourceUtil.getLayoutId(activity,"lelangf_alter_dialog"), null);
            TextView messageTx = contentView.findViewById(ResourceUtil.getId(activity,"dialog_message"));
            messageTx.setText(dialogMessage);
            dialog.setContentView(contentView);
            WindowManager.LayoutParams lp = window.getAttributes();
            dialog.getWindow().setBackgroundDrawableResource(ResourceUtil.getColorId(activity,"lelangf_whiteBackground"));
            dialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 1920-pixel-tall screen gives 768 pixels; the cast truncates any
            // fraction.
            lp.height = (int) (screenHeight * 0.4);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller gets no signal that nothing was
            // shown.
            System.out.print(e.getMessage());
        }
    } 
    

    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            // The reference is cleared even when dismiss throws, so the next show starts over.
            dialog = null;
        }
    }
}
