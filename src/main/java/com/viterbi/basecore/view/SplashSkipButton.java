/*
 * A plain TextView whose only constructor is the one used when inflating from layout XML.
 */
package com.viterbi.basecore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 开屏广告的“跳过”按钮
 * */
public class SplashSkipButton extends TextView {
    public SplashSkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
