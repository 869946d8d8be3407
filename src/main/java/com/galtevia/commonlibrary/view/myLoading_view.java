package com.galtevia.commonlibrary.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog used by DialogUtils.
 */
public class myLoading_view extends ProgressDialog {

    public myLoading_view(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Text shown beside the spinner.
     */
    public void settips(String tips) {
        setMessage(tips);
    }
}
