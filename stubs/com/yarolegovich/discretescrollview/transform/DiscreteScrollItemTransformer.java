// Stand-in for DiscreteScrollItemTransformer of the DiscreteScrollView library (not served by any registry here).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item by its distance from the centre: position runs from -1 to 1, 0 is centred. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
