/*
 * Stores reader and shelf preferences in the Hawk key-value store, one key per preference, and
 * reads them back with fixed defaults when nothing has been stored. Access goes through one lazily
 * created instance, and each getter reads storage on every call instead of caching. Setters that
 * affect layout (font size, paraLine, paraPage, background style) also call
 * PageRenderer.reloadSettings, so the renderer's cached pixel metrics follow the stored values;
 * the other setters only write.
 */
package com.garrolin.appread.render;

import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.Voice;

import java.util.List;

public class ReadSettings {
    /**
     * Storage keys: renaming one abandons values saved under the old key, and the getter falls
     * back to its default.
     */
    public static final String BG_STYLE_KEY = "readBgStyle";
    public static final String LAST_BG_STYLE_KEY = "lastReadBgStyle";
    public static final String FONT_SIZE_KEY = "readFontSize";
    public static final String PAGE_MODE_KEY = "readPageMode";
    public static final String SEGMENT_KEY = "readSegment";
    public static final String FONT_KEY = "readFont";
    public static final String PARA_LINE_KEY = "paraLine";
    public static final String PARA_PAGE_KEY = "paraPage";
    public static final String PAGE_VOLUME_KEY = "pageVolume";
    public static final String LIGHT_FOLLOW_KEY = "readLightFollow";
    public static final String LIGHT_KEY = "readLight";
    public static final String SHELL_VERTICAL_KEY = "shellVertical";
    public static final String SHELL_SORT_KEY = "shellSort";
    public static final String READ_AREA_KEY = "readArea";
    public static final String NOTCH_HEIGHT_KEY = "notchHeight";
    public static final String MODE_NIGHT_KEY = "modeNight";
    public static final String FIRST_LISTEN_KEY = "isFirstListen";
    public static final String LISTEN_SPEED_KEY = "listenSpeed";
    public static final String SPEAK_INDEX_KEY = "speakIndex";
    public static final String MODE_SWITCH_KEY = "modeSwitch";
    public static final String MODE_SCROLL_KEY = "modeScroll";
    public static final String CHAPTER_SORT_KEY = "chapterSort";
    public static final String LISTEN_CONFIG_KEY = "listenConfig";
    /**
     * Built by getInstance with double-checked locking; the instance has no fields of its own, so
     * all state lives in Hawk.
     */
    private static volatile ReadSettings instance;

