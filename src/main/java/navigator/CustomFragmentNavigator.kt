package navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/** The fragment navigator of the app's nav host (CustomNavHostFragment). */
@Navigator.Name("fragment")
class CustomFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
