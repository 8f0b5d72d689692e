// Stand-in for DSVOrientation of the DiscreteScrollView library (not served by any registry here).
package com.yarolegovich.discretescrollview;

/** The axis a DiscreteScrollView scrolls along. */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
