/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the strip; it must be a View. */
public interface IPagerTitleView {

    /** How far this title is selected: 1 for the current page, 0 for the others, between while swiping. */
    void onSelectedFraction(float fraction);
}
