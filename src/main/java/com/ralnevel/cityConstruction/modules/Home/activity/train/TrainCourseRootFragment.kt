/*
 * Hosts the training course screen, with two fixed tabs, "课程大厅" and "我的课程", over a pager. An
 * anonymous FragPageAdapterVpNoScroll supplies the pages and the tab views, and
 * TabMediatorVpNoScroll links the tab layout to the view pager. The same title list is given to
 * both the adapter and the mediator, so tab positions match page positions. The page at position 0
 * is TrainCourseAllFragment, and every other position gives TrainCourseMyFragment.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cy.tablayoutniubility.FragPageAdapterVpNoScroll
import com.cy.tablayoutniubility.TabMediatorVpNoScroll
import com.cy.tablayoutniubility.TabNoScrollViewHolder
import com.ralnevel.cityConstruction.BaseFragment2
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.FragmentTrainCourseRootBinding

class TrainCourseRootFragment: BaseFragment2() {
    private lateinit var binding: FragmentTrainCourseRootBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument, and
        // without the container.
        binding = FragmentTrainCourseRootBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        binding.run {
            ivBack.setOnClickListener {
                // The back icon closes the whole host activity. It does not pop this fragment.
                activity?.finish()
            }

            // Pages are created through childFragmentManager, so they live inside this fragment's
            // lifecycle.
            val adapter = object : FragPageAdapterVpNoScroll<String>(childFragmentManager, 1) {
                override fun createFragment(bean: String?, position: Int): Fragment {
                    // Only index 0 is the course hall. Any other index, including ones added
                    // later, gets the "my courses" page.
                    return if (position == 0)
                        TrainCourseAllFragment()
                    else TrainCourseMyFragment()
                }

                override fun bindDataToTab(
                    holder: TabNoScrollViewHolder,
                    position: Int,
                    bean: String?,
                    isSelected: Boolean
                ) {
                    val tv: TextView = holder.getView(R.id.tv) as TextView
                    tv.text = bean
                    // The selected tab is red and bold, and all other tabs are dark grey with
                    // normal weight.
                    if (isSelected) {
                        tv.setTextColor(Color.parseColor("#DA251C"))
                        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        tv.setTextColor(Color.parseColor("#333333"))
                        tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }

                override fun getTabLayoutID(position: Int, bean: String?): Int {
                    // Every tab uses the same layout, which must contain a TextView with id tv for
                    // bindDataToTab.
                    return R.layout.tab_item_letter_box
                }
            }

            val mediator = TabMediatorVpNoScroll<String>(tablayout, viewPager).setAdapter(adapter)
            val list = mutableListOf("课程大厅","我的课程")
            // The pages are added first, then the matching tabs, from the same list.
            adapter.add(list)
            mediator.add(list)
        }
    }
}
