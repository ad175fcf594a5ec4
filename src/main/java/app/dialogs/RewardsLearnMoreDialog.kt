/*
 * Shows a non-cancelable dialog that explains reward points and lists the given reward
 * configurations in a recycler view with dividers. Unlike the other dialogs here, it inflates its
 * layout in onCreate rather than at construction, so the binding only exists once onCreate has
 * run.
 */
package app.dialogs

import adapter.RewardsAdapter
import android.content.Context
import android.os.Bundle
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.databinding.DialogLearnmoreRewardsBinding
import com.telmerio.vls.ljubljana.R
import decoration.DividerItemDecoration

class RewardsLearnMoreDialog(
    context: Context,
    private val configurations: List<Configuration>
) : VLSDialog(context) {

    /**
     * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLearnmoreRewardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogLearnmoreRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)

        populateRewards()
    }

    private fun populateRewards() {
        val product = context.getString(R.string.product_name)

        setTitle(context.getString(R.string.reward_points))
        setMessage(context.getString(R.string.reward_points_learn_more, product))

        // A RewardsAdapter is installed here, then read back through the view and cast to
        // RecyclerViewAdapter<Configuration> to receive the list. The cast throws
        // ClassCastException if the adapter set here is not of that type.
        with(binding.rewardsRecyclerView) {
            addItemDecoration(DividerItemDecoration(this@RewardsLearnMoreDialog.context))
            adapter = RewardsAdapter()
        }
        (binding.rewardsRecyclerView.adapter as RecyclerViewAdapter<Configuration>).setItems(configurations)
    }

}
