package com.fm.openinstall.listener;

import sdk.install.core.model.AppData;
import sdk.install.core.model.ErrorInfo;

/**
 * 类描述：APP安装处理监听器
 */
public interface AppInstallListener {
	/**
	 * 安装数据获取完成时回调
	 *
	 * @param appData
	 *            安装携带的数据
	 * @param error
	 *            error携带的错误信息
	 */
	void onInstallFinish(AppData appData, ErrorInfo error);
}
