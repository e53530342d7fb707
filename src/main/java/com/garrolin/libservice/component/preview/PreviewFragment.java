package com.garrolin.libservice.component.preview;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * 图片预览中的一页，点击关闭预览
 */
public class PreviewFragment extends BasePhotoFragment {
}