    public static ReadSettings getInstance() {
        if (null == instance) {
            synchronized (ReadSettings.class) {
                if (null == instance) {
                    instance = new ReadSettings();
                }
            }
        }
        return instance;
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean isNightBg() {
        return getBgStyle() == PageStyle.BG_NIGHT;
    }

    public void setLightFollow(boolean lightFollow) {
        Hawk.put(LIGHT_FOLLOW_KEY, lightFollow);
    }

    /**
     * Returns Hawk.put's boolean result, so callers can see whether the write succeeded.
     */
    public boolean setChapterSort(boolean chapterSort) {
        return Hawk.put(CHAPTER_SORT_KEY, chapterSort);
    }

    public void setFirstListen(boolean firstListen) {
        Hawk.put(FIRST_LISTEN_KEY, firstListen);
    }

    public void setLight(int light) {
        Hawk.put(LIGHT_KEY, light);
    }

    public void setListenConfig(List<Voice> voices) { Hawk.put(LISTEN_CONFIG_KEY, voices); }

    public void setListenSpeed(int listenSpeed) {
        Hawk.put(LISTEN_SPEED_KEY, listenSpeed);
    }

    public void setNightMode(boolean nightMode) {
        Hawk.put(MODE_NIGHT_KEY, nightMode);
    }

    public void setNotchHeight(int height) {
        Hawk.put(NOTCH_HEIGHT_KEY, height);
    }

    public void setPageMode(PageMode pageMode) {
        Hawk.put(PAGE_MODE_KEY, pageMode);
    }

    /**
     * The style is stored before reloadSettings runs, so the renderer picks up the new style's
     * font and background colours.
     */
    public void setBgStyle(PageStyle pageStyle) {
        Hawk.put(BG_STYLE_KEY, pageStyle);
        PageRenderer.getInstance().reloadSettings();
    }

    public void setPageVolume(boolean pageVolume) {
        Hawk.put(PAGE_VOLUME_KEY, pageVolume);
    }

    /**
     * This index feeds PageRenderer's getLineSpacing; values outside 0..4 fall back to half the
     * font size.
     */
    public void setParaLine(int paraLine) {
        Hawk.put(PARA_LINE_KEY, paraLine);
        PageRenderer.getInstance().reloadSettings();
    }

    /**
     * This index feeds PageRenderer's getIndentPx; values outside 0..4 give a 25 dp margin.
     */
    public void setParaPage(int paraPage) {
        Hawk.put(PARA_PAGE_KEY, paraPage);
        PageRenderer.getInstance().reloadSettings();
    }

    public void setReadArea(int readArea) {
        Hawk.put(READ_AREA_KEY, readArea);
    }

    public void setFont(int font) {
        Hawk.put(FONT_KEY, font);
    }

    public void setModeScroll(boolean modeScroll) {
        Hawk.put(MODE_SCROLL_KEY, modeScroll);
    }

    public void setReadSegment(boolean segment) {
        Hawk.put(SEGMENT_KEY, segment);
    }

    /**
     * Returns Hawk.put's result, like setChapterSort.
     */
    public boolean setShellSort(boolean shellSort) {
        return Hawk.put(SHELL_SORT_KEY, shellSort);
    }

    public void setShellVertical(boolean shellVertical) {
        Hawk.put(SHELL_VERTICAL_KEY, shellVertical);
    }

    public void setSpeakIndex(int speakIndex) {
        Hawk.put(SPEAK_INDEX_KEY, speakIndex);
    }

    public void setModeSwitch(boolean modeSwitch) {
        Hawk.put(MODE_SWITCH_KEY, modeSwitch);
    }

    /**
     * The value is in sp; PageRenderer converts it to pixels during reloadSettings.
     */
    public void setFontSize(int fontSize) {
        Hawk.put(FONT_SIZE_KEY, fontSize);
        // 字体大小变更后重新加载PageRenderer的设置
        PageRenderer.getInstance().reloadSettings();
    }

    public boolean isChapterSort() {
        return Hawk.get(CHAPTER_SORT_KEY, true);
    }

    public int getLight() {
        // Default brightness is 127, because 255/2 uses integer division.
        return Hawk.get(LIGHT_KEY,255/2);
    }

    public List<Voice> getListenConfig() {
        // Returns null when no voice list has been stored, so callers must handle that case.
        return Hawk.get(LISTEN_CONFIG_KEY, null);
    }

    public int getListenSpeed() {
        // The stored value is capped at 9, with a default of 4; lower values are not bounded here.
        return Math.min(Hawk.get(LISTEN_SPEED_KEY, 4), 9);
    }

    public int getNotchHeight() {
        return Hawk.get(NOTCH_HEIGHT_KEY, 0);
    }

    public PageMode getPageMode() {
        return Hawk.get(PAGE_MODE_KEY, PageMode.COVER);
    }
    /**
     * Returns a display name for the page mode. The scroll flag overrides the stored PageMode, and
     * any mode not listed keeps the 左右滑动 default.
     */
    public String getPageModeName() {
        String mode = "左右滑动";
        if (isModeScroll()) {
            return "上下滑动";
        }
        switch (Hawk.get(PAGE_MODE_KEY, PageMode.COVER)) {
            case COVER:
                mode = "左右滑动";
                break;
            case NONE:
                mode = "无";
                break;
            case SIMULATION:
                mode = "仿真翻页";
                break;
            case SCROLL:
                mode = "上下滑动";
                break;
            case VERTICAL:
                mode = "上下翻页";

                break;
        }
        return mode;
    }
    public PageStyle getBgStyle() {
        // Defaults to BG_WHITE. PageRenderer reads its font colour, background colour and dot
        // drawable from this style.
        return Hawk.get(BG_STYLE_KEY, PageStyle.BG_WHITE);
    }
    /**
     * Display name of the stored background; styles not listed fall back to 白色.
     */
    public String getBgStyleName() {
        String bgStyle="白色";
        switch (Hawk.get(BG_STYLE_KEY, PageStyle.BG_WHITE)) {
            case BG_WHITE:
                bgStyle="白色";
                break;
            case BG_YELLOW:
                bgStyle = "黄色";
                break;
            case BG_GREEN:
                bgStyle= "绿色";
                break;
            case BG_BLUE:
                bgStyle="蓝色";

                break;
            case BG_NIGHT:
                bgStyle="黑色";

                break;
        }
        return bgStyle;
    }

    public boolean isPageVolume() {
        return Hawk.get(PAGE_VOLUME_KEY, true);
    }

    public int getParaLine() {
        // Default 2, which PageRenderer turns into a line gap of 3/4 of the font size.
        return Hawk.get(PARA_LINE_KEY, 2);
    }

    public int getParaPage() {
        // Default 0, which PageRenderer maps to a 22 dp margin.
        return Hawk.get(PARA_PAGE_KEY, 0);
    }

    public int getReadArea() {
        return Hawk.get(READ_AREA_KEY, 0);
    }

    public int getFont() {
        return Hawk.get(FONT_KEY, 0);
    }

    public int getSpeakIndex() {
        return Hawk.get(SPEAK_INDEX_KEY, 0);
    }

    public int getFontSize() {
        // Default 18 sp.
        return Hawk.get(FONT_SIZE_KEY, 18);
    }

    public boolean isFirstListen() {
        return Hawk.get(FIRST_LISTEN_KEY, true);
    }

    public Boolean getLightFollow() {
        // Returns a boxed Boolean, defaulting to true when nothing has been stored.
        return Hawk.get(LIGHT_FOLLOW_KEY, true);
    }

    public boolean isNightMode() {
        return Hawk.get(MODE_NIGHT_KEY, false);
    }

    public boolean isModeSwitch() {
        return Hawk.get(MODE_SWITCH_KEY, false);
    }

    public boolean isModeScroll() {
        return Hawk.get(MODE_SCROLL_KEY, false);
    }

    public boolean isReadSegment() {
        return Hawk.get(SEGMENT_KEY, true);
    }

    public boolean isShellSort() {
        return Hawk.get(SHELL_SORT_KEY, true);
    }

    public boolean isShellVertical() {
        return Hawk.get(SHELL_VERTICAL_KEY, true);
    }
}
