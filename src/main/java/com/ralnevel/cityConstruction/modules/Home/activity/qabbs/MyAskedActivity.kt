/*
 * Shows a paged list of the user's own follow-up answers (request id 1) and lets each row open the
 * original question, open the answer, delete it (id 2) or check whether it can still be modified
 * (id 3). initData builds the adapter and pull refresh handlers, then loads the first page. Every
 * request reports to the one shared listener, which branches on request id. pageNo holds the last
 * page the server returned, so each load asks for pageNo + 1, and setting pageNo to 0 restarts
 * from page 1. checkedAnswerItem carries the tapped row from its modify click to the id 3
 * response.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityQaMyAnswerBinding
import com.ralnevel.cityConstruction.databinding.ItemQaDetailAnswerBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerItem
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.toolbox.Tools
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

class MyAskedActivity : BaseActivity() {

    /**
     * mBinding is assigned only here, and initData and the listener both read it, so this must run
     * before either of them.
     */
    override fun initView() {
        mBinding = ActivityQaMyAnswerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
    override fun initData() {
        ActionBarManager.init(this, "我的追问", true, null, null).let {
            PullRefreshUtil.setRefresh(mBinding.pvRefresh, true, true)
            // Pull up asks for the next page because pageNo still holds the last page received.
            // Pull down resets pageNo to 0, so the request asks for page 1 and the response
            // replaces the list.
            mBinding.pvRefresh.setOnPullUpRefreshListener {
                getAnswerList()
            }
            mBinding.pvRefresh.setOnPullDownRefreshListener {
                pageNo = 0
                getAnswerList()
            }
            adapter = object : XRecyclerViewAdapter() {
                override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<out Any, out ViewBinding> {
                    val binding = ItemQaDetailAnswerBinding.inflate(
                        layoutInflater, parent, false
                    )
                    return object : XHolder<AnswerItem, ItemQaDetailAnswerBinding>(binding) {
                        override fun update(item: AnswerItem, position: Int) {
                            with(binding) {
                                // A null or empty flag hides the label entirely instead of showing
                                // a blank one.
                                tvFlag.visibility = if (item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
                                tvFlag.text = item.flag
                                tvUserName.text = item.userName
                                tvTime.text = item.createTime
                                tvAsked.text = "查看原提问"
                                // The original question is opened by its question id, passed under
                                // QADetailActivity's own key constant.
                                tvAsked.setOnClickListener {
                                    val intent = Intent(mContext, QADetailActivity::class.java).apply {
                                        putExtra(QADetailActivity.keyQuestionId, item.questionId)
                                    }
                                    mContext.startActivity(intent)
                                }
                            }
                            // If staffPic is missing or fails to load, the default avatar drawable
                            // is shown instead.
                            Glide.with(mContext).load(item.staffPic)
                                .error(R.drawable.ic_qa_avatar_default).centerCrop()
                                .into(binding.ivAvatar)
                            with(binding) {
                                // answerDetails is converted to plain text here, so any HTML
                                // markup in it is not shown as markup.
                                tvContent.text = Tools.getHtmlPlainText(item.answerDetails)
                                llMain.setOnClickListener {
                                    val intent = Intent(mContext, QAAskedActivity::class.java).apply {
                                        putExtra("keyAnswerId", item.answerId)
                                    }
                                    mContext.startActivity(intent)
                                }
                                // Delete uses request id 2, and on success the listener reloads
                                // the list from page 1.
                                tvDelete.setOnClickListener {
                                    netRequest.startBaseRequest("https://qa.example/v4/communityQuestion/v1/deleteAnswer?${NetParams.deleteAnswer(item.answerId)}",1, "", 2, listener)
                                }
                                tvModify.setOnClickListener {
                                    // The row is stored before the request because the listener
                                    // reads only the status from the id 3 response. It then takes
                                    // the answer id, details and anonymous flag from this field.
                                    // If a second modify tap comes before the first response, the
                                    // later row is the one used.
                                    checkedAnswerItem = item
                                    netRequest.startBaseRequest("https://qa.example/v4/communityQuestion/v1/checkedAnswer?${NetParams.checkedAnswer(item.answerId)}",1, "", 3, listener)
                                }
                            }
                        }
                    }
                }
            }
            mBinding.recyclerView.adapter = adapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            getAnswerList()
        }
    }
    override fun initListener() {
    }

    var pageNo = 0
    private val pageSize = 10
    var answers: MutableList<AnswerItem> = mutableListOf()
    var checkedAnswerItem:AnswerItem?=null
    lateinit var mBinding: ActivityQaMyAnswerBinding
    private lateinit var adapter: XRecyclerViewAdapter
    /**
     * The requested page is pageNo + 1. For example, after page 2 arrives pageNo is 2, so the next
     * call asks for page 3 with 10 rows.
     */
    fun getAnswerList(): Unit = netRequest.startBaseRequest(
        "https://qa.example/v4/myQuestion/v1/getMyAnswerList?${NetParams.getMyAnswerList(pageNo + 1, pageSize, 2)}", 1, "", 1, listener
    )

    // Request ids: 1 = answer list, 2 = delete answer, 3 = check whether the answer can still be modified
    val listener = object : JsonRequestListener() {
        override fun onStart(requestId: Int) {
            // The dialog is shown for a first-page load, a delete and a modify check. Loads of
            // later pages (pageNo above 0) show no dialog.
            if (pageNo == 0 || requestId == 2 || requestId == 3) {
                showDialg()
            }
        }

        override fun onError(
            requestId: Int,
            errorCode: Int,
            errorMsg: String?
        ) {
            disMissDialog()
            // Only list requests stop the refresh animation, because only they started it through
            // a pull.
            if (requestId == 1) mBinding.pvRefresh.refreshFinish()
            toast(this@MyAskedActivity, errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            if (requestId==3){
                // A false status opens AskModifyActivity with request code 1. A true status means
                // the answer already has a reply, and the toast says it cannot be modified.
                if (!jsonResult!!.optBoolean("status")){
                    val intent =Intent(mContext,AskModifyActivity::class.java)
                    intent.putExtra("keyAnswerId",checkedAnswerItem!!.answerId)
                    intent.putExtra("keyAnswerDetail",checkedAnswerItem!!.answerDetails)
                    intent.putExtra("keyIsAnonymity",checkedAnswerItem!!.anonymous)
                    mContext.startActivityForResult(intent,1)
                }else{
                    toast(this@MyAskedActivity, "已有回复，无法修改")
                }
                return
            }
            if (requestId==2){
                toast(this@MyAskedActivity, "删除成功")
                pageNo=0
                getAnswerList()
                return
            }
            val bean = Gson().fromJson<AnswerBean>(
                jsonResult.toString(),
                AnswerBean::class.java
            )
            // pageNo takes the page the server reports, not the one that was requested, and the
            // next load counts from it.
            pageNo = bean.currentPage
            // Page 1 (or a missing page number) clears the list before the new items are added. An
            // empty first page shows the no-data view, one with rows hides it.
            if (pageNo <= 1) {
                answers.clear()
                mBinding.llNotData.visibility = if (bean.list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // The hasNextPage value decides whether a further pull up is allowed.
            mBinding.pvRefresh.isMore(bean != null && bean.hasNextPage)
            mBinding.pvRefresh.refreshFinish()
            // New rows are appended. For example, a second page of 10 rows grows answers from 10
            // to 20, and setUpUi then hands the whole list to the adapter.
            if (!bean.list.isNullOrEmpty()) answers.apply { addAll(bean.list!!) }
            setUpUi()
            if (pageNo > 1) mBinding.recyclerView.smoothScrollBy(1, 10)
        }
    }

    private fun setUpUi() {
        adapter.setData(answers)
    }

    /**
     * Any returning result reloads from page 1, whatever its request or result code, so an edit
     * made in AskModifyActivity appears in the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       pageNo=0
        getAnswerList()
    }

}
