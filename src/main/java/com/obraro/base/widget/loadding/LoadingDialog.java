/*
 * Shows a LoadingView in a styled dialog and implements IMessageLoader by mapping its calls onto
 * the dialog: isLoading reports isShowing, and recycle dismisses.
 */
package com.obraro.base.widget.loadding;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obraro.base.R;

/**
 * 加载中对话框，内容为 LoadingView
 */
public class LoadingDialog extends Dialog implements IMessageLoader {

	private final TextView msgText;

	public LoadingDialog(Context context, String message) {
		super(context, R.style.esbase_LoadingDialogStyle);
		LoadingView loadingView = new LoadingView(context);
		setContentView(loadingView);
		// The message view is looked up once; updateMessage then only sets its text.
		msgText = loadingView.findViewById(loadingView.CONTENT_ID);
		updateMessage(message);
	}

	@Override
	public void updateMessage(String message) {
		msgText.setText(message);
	}

	@Override
	public boolean isLoading() {
		return isShowing();
	}

	@Override
	public void recycle() {
		dismiss();
	}
}
