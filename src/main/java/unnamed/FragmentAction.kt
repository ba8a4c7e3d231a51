/*
 * Holds a MainActivity in the read-only act property and declares nothing else.
 */
package unnamed

import com.galteria.cloudapp.activity.MainActivity

class FragmentAction(val act: MainActivity)
