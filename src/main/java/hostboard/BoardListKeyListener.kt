package hostboard

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.navigation.fragment.findNavController
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment

/** Back on the location sheet returns to the screen below it. */
class BoardListKeyListener(private val fragment: HostBoardListFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) fragment.findNavController().popBackStack()
        return true
    }
}
