/*
 * Lays out reading-page lines as pixels: it draws them onto a Bitmap filled with the background
 * colour, measures the page height they need, and places clickable paragraph dots in a
 * LinearLayout beside them. One shared instance caches paints, sizes, spacings and baselines that
 * reloadSettings computes from ReadSettings. The constructor runs reloadSettings once, and the
 * ReadSettings setters for font size, paraLine, paraPage and background style run it again.
 * drawPageBitmap, measurePageHeight and addDotViews walk the lines with the same start offset and
 * per-line vertical steps. A change to one step must be made in all three, or text, page height
 * and dots drift apart.
 */
package com.garrolin.appread.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.component.ScrollDot;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.util.text.TextFormatUtils;

import java.util.List;

public class PageRenderer {
    /**
     * Fallback margin in dp, used when the stored paraPage value is outside 0..4.
     */
    private static final int DEFAULT_SIZE = 25;
    // --- 成员变量 ---
    public static volatile PageRenderer instance;
    private int screenWidth = ScreenUtils.getScreenWidth();
    /**
     * Body text size in pixels, converted from the stored sp value; every spacing field below
     * scales from it.
     */
    private int fontSize;
    /**
     * Set to 1.4 times fontSize, truncated, and used for lines whose comment index is 0.
     */
    private int commentFontSize;
    private int dotTextSize;
    /**
     * Gap below a body line inside a paragraph; paragraphSpacing is always twice this value.
     */
    private int lineSpacing;
    private int commentLineSpacing;
    private int paragraphSpacing;
    private int commentParagraphSpacing;
    /**
     * Left x in pixels where every line starts drawing, chosen from paraPage by getIndentPx.
     */
    private int indent;
    /**
     * Stored notch height; negative values are clamped to 0 wherever it is added to the top
     * offset.
     */
    private int notchHeight;
    /**
     * Offset from a line's top to its baseline, so drawing at top + textBaseline centres the
     * glyphs fontSize/2 below the top.
     */
    float textBaseline;
    float commentBaseline;
    float dotBaseline;
    private int fontColor;
    private int bgColor;
    private int dotColor;

    // Paint工具
    private TextPaint textPaint;
    private TextPaint commentPaint;
    private TextPaint dotPaint;

