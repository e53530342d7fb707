/* Stand-in for MagicIndicator's IPagerTitleView (not served by any Maven registry). Percents run
 * from 0 (fully selected) to 1 (fully left) for onLeave, and the other way for onEnter. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
