/*
 * Callback interface that reports a follow click with a tag id and an integer isCancel flag.
 */
package com.garrolin.appcommunity.ui.interfaces;

public interface OnFollowClickListener {

    void onListenClick(String tagId, int isCancel);

}
