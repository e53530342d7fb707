/*
 * Binds each reading color scheme to a fixed set of twenty Android resource IDs: colors, drawables
 * and layouts for text, background, toolbar, page-mode controls, progress thumb, segment bar,
 * chapter list and option dialogs. Each constant passes its IDs by position to the single
 * constructor, which stores them in fields that plain getters return. The values are resource IDs,
 * not resolved colors or inflated views, so callers must resolve them through Android resources
 * before use. Enum constants are process-wide singletons, so the setters change a scheme for every
 * holder of that constant.
 */
package com.garrolin.appread.server.entity.reading;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.garrolin.appread.R;

/**
 * 当前阅读的配色模式
 */
public enum PageStyle {
    // 阅读模式
    BG_WHITE(R.color.read_color_font_white,
            R.color.read_color_bg_white,
            R.color.read_color_time_white,
            R.color.read_color_select_white,
            R.color.read_color_tool_white,
            R.color.read_color_button_white,
            R.drawable.read_page_mode_white_selector,
            R.color.read_text_mode_selector_white,
            R.drawable.read_progress_light_thumb_white,
            R.color.read_color_segment_line_white,
            R.color.read_color_segment_dot_white,
            R.color.read_color_segment_max_white,
            R.layout.read_dialog_chapter_white,
            R.layout.read_item_dialog_chapter_volume_white,
            R.layout.read_item_dialog_chapter_white,
            R.layout.read_dialog_read_option_white,
            R.color.read_text_chapter_lock_selector_white,
            R.color.read_color_progress_white,
            R.color.read_color_end_option_white,
            R.drawable.read_dot_white),
    /**
     * Arguments match the constructor by position, not by name: the 18th is progressColor, the
     * 19th optionColor and the 20th dotDefault, which differs from the field declaration order
     * below. Swapping two IDs of the same kind still compiles but shows the wrong resource.
     */
    BG_YELLOW(R.color.read_color_font_yellow,
            R.color.read_color_bg_yellow,
            R.color.read_color_time_yellow,
            R.color.read_color_select_yellow,
            R.color.read_color_tool_yellow,
            R.color.read_color_button_yellow,
            R.drawable.read_page_mode_yellow_selector,
            R.color.read_text_mode_selector_yellow,
            R.drawable.read_progress_light_thumb_yellow,
            R.color.read_color_segment_line_yellow,
            R.color.read_color_segment_dot_yellow,
            R.color.read_color_segment_max_yellow,
            R.layout.read_dialog_chapter_yellow,
            R.layout.read_item_dialog_chapter_volume_yellow,
            R.layout.read_item_dialog_chapter_yellow,
            R.layout.read_dialog_option_yellow,
            R.color.read_text_chatper_lock_selector_yellow,
            R.color.read_color_progress_yellow,
            R.color.read_color_end_option_yellow,
            R.drawable.read_dot_yellow),
    BG_GREEN(R.color.read_color_font_green,
            R.color.read_color_bg_green,
            R.color.read_color_time_green,
            R.color.read_color_select_green,
            R.color.read_color_tool_green,
            R.color.read_color_button_green,
            R.drawable.read_page_mode_green_selector,
            R.color.read_text_mode_selector_green,
            R.drawable.read_progress_light_thumb_green,
            R.color.read_color_segment_line_green,
            R.color.read_color_segment_dot_green,
            R.color.read_color_segment_max_green,
            R.layout.read_dialog_chapter_green,
            R.layout.read_item_dialog_chapter_volume_green,
            R.layout.read_item_dialog_chapter_green,
            R.layout.read_dialog_option_green,
            R.color.read_text_chapter_lock_selector_green,
            R.color.read_color_progress_green,
            R.color.read_color_end_option_green,
            R.drawable.read_dot_green),
    /**
     * Like every constant here, this one supplies exactly twenty IDs, so adding a slot means
     * changing the constructor and all five constants together.
     */
    BG_BLUE(R.color.read_color_font_blue,
            R.color.read_color_bg_blue,
            R.color.read_color_time_blue,
            R.color.read_color_select_blue,
            R.color.read_color_tool_blue,
            R.color.read_color_button_blue,
            R.drawable.read_page_mode_blue_selector,
            R.color.read_text_mode_selector_blue,
            R.drawable.read_progress_light_thunb_blue,
            R.color.read_color_segment_line_blue,
            R.color.read_color_segment_dot_blue,
            R.color.read_color_segment_max_blue,
            R.layout.read_dialog_chapter_blue,
            R.layout.read_item_dialog_chapter_volume_blue,
            R.layout.read_item_dialog_chapter_blue,
            R.layout.read_dialog_option_blue,
            R.color.read_text_chapter_lock_selector_blue,
            R.color.read_color_progress_blue,
            R.color.read_color_end_option_blue,
            R.drawable.read_dot_blue),
    /**
     * The semicolon after this last constant is required before the fields and methods that
     * follow.
     */
    BG_NIGHT(R.color.read_color_font_night,
            R.color.read_color_bg_night,
            R.color.read_color_time_night,
            R.color.read_color_select_night,
            R.color.read_color_tool_night,
            R.color.read_color_button_night,
            R.drawable.read_page_mode_night_selector,
            R.color.read_text_mode_selector_night,
            R.drawable.read_progress_light_thumb_night,
            R.color.read_color_segment_line_night,
            R.color.read_color_segment_dot_night,
            R.color.read_color_segment_max_night,
            R.layout.read_dialog_chapter_night,
            R.layout.read_item_dialog_chapter_volume_night,
            R.layout.read_item_dialog_chapter_night,
            R.layout.read_dialog_option_night,
            R.color.read_text_chapter_lock_selector_night,
            R.color.read_color_progress_night,
            R.color.read_color_end_option_night,
            R.drawable.read_dot_night);

