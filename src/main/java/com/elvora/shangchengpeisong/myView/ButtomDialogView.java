package com.elvora.shangchengpeisong.myView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing the given view across the screen width.
 * iscancelable: closes on a touch outside; isBackCancelable: closes on back;
 * type 1 puts it at the bottom of the screen, any other value in the middle.
 */
public class ButtomDialogView extends Dialog {
    private final View view;
    private final boolean iscancelable;
    private final boolean isBackCancelable;
    private final int type;

    public ButtomDialogView(Context context, View view, boolean iscancelable, boolean isBackCancelable, int type) {
        super(context);
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(type == 1 ? Gravity.BOTTOM : Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
