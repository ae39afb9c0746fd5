/*
 * A dialog show listener whose listenerType chooses what happens when the dialog appears. With 0,
 * the sheet is sized to the activity's visible window height and full width, skips the collapsed
 * state and opens expanded. Any other value treats the fragment as a PermissionFragment and makes
 * the parent of its binding root transparent. Each branch casts the fragment to the type it
 * expects, so a mismatched pairing throws ClassCastException.
 */
package app.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.permission.PermissionFragment

class ShowListener(val fragment: BottomSheetDialogFragment,
                   val listenerType: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        when (listenerType) {
            0 -> {
                // Expands the sheet to the full visible window height
                val bottomSheetFragment = fragment as BaseBottomSheetDialogFragment<*, *>
                // The interface is assumed to be a BottomSheetDialog; design_bottom_sheet is the
                // Material sheet container's id.
                val viewToCheck = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val bottomSheet = viewToCheck as? FrameLayout
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                    val layoutParams = bottomSheet.getLayoutParams()
                    // With collapse skipped, dragging down hides the sheet instead of stopping at
                    // the peek height.
                    bottomSheetBehavior.setSkipCollapsed(true)
                    val displayFrame = Rect()
                    val requireActivity = bottomSheetFragment.getActivity()

                    // If the fragment has no activity, the Rect stays empty, height() is 0 and
                    // both the peek and layout heights become 0.
                    requireActivity?.window?.decorView?.getWindowVisibleDisplayFrame(displayFrame)
                    // Example: a visible frame from top 80 to bottom 2400 gives 2320 px.
                    val pxForDp = displayFrame.height()

                    bottomSheetBehavior.setPeekHeight(pxForDp)

                    if (layoutParams != null) {
                        layoutParams.height = pxForDp
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                        layoutParams.width = -1
                    }

                    bottomSheet.setLayoutParams(layoutParams)
                    // Expanding after the height is set makes the sheet open at full height.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            else -> {
                // Makes the sheet's container transparent
                val permissionFragment = fragment as PermissionFragment
                val parent = permissionFragment.binding.root.parent
                val container = parent as? View
                if (container != null) {
                    // Colour 0 is fully transparent ARGB.
                    container.setBackgroundColor(0)
                }
            }
        }
    }
}
