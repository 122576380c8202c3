/*
 * Shows the user's own Q&A messages as a paged list with pull-to-refresh and per-row deletion.
 * Each load goes through getList, which asks for page pageNo + 1. Each delete goes through the
 * tvDelete handler, which first stores the row index in deletePosition. Both send requests to the
 * shared listener, which tells them apart by request id (1 for a list load, 2 for a delete). A
 * list response replaces or extends qaItems and hands it to the adapter, while a delete response
 * removes the stored row. pageNo is reset to 0 on resume and on pull-down, so the next load starts
 * again from page 1.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityQaMyBinding
import com.ralnevel.cityConstruction.databinding.ItemQaMyBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.QAMyBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.QAMyItem
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.toolbox.Tools
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

class QAMyActivity : BaseActivity() {
    private lateinit var binding: ActivityQaMyBinding
    private lateinit var adapter: XRecyclerViewAdapter
    /**
     * Single backing list for the adapter: list loads clear and append to it, deletes remove from
     * it, and setUpUi passes it to the adapter.
     */
    internal val qaItems = mutableListOf<QAMyItem>()
    /**
     * Last page number reported by the server; getList requests pageNo + 1, so 0 fetches page 1
     * and 3 fetches page 4.
     */
    private var pageNo = 0
    private val pageSize = 10

    /**
     * Row index recorded when delete is tapped, read back by onSuccess when the request-2 response
     * arrives.
     */
    private var deletePosition = 0

    override fun initView() {
        binding = ActivityQaMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "我的问答", true, null, null)
        binding.tvMyQuestion.setOnClickListener { startActivity(Intent(this, MyQuestionActivity::class.java)) }
        binding.tvMyAnswer.setOnClickListener { startActivity(Intent(this, MyAnswerActivity::class.java)) }
        binding.tvMyAsked.setOnClickListener { startActivity(Intent(this, MyAskedActivity::class.java)) }

        PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
        // Pull-up keeps pageNo so the following page is fetched; pull-down resets it to 0 so page
        // 1 is fetched and replaces the list.
        binding.pvRefresh.setOnPullUpRefreshListener { getList() }
        binding.pvRefresh.setOnPullDownRefreshListener {
            pageNo = 0
            getList()
        }

        adapter =object :XRecyclerViewAdapter(){
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                val itemBinding=ItemQaMyBinding.inflate(layoutInflater,parent,false)
                return object : XHolder<QAMyItem, ItemQaMyBinding>(itemBinding) {
                    override fun update(t: QAMyItem, position: Int) {
                        Glide.with(mContext)
                            .load(t.staffPic)
                            .error(R.drawable.ic_qa_avatar_default)
                            .centerCrop()
                            .into(binding.ivAvatar)
                        binding.viewStatus.visibility = if (t.readStatus) View.GONE else View.VISIBLE //未读/已读
                        binding.tvName.text = t.userName
                        binding.tvFlag.visibility = if (t.flag.isNullOrEmpty()) View.GONE else View.VISIBLE //标记
                        binding.tvFlag.text = t.flag
                        binding.tvTime.text = t.createTime
                        binding.tvContent.text = Tools.getHtmlPlainText(t.details) //内容
                        binding.tvInvite.visibility = if (t.type==2) View.VISIBLE else View.GONE //邀请

                        binding.main.setOnClickListener {
                            val intent: Intent
                            // Type 1 opens QAAskedActivity with literal extra keys; any other type
                            // opens QADetailActivity, passing answerId under its question-id key.
                            if (t.type == 1) {
                                intent = Intent(mContext, QAAskedActivity::class.java).apply {
                                    putExtra("keyMessageId", t.messageId)
                                    putExtra("keyAnswerId", t.answerId)
                                }
                            } else {
                                intent = Intent(mContext, QADetailActivity::class.java).apply {
                                    putExtra(QADetailActivity.keyMessageId, t.messageId)
                                    putExtra(QADetailActivity.keyQuestionId, t.answerId)
                                }
                            }
                            startActivity(intent)
                        }

                        binding.tvDelete.setOnClickListener {
                            // The position is taken when the tap happens, because the response
                            // arrives later and onSuccess needs to know which row to remove.
                            deletePosition = adapterPosition
                            val url = "http://qa-service.example/v4/myQuestion/v1/deleteMessage?" + NetParams.deleteMessage(t.messageId)
                            // Request id 2 sends the response to the delete branch of listener
                            // instead of the list-parsing path.
                            netRequest.startBaseRequest(url, 1, "", 2, listener)
                        }
                    }
                }

            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        getList()
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the list from page 1, because pageNo 0 makes onSuccess clear
        // qaItems before adding.
        pageNo = 0
        getList()
    }

    internal fun setUpUi() {
        adapter.setData(qaItems)
    }

    private fun getList() {
        // With pageSize 10 and pageNo 2, this requests page 3, holding items 21 to 30.
        val url = "http://qa-service.example/v4/myQuestion/v1/getQuestionMsg?" + NetParams.getQuestionMsg(pageNo + 1, pageSize)
        netRequest.startBaseRequest(url, 1, "", 1, listener)
    }

    val listener: JsonRequestListener = object : JsonRequestListener() {
        override fun onStart(requestId: Int) {
            // The loading dialog shows for every delete and for first-page loads; a pull-up with
            // pageNo 2 shows none and relies on the refresh indicator.
            if (requestId == 2 || (pageNo == 0 && requestId == 1)) {
                showDialg()
            }
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            // Only list loads started the refresh indicator, so only they finish it.
            if (requestId == 1) binding.pvRefresh.refreshFinish()
            toast(this@QAMyActivity, errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            if (requestId == 2) {//删除
                // notifyItemRemoved updates just that row. Once the last item is deleted, the
                // empty view is shown without reloading.
                qaItems.removeAt(deletePosition)
                adapter.notifyItemRemoved(deletePosition)
                if (qaItems.isEmpty()) binding.llNotData.visibility = View.VISIBLE
                return
            }
            val data = Gson().fromJson<QAMyBean>(jsonResult.toString(), QAMyBean::class.java)
            // pageNo takes the server's currentPage, so the next pull-up requests the page after
            // it.
            pageNo = data.currentPage
            binding.pvRefresh.isMore(data.hasNextPage)
            binding.pvRefresh.refreshFinish()
            // A currentPage below 1 means the server returned no page, and the empty view is
            // shown.
            binding.llNotData.visibility =
                if (pageNo < 1) View.VISIBLE else View.GONE
            // A currentPage of 1 replaces the list. A currentPage of 2 appends its items after the
            // existing ones.
            if (pageNo <= 1) {
                qaItems.clear()
            }
            val tempList = data.list
            if (!tempList.isNullOrEmpty()) {
                qaItems.addAll(tempList)
            }
            setUpUi()
            // After a later page is appended, a 1-pixel scroll nudges the list.
            if (pageNo > 1) {
                binding.recyclerView.smoothScrollBy(1, 10)
            }
        }
    }
}
