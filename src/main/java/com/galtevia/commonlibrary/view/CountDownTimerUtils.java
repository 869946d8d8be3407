/*
 * Runs the countdown on a resend-verification-code button. A 60-second CountDownTimer ticking once
 * a second disables the TextView and shows the seconds left. When it ends, it restores the
 * button's text, color and enabled state and notifies an optional listener. setFinish applies the
 * same reset at once but does not cancel the underlying timer.
 */
package com.galtevia.commonlibrary.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    private OnTimeFinishListener onTimeFinishListener;

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    public CountDownTimerUtils(TextView textView) {
        // 60000 ms in total, with a tick every 1000 ms.
        super(60000, 1000);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick, so taps can't start a new request while counting down.
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Integer division drops the fraction, e.g. 59400 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "S重新发送");
        mTextView.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        mTextView.setTextColor(Color.parseColor("#FFF03B43"));
        // The listener is optional, so it is called only when one has been set.
        if (onTimeFinishListener != null){
            onTimeFinishListener.onTimeFinish();
        }
    }

    public void setFinish(){
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        mTextView.setTextColor(Color.parseColor("#FFF03B43"));
        if (onTimeFinishListener != null){
            onTimeFinishListener.onTimeFinish();
        }
    }

    public interface OnTimeFinishListener{
        void onTimeFinish();
    }
}
