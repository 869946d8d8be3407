/*
 * A LinearLayout that inflates a progress bar, an empty-state icon and a tip text, then sets them
 * up once from XML attributes. After that, showLvNullTips switches between the loading state and
 * the empty state. All constructors lead into the three-argument one, so initView runs exactly
 * once. mShowNullIcon comes from the showIcon attribute, defaults to true and can be changed
 * later. It decides whether showLvNullTips touches the icon at all.
 */
package com.galtevia.commonlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtevia.commonlibrary.R;

public class NormalLvLoadingView extends LinearLayout {

    private Context mContext;
    private boolean mShowNullIcon = true;

    private View mProgressBar;
    private ImageView mNullIconIv;
    private TextView mNullTipsTv;

    public NormalLvLoadingView(Context context) {
        this(context, null);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as the root attaches the children, so the findViewById calls below
        // can find them.
        inflate(mContext, R.layout.lay_lv_loading_tips, this);
        // When the one-argument constructor is used, attrs is null and every read below gets its
        // default.
        TypedArray array = mContext.obtainStyledAttributes(attrs,
                R.styleable.NormalLvLoadingView);
        mShowNullIcon = array.getBoolean(R.styleable.NormalLvLoadingView_showIcon, mShowNullIcon);
        Drawable nullIconDrawable = array.getDrawable(R.styleable.NormalLvLoadingView_nullIconSrc);
        // A default of 0 means the attribute was not set.
        float iconWidth = array.getDimension(R.styleable.NormalLvLoadingView_nullIconWid,0);
        float iconHeight = array.getDimension(R.styleable.NormalLvLoadingView_nullIconHei,0);
        String nullTips = array
                .getString(R.styleable.NormalLvLoadingView_nullTipsName);
        float nullTipsTvSize = array.getDimension(R.styleable.NormalLvLoadingView_nullTipsTvSize,0);
        int nullTipsTvColor = array.getColor(R.styleable.NormalLvLoadingView_nullTipsTvColor,0);
        // All values are read into locals first, because the TypedArray must not be used after
        // recycle.
        array.recycle();

        mProgressBar = findViewById(R.id.lay_lv_loading_pb);
        mNullIconIv = findViewById(R.id.lay_lv_loading_tips_null_iv);
        mNullTipsTv = findViewById(R.id.lay_lv_loading_tips_null_tv);

        // Both sizes must be positive. A width given without a height keeps the layout's own size.
        if (iconWidth > 0 && iconHeight >0){
            // The cast truncates, e.g. 48.7 px becomes 48.
            mNullIconIv.getLayoutParams().width = (int) iconWidth;
            mNullIconIv.getLayoutParams().height = (int) iconHeight;
        }
        if(nullIconDrawable != null){
            mNullIconIv.setImageDrawable(nullIconDrawable);
        }
        if (nullTipsTvSize > 0){
            // getDimension already gives pixels.
            mNullTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, nullTipsTvSize);
        }
        // Opaque colors are negative ints, so only 0 means "not set"
        if (nullTipsTvColor != 0){
            mNullTipsTv.setTextColor(nullTipsTvColor);
        }
        // A missing tip clears any text that comes from the layout.
        mNullTipsTv.setText(TextUtils.isEmpty(nullTips) ? "" : nullTips);
    }

    /**
     * Only affects later calls of showLvNullTips; the icon's current visibility is left unchanged.
     */
    public void setShowNullIcon(boolean showNullIcon){
        this.mShowNullIcon = showNullIcon;
    }

    /**
     * When hidden, the progress bar becomes GONE, while the icon and the tip become INVISIBLE and
     * keep their space. For example, (true, false) shows only the spinner. When mShowNullIcon is
     * false, the icon keeps whatever visibility it had.
     */
    public void showLvNullTips(boolean showPb, boolean showNull) {
        if (mProgressBar != null) {
            setViewVisible(mProgressBar, showPb);
        }
        if (mNullIconIv != null && mShowNullIcon) {
            setViewVisibility(mNullIconIv, showNull ? View.VISIBLE : View.INVISIBLE);
        }
        if (mNullTipsTv != null) {
            setViewVisibility(mNullTipsTv, showNull ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setNullIcon(int iconId) {
        // Ids of 0 or below are ignored, since 0 is never a valid resource id.
        if (mNullIconIv != null && iconId > 0) {
            mNullIconIv.setImageDrawable(getResources().getDrawable(iconId));
        }
    }

    public void setNullTipsString(String str) {
        if (mNullTipsTv != null) {
            mNullTipsTv.setText(TextUtils.isEmpty(str) ? "" : str);
        }
    }

    /**
     * Visibility is only changed when it differs from the current value, so repeated calls do no
     * extra work.
     */
    private static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

}
