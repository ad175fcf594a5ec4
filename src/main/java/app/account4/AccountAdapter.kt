/*
 * Shows AccountItem rows in a RecyclerView. createItemViewHolder inflates an AccountItemBinding
 * without attaching it to the parent, and AccountViewHolder.bind fills the icon, title and
 * subtitle from one item. compare orders items by ascending id, and getItemId returns that same
 * id, so two items with equal ids compare as 0 and report the same item id.
 */
package app.account4

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.AccountItemBinding

class AccountAdapter : RecyclerViewAdapter<AccountItem>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding)
    }

    override fun compare(lhs: AccountItem, rhs: AccountItem): Int {
        return lhs.id.compareTo(rhs.id)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    inner class AccountViewHolder(private val binding: AccountItemBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: AccountItem, position: Int) {
            binding.iconImageView.setImageResource(item.iconResId)
            binding.titleTextView.setText(item.titleResId)

            // TextUtils.isEmpty is true for both a null and a zero-length subtitle, so either one
            // passes false to setVisibility. The text is still assigned afterwards in every case.
            binding.subtitleTextView.setVisibility(!TextUtils.isEmpty(item.subtitle))
            binding.subtitleTextView.text = item.subtitle
        }

    }
}
