/*
 * Binds one question to a row, showing its title, creation time and user name. A tap on the row
 * opens QADetailActivity with the question id passed under keyQuestionId.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine

import android.content.Intent

import com.ralnevel.cityConstruction.databinding.QaItem1LayoutBinding
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QADetailActivity
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem

class QuestionHolder(private val fragment: QAClassFragment,binding: QaItem1LayoutBinding) : XRecyclerViewAdapter.XHolder<QuestionItem,QaItem1LayoutBinding>(binding) {

    override fun update(t: QuestionItem, position: Int) {
        binding.tvQuestion.text = t.questionTitle
        binding.tvTime.text = t.createTime
        binding.tvAdmin.text = t.userName
        itemView.setOnClickListener {
            val intent = Intent(fragment.context, QADetailActivity::class.java)
            intent.putExtra(QADetailActivity.keyQuestionId,t.questionId)
            // While the fragment has no context, the intent is built but never started, so the tap
            // does nothing.
            fragment.context?.let {
                it.startActivity(intent)
            }
        }
    }
}
