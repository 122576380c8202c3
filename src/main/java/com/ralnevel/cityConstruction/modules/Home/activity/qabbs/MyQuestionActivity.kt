/*
 * Shows a paged, pull-to-refresh list of questions in which each row can be opened, edited or
 * deleted. The list fetch, the delete and the edit check all report to one shared listener, which
 * tells them apart by request key. A list reply is parsed with Gson into questionItems and handed
 * to the adapter. A delete reply removes the row whose position was saved when it was tapped, and
 * an edit-check reply opens AskActivity only when editing is allowed. pageNo holds the last page
 * the server reported, so setting it to 0 makes the next fetch reload from page one.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityQaMyQuestionBinding
import com.ralnevel.cityConstruction.databinding.ItemQaQuestionBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

class MyQuestionActivity : BaseActivity() {
    private lateinit var binding: ActivityQaMyQuestionBinding

    /**
     * Request ids passed to startBaseRequest and matched in the listener callbacks to tell which
     * call has answered.
     */
    companion object {
        private const val keyRequestList: Int = 1
        private const val keyRequestDelete: Int = 2
        private const val keyCheckQuestion: Int = 3
    }

    override fun initView() {
        binding = ActivityQaMyQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "我的提问", true, null, null)

        adapter = object : XRecyclerViewAdapter() {
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                val binding0 = ItemQaQuestionBinding.inflate(layoutInflater, parent, false)
                return object : XHolder<QuestionItem, ItemQaQuestionBinding>(binding0) {
                    override fun update(t: QuestionItem, position: Int) {
                        binding0.tvQuestion.text = t.questionTitle
                        binding0.tvTime.text = t.createTime
                        binding0.tvAdmin.text = t.userName
                        binding0.tvModify.setOnClickListener {
                            // Kept so the check's success handler knows which question to open in
                            // AskActivity; a later tap overwrites it.
                            checkQuestionItem = t
                            netRequest.startBaseRequest(
                                "https://qa-api.example/v4/myQuestion/v1/checkedQuestion?" + NetParams.checkedQuestion(t.questionId),
                                1,
                                "",
                                keyCheckQuestion,
                                listener
                            )
                        }
                        binding0.tvDelete.setOnClickListener {
                            // The row index is stored at tap time because the delete reply carries
                            // no position; onSuccess removes this index from both questionItems
                            // and the adapter.
                            deletePosition = adapterPosition
                            netRequest.startBaseRequest(
                                "https://qa-api.example/v4/myQuestion/v1/deleteQuestion?" + NetParams.getMyQuestionInfo(t.questionId),
                                1,
                                "",
                                keyRequestDelete,
                                listener
                            )
                        }
                        binding0.llMain.setOnClickListener {
                            val intent = Intent(mContext, QADetailActivity::class.java)
                            intent.putExtra(QADetailActivity.keyQuestionId, t.questionId)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
        // Pull-down resets pageNo so getList asks for page 1 and the reply replaces the list;
        // pull-up keeps pageNo so the next page is appended.
        binding.pvRefresh.setOnPullDownRefreshListener {
            pageNo = 0
            getList()
        }
        binding.pvRefresh.setOnPullUpRefreshListener {
            getList()
        }
        getList()
    }

    override fun initListener() {
    }

    /**
     * Reloads from page one whenever the screen returns to the foreground, so edits made in
     * AskActivity show up on return.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 0
        getList()
    }


    /**
     * Last page number reported by the server; 0 means nothing has been loaded, or a reload is
     * wanted.
     */
    private var pageNo: Int = 0
    private val pageSize: Int = 10
    internal var checkQuestionItem: QuestionItem? = null
    internal lateinit var adapter: XRecyclerViewAdapter
    private var deletePosition = 0
    /**
     * Backing list shared with the adapter; setUpUi hands it over again after each list reply.
     */
    private val questionItems: MutableList<QuestionItem> = mutableListOf()
    internal fun setUpUi() {
        adapter.setData(questionItems)
    }

    private val listener = object : JsonRequestListener() {
        // Since && binds tighter than ||, the condition reads (first-page list request) or delete
        // or edit check, so later-page loads show no dialog.
        override fun onStart(requestId: Int) {
            // Loading dialog only for the first page, deletes and edit checks
            if (pageNo == 0 && requestId == keyRequestList || requestId == keyRequestDelete || requestId == keyCheckQuestion) {
                showDialg()
            }
        }

        // Closes the dialog and stops the refresh animation for list requests only, then shows the
        // message; a null errorMsg becomes the text "null" through toString.
        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            if (requestId == keyRequestList) {
                binding.pvRefresh.refreshFinish()
            }
            toast(this@MyQuestionActivity, errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            when (requestId) {
                keyRequestList -> {
                    val bean = Gson().fromJson(jsonResult.toString(), QuestionBean::class.java)
                    // The next fetch asks for currentPage + 1, so a reply with currentPage 2 makes
                    // the next pull-up request page 3.
                    pageNo = bean.currentPage
                    // A first-page response replaces the list and shows the empty view when it has
                    // no rows (so does a delete that empties the list). Later pages hide it.
                    if (pageNo <= 1) {
                        questionItems.clear()
                        if (bean.list.isNullOrEmpty()) {
                            binding.llNotData.visibility = View.VISIBLE
                        } else {
                            binding.llNotData.visibility = View.GONE
                        }
                    } else {
                        binding.llNotData.visibility = View.GONE
                    }
                    // hasNextPage from the reply is passed to the refresh layout before its
                    // refresh is finished.
                    binding.pvRefresh.isMore(bean.hasNextPage)
                    binding.pvRefresh.refreshFinish()
                    if (!bean.list.isNullOrEmpty()) {
                        questionItems.addAll(bean.list)
                    }
                    setUpUi()
                }

                keyRequestDelete -> {
                    // Removing one row and notifying that single removal updates only that row
                    // instead of rebinding the whole list.
                    questionItems.removeAt(deletePosition)
                    adapter.notifyItemRemoved(deletePosition)
                    if (questionItems.isEmpty()) {
                        binding.llNotData.visibility = View.VISIBLE
                    }
                }
                
                keyCheckQuestion -> {
                    // A true status means the question already has replies and can no longer be edited
                    val status: Boolean = jsonResult!!.optBoolean("status")
                    if (!status) {
                        val intent = Intent(mContext, AskActivity::class.java)
                        intent.putExtra("keyQuestionId", checkQuestionItem!!.questionId)
                        startActivity(intent)
                    } else {
                        toast(this@MyQuestionActivity, "已有回复，无法修改")
                    }
                }
            }
        }
    }

    /**
     * Asks for the page after pageNo with a size of 10; for example, after a pull-down pageNo is
     * 0, so page 1 is requested.
     */
    private fun getList() {
        netRequest.startBaseRequest(
            "https://qa-api.example/v4/myQuestion/v1/getMyQuestionList?" + NetParams.getQuestionMsg(
                pageNo + 1,
                pageSize
            ), 1, "", keyRequestList, listener
        )
    }
}
