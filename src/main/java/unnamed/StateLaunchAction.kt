package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.activity.ResultActivity

// id 0 opens the result screen with state = true; id 1 opens it with state = false
// unless the pingFailed flag is set, in which case the flag is only cleared.
class StateLaunchAction(private val id: Int, private val capture: FragmentAction) : () -> Unit {
    override fun invoke() {
        when(id) {
            0 -> {
                with(capture.act) {
                    // Launches only when STARTED or RESUMED; a stopped or destroyed activity skips
                    // the launch and nothing is retried.
                    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        resultLauncher.launch(Intent(this, ResultActivity::class.java).putExtra("state", true))
                    }
                }
            }
            1 -> {
                with(capture.act) {
                    // The flag suppresses exactly one launch: clearing it here lets the next call
                    // with id 1 launch normally.
                    if (pingFailed) {
                        pingFailed = false
                    } else if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        resultLauncher.launch(Intent(this, ResultActivity::class.java).putExtra("state", false))
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
