package com.garrolin.apphome.ui.interfaces;

import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;

/**
 * A library component reports the tapped item together with the frame it belongs to.
 */
public interface OnJumpListener {
    void onJump(LibraryItem item, LibraryFrame frame);
}
