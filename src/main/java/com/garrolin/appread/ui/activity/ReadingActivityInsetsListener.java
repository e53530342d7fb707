/*
 * Forwards each window-insets dispatch to the owning ReadingActivity, then returns the same insets
 * object unchanged, so none are consumed and views below still receive them.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ReadingActivityInsetsListener implements OnApplyWindowInsetsListener {
  public final ReadingActivity activity;

  public ReadingActivityInsetsListener(ReadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    activity.onApplyWindowInsets(view, insets);
    return insets;
  }
}
