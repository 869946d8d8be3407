/* Stand-in for com.hjq.bar.TitleBar (hjq TitleBar, not served by any registry): a bar with a back text on
 * the left, a centred title and an optional right text. XML attributes are read in the app's namespace by
 * name: title (string), rightTitle (string, the right view shows only when set) and backButton (boolean,
 * default true; false hides the back text). Clicks go to the OnTitleBarListener. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int side = dp(15);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mLeftView = newText(context, 15, 0xFF666666);
        // The back view is the text 返回 here, while the library's back button shows an arrow icon
        // by default.
        mLeftView.setText("返回");
        mLeftView.setPadding(side, 0, side, 0);
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = newText(context, 18, 0xFF333333);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(mTitleView, titleParams);

        mRightView = newText(context, 15, 0xFF666666);
        mRightView.setPadding(side, 0, side, 0);
        mRightView.setVisibility(GONE);
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttr);
        }
    }

    /** Reads app:title, app:rightTitle and app:backButton, looked up by name in the app's package. */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        int titleAttr = res.getIdentifier("title", "attr", pkg);
        int rightTitleAttr = res.getIdentifier("rightTitle", "attr", pkg);
        int backButtonAttr = res.getIdentifier("backButton", "attr", pkg);

        int[] ids = new int[3];
        int n = 0;
        for (int id : new int[] {titleAttr, rightTitleAttr, backButtonAttr}) {
            if (id != 0) {
                ids[n++] = id;
            }
        }
        if (n == 0) {
            return;
        }
        ids = Arrays.copyOf(ids, n);
        Arrays.sort(ids); // obtainStyledAttributes needs the ids in ascending order
        TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        try {
            if (titleAttr != 0) {
                int i = Arrays.binarySearch(ids, titleAttr);
                if (a.hasValue(i)) {
                    setTitle(a.getText(i));
                }
            }
            if (rightTitleAttr != 0) {
                int i = Arrays.binarySearch(ids, rightTitleAttr);
                if (a.hasValue(i)) {
                    setRightTitle(a.getText(i));
                }
            }
            if (backButtonAttr != 0) {
                int i = Arrays.binarySearch(ids, backButtonAttr);
                mLeftView.setVisibility(a.getBoolean(i, true) ? VISIBLE : GONE);
            }
        } finally {
            a.recycle();
        }
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    /**
     * Private in this stub, unlike the library's public setRightTitle; only the rightTitle
     * attribute reaches it here.
     */
    private void setRightTitle(CharSequence text) {
        mRightView.setText(text);
        mRightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    private TextView newText(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
