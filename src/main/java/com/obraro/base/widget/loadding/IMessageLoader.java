package com.obraro.base.widget.loadding;

/**
 * 加载消息Loader接口
 */
public interface IMessageLoader {

	/**
	 * 设置是否可以返回
	 *
	 * @param cancelable true:可以 false:不可以
	 */
	void setCancelable(boolean cancelable);

	/**
	 * 显示加载
	 */
	void show();

	/**
	 * 消失加载
	 */
	void dismiss();

	/**
	 * 更新显示消息
	 *
	 * @param message
	 */
	void updateMessage(String message);

	/**
	 * 是否在加载中
	 *
	 * @return true:加载中 false:未加载
	 */
	boolean isLoading();

	/**
	 * 销毁资源
	 */
	void recycle();
}
