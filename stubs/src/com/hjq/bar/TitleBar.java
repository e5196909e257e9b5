// Stand-in for TitleBar (com.hjq.bar), which no registry here serves.
package com.hjq.bar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        mLeftView = newTextView(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        // A text glyph stands in for the back arrow here, where the library shows an icon drawable
        // on the left view.
        mLeftView.setText("\u2039");
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mTitleView = newTextView(Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mRightView = newTextView(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setMinimumHeight(dp(48));
        readAttributes(attrs);
    }

    /** The library's layout attributes app:title and app:rightTitle (text or string resource), app:leftIcon="@null". */
    private void readAttributes(AttributeSet attrs) {
        Resources res = getResources();
        int title = res.getIdentifier("title", "attr", getContext().getPackageName());
        int rightTitle = res.getIdentifier("rightTitle", "attr", getContext().getPackageName());
        int leftIcon = res.getIdentifier("leftIcon", "attr", getContext().getPackageName());
        // Only title, rightTitle and leftIcon are read here, and the library's other attributes,
        // such as leftTitle or titleColor, are ignored.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && id == leftIcon && attrs.getAttributeResourceValue(i, -1) == 0) {
                mLeftView.setVisibility(GONE); // no back arrow
            }
            if (id == 0 || (id != title && id != rightTitle)) {
                continue;
            }
            int ref = attrs.getAttributeResourceValue(i, 0);
            CharSequence text = ref != 0 ? res.getText(ref) : attrs.getAttributeValue(i);
            (id == title ? mTitleView : mRightView).setText(text);
        }
    }

    private TextView newTextView(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(0xFF222222);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
        addView(view, lp);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }
}
