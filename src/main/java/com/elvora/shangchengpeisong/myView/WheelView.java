/*
 * Shows a list of strings as a vertically scrolling wheel whose middle row is the selection.
 * setItems pads the list, builds one TextView per entry and measures the row height once;
 * onMeasure then sizes the view to exactly displayItemCount rows. While the content scrolls,
 * onScrollChanged recolours the row nearest the middle. When a finger lifts, onTouchEvent starts
 * scrollerTask, which polls until scrolling stops, snaps to the nearest row, sets selectedIndex
 * and calls the listener.
 */
package com.elvora.shangchengpeisong.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. offset blank rows are added above and below the items, so the chosen
 * item sits in the middle; selectedIndex counts those rows (the first real item has index offset).
 * Call setOffset before setItems.
 */
public class WheelView extends ScrollView {

    /**
     * Called when a scroll by the user has come to rest on an item.
     */
    public interface OnWheelViewListener<T> {
        void onSelected(int selectedIndex, T item);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#BBBBBB");
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");
    private static final int NEW_CHECK = 50;

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int displayItemCount = 3;
    private int selectedIndex = 1;
    /**
     * Height in pixels of one row, measured once from the first TextView created and kept for
     * later calls of setItems; while it is 0, snapping, recolouring, fixed measuring and the
     * middle lines all do nothing.
     */
    private int itemHeight = 0;
    private int initialY;
    private Runnable scrollerTask;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                if (itemHeight == 0) {
                    return;
                }
                int newY = getScrollY();
                // An unchanged position since the last poll means the wheel has stopped; otherwise
                // the new position is stored and the check runs again, so polling goes on until
                // two readings NEW_CHECK milliseconds apart agree.
                if (initialY - newY == 0) {
                    // Scrolling stopped: snap to the nearest item.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    // With itemHeight 100 and offset 1: a rest at 250 has remainder 50, which is
                    // not more than half, so the wheel scrolls back to 200 and selectedIndex
                    // becomes 2 + 1 = 3; a rest at 260 has remainder 60, goes on to 300 and gets
                    // selectedIndex 4.
                    if (remainder == 0) {
                        selectedIndex = divided + offset;
                        onSeletedCallBack();
                    } else if (remainder > itemHeight / 2) {
                        smoothScrollTo(0, initialY - remainder + itemHeight);
                        selectedIndex = divided + offset + 1;
                        onSeletedCallBack();
                    } else {
                        smoothScrollTo(0, initialY - remainder);
                        selectedIndex = divided + offset;
                        onSeletedCallBack();
                    }
                } else {
                    initialY = getScrollY();
                    postDelayed(scrollerTask, NEW_CHECK);
                }
            }
        };
        setBackground(new LineDrawable());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // A new list replaces the old one, so the caller's list is not changed; a null list gives
        // only the blank padding rows.
        items = new ArrayList<>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        displayItemCount = offset * 2 + 1;
        // Old rows are removed before the new ones are added; itemHeight is not reset, so every
        // list shares the row height measured first.
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshItemView(0);
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(12);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /**
     * Selects the position-th real item (0-based); a position past the end selects the last item.
     */
    public void setSeletion(int position) {
        // count is the number of real items: with 5 items and offset 1, items holds 7 entries and
        // count is 5, so a position of 9 is clamped to 4 and selectedIndex becomes 5.
        int count = items.size() - offset * 2;
        if (count <= 0) {
            return;
        }
        if (position < 0) {
            position = 0;
        }
        if (position > count - 1) {
            position = count - 1;
        }
        final int p = position;
        selectedIndex = p + offset;
        // Colours are set for the target row at once; the scroll itself is posted to run later
        // from the message queue.
        refreshItemView(p * itemHeight);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    /**
     * The chosen item ("" when there are no items).
     */
    public String getSeletedItem() {
        // Blank padding rows hold "", so their indexes also yield ""; before setItems the list is
        // empty and "" is returned.
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @SuppressWarnings("unchecked")
    private void onSeletedCallBack() {
        // Called from scrollerTask each time scrolling comes to rest after a touch, even when the
        // selection has not changed; setItems and setSeletion do not call it.
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Same rounding as the snap: the row nearest to y, counted past the offset blank rows, is
        // the one in the middle and gets SELECTED_COLOR; every other row gets UNSELECTED_COLOR.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position = y / itemHeight + offset + 1;
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(position == i ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once the row height is known, the height is forced to exactly displayItemCount rows
        // whatever the parent asks; before that the normal ScrollView measuring applies.
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the lift of the finger starts the snap; removing any pending task first keeps a
        // single polling chain running.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, NEW_CHECK);
        }
        return super.onTouchEvent(ev);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Two lines around the middle row; as the background it does not scroll with the items.
     */
    private class LineDrawable extends Drawable {
        private final Paint paint = new Paint();

        LineDrawable() {
            paint.setColor(LINE_COLOR);
            paint.setStrokeWidth(dip2px(1f));
        }

        @Override
        public void draw(Canvas canvas) {
            if (itemHeight == 0) {
                return;
            }
            int width = getWidth();
            // With offset rows above it, the middle row spans from itemHeight * offset to
            // itemHeight * (offset + 1); the lines cover the middle two thirds of the width, from
            // one sixth to five sixths.
            float top = itemHeight * offset;
            float bottom = itemHeight * (offset + 1);
            canvas.drawLine(width / 6f, top, width * 5 / 6f, top, paint);
            canvas.drawLine(width / 6f, bottom, width * 5 / 6f, bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
