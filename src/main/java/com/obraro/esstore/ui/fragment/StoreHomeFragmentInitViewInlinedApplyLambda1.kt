/*
 * Runnable that sets the FrameLayout's bottom margin to three quarters of the fragment's
 * layoutStore measured height.
 */
package com.obraro.esstore.ui.fragment

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obraro.esstore.R

/**
 * layout_margin_bottom 设置
 */
internal class StoreHomeFragmentInitViewInlinedApplyLambda1(
    private val layout: FrameLayout,
    private val fragment: StoreHomeFragment,
) : Runnable {

    override fun run() {
        val lp = layout.layoutParams as ConstraintLayout.LayoutParams
        // Returns with no change if the fragment has no view. Integer math gives, for example, a
        // height of 401 → 1203 / 4 = 300.
        lp.bottomMargin = (fragment.view ?: return)
            .findViewById<ConstraintLayout>(R.id.layoutStore).measuredHeight * 3 / 4
        // Assigning the params back applies the new margin and requests a new layout pass.
        layout.layoutParams = lp
    }
}
