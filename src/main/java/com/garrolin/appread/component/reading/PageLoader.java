/*
 * Splits a chapter's text into pages sized to the view and paints those pages into PageView
 * bitmaps: the background, header and footer, body text, paragraph markers and comment badges.
 * onSizeChanged measures the text area, and openCurrentChapter or loadCurrentChapter then reads
 * the chapter through the subclass's openReader and paginates it with paginateChapter. Three page
 * lists are held: prevPages, currentPages and nextPages. nextPage and prevPage move within
 * currentPages, or shift these lists at a chapter boundary and then preload the next neighbour.
 * When a chapter cannot be read locally, chapterChangeListener is asked to fetch it, and
 * onNextChapterLoaded or onPrevChapterLoaded re-read it later. pageState decides whether pages may
 * turn and what drawPageContent paints, and drawSegmentClicks depends on the paraRects that
 * drawPageContent fills for the same page.
 */
package com.garrolin.appread.component.reading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageParaRect;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.ParaRect;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libservice.utils.DateUtils;
import com.garrolin.libservice.utils.DisplayUtils;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.helper.manager.ReadRecordCache;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for
 *      text reading, pagination, drawing page(background, chapter name, time, battery, content)
 */
public abstract class PageLoader {
    protected static final String LOG_TAG = "PageLoader";

    /**
     * Converted to pixels as bottomBarHeight. onSizeChanged and refreshLayout subtract it twice
     * from the view height to size the text area, and it also sets the lower end of the segment
     * line and the band that the footer redraw clears.
     */
    private static final int BOTTOM_BAR_HEIGHT_DP = 44;
    /**
     * Added to 26 dp to give the top of the body text on pages without title lines: 51 dp plus any
     * notch height.
     */
    private static final int TOP_MARGIN_DP = 25;
    /**
     * Size of the page number and the clock. The footer text size also sets the height of the
     * progress box drawn beside the clock.
     */
    private static final int FOOTER_TEXT_SP = 12;

    // page state:
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;
    public static final int STATE_PENDING = 5;
    /**
     * canTurnPage refuses turns in LOADING, ERROR and PENDING, and drawPageContent paints a
     * centred notice in every state except READY.
     */
    protected int pageState = STATE_LOADING;

    private final Context context;
    private final PageView pageView;

    // book id and first chapter
    protected String bookId;
    /**
     * Chapter whose pages are in currentPages. notifyChapterChange re-reads it from chapters at
     * chapterIndex whenever chapterIndex is in range.
     */
    private Chapter currentChapter;

    /**
     * Set from a chapter's sort number and then used directly as an index into chapters.
     */
    protected int chapterIndex;
    /**
     * Holds chapterIndex from before the latest chapter change. updateCurrentPage compares the two
     * to tell which way the last switch went.
     */
    private int lastChapterIndex;

    /**
     * Page range to display
     */
    private TxtPage lastPage;
    /**
     * lastPage is the page shown before the latest turn; updateCurrentPage restores it when it
     * falls back to the previous page.
     */
    private TxtPage currentPage;
    /**
     * Width subtracted from contentWidth when segment reading is on, leaving room for the marker
     * column drawn 22 to 23 dp from the right edge.
     */
    private int headerMargin = SizeUtils.dp2px(23);

    /**
     * Pending pages(to be preload)
     */
    private List<TxtPage> prevPages;
    /**
     * Pages of the neighbouring chapters, paginated ahead of time. null means not loaded, which
     * makes loadNextChapter and loadPrevChapter ask the listener for the chapter.
     */
    private List<TxtPage> nextPages;
    /**
     * Pages of the chapter being read. When the chapter is empty, this holds one placeholder page
     * with an empty line list.
     */
    private List<TxtPage> currentPages;

    /**
     * Page style settings
     */
    protected boolean showChapterTitle;

    /**
     * Only stored here; no drawing code in this class reads it.
     */
    protected boolean animEnabled;
    /**
     * All colours below are resolved from resource ids in applyPageStyle.
     */
    private int fontColor;
    private int timeColor;
    private int whiteColor;
    private int bgColor;
    private int selectColor;

    /**
     * Left inset of every text line. contentWidth also takes it off the right side, and the
     * progress box is placed this far from the right edge.
     */
    private int paddingLeft;

    /**
     * Width passed to breakText in paginateChapter, so it decides how many characters fit on one
     * line.
     */
    private int contentWidth;
    private int textWidth;

    /**
     * Text sizes
     */
    private int headerTextSize;
    /**
     * Pixel size of body text. titleTextSize is 1.4 times this, truncated to an int.
     */
    private int contentTextSize;
    private int titleTextSize;

    /**
     * Page content space
     */
    private int paraSpacing;
    /**
     * paraSpacing is the gap after a body line and lineSpacing the gap after a title line; the
     * Total fields are twice these and are used at paragraph and title ends.
     */
    private int lineSpacing;
    private int paraSpacingTotal;
    private int lineSpacingTotal;

    /**
     * Concrete dimension
     */
    private int navBarHeight;
    private int viewWidth;
    private int viewHeight;
    private int bottomBarHeight;
    /**
     * Vertical budget that paginateChapter spends per page: the view height minus two bottom bars,
     * minus the notch, and minus the status bar when readArea is 2.
     */
    private int remainHeight;
    /**
     * Notch height from ImmersionBar; every use clamps it with Math.max against 0 or tests it for
     * > 0.
     */
    private int notchHeight;

    /**
     * Paints
     */
    private TextPaint headerPaint;
    private TextPaint contentPaint;
    private TextPaint titlePaint;
    private Paint secondaryPaint;
    private Paint footerPaint;
    private Paint batteryPaint;
    private Paint bgPaint;
    private Paint selectPaint;

    /**
     * Ordered chapter list that chapterIndex points into. It starts with only the first chapter
     * until setChapterList replaces it.
     */
    protected List<Chapter> chapters = new ArrayList<>();
    protected OnPageChangeListener pageChangeListener;
    protected OnChapterChangeListener chapterChangeListener;

    private int segmentLineColor;
    private int segmentBgColor;
    private int segmentMaxBgColor;
    private Paint segmentLinePaint;
    private Paint segmentBgPaint;
    private Paint segmentMaxBgPaint;
    private TextPaint badgeTextPaint;
    private int badgeTextSize = SizeUtils.sp2px(9);

    /**
     * Comment counts per paragraph, matched by paragraph index against a Line's comment index.
     */
    private List<SegmentNum> segmentNums = new ArrayList<>();
    /**
     * Comment indices of the paragraphs drawn on the current page, in drawing order. Entry i is
     * paired with paraRects entry i in drawSegmentClicks.
     */
    private List<Integer> commentIndices = new ArrayList<>();
    /**
     * Tap areas for the paragraph markers, rebuilt on each full draw and returned live by
     * getSegmentClicks.
     */
    private List<SegmentClick> segmentClicks = new ArrayList<>();
    /**
     * For the page last drawn: one entry per paragraph, each holding the rectangle of every line
     * the paragraph has on that page.
     */
    public List<ParaRect> paraRects = new ArrayList<>();
    /**
     * Snapshot of paraRects per page, keyed only by page position; the value also carries the
     * chapter id.
     */
    public Map<Integer, PageParaRect> pageParaRects = new HashMap<>();
    /**
     * Vertical baseline offset used with the badge circle so the count text is centred in it; see
     * initPaints.
     */
    private float badgeTextOffset;
    /**
     * Saved reading position. Its para is the comment index of a paragraph, and 0 is treated as no
     * position.
     */
    private ReadRecord readRecord;
    /**
     * Lets the saved record move the reader to its page once. The first load that uses it clears
     * the flag.
     */
    private boolean needJumpToRecord = true;