    /**
     * Fields hold raw R IDs as plain ints. They are not final because the setters below reassign
     * them on the shared constant.
     */
    private int fontColor;
    private int bgColor;
    private int timeColor;
    private int selectColor;
    private int toolColor;
    private int buttonColor;
    private int pageModeButton;
    private int pageModeText;
    private int thumb;
    private int segmentLine;
    /**
     * In every constant, segmentBg is filled from a segment_dot color resource and segmentMaxBg
     * from a segment_max one.
     */
    private int segmentBg;
    private int segmentMaxBg;
    /**
     * chapterDialog, volumeListLayout, chapterListLayout and readOptionDialog hold layout IDs,
     * which are used for inflation rather than color lookup.
     */
    private int chapterDialog;
    private int volumeListLayout;
    private int chapterListLayout;
    private int readOptionDialog;
    private int chapterListText;
    /**
     * dotDefault is declared before progressColor and optionColor but is passed last to the
     * constructor; assignment is by name, so the order difference has no effect.
     */
    private int dotDefault;
    private int progressColor;
    private int optionColor;

    /**
     * The annotations only document and lint-check the expected resource type; at runtime each
     * parameter is a plain int stored unchanged.
     */
    PageStyle(@ColorRes int fontColor,
              @ColorRes int bgColor,
              @ColorRes int timeColor,
              @ColorRes int selectColor,
              @ColorRes int toolColor,
              @ColorRes int buttonColor,
              @DrawableRes int pageModeButton,
              @ColorRes int pageModeText,
              @DrawableRes int thumb,
              @ColorRes int segmentLine,
              @ColorRes int segmentBg,
              @ColorRes int segmentMaxBg,
              @LayoutRes int chapterDialog,
              @LayoutRes int volumeListLayout,
              @LayoutRes int chapterListLayout,
              @LayoutRes int readOptionDialog,
              @ColorRes int chapterListText,
              @ColorRes int progressColor,
              @ColorRes int optionColor,
              @DrawableRes int dotDefault) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.timeColor = timeColor;
        this.selectColor = selectColor;
        this.toolColor = toolColor;
        this.buttonColor = buttonColor;
        this.pageModeButton = pageModeButton;
        this.pageModeText = pageModeText;
        this.thumb = thumb;
        this.segmentLine = segmentLine;
        this.segmentBg = segmentBg;
        this.segmentMaxBg = segmentMaxBg;
        this.chapterDialog = chapterDialog;
        this.volumeListLayout = volumeListLayout;
        this.chapterListLayout = chapterListLayout;
        this.readOptionDialog = readOptionDialog;
        this.chapterListText = chapterListText;
        this.dotDefault = dotDefault;
        this.progressColor = progressColor;
        this.optionColor = optionColor;
    }

    /**
     * Returns the color resource ID for the page background, which must be resolved through the
     * app's Resources before drawing.
     */
    public int getBgColor() {
        return bgColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getChapterDialog() {
        return chapterDialog;
    }

    public int getChapterListLayout() {
        return chapterListLayout;
    }

    public int getChapterListText() {
        return chapterListText;
    }

    public int getDotDefault() {
        return dotDefault;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getOptionColor() {
        return optionColor;
    }

    public int getPageModeButton() {
        return pageModeButton;
    }

    public int getPageModeText() {
        return pageModeText;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getReadOptionDialog() {
        return readOptionDialog;
    }

    public int getSegmentBg() {
        return segmentBg;
    }

    public int getSegmentLine() {
        return segmentLine;
    }

    public int getSegmentMaxBg() {
        return segmentMaxBg;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getThumb() {
        return thumb;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public int getToolColor() {
        return toolColor;
    }

    public int getVolumeListLayout() {
        return volumeListLayout;
    }

    /**
     * Setters take unannotated ints and write to the enum constant itself, so a change applies to
     * every reader of this style for the rest of the process. There is no reset to the constructor
     * values.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setChapterDialog(int chapterDialog) {
        this.chapterDialog = chapterDialog;
    }

    public void setChapterListLayout(int chapterListLayout) {
        this.chapterListLayout = chapterListLayout;
    }

    public void setChapterListText(int chapterListText) {
        this.chapterListText = chapterListText;
    }

    public void setDotDefault(int dotDefault) {
        this.dotDefault = dotDefault;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setOptionColor(int optionColor) {
        this.optionColor = optionColor;
    }

    public void setPageModeButton(int pageModeButton) {
        this.pageModeButton = pageModeButton;
    }

    public void setPageModeText(int pageModeText) {
        this.pageModeText = pageModeText;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setReadOptionDialog(int readOptionDialog) {
        this.readOptionDialog = readOptionDialog;
    }

    public void setSegmentBg(int segmentBg) {
        this.segmentBg = segmentBg;
    }

    public void setSegmentLine(int segmentLine) {
        this.segmentLine = segmentLine;
    }

    public void setSegmentMaxBg(int segmentMaxBg) {
        this.segmentMaxBg = segmentMaxBg;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setToolColor(int toolColor) {
        this.toolColor = toolColor;
    }

    /**
     * As with the other setters, nothing checks that the new value is actually a layout ID.
     */
    public void setVolumeListLayout(int volumeListLayout) {
        this.volumeListLayout = volumeListLayout;
    }
}
