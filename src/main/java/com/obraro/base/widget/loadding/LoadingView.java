/*
 * Builds a loading indicator entirely in code, in initView, which every constructor calls: a
 * rounded, semi-transparent card holding a vertical column with a RotateView above a single-line
 * white TextView. LOADING_ID and CONTENT_ID are set as the ids of the spinner and the text, so
 * both can be found with findViewById on this view.
 */
package com.obraro.base.widget.loadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obraro.base.utils.SizeUtils;

/**
 * <pre>
 *  视图加载视图
 * </pre>
 */
public class LoadingView extends FrameLayout {

	public int LOADING_ID = 0x00000100;
	public int CONTENT_ID = 0x00000101;

	private FrameLayout.LayoutParams params;
	private LinearLayout.LayoutParams layoutParams;

	public LoadingView(Context context) {
		super(context);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		Context context = getContext();
		// Every size below is a multiple of this one unit from SizeUtils.dp2px(1f), so 110*width,
		// 7*width and 12*width all scale together.
		int width = SizeUtils.dp2px(1f);

		// The params field is reused: here it centers this view at wrap-content size, and later it
		// is replaced by a fixed 110 by 110 unit square for the inner column.
		this.params = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.params.gravity = Gravity.CENTER;
		setLayoutParams(this.params);
		//准备包含布局
		CardView cardView = new CardView(context);
		cardView.setCardBackgroundColor(0x78000000);
		cardView.setRadius(7*width);
		// With zero elevation the card draws no shadow, only its fill color and rounded corners.
		cardView.setCardElevation(0);
		this.params = new FrameLayout.LayoutParams(110*width, 110*width);
		//准备内容
		LinearLayout content = new LinearLayout(context);
		content.setLayoutParams(this.params);
		content.setGravity(Gravity.CENTER);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(10*width, 10*width, 10*width, 10*width);
		this.layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.layoutParams.setMargins(12*width, 12*width, 12*width, 12*width);
        //准备加载视图
		RotateView rotateView = new RotateView(context);
		rotateView.setId(LOADING_ID);
		rotateView.setLayoutParams(this.layoutParams);
		this.layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//准备描述文字
		TextView msgText = new TextView(context);
		msgText.setId(CONTENT_ID);
		msgText.setTextColor(0xFFffffff);
		msgText.setTextSize(13f);
		msgText.setSingleLine();
		msgText.setGravity(Gravity.CENTER);
		//添加内容
		addView(cardView);
		cardView.addView(content);
		content.addView(rotateView);
		content.addView(msgText);
	}

}