    /**
     * The order is required: initSettings computes the text sizes that initPaints hands to the
     * paints. initPaints ends in applyPageStyle, which needs pageView to be assigned already.
     */
    public PageLoader(PageView pageView, String bookId, Chapter firstChapter) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.bookId = bookId;
        this.chapters.add(firstChapter);
        this.currentChapter = firstChapter;
        this.chapterIndex = firstChapter.getSortNum();
        initSettings();
        initPaints();
        pageView.resetPageAnim();
    }

    /**
     * Initialize default settings parameters
     */
    private void initSettings() {
        // Integer.parseInt throws NumberFormatException if bookId is not a decimal number, and
        // this happens inside the constructor.
        readRecord = ReadRecordCache.getInstance().getRecord(Integer.parseInt(bookId));
        paddingLeft = getPaddingByLevel(ReadSettings.getInstance().getParaPage());
        bottomBarHeight = SizeUtils.dp2px(BOTTOM_BAR_HEIGHT_DP);
        navBarHeight = DisplayUtils.getStatusBarHeight();
        // Fills the text and spacing sizes that initPaints reads next.
        applyFontSize(ReadSettings.getInstance().getFontSize());
    }

    /**
     * Resets the content, title and header paints to the default typeface.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        contentPaint.setTypeface(typeface);
        titlePaint.setTypeface(typeface);
        headerPaint.setTypeface(typeface);
    }

    /**
     * Initialize the paints
     */
    private void initPaints() {
        // Colours taken from fields here are still 0 when called from the constructor.
        // applyPageStyle at the end of this method sets the real colours on these paints.
        footerPaint = new Paint();
        footerPaint.setColor(fontColor);
        footerPaint.setTextAlign(Paint.Align.LEFT);
        footerPaint.setTextSize(SizeUtils.sp2px(FOOTER_TEXT_SP));
        footerPaint.setAntiAlias(true);
        footerPaint.setSubpixelText(true);

        contentPaint = new TextPaint();
        contentPaint.setColor(fontColor);
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setAntiAlias(true);

        titlePaint = new TextPaint();
        titlePaint.setColor(fontColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setAntiAlias(true);

        // header setting
        headerPaint = new TextPaint();
        headerPaint.setColor(timeColor);
        headerPaint.setTextSize(headerTextSize);
        headerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        headerPaint.setTypeface(Typeface.DEFAULT);
        headerPaint.setAntiAlias(true);

        batteryPaint = new Paint();
        batteryPaint.setColor(ContextCompat.getColor(context, R.color.text_333));
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);

        secondaryPaint = new Paint();
        secondaryPaint.setColor(ContextCompat.getColor(context, R.color.text_333));

        selectPaint = new Paint();
        selectPaint.setColor(ContextCompat.getColor(context, ReadSettings.getInstance().getBgStyle().getSelectColor()));

        segmentLinePaint = new Paint();
        segmentLinePaint.setColor(segmentLineColor);
        segmentLinePaint.setAntiAlias(true);
        segmentLinePaint.setDither(true);

        segmentBgPaint = new Paint();
        segmentBgPaint.setColor(segmentBgColor);
        segmentBgPaint.setAntiAlias(true);
        segmentBgPaint.setDither(true);

        segmentMaxBgPaint = new Paint();
        segmentMaxBgPaint.setColor(segmentMaxBgColor);
        segmentMaxBgPaint.setAntiAlias(true);
        segmentMaxBgPaint.setDither(true);

        badgeTextPaint = new TextPaint();
        badgeTextPaint.setColor(whiteColor);
        badgeTextPaint.setTextSize(badgeTextSize);
        badgeTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        badgeTextPaint.setTypeface(Typeface.DEFAULT);
        badgeTextPaint.setFakeBoldText(true);
        badgeTextPaint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = badgeTextPaint.getFontMetrics();
        // (bottom - top) / 2 - bottom is the baseline shift that centres the glyph box on a point.
        // drawCommentBadge also subtracts sp2px(9) / 2, which cancels the badgeTextSize / 2 added
        // here. For example, with top -24, bottom 6 and size 27: 15 - 6 + 13 = 22, minus 13 gives
        // 9 below the circle centre.
        badgeTextOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + badgeTextSize / 2;

        bgPaint = new Paint();

        // Also saves the style into ReadSettings and redraws the current page, which is why the
        // paints must exist before this call.
        applyPageStyle(ReadSettings.getInstance().getBgStyle());
        applyTypeface();
    }

    /**
     * Check whether a non-empty line holds only line breaks or whitespace
     */
    private boolean isBlankLine(String paragraph) {
        // Null or empty input counts as not blank. Only a non-empty string made entirely of line
        // breaks and whitespace returns true: for example "  \r\n" gives true and "a\n" gives
        // false.
        if (paragraph == null || TextUtils.isEmpty(paragraph))
            return false;
        else {
            paragraph = paragraph.replaceAll("\n", "");
            paragraph = paragraph.replaceAll("\r\n", "");
            if (paragraph.length() == 0 || paragraph.replaceAll("\\s", "").length() == 0)
                return true;
        }

        return false;
    }

    /**
     * Does nothing without a listener or with an out-of-range index. Setting LOADING blocks page
     * turns until a later load sets another state.
     */
    private void requestCurrentChapter(boolean reloadCurrentChapterOnFail) {
        if (chapterChangeListener != null) {
            if (chapterIndex >= 0 && chapterIndex < chapters.size()) {
                pageState = STATE_LOADING;
                chapterChangeListener.requestChapters(chapters.get(chapterIndex), reloadCurrentChapterOnFail, false);
            }
        }
    }

    /**
     * Split the chapter title and content into pages
     */
    private List<TxtPage> paginateChapter(Chapter chapter, BufferedReader reader) {
        // The first pass of the outer loop lays out the chapter name as the title, and later
        // passes lay out each line that reader returns. Each wrapped line is charged its text size
        // against a local height budget. Once the budget reaches 0 or below, the lines gathered so
        // far become a page and the budget resets, and the same text is tried again on the new
        // page. Title lines are counted into back, which becomes the page's titleLines.
        List<TxtPage> pages = new ArrayList<>();
        List<Line> pageLineList = new ArrayList<>();
        List<Line> paraLineList = new ArrayList<>();
        // A local copy, so the remainHeight field stays the per-page starting budget.
        int remainHeight = this.remainHeight;
        // Paragraph counter stored on every Line. Title lines get 0 and the body starts at 1,
        // because the counter is bumped once after the title.
        int commentIndex = 0;
        String paragraph = chapter.getChapterName();

        // How far the budget was already below zero before the overflowing line; it is stored on
        // the next page that gets cut.
        int offset = 0;
        int back = 0;
        boolean titleLinesCount = true;

        try {
            // The || short-circuits on the first pass, so the reader is not consumed until the
            // title has been laid out.
            while (titleLinesCount || (paragraph = reader.readLine()) != null) {
                if (titleLinesCount) {
                    // Reserves 28 dp above the title before its first line is charged.
                    remainHeight -= SizeUtils.dp2px(28);
                    if (!TextUtils.isEmpty(paragraph))
                        paragraph = paragraph.replace('　', ' ').trim();
                } else {
                    // Empty source lines add nothing and cost no height.
                    if (paragraph.equals("")) continue;
                    // The trailing "\n" marks the paragraph end. A line that carries it closes the
                    // paragraph below, and drawPageContent uses it to add paragraph spacing and
                    // the marker.
                    paragraph = "  " + paragraph.replace('　', ' ').trim() + "\n";
                    paragraph = TextFormatUtils.toFullWidthIndent(paragraph);
                }

                while (paragraph.length() > 0) {
                    int paintSize = (titleLinesCount ? titleTextSize : contentTextSize);
                    int breakPointIndex;

                    // last keeps the budget from before this line, and feeds the offset computed
                    // when the page is cut.
                    remainHeight -= paintSize;
                    int last = remainHeight + paintSize;

                    // Cuts a page with the lines so far. Example: a budget of 10 with 40-pixel
                    // text gives -30, so last is 10 and offset is 0. A budget of -5 left by
                    // spacing gives last -5 and offset 5.
                    if (remainHeight <= 0) {
                        TxtPage page = new TxtPage();
                        page.setChapter_id(chapter.getChapterId());
                        page.setChapter_name(chapter.getChapterName());
                        page.setChapterSort(chapter.getSortNum());
                        page.setPosition(pages.size());
                        page.setTitle(new Line(chapter.getChapterName(), 0));
                        page.setLines(new ArrayList<>(pageLineList));
                        page.setTitleLines(back);
                        page.setOffset(offset);
                        pages.add(page);
                        pageLineList.clear();

                        if (last < 0) {
                            offset = Math.abs(last);
                        } else {
                            offset = 0;
                        }

                        back = 0;
                        // Pages after the first start 7 dp shorter than the field's budget.
                        remainHeight = this.remainHeight - SizeUtils.dp2px(7);
                        // Continues without shortening paragraph, so the line that did not fit
                        // becomes the first line of the new page.
                        continue;
                    }

                    if (titleLinesCount) {
                        breakPointIndex = titlePaint.breakText(paragraph, true, contentWidth, null);
                    } else {
                        // Measures at most the first 100 characters, so a single line never takes
                        // more than 100 characters.
                        if (paragraph.length() > 100) {
                            breakPointIndex = contentPaint.breakText(paragraph.substring(0, 100), true, contentWidth, null);
                        } else {
                            breakPointIndex = contentPaint.breakText(paragraph, true, contentWidth, null);
                        }
                    }
                    // If the character just after the break is one of these marks, it is pulled
                    // onto this line so that the next line does not start with it. The line then
                    // runs one character past the measured width.
                    if (paragraph.length() >= breakPointIndex + 1) {
                        if (paragraph.substring(0, breakPointIndex + 1).endsWith("，") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("。") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("？") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("……") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("…") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("—") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("——") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("”") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("“") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("！") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("：") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("、") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("【") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("】") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("；") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("·") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("～") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("（") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("》") ||
                                paragraph.substring(0, breakPointIndex + 1).endsWith("）")
                        )
                            breakPointIndex++;
                    }
                    // Next, a line break that directly follows the break point is taken onto this
                    // line: two characters for "\r" and one for "\n". Example: "…。\n" broken
                    // before 。 takes 。 above and then "\n" here, so the line closes the paragraph.
                    if (paragraph.length() >= breakPointIndex + 2 &&
                            paragraph.substring(0, breakPointIndex + 1).endsWith("\r")) {
                        breakPointIndex += 2;
                    } else {
                        if (paragraph.length() >= breakPointIndex + 2 &&
                                paragraph.substring(0, breakPointIndex + 1).endsWith("\n")) {
                            breakPointIndex++;
                        } else if (paragraph.length() >= breakPointIndex + 1 &&
                                paragraph.substring(0, breakPointIndex + 1).endsWith("\r")) {
                            breakPointIndex += 2;
                        } else if (paragraph.length() >= breakPointIndex + 1 &&
                                paragraph.substring(0, breakPointIndex + 1).endsWith("\n")) {
                            breakPointIndex++;
                        }
                    }
                    String lineText = paragraph.substring(0, breakPointIndex);

                    // skip break line; blank lines give their height back
                    if (!lineText.equals("\n")) {
                        if (!isBlankLine(lineText)) {
                            // This line closes a paragraph. It gets the whole paragraph's joined
                            // text, the paragraph counter advances, and body paragraphs charge the
                            // doubled paragraph spacing.
                            if (lineText.contains("\n") || lineText.contains("\r\n")) {
                                Line line = new Line(lineText, commentIndex);
                                paraLineList.add(line);
                                if (!paraLineList.isEmpty()) {
                                    line.setParaContent(joinParaText(paraLineList));
                                }
                                pageLineList.add(line);
                                paraLineList.clear();
                                commentIndex++;

                                if (!titleLinesCount) {
                                    remainHeight -= paraSpacingTotal;
                                }
                            } else {
                                // Separate Line objects go into the paragraph and page lists; only
                                // the closing line carries the paragraph text.
                                paraLineList.add(new Line(lineText, commentIndex));
                                pageLineList.add(new Line(lineText, commentIndex));

                                // Wrapped title lines count toward the page's title lines and
                                // charge lineSpacing; continued body lines charge paraSpacing.
                                if (titleLinesCount) {
                                    back++;
                                    remainHeight -= lineSpacing;
                                } else {
                                    remainHeight -= paraSpacing;
                                }
                            }
                        } else {
                            // A whitespace-only line is not placed, so the text height charged for
                            // it is returned.
                            remainHeight += (titleLinesCount ? titleTextSize : contentTextSize);
                        }
                    }
                    paragraph = paragraph.substring(breakPointIndex);
                }

                // After the title, charges 2·paraSpacing + 2·lineSpacing − lineSpacing; for
                // example 36 and 50 give 72 + 100 − 50 = 122. Clearing paraLineList keeps the
                // title text out of the first paragraph's joined text.
                if (titleLinesCount) {
                    remainHeight -= (paraSpacingTotal + lineSpacingTotal) - lineSpacing;
                    commentIndex++;
                    paraLineList.clear();
                }
                titleLinesCount = false;
            }

            // The final partial page, cut without an overflow, so no offset is set on it.
            if (pageLineList.size() != 0) {
                TxtPage page = new TxtPage();
                page.setChapter_id(chapter.getChapterId());
                page.setChapter_name(chapter.getChapterName());
                page.setChapterSort(chapter.getSortNum());
                page.setPosition(pages.size());
                page.setTitle(new Line(chapter.getChapterName(), 0));
                page.setLines(new ArrayList<>(pageLineList));
                page.setTitleLines(back);
                pages.add(page);
                pageLineList.clear();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed on every path. An IOException only ends the loop, so the pages
            // built so far are still returned.
            IOUtils.close(reader);
        }

        return pages;
    }

    /**
     * Notify page list changed
     */
    private void notifyPageListChanged(int fromPostion) {
        // The count is sent even when it is 0. The page list goes out only when it is non-empty,
        // and fromPostion is -1 when no saved position matched.
        if (pageChangeListener != null) {
            pageChangeListener.onPageCountChange(currentPages != null ? currentPages.size() : 0);
            if (currentPages != null && !currentPages.isEmpty()) {
                pageChangeListener.onPageListChanged(currentPages, currentChapter.getSortNum(), currentChapter.getChapterName(), fromPostion);
            }
        }
    }

    /**
     * Check is turnable
     */
    private boolean canTurnPage() {
        // Until setChapterList sets showChapterTitle, turning past the last page of the chapter is
        // refused.
        if (!showChapterTitle && currentPage != null && !currentPages.isEmpty() && (currentPage.getPosition() == currentPages.size() - 1)) {
            return false;
        }
        if (pageState == STATE_PENDING) {
            return false;
        } else if (pageState == STATE_ERROR) {
            return false;
        } else if (pageState == STATE_LOADING) {
            return false;
        }

        return true;
    }

    /**
     * Besides answering, it tells the listener through onLastChapter when no next chapter exists.
     */
    private boolean hasNextChapter() {
        if (chapterIndex + 1 >= chapters.size()) {
            if (chapterChangeListener != null) {
                chapterChangeListener.onLastChapter();
            }
            return false;
        }
        return true;
    }

    /**
     * Shows a short toast and returns false at the first chapter.
     */
    private boolean hasPrevChapter() {
        if (chapterIndex - 1 < 0) {
            ToastUtils.showShort("当前已是第一章");
            return false;
        }
        return true;
    }

    /**
     * Jump to previous chapter
     */
    private void moveToPrevChapter() {
        // Swaps chapterIndex with lastChapterIndex, undoing the latest chapter change instead of
        // stepping back by one. The current pages become nextPages, and the reader lands on the
        // last page with the listener notified.
        int tempIndex = lastChapterIndex;
        lastChapterIndex = chapterIndex;
        chapterIndex = tempIndex;

        nextPages = currentPages;
        currentPages = prevPages;
        prevPages = null;

        notifyChapterChange();

        currentPage = getLastPage();
        lastPage = null;
    }

    /**
     * Jump to next chapter
     */
    private void moveToNextChapter() {
        // Mirror of moveToPrevChapter: swaps the indices back, shifts the current pages into
        // prevPages, and lands on the first page of the cached next chapter.
        int tempIndex = lastChapterIndex;
        lastChapterIndex = chapterIndex;
        chapterIndex = tempIndex;

        prevPages = currentPages;
        currentPages = nextPages;
        nextPages = null;

        notifyChapterChange();

        currentPage = getFirstPage();
        lastPage = null;
    }

    /**
     * Does nothing while currentChapter is null. When chapterIndex is out of range, the previous
     * chapter is reported again.
     */
    private void notifyChapterChange() {
        if (currentChapter != null) {
            if (!chapters.isEmpty() && chapterIndex < chapters.size()) {
                currentChapter = chapters.get(chapterIndex);
            }
            if (chapterChangeListener != null) {
                chapterChangeListener.onChapterChange(currentChapter);
            }
        }
    }

    /**
     * Text sizes are set before the spacing because getContentSpacing and getTitleSpacing derive
     * from them. Example: 54 px body text gives a 75 px title; at spacing level 1 that gives 36
     * and 50 px.
     */
    private void applyFontSize(int fontSize) {
        this.contentTextSize = SizeUtils.sp2px(fontSize);
        this.titleTextSize = (int) (contentTextSize * 1.4f);
        this.headerTextSize = SizeUtils.sp2px(12);
        this.paraSpacing = getContentSpacing(ReadSettings.getInstance().getParaLine());
        this.lineSpacing = getTitleSpacing(ReadSettings.getInstance().getParaLine());
        paraSpacingTotal = this.paraSpacing * 2;
        lineSpacingTotal = this.lineSpacing * 2;
        paddingLeft = getPaddingByLevel(ReadSettings.getInstance().getParaPage());
        bottomBarHeight = SizeUtils.dp2px(BOTTOM_BAR_HEIGHT_DP);
    }

    /**
     * Maps spacing levels 0 to 4 onto ½, ⅔, ¾, 1 and 6/5 of the body size; unknown levels fall
     * back to ½. For 54 px text the results are 27, 36, 40, 54 and 64.
     */
    private int getContentSpacing(int paraSpacing) {
        int paraLine;
        switch (paraSpacing) {
            case 0:
                paraLine = contentTextSize / 2;
                break;
            case 1:
                paraLine = contentTextSize * 2 / 3;
                break;
            case 2:
                paraLine = contentTextSize * 3 / 4;
                break;
            case 3:
                paraLine = contentTextSize;
                break;
            case 4:
                paraLine = contentTextSize * 6 / 5;
                break;
            default:
                paraLine = contentTextSize / 2;
                break;
        }
        return paraLine;
    }

    /**
     * Same level table as getContentSpacing, applied to titleTextSize; for a 75 px title the
     * results are 37, 50, 56, 75 and 90.
     */
    private int getTitleSpacing(int paraLine) {
        int titleLine;
        switch (paraLine) {
            case 0:
                titleLine = titleTextSize / 2;
                break;
            case 1:
                titleLine = titleTextSize * 2 / 3;
                break;
            case 2:
                titleLine = titleTextSize * 3 / 4;
                break;
            case 3:
                titleLine = titleTextSize;
                break;
            case 4:
                titleLine = titleTextSize * 6 / 5;
                break;
            default:
                titleLine = titleTextSize / 2;
                break;
        }
        return titleLine;
    }

    /**
     * False while no page is shown or the page has chapter id 0; otherwise a linear scan of
     * segmentNums by paragraph index.
     */
    private boolean hasSegmentComment(int commentIndex) {
        if (currentPage == null || currentPage.getChapter_id() == 0) {
            return false;
        }
        if (segmentNums != null && segmentNums.size() > 0) {
            for (int i = 0; i < segmentNums.size(); i++) {
                if (commentIndex == segmentNums.get(i).getParagraphIndex()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only pages of type 0 contribute text; any other type gives an empty string. Line texts are
     * joined in order with their line breaks kept.
     */
    private String getPageText(TxtPage page) {
        StringBuilder text = new StringBuilder();
        if (page == null) return "";
        Line title = page.getTitle();
        List<Line> pageLines = page.getLines();
        if (page.getType() == 0) {
            if (title != null && TextUtils.isEmpty(title.getText())) {
                text.append(title.getText());
            }
            if (pageLines != null && !pageLines.isEmpty()) {
                for (int j = 0; j < pageLines.size(); j++) {
                    text.append(pageLines.get(j).getText());
                }
            }
        }

        return text.toString();
    }

    /**
     * Draw header and footer
     *
     * @param viewBitmap     bitmap
     * @param isUpdate       whether update bg
     */
    private void drawHeaderFooter(Bitmap viewBitmap, boolean isUpdate) {
        // Paints onto the background bitmap. A full draw fills the background, draws the chapter
        // title at the top and "page/total" at the bottom-left. An update draw only clears the
        // right half of the bottom band. Both then redraw the progress box and the clock.
        int readArea = ReadSettings.getInstance().getReadArea();
        Canvas c = new Canvas(viewBitmap);
        int marginDp = SizeUtils.dp2px(16);
        // The header sits below the notch, or 16 dp down without one, and also below the status
        // bar when readArea is 2.
        int headerMarginHeight = notchHeight > 0 ? notchHeight : SizeUtils.dp2px(16);
        if (readArea == 2) {
            headerMarginHeight += navBarHeight;
        }

        if (!isUpdate) {
            bgPaint.setColor(bgColor);
            c.drawColor(bgColor);
        }

        if (currentPage != null) {
            if (currentPage.getType() == 0) {
                if (!isUpdate) {
                    if (!chapters.isEmpty()) {
                        // Subtracting the negative top metric puts the tops of the glyphs at the
                        // margin. The footer metrics stand in for the header's here, and both
                        // paints are 12 sp.
                        float headerTextBaseY = headerMarginHeight - footerPaint.getFontMetrics().top;
                        // While the chapter is not ready, the title comes from the chapter list;
                        // once ready, it comes from the page's own title line.
                        if (pageState != STATE_READY) {
                            if (showChapterTitle && chapterIndex < chapters.size() && chapterIndex > -1 && !TextUtils.isEmpty(chapters.get(chapterIndex).getChapterName())) {
                                c.drawText(chapters.get(chapterIndex).getChapterName().replace('　', ' ').trim(), paddingLeft, headerTextBaseY, headerPaint);
                            }
                        } else {
                            if (currentPage != null && currentPage.getTitle() != null && !TextUtils.isEmpty(currentPage.getTitle().getText()))
                                c.drawText(currentPage.getTitle().getText().replace('　', ' ').trim(), paddingLeft, headerTextBaseY, headerPaint);
                        }

                        float footerTextBaseY = viewHeight - footerPaint.getFontMetrics().bottom - marginDp;
                        if (pageState == STATE_READY) {
                            // Positions are 0-based, so the third of twelve pages reads "3/12".
                            c.drawText(((currentPage.getPosition() + 1) + "/" + currentPages.size()), paddingLeft, footerTextBaseY, footerPaint);
                        }
                    }
                } else {
                    bgPaint.setColor(bgColor);
                    // The cleared band starts 7 dp inside the bottom bar and covers the right half
                    // of the width, where the box and the clock are repainted.
                    int top = viewHeight - bottomBarHeight + SizeUtils.dp2px(7);
                    c.drawRect(viewWidth / 2, top, viewWidth, viewHeight, bgPaint);
                }

                // The box's right edge is inset by paddingLeft, and its bottom edge is 16 dp above
                // the view bottom. The body is as wide as "xxx" in the footer paint and as tall as
                // the footer text size.
                int x1 = viewWidth - paddingLeft;
                int y = viewHeight - marginDp;

                int width = (int) footerPaint.measureText("xxx");
                int height = (int) footerPaint.getTextSize();

                int rectHeight = SizeUtils.dp2px(6);

                // battery head
                int left = x1 - SizeUtils.dp2px(2);
                // Centres the 4 dp tall head on the body. Example at 3×: with a height of 36 and 6
                // dp as 18, the head spans y−27 to y−15 and the body spans y−36 to y−6; both are
                // centred on y−21.
                int top = y - (height + rectHeight) / 2;
                int right = x1;
                int bottom = top + rectHeight - SizeUtils.dp2px(2);
                Rect rect1 = new Rect(left, top, right, bottom);

                batteryPaint.setStyle(Paint.Style.FILL);
                c.drawRect(rect1, batteryPaint);

                // battery body, to the left of the head
                int left2 = left - width;
                int top2 = y - height;
                int right2 = left;
                int bottom2 = y - SizeUtils.dp2px(2);
                Rect rect2 = new Rect(left2, top2, right2, bottom2);

                batteryPaint.setStyle(Paint.Style.STROKE);
                batteryPaint.setStrokeWidth(1);
                c.drawRect(rect2, batteryPaint);

                // readProgress is treated as a percentage: the fill covers (body width − 3) ×
                // percent, inset 2 px on three sides. A width of 60 at 50 gives 28.5 px, and
                // values over 100 reach past the box.
                float percent = readProgress / 100.0F;

                float fillWidth = (rect2.width() - 2 - 1) * percent;
                float fillLeft = left2 + 1 + 1;

                RectF rect3 = new RectF(fillLeft, top2 + 1 + 1, fillWidth + fillLeft, bottom2 - 1 - 1);

                batteryPaint.setStyle(Paint.Style.FILL);

                c.drawRect(rect3, batteryPaint);

                float timeBaseY = viewHeight - footerPaint.getFontMetrics().bottom - marginDp;

                String time = DateUtils.formatDate(System.currentTimeMillis(), "HH:mm");
                // The clock is right-aligned 4 dp left of the box by measuring its text.
                c.drawText(time, left2 - footerPaint.measureText(time) - SizeUtils.dp2px(4), timeBaseY, footerPaint);
            }
        }
    }

    /**
     * Percentage that fills the footer box; set through setReadProgress.
     */
    private int readProgress = 0;

    /**
     * Draw content, include title and text
     */
    private void drawPageContent(Bitmap bitmap) {
        // Paints the body into the content bitmap according to pageState. In READY it also
        // rebuilds paraRects, which drawSegmentClicks reads right after.
        int readArea = ReadSettings.getInstance().getReadArea();
        boolean readSegment = ReadSettings.getInstance().isReadSegment();
        Canvas c = new Canvas(bitmap);

        // The notices use fontHeight = top − bottom, which is negative, so the baseline sits half
        // a line below the centre. Example: top −50 and bottom 13 give pivotY = h/2 + 31.5.
        if (pageState == STATE_EMPTY) {
            String mEmptyNoticeText = "文章内容为空";
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            float fontHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = contentPaint.measureText(mEmptyNoticeText);
            float pivotX = (viewWidth - textWidth) / 2;
            float pivotY = (viewHeight - fontHeight) / 2;
            c.drawText(mEmptyNoticeText, pivotX, pivotY, contentPaint);
        } else if (pageState == STATE_LOADING) {
            String mLoadingNoticeText = "正在拼命加载中...";
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            float fontHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = contentPaint.measureText(mLoadingNoticeText);
            float pivotX = (viewWidth - textWidth) / 2;
            float pivotY = (viewHeight - fontHeight) / 2;
            c.drawText(mLoadingNoticeText, pivotX, pivotY, contentPaint);
        } else if (pageState == STATE_ERROR) {
            String mErrorNoticeText = "加载失败";
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            float fontHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = contentPaint.measureText(mErrorNoticeText);
            float pivotX = (viewWidth - textWidth) / 2;
            float pivotY = (viewHeight - fontHeight) / 2;
            c.drawText(mErrorNoticeText, pivotX, pivotY, contentPaint);
        } else if (pageState == STATE_READY) {
            // draw real content
            float baseY = 0;
            Paint.FontMetrics contentFm = contentPaint.getFontMetrics();
            Paint.FontMetrics titleFm = titlePaint.getFontMetrics();
            // Baseline offset that centres the glyph box in a band the height of the text size.
            // With top −50, bottom 13 and size 54: 31.5 − 13 + 27 = 45.5.
            float contentTextOffset = (contentFm.bottom - contentFm.top) / 2 - contentFm.bottom + (contentTextSize / 2);
            float titleTextOffset = (titleFm.bottom - titleFm.top) / 2 - titleFm.bottom + (titleTextSize / 2);


            // real text dimensions: content text height + content spacing
            int realContentSpace = contentTextSize + paraSpacing;
            int realContentParaSpace = contentTextSize + paraSpacingTotal;
            int realTitleSpace = titleTextSize + lineSpacing;
            int realTitleParaSpace = titleTextSize + lineSpacingTotal;
            // Cleared on every READY draw, so it only ever describes the page being drawn.
            paraRects.clear();

            // draw text align as left
            ParaRect titlePara = new ParaRect();

            // check null
            if (currentPage == null) return;

            // Pages with title lines start 72 dp down, pages without start 51 dp down; both add
            // the notch, and the status bar when readArea is 2.
            if (currentPage.getTitleLines() > 0) {
                baseY = SizeUtils.dp2px(72) + Math.max(notchHeight, 0);
                if (readArea == 2) {
                    baseY += navBarHeight;
                }
            }

            if (readSegment) {
                bgPaint.setColor(bgColor);
                c.drawRect(viewWidth - SizeUtils.dp2px(23), baseY, viewWidth - SizeUtils.dp2px(22), viewHeight - bottomBarHeight, segmentLinePaint);
            }
            // draw title text
            for (int i = 0; i < currentPage.getTitleLines(); i++) {
                String text = currentPage.getLines().get(i).getText();
                c.drawText(text, paddingLeft, baseY + titleTextOffset, titlePaint);
                Rect rect = new Rect();
                titlePaint.getTextBounds(text, 0, text.length(), rect);
                Rect paraBound = new Rect();
                paraBound.left = rect.left + paddingLeft;
                paraBound.right = rect.right + paddingLeft;
                paraBound.top = (int) baseY;
                paraBound.bottom = paraBound.top + titleTextSize;
                titlePara.getList().add(paraBound);
                // After the last title line the gap is twice lineSpacing plus twice paraSpacing on
                // top of the title height.
                if (i == currentPage.getTitleLines() - 1) {
                    baseY += realTitleParaSpace + paraSpacingTotal;
                } else {
                    baseY += realTitleSpace;
                }
            }
            if (titlePara.getList() != null && titlePara.getList().size() > 0) {
                paraRects.add(titlePara);
            }
            ParaRect currentPara = null;
            if (currentPage.getTitleLines() == 0) {
                baseY = SizeUtils.dp2px(TOP_MARGIN_DP + 26) + Math.max(notchHeight, 0);
                if (readArea == 2) {
                    baseY += navBarHeight;
                }
            }

            // draw content text
            for (int i = currentPage.getTitleLines(); i < currentPage.getLines().size(); i++) {
                String lineText = currentPage.getLines().get(i).getText();

                Rect rect = new Rect();
                contentPaint.getTextBounds(lineText, 0, lineText.length(), rect);

                // The first body line opens a paragraph entry. A line ending in "\n" closes it,
                // and a new entry is opened for what follows.
                if (i == currentPage.getTitleLines()) {
                    currentPara = new ParaRect();
                }
                if (currentPara != null) {
                    Rect paraBound = new Rect();
                    paraBound.left = paddingLeft + rect.left;
                    paraBound.right = paddingLeft + rect.right;
                    paraBound.top = (int) baseY;
                    paraBound.bottom = paraBound.top + contentTextSize;
                    currentPara.getList().add(paraBound);
                }

                if (lineText.endsWith("\n")) {
                    if (readSegment) {
                        // The marker is a 5 dp circle centred 22.5 dp from the right on the
                        // closing line of each paragraph.
                        c.drawCircle(viewWidth - SizeUtils.dp2px(22.5f), baseY + contentTextSize / 2, SizeUtils.dp2px(5), segmentLinePaint);
                    }
                    c.drawText(lineText, paddingLeft, baseY + contentTextOffset, contentPaint);
                    baseY += realContentParaSpace;
                    if (currentPara != null) {
                        currentPara.setNeedConcat(false);
                        paraRects.add(currentPara);
                    }
                    currentPara = new ParaRect();
                } else {
                    c.drawText(lineText, paddingLeft, baseY + contentTextOffset, contentPaint);
                    baseY += realContentSpace;
                }
            }

            // Adds the open entry for a paragraph that continues onto the next page, or the fresh
            // entry opened after the last closing line.
            if (currentPara != null) {
                if (!paraRects.contains(currentPara)) {
                    paraRects.add(currentPara);
                }
            }

            if (!paraRects.isEmpty() && currentPage != null) {
                // Stores a copy, so later draws that clear paraRects leave this page's snapshot
                // intact.
                pageParaRects.put(currentPage.getPosition(), new PageParaRect(currentPage.getPosition(), new ArrayList<>(paraRects), currentPage.getChapter_id()));
            }
        }

    }

    /**
     * Must run after drawPageContent for the same page, because it pairs comment indices with
     * paraRects by position. Lines that end in a line break are used, as are all lines with index
     * 0 (the title). Each distinct index is taken once, in order.
     */
    private void drawSegmentClicks(Bitmap bitmap) {
        if (pageState != STATE_READY) return;
        Canvas c = new Canvas(bitmap);
        segmentClicks.clear();
        commentIndices.clear();
        if (currentPage != null) {
            List<Line> pageLines = currentPage.getLines();
            if (pageLines == null) return;
            if (pageLines.size() > 0) {
                for (int i = 0; i < pageLines.size(); i++) {
                    int commentIndex = pageLines.get(i).getCommentIndex();
                    if (!pageLines.get(i).getText().endsWith("\r\n") && !pageLines.get(i).getText().endsWith("\r") && !pageLines.get(i).getText().endsWith("\n") && commentIndex != 0)
                        continue;
                    if (!commentIndices.contains(pageLines.get(i).getCommentIndex())) {
                        commentIndices.add(commentIndex);
                    }
                    int pos = commentIndices.indexOf(commentIndex);
                    if (pos != -1 && pos < paraRects.size()) {
                        List<Rect> rects = paraRects.get(pos).getList();
                        if (rects != null && rects.size() > 0) {
                            Rect lastLineRect = rects.get(rects.size() - 1);
                            Rect clickArea = new Rect();
                            // The tap area is 24 dp wide and 18 dp tall, centred on the marker of
                            // the paragraph's last line on this page.
                            clickArea.left = viewWidth - SizeUtils.dp2px(22.5f) - SizeUtils.dp2px(12);
                            clickArea.right = viewWidth - SizeUtils.dp2px(22.5f) + SizeUtils.dp2px(12);
                            clickArea.top = (int) (lastLineRect.top + contentPaint.getTextSize() / 2 - SizeUtils.dp2px(9));
                            clickArea.bottom = (int) (lastLineRect.top + contentPaint.getTextSize() / 2 + SizeUtils.dp2px(9));
                            SegmentClick segmentClick;
                            // The count comes from segmentNums; paragraphs without an entry get a
                            // tap area with total 0 and no badge.
                            if (hasSegmentComment(commentIndex)) {
                                SegmentNum segmentNum = findSegmentNum(commentIndex, segmentNums);
                                if (segmentNum != null) {
                                    segmentClick = new SegmentClick(commentIndex, clickArea, segmentNum.getTotal(), pageLines.get(i).getParaContent(), currentPage.getChapter_id());
                                    drawCommentBadge(lastLineRect, clickArea, commentIndex, c, currentPage);
                                } else {
                                    segmentClick = new SegmentClick(commentIndex, clickArea, 0, pageLines.get(i).getParaContent(), currentPage.getChapter_id());
                                }
                            } else {
                                segmentClick = new SegmentClick(commentIndex, clickArea, 0, pageLines.get(i).getParaContent(), currentPage.getChapter_id());
                            }
                            segmentClicks.add(segmentClick);
                        }
                    }
                }
            }

            // Saves the first paragraph index drawn on the page as the reading position on every
            // full draw. A page that starts with the title saves 0, which later loads treat as no
            // position.
            if (currentChapter != null && !commentIndices.isEmpty()) {
                readRecord = new ReadRecord(Integer.parseInt(bookId), currentChapter.getChapterId(), commentIndices.get(0));
                ReadRecordCache.getInstance().insert(readRecord);
            }
        }
    }

    /**
     * Only draws while segment reading is on. Counts above 99 use the max background colour and
     * read "99+". The radius is 9 dp, which covers the 5 dp marker beneath.
     */
    private void drawCommentBadge(Rect lastLineRect, Rect clickArea, int commentIndex, Canvas c, TxtPage page) {
        if (!ReadSettings.getInstance().isReadSegment()) return;
        SegmentNum segmentNum = findSegmentNum(commentIndex, segmentNums);
        if (segmentNum != null) {
            if (segmentNum.getTotal() > 99) {
                c.drawCircle(viewWidth - SizeUtils.dp2px(22.5f), lastLineRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentMaxBgPaint);
            } else {
                c.drawCircle(viewWidth - SizeUtils.dp2px(22.5f), lastLineRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentBgPaint);
            }
            String countText = String.valueOf(segmentNum.getTotal() > 99 ? "99+" : segmentNum.getTotal());
            int offset = SizeUtils.sp2px(9);
            c.drawText(countText, viewWidth - SizeUtils.dp2px(22.5f) - badgeTextPaint.measureText(countText) / 2, (int) (lastLineRect.top + contentPaint.getTextSize() / 2 - offset / 2) + badgeTextOffset, badgeTextPaint);
        }
    }

    /**
     * Joins the parts of a paragraph and removes "\n"; the trim then drops the leading ASCII
     * indent spaces and any trailing "\r".
     */
    private String joinParaText(List<Line> paraLineList) {
        StringBuilder sb = new StringBuilder();
        if (paraLineList != null && paraLineList.size() > 0) {
            for (int i = 0; i < paraLineList.size(); i++) {
                sb.append(paraLineList.get(i).getText());
            }
        }

        String paraText = sb.toString();
        paraText = paraText.replaceAll("\n", "");
        paraText = paraText.replaceAll("\r\n", "");

        return paraText.trim();
    }

    /**
     * Exceptions from here pass through loadChapterPages, and the callers treat them as the
     * chapter not being available locally.
     */
    protected abstract BufferedReader openReader(Chapter book, String bookId) throws Exception;

    /**
     * Select the page at the index of the current chapter and notify the listener
     */
    private TxtPage selectPage(int index) {
        // The listener is notified only for a valid index, but the page is still fetched without a
        // check, so callers must pass an index inside currentPages.
        if (pageChangeListener != null && index >= 0 && index < currentPages.size() && currentPages.get(index) != null) {
            pageChangeListener.onPageChange(index, currentChapter, currentPages.get(index));
            pageChangeListener.onPageContent(getPageText(currentPages.get(index)));
        }
        return currentPages.get(index);
    }

    /**
     * Padding levels 0 to 4 map to 22, 25, 28, 31 and 33 dp; unknown levels give 25 dp.
     */
    private int getPaddingByLevel(int paraPage) {
        int padding;
        switch (paraPage) {
            case 0:
                padding = SizeUtils.dp2px(22);
                break;
            case 1:
                padding = SizeUtils.dp2px(25);
                break;
            case 2:
                padding = SizeUtils.dp2px(28);
                break;
            case 3:
                padding = SizeUtils.dp2px(31);
                break;
            case 4:
                padding = SizeUtils.dp2px(33);
                break;
            default:
                padding = SizeUtils.dp2px(25);
                break;
        }

        return padding;
    }

    /**
     * Requires a non-empty currentPages; notifies the listener before returning page 0.
     */
    private TxtPage getFirstPage() {
        if (pageChangeListener != null && currentPages.size() > 0 && currentPages.get(0) != null) {
            pageChangeListener.onPageChange(0, currentChapter, currentPages.get(0));
            pageChangeListener.onPageContent(getPageText(currentPages.get(0)));
        }
        return currentPages.get(0);
    }

    /**
     * null means the current page is the chapter's last page, which sends nextPage into the
     * chapter switch.
     */
    private TxtPage getNextPage() {
        int pos = currentPage.getPosition() + 1;
        if (pos >= currentPages.size()) {
            return null;
        } else {
            if (pageChangeListener != null && pos >= 0 && pos < currentPages.size() && currentPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, currentPages.get(pos));
                pageChangeListener.onPageContent(getPageText(currentPages.get(pos)));
            }
            return currentPages.get(pos);
        }
    }

    /**
     * Get the last page of the current chapter
     */
    private TxtPage getLastPage() {
        // Lands on the final page of currentPages and notifies the listener; an empty list makes
        // pos −1 and the get fails.
        int pos = currentPages.size() - 1;
        if (pageChangeListener != null && pos >= 0 && pos < currentPages.size() && currentPages.get(pos) != null) {
            pageChangeListener.onPageChange(pos, currentChapter, currentPages.get(pos));
            pageChangeListener.onPageContent(getPageText(currentPages.get(pos)));
        }
        return currentPages.get(pos);
    }

    /**
     * null means the current page is the chapter's first page, which sends prevPage into the
     * chapter switch.
     */
    private TxtPage getPrevPage() {
        int pos = currentPage.getPosition() - 1;
        if (pos < 0) {
            return null;
        } else {
            if (pageChangeListener != null && pos >= 0 && pos < currentPages.size() && currentPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, currentPages.get(pos));
                pageChangeListener.onPageContent(getPageText(currentPages.get(pos)));
            }
            return currentPages.get(pos);
        }
    }

    /**
     * Flags the final page with setLast, so pages carry whether they end the chapter.
     */
    public List<TxtPage> loadChapterPages(Chapter chapter) throws Exception {
        BufferedReader reader = openReader(chapter, bookId);
        List<TxtPage> pages = paginateChapter(chapter, reader);
        if (pages != null && pages.size() >= 1)
            pages.get(pages.size() - 1).setLast(true);
        return pages;
    }

    /**
     * Paging next page
     *
     * @return successfully or failed
     */
    public boolean nextPage() {
        // An EMPTY chapter passes canTurnPage but skips the in-chapter step and goes straight to
        // the next chapter.
        if (!canTurnPage()) {
            return false;
        }
        if (pageState == STATE_READY) {
            TxtPage nextPage = getNextPage();
            if (nextPage != null) {
                lastPage = currentPage;
                currentPage = nextPage;
                pageView.drawNextPage();
                return true;
            }
        }
        if (!hasNextChapter()) {
            return false;
        }

        // lastPage is kept before the switch so updateCurrentPage can restore it. If no pages are
        // available, a blank page is shown while the listener fetches the chapter.
        lastPage = currentPage;
        if (loadNextChapter()) {
            currentPage = getFirstPage();
        } else {
            currentPage = new TxtPage();
        }

        pageView.drawNextPage();
        // After a chapter switch, the new next neighbour is paginated ahead.
        preloadNextChapter();
        return true;
    }

    public void openCurrentChapter() {
        // Needs a prepared view, and draws the loading notice before reading. An empty chapter
        // gets one placeholder page so the drawing code has a page to work with.
        if (!pageView.isPrepared()) return;
        pageState = STATE_LOADING;
        pageView.drawCurrentPage(false);
        try {
            currentPages = loadChapterPages(currentChapter);
            int fromPosition = -1;
            if (currentPages.isEmpty()) {
                pageState = STATE_EMPTY;
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                currentPages.add(page);
            } else {
                pageState = STATE_READY;
                // The saved position is used only for the same chapter, with a non-zero paragraph,
                // and only once. The scan does not stop at a match, so a paragraph that spans
                // pages resolves to the last page containing it.
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && needJumpToRecord) {
                    for (int i = 0; i < currentPages.size(); i++) {
                        TxtPage page = currentPages.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty())
                            continue;
                        List<Line> lines = page.getLines();
                        if (lines == null || lines.isEmpty())
                            continue;
                        for (int j = 0; j < lines.size(); j++) {
                            if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                fromPosition = i;
                            }
                        }
                    }
                    if (fromPosition != -1 && fromPosition < currentPages.size()) {
                        currentPage = selectPage(fromPosition);
                    } else {
                        currentPage = selectPage(0);
                    }
                    needJumpToRecord = false;
                } else {
                    currentPage = selectPage(0);
                }
                lastPage = currentPage;
            }

            if (currentChapter != null) {
                // A locked chapter is passed to the listener for fetching, and the first-load,
                // chapter and page-list notifications are not sent.
                if (currentChapter.isLock()) {
                    if (chapterChangeListener != null) {
                        chapterChangeListener.requestChapters(currentChapter, false, false);
                    }
                } else {
                    if (!firstChapterLoaded) {
                        firstChapterLoaded = true;
                        if (chapterChangeListener != null) {
                            chapterChangeListener.onFirstChapterLoaded();
                        }
                    }
                    notifyChapterChange();
                    notifyPageListChanged(fromPosition);
                }
            }
        } catch (Exception e) {
            // On a read failure, pageState stays LOADING and the listener is asked for the
            // chapter.
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, false);
            }
        }
        pageView.drawCurrentPage(false);
    }

    /**
     * Picks the page to show after a turn is taken back. On page 0 after a forward chapter change,
     * it goes back to the previous chapter. On the last page after a backward change, it goes
     * forward. In every other case it restores lastPage.
     */
    void updateCurrentPage() {
        if (currentPage.getPosition() == 0 && chapterIndex > lastChapterIndex) {
            if (prevPages != null) {
                moveToPrevChapter();
            } else {
                if (loadPrevChapter(false)) {
                    currentPage = getLastPage();
                } else {
                    currentPage = new TxtPage();
                }
            }
        } else if (currentPages != null && (currentPage.getPosition() != currentPages.size() - 1 || chapterIndex >= lastChapterIndex)) {
            currentPage = lastPage;
        } else {
            if (nextPages != null) {
                moveToNextChapter();
            } else {
                if (loadNextChapter()) {
                    currentPage = getFirstPage();
                } else {
                    currentPage = new TxtPage();
                }
            }
        }
    }

    /**
     * nextPage and turnToNextChapter call hasNextChapter first, because chapters.get(nextIndex)
     * assumes the index exists. Cached nextPages are used directly; a locked chapter is still sent
     * to the listener, and an uncached one is requested, which sets LOADING.
     */
    boolean loadNextChapter() {
        int nextIndex = chapterIndex + 1;
        lastChapterIndex = chapterIndex;
        chapterIndex = nextIndex;

        prevPages = currentPages;
        if (nextPages != null) {
            currentPages = nextPages;
            nextPages = null;

            if (chapters.get(nextIndex).isLock()) {
                requestCurrentChapter(false);
            }
        } else {
            requestCurrentChapter(false);
        }

        notifyChapterChange();

        return currentPages != null;
    }

    /**
     * Mirror of loadNextChapter. The listener receives the negation of reloadCurrentChapterOnFail
     * as requestChapters' isDownloadCurrent argument.
     */
    boolean loadPrevChapter(boolean reloadCurrentChapterOnFail) {
        int prevIndex = chapterIndex - 1;
        lastChapterIndex = chapterIndex;
        chapterIndex = prevIndex;

        nextPages = currentPages;
        if (prevPages != null) {
            currentPages = prevPages;
            prevPages = null;
            if (chapters.get(prevIndex).isLock()) {
                requestCurrentChapter(!reloadCurrentChapterOnFail);
            }
        } else {
            requestCurrentChapter(!reloadCurrentChapterOnFail);
        }

        notifyChapterChange();

        return currentPages != null;
    }

    public void preloadNextChapter() {
        // Does nothing when the current chapter is the last one in the list.
        if (chapterIndex == chapters.size() - 1) return;
        LogUtil.e(LOG_TAG, "预先加载下一章");
        try {
            nextPages = loadChapterPages(chapters.get(chapterIndex + 1));
            LogUtil.e(LOG_TAG, "下一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            // A local read failure clears the cache and asks the listener to download the chapter.
            // onNextChapterLoaded then paginates it once the current index matches.
            nextPages = null;
            if (chapters != null && chapters.size() > (chapterIndex + 1) && chapterIndex >= 0) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadNext(chapters.get(chapterIndex + 1), chapterIndex);
                    LogUtil.e(LOG_TAG, "下一章本地没有，去下载");
                }
            }
        }
    }

    public void preloadPrevChapter() {
        LogUtil.e(LOG_TAG, "预先加载上一章");
        // The log line is written before this check, so it appears even when the first chapter
        // makes the call a no-op.
        if (chapterIndex == 0) return;
        try {
            prevPages = loadChapterPages(chapters.get(chapterIndex - 1));
            LogUtil.e(LOG_TAG, "上一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            prevPages = null;
            if (chapters != null && chapters.size() > (chapterIndex - 1) && chapterIndex >= 1) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadPrev(chapters.get(chapterIndex - 1), chapterIndex);
                    LogUtil.e(LOG_TAG, "上一章本地没有，去下载");
                }
            }
        }
    }

    /**
     * context must be an Activity for the notch lookup. Example: a 1080 px width with 75 px
     * padding gives a content width of 930, or 861 with segment reading. The first call opens the
     * chapter; later calls re-paginate through refreshLayout.
     */
    void onSizeChanged(int w, int h) {
        int readArea = ReadSettings.getInstance().getReadArea();
        ReadSettings.getInstance().getPageMode();
        notchHeight = ImmersionBar.getNotchHeight((Activity) context);
        this.viewWidth = w;
        this.viewHeight = h;
        this.contentWidth = w - paddingLeft * 2;
        this.textWidth = w - (paddingLeft * 2);
        if (ReadSettings.getInstance().isReadSegment()) {
            contentWidth -= headerMargin;
            textWidth -= SizeUtils.dp2px(12);
        }
        remainHeight = viewHeight - (bottomBarHeight * 2) - Math.max(notchHeight, 0);
        if (readArea == 2) {
            remainHeight -= navBarHeight;
        }
        pageView.resetPageAnim();
        if (!firstChapterLoaded) {
            pageView.drawCurrentPage(false);
            openCurrentChapter();
        } else {
            refreshLayout();
        }
    }

    /**
     * Mirror of nextPage, except that at a chapter boundary it lands on the previous chapter's
     * last page and then preloads that chapter's previous neighbour.
     */
    public boolean prevPage() {
        if (!canTurnPage()) {
            return false;
        }
        if (pageState == STATE_READY) {
            TxtPage prevPage = getPrevPage();
            if (prevPage != null) {
                lastPage = currentPage;
                currentPage = prevPage;
                pageView.drawNextPage();
                return true;
            }
        }
        if (!hasPrevChapter()) {
            return false;
        }

        lastPage = currentPage;
        if (loadPrevChapter(false)) {
            currentPage = getLastPage();
        } else {
            currentPage = new TxtPage();
        }
        pageView.drawNextPage();

        preloadPrevChapter();
        return true;
    }

    /**
     * Renders the current page in full into the bitmap that the turn animation shows next.
     */
    public void drawNextPage() {
        drawPage(pageView.getNextBitmap(), false);
    }

    /**
     * Recomputes spacing, padding and the text area from ReadSettings using the size stored by
     * onSizeChanged. The neighbour caches are dropped because their pagination no longer matches,
     * and only a READY chapter is re-paginated.
     */
    public void refreshLayout() {
        int readArea = ReadSettings.getInstance().getReadArea();
        if (pageView != null) {
            pageView.resetPageAnim();
        }
        // common initialize
        this.paraSpacing = getContentSpacing(ReadSettings.getInstance().getParaLine());
        this.lineSpacing = getTitleSpacing(ReadSettings.getInstance().getParaLine());
        paraSpacingTotal = this.paraSpacing * 2;
        lineSpacingTotal = this.lineSpacing * 2;
        this.paddingLeft = getPaddingByLevel(ReadSettings.getInstance().getParaPage());

        this.bottomBarHeight = SizeUtils.dp2px(BOTTOM_BAR_HEIGHT_DP);
        this.contentWidth = viewWidth - paddingLeft * 2;
        this.textWidth = viewWidth - (paddingLeft * 2);
        if (ReadSettings.getInstance().isReadSegment()) {
            contentWidth -= headerMargin;
            textWidth -= SizeUtils.dp2px(12);
        }

        remainHeight = viewHeight - (bottomBarHeight * 2) - Math.max(notchHeight, 0);
        if (readArea == 2) {
            remainHeight -= navBarHeight;
        }

        // re-paginated
        prevPages = null;
        nextPages = null;
        if (pageState == STATE_READY) {
            reloadChapter(false, null, false);
        }
        if (pageView != null) {
            pageView.drawCurrentPage(false);
        }
    }

    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    /**
     * chapterIndex follows the new chapter's sort number only once the list holds more than one
     * chapter.
     */
    public void setCurrentChapter(Chapter currentChapter) {
        this.currentChapter = currentChapter;
        if (chapters.size() > 1) {
            this.chapterIndex = this.currentChapter.getSortNum();
        }
    }

    /**
     * Requires currentChapter to be set. Enabling showChapterTitle lets canTurnPage move past a
     * chapter's last page, and both neighbours are paginated ahead right away.
     */
    public void setChapterList(List<Chapter> chapters) {
        showChapterTitle = true;
        chapterIndex = currentChapter.getSortNum();
        showChapterTitle = true;
        this.chapters.clear();
        this.chapters.addAll(chapters);
        if (this.chapterChangeListener != null) {
            this.chapterChangeListener.onCategoryFinish(this.chapters);
        }
        preloadPrevChapter();
        preloadNextChapter();
    }

    private boolean firstChapterLoaded;

    /**
     * Replaces the contents of segmentNums; the counts appear on the next full draw.
     */
    public void setSegmentNums(int chapter_id, List<SegmentNum> nums) {
        segmentNums.clear();
        segmentNums.addAll(nums);
    }

    public void setChapterChangeListener(OnChapterChangeListener listener) {
        this.chapterChangeListener = listener;
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * The footer, progress box, header and secondary paints all take the time colour, while body
     * and title take the font colour. The style is also persisted, and the page redraws at once.
     */
    public void applyPageStyle(PageStyle style) {
        ReadSettings.getInstance().setBgStyle(style);
        this.fontColor = ContextCompat.getColor(context, style.getFontColor());
        this.timeColor = ContextCompat.getColor(context, style.getTimeColor());
        this.whiteColor = ContextCompat.getColor(context, R.color.white);
        this.bgColor = ContextCompat.getColor(context, style.getBgColor());
        this.selectColor = ContextCompat.getColor(context, style.getSelectColor());
        this.segmentLineColor = ContextCompat.getColor(context, style.getSegmentLine());
        this.segmentBgColor = ContextCompat.getColor(context, style.getSegmentBg());
        this.segmentMaxBgColor = ContextCompat.getColor(context, style.getSegmentMaxBg());
        this.segmentMaxBgColor = ContextCompat.getColor(context, style.getSegmentMaxBg());
        footerPaint.setColor(timeColor);
        titlePaint.setColor(fontColor);
        contentPaint.setColor(fontColor);
        batteryPaint.setColor(timeColor);
        secondaryPaint.setColor(timeColor);
        headerPaint.setColor(timeColor);
        badgeTextPaint.setColor(whiteColor);
        segmentLinePaint.setColor(segmentLineColor);
        segmentBgPaint.setColor(segmentBgColor);
        segmentMaxBgPaint.setColor(segmentMaxBgColor);
        pageView.drawCurrentPage(false);
    }

    /**
     * Resizes the paints and re-paginates. The current page is then moved to the page at the same
     * position in the new list, clamped to its last index.
     */
    public void setFontSize(int fontSize) {
        applyFontSize(fontSize);
        contentPaint.setTextSize(contentTextSize);
        titlePaint.setTextSize(titleTextSize);
        prevPages = null;
        nextPages = null;
        if (pageState == STATE_READY) {
            reloadChapter(false, null, false);
            if (currentPages != null && currentPage.getPosition() >= currentPages.size()) {
                currentPage.setPosition(currentPages.size() - 1);
            }
            if (currentPages != null && currentPage != null && currentPage.getPosition() < currentPages.size()) {
                currentPage = currentPages.get(currentPage.getPosition());
            }
        }
        pageView.drawCurrentPage(false);
    }

    public void clearSegmentNums() {
        segmentNums.clear();
    }

    /**
     * Differs from openCurrentChapter in that it does no lock check and sends no first-load
     * callback. fromStart only changes the position reported to the listener and the flag passed
     * with a failed request; the saved position still chooses the page.
     */
    public void loadCurrentChapter(boolean fromStart) {
        if (!pageView.isPrepared()) return;
        pageState = STATE_LOADING;
        pageView.drawCurrentPage(false);
        try {
            currentPages = loadChapterPages(currentChapter);
            int fromPosition = -1;
            if (currentPages.isEmpty()) {
                pageState = STATE_EMPTY;
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                currentPages.add(page);
            } else {
                pageState = STATE_READY;
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && needJumpToRecord) {
                    for (int i = 0; i < currentPages.size(); i++) {
                        TxtPage page = currentPages.get(i);
                        if (page.getLines() == null || page.getLines().isEmpty())
                            continue;
                        List<Line> lines = page.getLines();
                        if (lines == null || lines.isEmpty())
                            continue;
                        for (int j = 0; j < lines.size(); j++) {
                            if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                fromPosition = i;
                            }
                        }
                    }
                    if (fromPosition != -1 && fromPosition < currentPages.size()) {
                        currentPage = selectPage(fromPosition);
                    } else {
                        currentPage = selectPage(0);
                    }
                    needJumpToRecord = false;
                } else {
                    currentPage = selectPage(0);
                }
                lastPage = currentPage;
            }
            notifyChapterChange();
            notifyPageListChanged(fromStart ? 0 : fromPosition);
        } catch (Exception e) {
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, fromStart);
            }
        }
        pageView.drawCurrentPage(false);
    }

    /**
     * Refused at the last chapter or while loading. It lands on page 0 and redraws in place; no
     * neighbour is preloaded.
     */
    public boolean turnToNextChapter() {
        if (!hasNextChapter()) {
            return false;
        }
        if (pageState == STATE_LOADING) {
            return false;
        }
        if (loadNextChapter()) {
            currentPage = selectPage(0);
        } else {
            currentPage = new TxtPage();
        }
        pageView.drawCurrentPage(false);
        return true;
    }

    /**
     * Re-reads the saved record each time. ignoreRec selects the chapter's last page; otherwise
     * the record's page is used unless fromStart is set. A failure leaves currentPages null and
     * pageState ERROR, so no page turns are allowed.
     */
    public void reloadChapter(boolean ignoreRec, Chapter chapter, boolean fromStart) {
        try {
            if (chapter != null) {
                currentChapter = chapter;
            }
            readRecord = ReadRecordCache.getInstance().getRecord(Integer.parseInt(bookId));
            currentPages = loadChapterPages(currentChapter);
            int fromPosition = -1;
            if (currentPages.isEmpty()) {
                pageState = STATE_EMPTY;
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                currentPages.add(page);
            } else {
                pageState = STATE_READY;
                if (ignoreRec) {
                    currentPage = selectPage(currentPages.size() - 1);
                } else {
                    if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && !fromStart) {
                        for (int i = 0; i < currentPages.size(); i++) {
                            TxtPage page = currentPages.get(i);
                            if (page.getLines() == null || page.getLines().isEmpty())
                                continue;
                            List<Line> lines = page.getLines();
                            if (lines == null || lines.isEmpty())
                                continue;
                            for (int j = 0; j < lines.size(); j++) {
                                if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                    fromPosition = i;
                                }
                            }
                        }
                        if (fromPosition != -1 && fromPosition < currentPages.size()) {
                            currentPage = selectPage(fromPosition);
                        } else {
                            currentPage = selectPage(0);
                        }
                    } else {
                        currentPage = selectPage(0);
                    }
                }
                lastPage = currentPage;
            }
            if (!firstChapterLoaded) {
                firstChapterLoaded = true;
                if (chapterChangeListener != null) {
                    chapterChangeListener.onFirstChapterLoaded();
                }
            }
            notifyChapterChange();
            notifyPageListChanged(fromStart ? 0 : fromPosition);
        } catch (Exception e) {
            currentPages = null;
            pageState = STATE_ERROR;
        }
        pageView.drawCurrentPage(false);
    }

    /**
     * Lands on page 0 of the previous chapter, not on its last page.
     */
    public boolean turnToPrevChapter(boolean reloadCurrentChapterOnFail) {
        if (!hasPrevChapter()) {
            return false;
        }
        if (pageState == STATE_LOADING) {
            return false;
        }

        if (loadPrevChapter(reloadCurrentChapterOnFail)) {
            currentPage = selectPage(0);
        } else {
            currentPage = new TxtPage();
        }
        pageView.drawCurrentPage(false);
        return true;
    }

    /**
     * Opens the chapter at the given index from its start or from its saved page, without the
     * fromStart override.
     */
    public void jumpToChapter(int chapter, boolean needJumpToRecord) {
        openChapterAt(chapter, needJumpToRecord, false);
    }

    /**
     * Ignored unless sortNum equals the current index, so a download for a chapter the reader has
     * already left is dropped. Otherwise it copies the fee and purchase flags onto the next
     * chapter before paginating it.
     */
    public void onNextChapterLoaded(int sortNum, String isFee, String isBuy) {
        if (sortNum != chapterIndex) return;
        try {
            Chapter chapter = chapters.get(chapterIndex + 1);
            chapter.setIsBuy(isBuy);
            chapter.setIsFee(isFee);
            nextPages = loadChapterPages(chapter);
            LogUtil.e(LOG_TAG, "解析下载后的下一章");
        } catch (Exception e) {
            nextPages = null;
            LogUtil.e(LOG_TAG, "解析下载后的下一章失败");
        }
    }

    /**
     * Both neighbour caches are cleared. An out-of-range index still changes chapterIndex but
     * loads nothing, and asking for the record re-reads it before loading.
     */
    public void openChapterAt(int chapterIndex, boolean needJumpToRecord, boolean fromStart) {
        this.chapterIndex = chapterIndex;
        prevPages = null;
        nextPages = null;
        if (chapters != null && chapterIndex > -1 && chapterIndex < chapters.size()) {
            currentChapter = chapters.get(chapterIndex);
            this.needJumpToRecord = needJumpToRecord;
            if (needJumpToRecord) {
                readRecord = ReadRecordCache.getInstance().getRecord(Integer.parseInt(bookId));
            }
            loadCurrentChapter(fromStart);
        }
    }

    /**
     * Mirror of onNextChapterLoaded for the chapter before the current one, filling prevPages.
     */
    public void onPrevChapterLoaded(int sortNum, String isFee, String isBuy) {
        if (sortNum != chapterIndex) return;
        try {
            Chapter chapter = chapters.get(chapterIndex - 1);
            chapter.setIsFee(isFee);
            chapter.setIsBuy(isBuy);
            prevPages = loadChapterPages(chapter);
            LogUtil.e(LOG_TAG, "解析下载后的上一章");
        } catch (Exception e) {
            prevPages = null;
            LogUtil.e(LOG_TAG, "解析下载后的上一章失败");
        }
    }

    /**
     * Repaints only the header and footer, and only while no turn animation is running.
     */
    public void setReadProgress(int readProgress) {
        this.readProgress = readProgress;
        if (!pageView.isRunning()) {
            pageView.drawCurrentPage(true);
        }
    }

    /**
     * Refresh time and battery
     */
    public void refreshView() {
        if (!pageView.isRunning()) {
            pageView.drawCurrentPage(true);
        }
    }

    /**
     * Draw background and text
     *
     * @param bitmap   content bitmap
     * @param isUpdate only update the header and footer
     */
    void drawPage(Bitmap bitmap, boolean isUpdate) {
        // The header and footer go onto the background bitmap on every call. Content and tap areas
        // are drawn only on a full draw, content first, because the tap areas read the paraRects
        // it builds.
        drawHeaderFooter(pageView.getBgBitmap(), isUpdate);
        if (!isUpdate) {
            drawPageContent(bitmap);
            drawSegmentClicks(bitmap);
        }
        pageView.invalidate();
    }

    /**
     * Returns the live list, which the next full draw clears and refills.
     */
    public List<SegmentClick> getSegmentClicks() {
        return segmentClicks;
    }

    /**
     * Returns the first entry whose paragraph index matches, or null when none does.
     */
    public SegmentNum findSegmentNum(int paragraphIndex, List<SegmentNum> nums) {
        for (int i = 0; i < nums.size(); i++) {
            if (nums.get(i).getParagraphIndex() == paragraphIndex)
                return nums.get(i);
        }
        return null;
    }

    /**
     * Callbacks for chapter events: the list being replaced, the current chapter changing, fetch
     * requests for chapters that cannot be read or are locked, the first successful load, reaching
     * the end, and downloads of neighbours.
     */
    public interface OnChapterChangeListener {
        void onCategoryFinish(List<Chapter> chapters);

        void onChapterChange(Chapter chapter);

        /**
         * isDownloadCurrent is false from most callers here; only loadPrevChapter can pass true.
         * fromStart is true only from loadCurrentChapter.
         */
        void requestChapters(Chapter chapter, boolean isDownloadCurrent, boolean fromStart);

        void onFirstChapterLoaded();

        void onLastChapter();

        void preloadNext(Chapter chapter, int index);

        void preloadPrev(Chapter chapter, int index);
    }

    /**
     * Callbacks for page events: the page count, the whole page list with the position found from
     * the saved record (or −1), each page selected, and the text of that page.
     */
    public interface OnPageChangeListener {
        void onPageCountChange(int count);

        void onPageListChanged(List<TxtPage> pages, int sortNum, String chapterName, int position);

        void onPageChange(int pos, Chapter chapter, TxtPage txtPage);

        void onPageContent(String content);
    }
}
