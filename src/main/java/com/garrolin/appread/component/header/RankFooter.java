/*
 * Full-width, 48 dp tall footer line in centered gray 12 sp text, telling readers that
 * contributing fan value puts them on the rank list.
 */
package com.garrolin.appread.component.header;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.R;

/**
 * 粉丝榜底部提示
 */
public class RankFooter extends AppCompatTextView {

    public RankFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(ContextCompat.getColor(context, R.color.text_888));
        setText("为作品贡献粉丝值即可上榜");
    }
}
