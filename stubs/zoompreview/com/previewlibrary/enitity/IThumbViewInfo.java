/* Stand-in for ZoomPreviewPicture's IThumbViewInfo (not served by any registry): one image to
 * preview. */
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();
}
