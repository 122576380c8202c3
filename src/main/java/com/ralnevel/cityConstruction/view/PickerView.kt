/*
 * Shows a picker of up to three tiers as an overlay on the activity's decor view. The top list
 * shows options1. A row that has children in options2 (tier 1) or options3 (tier 2) holds a nested
 * RecyclerView. That view's adapter comes from createAdapter one tier deeper and gets the children
 * only while the row is expanded. The shared expanded set records which rows are open. Tapping a
 * leaf reports its indices to listener and dismisses. Call show to attach the layout and dismiss
 * to detach it.
 */
package com.ralnevel.cityConstruction.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.PickerItemBinding
import com.ralnevel.cityConstruction.databinding.PickerLayoutBinding
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.tools.toolbox.system.DeviceAttribute

/**
 * options2[i] lists the children of options1[i], and options3[i][j] lists the children of
 * options2[i][j]. Either may be empty to end the tree early. listener gets the chosen indices,
 * with 0 for each tier below the leaf.
 */
class PickerView<T>(val activity: Activity, val options1:List<T>,
              val options2:List<List<T>> = emptyList(), val options3:List<List<List<T>>> = emptyList(),
              val listener: (index0:Int, index1:Int, index2:Int)-> Unit) {
    private val decorView   = activity.window.decorView as ViewGroup
    private val binding     = PickerLayoutBinding.inflate(activity.layoutInflater, decorView, false)
    /**
     * Holds the index paths of expanded rows, e.g. [2] for top row 2 or [1, 3] for row 3 under top
     * row 1. Every tier's adapter shares it.
     */
    private val expanded    = HashSet<List<Int>>()


    init {
        binding.pickerItem.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.pickerItem.recyclerView.adapter = createAdapter(1, options1)
        binding.container.setOnClickListener {
            dismiss()
        }
    }

    /**
     * options holds the indices of the ancestors of this list's rows: empty for tier 1, [parent]
     * for tier 2 and [grandparent, parent] for tier 3.
     */
    internal fun createAdapter(tier: Int, data:List<T>, options: Array<Int> = emptyArray()): XRecyclerViewAdapter {
        return object : XRecyclerViewAdapter(data) {
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                return object : XHolder<Any?, PickerItemBinding>(PickerItemBinding.inflate(activity.layoutInflater, parent, false)) {
                    /**
                     * The child adapter gets this array by reference, so copyInto below updates
                     * the ancestor indices its rows read each time this holder is rebound.
                     */
                    private val path = Array(tier) { 0 }

                    override fun update(t: Any?, position:Int) {
                        binding.tvTitle.text = t.toString()
                        // Indent deeper tiers further to the right
                        val p = (activity.resources.displayMetrics.widthPixels / 2) + DeviceAttribute.dip2px(activity, -68f) + DeviceAttribute.dip2px(activity, 5f) * (tier-1)
                        binding.llMain.setPadding(p,0,0,0)
                        if (tier > 1) {
                            binding.tvTitle.setTextColor(activity.resources.getColor(R.color.g999999))
                            binding.tvTitle.textSize = 16f
                        }
                        // Only tiers 1 and 2 look up children, so every tier 3 row is a leaf.
                        val subList =
                            if (tier == 1 && options2.isNotEmpty()) {
                                options2[position]
                            } else if (tier == 2 && options3.isNotEmpty()) {
                                options3[options[0]][position]
                            } else {
                                emptyList()
                            }
                        if (subList.isEmpty()) {
                            // The tag holds the expanded state of the bound row. Leaves are
                            // collapsed.
                            binding.tvTitle.tag = false
                            binding.ivExpand.visibility = View.INVISIBLE

                            binding.llMain.setOnClickListener {
                                // A tier 2 leaf at row 4 under top row 1 reports (1, 4, 0).
                                when (tier) {
                                    1 -> {
                                        listener(adapterPosition, 0, 0)
                                    }
                                    2 -> {
                                        listener(options[0], adapterPosition, 0)
                                    }
                                    3 -> {
                                        listener(options[0], options[1], adapterPosition)
                                    }
                                }
                                dismiss()
                            }
                        } else {
                            binding.ivExpand.visibility = View.VISIBLE
                            // This is recomputed on every bind because holders are recycled across
                            // rows.
                            binding.tvTitle.tag = expanded.contains(options.toList() + position)
                            val open = (binding.tvTitle.tag as Boolean)
                            binding.ivExpand.setImageResource(if (open) R.drawable.arrow_expand else R.drawable.arrow_close)

                            binding.llMain.setOnClickListener {
                                val key = options.toList() + adapterPosition
                                // add returns false when the key is already present, so a second
                                // tap removes it and collapses the row.
                                if (!expanded.add(key)) expanded.remove(key)
                                notifyDataSetChanged()
                            }
                            if (tier < 3) {
                                val ps = if (tier ==1) {
                                    arrayOf(position)
                                }
                                else {
                                    arrayOf(options[0], position)
                                }
                                ps.copyInto(path)
                                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                                // The child adapter is created once per holder. Later binds only
                                // replace its data, which is empty while the row is collapsed.
                                if (binding.recyclerView.adapter == null) {
                                    binding.recyclerView.adapter = createAdapter(tier + 1, emptyList(), path)
                                }
                                (binding.recyclerView.adapter as XRecyclerViewAdapter).setData(if (open) subList else emptyList())
                            }
                        }
                    }
                }
            }
        }
    }

    fun show() {
        // The layout was inflated without being attached, so it appears only once it is added
        // here.
        decorView.addView(binding.root)
    }

    fun dismiss() {
        // The parent check lets dismiss run before show, or a second time, without removing
        // anything.
        if(binding.root.parent != null) {
            decorView.removeView(binding.root)
        }
    }
}
