package com.fm.openinstall.listener;

import sdk.install.core.model.AppData;
import sdk.install.core.model.ErrorInfo;

/**
 * 响应app唤醒的监听器
 */
public interface AppWakeUpListener {
	/**
	 * 获取app被拉起时携带的数据完成时回调
	 * 
	 * @param appData
	 *            app被拉起时携带的数据
	 * @param error
	 *            获取app被拉起错误信息
	 */
	void onWakeUpFinish(AppData appData, ErrorInfo error);
}