    /**
     * The paints are created before reloadSettings runs because that method sets colour and size
     * on them; reversing the order would throw a NullPointerException.
     */
    private PageRenderer() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        commentPaint = new TextPaint();
        commentPaint.setAntiAlias(true);
        dotPaint = new TextPaint();
        dotPaint.setAntiAlias(true);
        reloadSettings();
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * only one renderer is built, even if several threads call this at once.
     */
    public static PageRenderer getInstance() {
        if (null == instance) {
            synchronized (PageRenderer.class) {
                if (null == instance) {
                    instance = new PageRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * Maps paraPage 0..4 to 22, 25, 28, 31 and 33 dp; any other value gives DEFAULT_SIZE dp. The
     * result is in pixels for the current display density.
     */
    private int getIndentPx(int paraPage) {
        switch (paraPage) {
            case 0:
                return SizeUtils.dp2px(22);
            case 1:
                return SizeUtils.dp2px(25);
            case 2:
                return SizeUtils.dp2px(28);
            case 3:
                return SizeUtils.dp2px(31);
            case 4:
                return SizeUtils.dp2px(33);
            default:
                return SizeUtils.dp2px(DEFAULT_SIZE);
        }
    }

    /**
     * Line gap as a fraction of fontSize for paraLine 0..4: 1/2, 2/3, 3/4, 1 and 6/5, using
     * integer division; unknown values fall back to 1/2. Example: fontSize 54 gives 27, 36, 40, 54
     * and 64.
     */
    private int getLineSpacing(int paraLine) {
        switch (paraLine) {
            case 0:
                return fontSize / 2;
            case 1:
                return fontSize * 2 / 3;
            case 2:
                return fontSize * 3 / 4;
            case 3:
                return fontSize;
            case 4:
                return fontSize * 6 / 5;
            default:
                return fontSize / 2;
        }
    }

    /**
     * Uses the same fractions as getLineSpacing, applied to commentFontSize, so comment lines keep
     * proportional gaps at their larger size.
     */
    private int getCommentLineSpacing(int paraLine) {
        switch (paraLine) {
            case 0:
                return commentFontSize / 2;
            case 1:
                return commentFontSize * 2 / 3;
            case 2:
                return commentFontSize * 3 / 4;
            case 3:
                return commentFontSize;
            case 4:
                return commentFontSize * 6 / 5;
            default:
                return commentFontSize / 2;
        }
    }

    /**
     * Draws one body line at top y. When the text fills more than 93% of clientWidth, it places
     * characters one by one so the line spans the width, weighting Chinese characters as 2 units
     * and all others as 1. Example: clientWidth 1000 with a measured width of 950 gives rate 95,
     * so the line is spread; a width of 900 gives 90, and the line is drawn as-is.
     */
    public void drawJustifiedText(String line, float clientWidth, Canvas canvas, float y) {
        float textWidth = textPaint.measureText(line);
        float rate = textWidth * 100 / clientWidth;
        if (rate > 93) { // 当填充空间低于7%时，进行微调
            if (line.startsWith(TextFormatUtils.toFullWidthIndent(" "))) {
                //从第二位开始对每个字符进行定位
                float extraSize = clientWidth - textPaint.measureText(TextFormatUtils.toFullWidthIndent("  "));
                //因为开头是缩进空格，所以我们默认从第三个字符开始
                //计算两个字符之间的间隔
                float d = 0;
                char[] words = line.toCharArray();
                if (line != null && line.length() > 2) {
                    //计算可以分配的size
                    for (int i = 2; i < words.length; i++) {
                        if (TextFormatUtils.containsChinese(String.valueOf(words[i]))) {
                            d += 2;
                        } else {
                            d += 1;
                        }
                    }
                    // d becomes pixels per weight unit. Example: extraSize 900 with ten Chinese
                    // characters after the indent gives weight 20, so d = 45 and each character
                    // advances 90 px. Advances come from these weights, not from measured glyph
                    // widths.
                    if (d != 0) {
                        d = extraSize / d;
                        //绘制
                        //绘制首字母两个空格
                        float x = indent;
                        // The first two characters are skipped and replaced by the indent string
                        // drawn at indent, so the per-character loop starts at index 2.
                        int start = 2;
                        x += textPaint.measureText(TextFormatUtils.toFullWidthIndent("  "));
                        canvas.drawText(TextFormatUtils.toFullWidthIndent("  "), indent, y + textBaseline, textPaint);
                        for (int j = start; j < words.length; j++) {
                            canvas.drawText(String.valueOf(words[j]), x, y + textBaseline, textPaint);
                            if (TextFormatUtils.containsChinese(String.valueOf(words[j]))) {
                                x += d * 2;
                            } else {
                                x += d;
                            }
                        }
                    }
                }
            } else {
                if (line != null && line.length() > 0) {
                    //逐字绘制
                    char[] words = line.toCharArray();
                    float d = 0;
                    for (int i = 0; i < words.length; i++) {
                        if (TextFormatUtils.containsChinese(String.valueOf(words[i]))) {
                            d += 2;
                        } else {
                            d += 1;
                        }
                    }
                    // Without an indent the whole clientWidth is divided. d is non-zero here
                    // because the line has at least one character.
                    d = clientWidth / d;
                    float x = indent;
                    for (int j = 0; j < words.length; j++) {
                        canvas.drawText(String.valueOf(words[j]), x, y + textBaseline, textPaint);
                        if (TextFormatUtils.containsChinese(String.valueOf(words[j]))) {
                            x += d * 2;
                        } else {
                            x += d;
                        }
                    }
                }
            }
        } else {
            // Lines that fill 93% or less of the width keep their natural spacing.
            canvas.drawText(line, indent, y + textBaseline, textPaint);
        }
    }

    /**
     * Paints one page into the caller's bitmap and rebuilds ll's dots in the same pass, then
     * returns that same bitmap. Comment-index-0 lines use the larger comment paint; if such a line
     * is at index count - 1, it is followed by a comment paragraph gap plus paragraphSpacing. Body
     * lines containing a line break end a paragraph: each gets a dot and advances by
     * paragraphHeight instead of lineHeight.
     */
    public Bitmap drawPageBitmap(int position, List<Line> lines, int paraSize, int count, LinearLayout ll, List<SegmentNum> segments, Context context, ReadAdapter.OnDotClickListener listener, Bitmap bitmap) {
        // Drawable resource id for plain dots, taken from the current background style.
        int scrollDot = ReadSettings.getInstance().getBgStyle().getDotDefault();
        // Cleared first so that repeated renders into a reused layout do not stack dots from
        // earlier pages.
        ll.removeAllViews();
        int lineHeight = lineSpacing + fontSize;
        int paragraphHeight = paragraphSpacing + fontSize;
        int reviewLineHeight = commentLineSpacing + commentFontSize;
        int reviewParaHeight = commentParagraphSpacing + commentFontSize;
        Canvas canvas = new Canvas(bitmap);

        // 绘制背景
        canvas.drawColor(bgColor);
        int realLineHeightWithNotch = 0;
        // When paraSize is 0, text starts below max(notchHeight, 0) + 72 dp; otherwise it starts
        // at the bitmap top.
        if (paraSize == 0) {
            realLineHeightWithNotch = Math.max(notchHeight, 0) + SizeUtils.dp2px(72);
        }
        // 绘制文本
        if (lines != null && !lines.isEmpty()) {
            // Vertical centre of the previously added dot; 0 means no dot has been added yet on
            // this page.
            int offOld = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineText = line.getText();
                if (line.getCommentIndex() == 0) {
                    canvas.drawText(lineText, indent, realLineHeightWithNotch + commentBaseline, commentPaint);
                    if (i == count - 1) {
                        realLineHeightWithNotch += reviewParaHeight + paragraphSpacing;
                    } else {
                        realLineHeightWithNotch += reviewLineHeight;
                    }
                } else {
                    canvas.drawText(lineText, indent, realLineHeightWithNotch + textBaseline, textPaint);
                    if (lineText.contains("\n") || lineText.contains("\r\n")) {
                        // A matching SegmentNum means the paragraph has a count, shown by a
                        // ScrollDot built with that total; otherwise a plain drawable dot with a
                        // count of 0 is used.
                        int segmentPosition = findSegmentIndex(line, segments);
                        if (segmentPosition != -1) {
                            int total = segments.get(segmentPosition).getTotal();
                            ScrollDot scrollDotView = new ScrollDot(context, total);
                            // listener is checked at click time, so with a null listener the dots
                            // do nothing when tapped.
                            scrollDotView.setOnClickListener(view -> {
                                if (listener != null) {
                                    listener.onDotClick(line.getCommentIndex(), total, line.getParaContent(), position);
                                }
                            });
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            // The y of the line's middle (top plus fontSize/2), where the 24 dp
                            // dot is centred.
                            int offNew = realLineHeightWithNotch + fontSize / 2;
                            if (offOld == 0) {
                                // For the first dot, its top sits 12 dp above offNew, which
                                // centres it on the line.
                                params.topMargin = offNew - SizeUtils.dp2px(12);
                                offOld = offNew;
                            } else {
                                // For later dots, the margin counts from the previous dot's bottom
                                // edge at offOld + 12 dp, hence offNew - offOld - 24 dp. Example:
                                // offOld 300, offNew 500 and 24 dp = 72 px give a margin of 464 -
                                // 336 = 128 px.
                                params.topMargin = offNew - offOld - SizeUtils.dp2px(24);
                                offOld = offNew;
                            }
                            ll.addView(scrollDotView, params);
                        } else {
                            ImageView dotView = new ImageView(context);
                            dotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            dotView.setOnClickListener(view -> {
                                if (listener != null) {
                                    listener.onDotClick(line.getCommentIndex(), 0, line.getParaContent(), position);
                                }
                            });
                            Drawable drawable = context.getDrawable(scrollDot);
                            drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                            dotView.setImageDrawable(drawable);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            int offNew = realLineHeightWithNotch + fontSize / 2;
                            if (offOld == 0) {
                                params.topMargin = offNew - SizeUtils.dp2px(12);
                                offOld = offNew;
                            } else {
                                params.topMargin = offNew - offOld - SizeUtils.dp2px(24);
                                offOld = offNew;
                            }
                            ll.addView(dotView, params);
                        }
                    }
                    // Paragraph-ending lines advance by the larger paragraphHeight;
                    // measurePageHeight and addDotViews must use the same step.
                    if (lineText.contains("\n") || lineText.contains("\r\n")) {
                        realLineHeightWithNotch += paragraphHeight;
                    } else {
                        realLineHeightWithNotch += lineHeight;
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * 找评论下标
     */
    public int findSegmentIndex(Line l, List<SegmentNum> segmentNums) {
        // Only lines containing a line break are matched. A null or empty list, or no SegmentNum
        // whose paragraphIndex equals the line's comment index, gives -1; when several match, the
        // first one wins.
        if ((l.getText().contains("\n") || l.getText().contains("\r\n")) && segmentNums != null && !segmentNums.isEmpty()) {
            for (int j = 0; j < segmentNums.size(); j++) {
                SegmentNum segmentNum = segmentNums.get(j);
                if (l.getCommentIndex() == segmentNum.getParagraphIndex()) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the pixel height that drawPageBitmap fills for these lines, using the same start
     * offset and per-line steps. Example: fontSize 54 with paraLine 2 gives lineSpacing 40 and
     * paragraphSpacing 80, so three plain lines plus one paragraph end with paraSize 1 sum to 3 *
     * 94 + 134 = 416.
     */
    public int measurePageHeight(List<Line> lines, int paraSize, int count, boolean isPre) {
        int h = 0;
        if (paraSize == 0) {
            h += Math.max(notchHeight, 0) + SizeUtils.dp2px(72);
        }
        // 累加行高
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineText = line.getText();
                if (line.getCommentIndex() == 0) {
                    if (i == count - 1) {
                        h += commentParagraphSpacing + commentFontSize + paragraphSpacing;
                    } else {
                        h += commentLineSpacing + commentFontSize;
                    }
                } else {
                    if (lineText.contains("\n") || lineText.contains("\r\n")) {
                        h += fontSize + paragraphSpacing;
                    } else {
                        h += fontSize + lineSpacing;
                    }
                }
            }
        }
        // isPre adds 200 dp of slack; when paraSize is also 0, the sum is discarded and replaced
        // by the screen height plus 400 px.
        if (isPre) {
            h += SizeUtils.dp2px(200);
        }
        if (isPre && paraSize == 0) {
            h = ScreenUtils.getScreenHeight() + 400;
        }
        return h;
    }


    /**
     * Rebuilds only the dot column for a page, without drawing, by repeating drawPageBitmap's
     * offset walk. Comment-index-0 lines advance y but never get dots.
     */
    public void addDotViews(int position, List<Line> lines, int paraSize, int count, LinearLayout ll, List<SegmentNum> segments, Context context, ReadAdapter.OnDotClickListener listener) {
        int scrollDot = ReadSettings.getInstance().getBgStyle().getDotDefault();
        ll.removeAllViews();
        // 计算行高
        int lineHeight = lineSpacing + fontSize;
        int paragraphHeight = paragraphSpacing + fontSize;
        int reviewLineHeight = commentLineSpacing + commentFontSize;
        int reviewParaHeight = commentParagraphSpacing + commentFontSize;
        int realLineHeightWithNotch = 0;
        if (paraSize == 0) {
            realLineHeightWithNotch = Math.max(notchHeight, 0) + SizeUtils.dp2px(72);
        }
        // 添加评论点
        if (lines != null && !lines.isEmpty()) {
            int offOld = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                String lineText = line.getText();
                if (line.getCommentIndex() == 0) {
                    if (i == count - 1) {
                        realLineHeightWithNotch += reviewParaHeight + paragraphSpacing;
                    } else {
                        realLineHeightWithNotch += reviewLineHeight;
                    }
                } else {
                    if (lineText.contains("\n") || lineText.contains("\r\n")) {
                        int segmentPosition = findSegmentIndex(line, segments);
                        if (segmentPosition != -1) {
                            int total = segments.get(segmentPosition).getTotal();
                            ScrollDot scrollDotView = new ScrollDot(context, total);
                            scrollDotView.setOnClickListener(view -> {
                                if (listener != null) {
                                    listener.onDotClick(line.getCommentIndex(), total, line.getParaContent(), position);
                                }
                            });
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            // Centring and margins follow the same rule as in drawPageBitmap, so
                            // dots line up with text already drawn there.
                            int offNew = fontSize / 2 + realLineHeightWithNotch;
                            if (offOld == 0) {
                                params.topMargin = offNew - SizeUtils.dp2px(12);
                                offOld = offNew;
                            } else {
                                params.topMargin = offNew - offOld - SizeUtils.dp2px(24);
                                offOld = offNew;
                            }
                            ll.addView(scrollDotView, params);
                        } else {
                            ImageView dotView = new ImageView(context);
                            dotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            dotView.setOnClickListener(view -> {
                                if (listener != null) {
                                    listener.onDotClick(line.getCommentIndex(), 0, line.getParaContent(), position);
                                }
                            });
                            Drawable drawable = context.getDrawable(scrollDot);
                            drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                            dotView.setImageDrawable(drawable);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                            int offNew = fontSize / 2 + realLineHeightWithNotch;
                            if (offOld == 0) {
                                params.topMargin = offNew - SizeUtils.dp2px(12);
                                offOld = offNew;
                            } else {
                                params.topMargin = offNew - offOld - SizeUtils.dp2px(24);
                                offOld = offNew;
                            }
                            ll.addView(dotView, params);
                        }
                    }
                    if (lineText.contains("\n") || lineText.contains("\r\n")) {
                        realLineHeightWithNotch += paragraphHeight;
                    } else {
                        realLineHeightWithNotch += lineHeight;
                    }
                }
            }
        }
    }

    /**
     * Reads the current settings and recomputes every cached size, colour and baseline. It must
     * run after font size, paraLine, paraPage or background style change, as the matching
     * ReadSettings setters ensure; otherwise later pages use stale metrics.
     */
    public void reloadSettings() {
        notchHeight = ReadSettings.getInstance().getNotchHeight();
        indent = getIndentPx(ReadSettings.getInstance().getParaPage());
        this.fontColor = ContextCompat.getColor(BaseApplication.getContext(), ReadSettings.getInstance().getBgStyle().getFontColor());
        this.bgColor = ContextCompat.getColor(BaseApplication.getContext(), ReadSettings.getInstance().getBgStyle().getBgColor());
        this.dotColor = ContextCompat.getColor(BaseApplication.getContext(), R.color.white);
        this.fontSize = SizeUtils.sp2px(ReadSettings.getInstance().getFontSize());
        // Comment text is 1.4 times the body size, truncated; fontSize 54 gives 75.
        this.commentFontSize = (int) (fontSize * 1.4f);
        this.dotTextSize = SizeUtils.dp2px(9);
        this.lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        this.commentLineSpacing = getCommentLineSpacing(ReadSettings.getInstance().getParaLine());
        // Paragraph gaps are twice the line gaps, so paraLine controls both.
        this.paragraphSpacing = lineSpacing * 2;
        this.commentParagraphSpacing = commentLineSpacing * 2;

        textPaint.setColor(fontColor);
        textPaint.setTextSize(fontSize);

        commentPaint.setColor(fontColor);
        commentPaint.setTextSize(commentFontSize);

        dotPaint.setColor(dotColor);
        dotPaint.setTextSize(dotTextSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Paint.FontMetrics fontMetrics2 = commentPaint.getFontMetrics();
        Paint.FontMetrics fontMetrics3 = dotPaint.getFontMetrics();
        // Works out to size/2 - (top + bottom)/2 from the font metrics, where top is negative.
        // This places the centre of the glyph box size/2 below a line's top; fontSize/2 uses
        // integer division.
        textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + this.fontSize / 2;
        commentBaseline = (fontMetrics2.bottom - fontMetrics2.top) / 2 - fontMetrics2.bottom + this.commentFontSize / 2;
        dotBaseline = (fontMetrics3.bottom - fontMetrics3.top) / 2 - fontMetrics3.bottom + this.dotTextSize / 2;
    }
}
