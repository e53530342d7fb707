/* Stand-in for MagicIndicator's PositionData (not served by any Maven registry): where a title
 * sits in the strip, and where its text sits inside it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int horizontalCenter() {
        return (mLeft + mRight) / 2;
    }
}
