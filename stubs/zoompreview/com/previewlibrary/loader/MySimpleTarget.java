/* Stand-in for ZoomPreviewPicture's MySimpleTarget (not served by any registry): told when an
 * image has loaded. */
package com.previewlibrary.loader;

public interface MySimpleTarget {

    void onResourceReady();
}
