/*
 * Shows the user's own answers in a paged pull-to-refresh list, where each answer can be opened,
 * deleted or edited. All network calls report to one shared listener, which tells them apart by
 * request id: 1 loads a list page, 2 deletes an answer, and 3 checks whether an answer may still
 * be edited. pageNo holds the last page the server reported, and getAnswerList always asks for the
 * page after it. Pull-down, a successful delete and any returning launched activity set pageNo to
 * 0 and call getAnswerList, which reloads from page 1.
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

class MyAnswerActivity:BaseActivity() {
    lateinit var binding: ActivityQaMyAnswerBinding

    private lateinit var adapter:XRecyclerViewAdapter
    /**
     * Last page loaded. 0 means nothing is loaded, so the next request asks for page 1.
     */
    var pageNo = 0
    private val pageSize = 10
    var answers = mutableListOf<AnswerItem>()
    /**
     * Set by the modify tap before request 3 is sent, so the success branch knows which answer to
     * open. A second tap before the reply arrives replaces it.
     */
    var checkedAnswerItem:AnswerItem?=null

    val listener = object : JsonRequestListener() {
        override fun onStart(requestId: Int) {
            // The blocking dialog appears for a first-page load, a delete or an edit check. Later
            // pages show only the pull-up indicator.
            if(pageNo == 0||requestId == 2||requestId == 3){
                showDialg()
            }
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            // Only list loads (id 1) started the refresh animation, so only they stop it here.
            if (requestId == 1) binding.pvRefresh.refreshFinish()
            toast(this@MyAnswerActivity, errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            if(requestId == 3){
                // For the edit check, status false opens AnswerActivity with request code 1.
                // Status true shows a toast saying the answer already has replies and cannot be
                // changed.
                if(!jsonResult!!.optBoolean("status")){
                    val intent = Intent(mContext, AnswerActivity::class.java)
                    intent.putExtra("keyAnswerId",checkedAnswerItem!!.answerId)
                    intent.putExtra("keyIsAnonymity",checkedAnswerItem!!.anonymous)
                    mContext.startActivityForResult(intent,1)
                }else{
                    toast(this@MyAnswerActivity,"已有回复，无法修改")
                }
               return
            }
            if(requestId == 2){
                toast(this@MyAnswerActivity,"删除成功")
                // After a delete the list is reloaded from page 1 instead of removing the row
                // locally.
                pageNo = 0
                getAnswerList()
                return
            }
            // Any other id is treated as a list page (id 1).
            val answerBean = Gson().fromJson(jsonResult.toString(), AnswerBean::class.java)
            // The page number comes from the server's currentPage rather than a local counter. If
            // page 2 arrives, pageNo becomes 2 and the next pull-up requests page 3.
            pageNo = answerBean.currentPage
            // A first page starts a fresh list, so old rows are dropped and the empty view shows
            // when that page has no items.
            if(pageNo <=1){
                answers.clear()
                binding.llNotData.visibility = if (answerBean.list.isNullOrEmpty()) View.VISIBLE else View.GONE //列表为空
            }
            // Passes the server's hasNextPage flag to the refresh layout.
            binding.pvRefresh.isMore(answerBean.hasNextPage)
            binding.pvRefresh.refreshFinish()
            // A null or empty page adds nothing but still rebinds the adapter.
            answerBean.list?.let {
                if (it.isNotEmpty()){
                    answers.addAll(it)
                }
            }
            setUpUi()
            // Scrolls the list by 1 px horizontally and 10 px vertically after a later page is
            // appended.
            if(pageNo>1){
                binding.recyclerView.smoothScrollBy(1,10)
            }
        }

    }

    override fun initView() {
        binding = ActivityQaMyAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {

    }

    override fun initData() {
        ActionBarManager.init(
            this,
            "我的回答",
            true,
            null,
            null
        )

        PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
        // Pull-up keeps pageNo, so it fetches the next page. Pull-down resets pageNo, so it
        // fetches page 1 again.
        binding.pvRefresh.setOnPullUpRefreshListener {
            getAnswerList()
        }
        binding.pvRefresh.setOnPullDownRefreshListener {
            pageNo = 0
            getAnswerList()
        }

        adapter = object : XRecyclerViewAdapter(){
            override fun createHolder(
                parent: ViewGroup,
                viewType: Int
            ): XHolder<*, *>? {
                val binding1 = ItemQaDetailAnswerBinding.inflate(layoutInflater, parent, false)
                return object :XHolder<AnswerItem,ItemQaDetailAnswerBinding>(binding1){
                    // Listeners are set again on every bind, so each click uses the item currently
                    // bound to the row.
                    override fun update(item: AnswerItem, itemPosition: Int) {
                        // Tapping the row or the detail text opens QAAskedActivity with request
                        // code 17. Its result triggers a reload in onActivityResult.
                        binding1.llMain.setOnClickListener{
                            val intent = Intent(mContext, QAAskedActivity::class.java)
                            intent.putExtra("keyAnswerId", item.answerId)
                            mContext.startActivityForResult(intent, 17)
                        }
                        binding1.tvFlag.visibility =
                            if (item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding1.tvFlag.text = item.flag
                        binding1.tvUserName.text = item.userName
                        binding1.tvTime.text = item.createTime
                        binding1.tvAsked.text = "查看原提问"
                        binding1.tvAsked.setOnClickListener {
                            val intent = Intent(mContext, QADetailActivity::class.java)
                            intent.putExtra(QADetailActivity.keyQuestionId,item.questionId)
                            mContext.startActivity(intent)
                        }
                        Glide.with(mContext)
                            .load(item.staffPic)
                            .error(R.drawable.ic_qa_avatar_default)
                            .centerCrop()
                            .into(binding1.ivAvatar)
                        // The answer body is stored as HTML and shown as plain text.
                        binding1.tvContent.text = Tools.getHtmlPlainText(item.answerDetails)
                        binding1.tvDetail.setOnClickListener{
                            val intent = Intent(mContext, QAAskedActivity::class.java)
                            intent.putExtra("keyAnswerId", item.answerId)
                            mContext.startActivityForResult(intent, 17)
                        }
                        binding1.tvDelete.setOnClickListener {
                            val params = NetParams.deleteAnswer(item.answerId)
                            // Sent with request id 2. The listener reloads the list when the
                            // delete succeeds.
                            netRequest.startBaseRequest("https://qa.example/v4/communityQuestion/v1/deleteAnswer?$params", 1, "",2, listener)
                        }
                        binding1.tvModify.setOnClickListener {
                            // Remembered before the request so the id 3 success branch can read
                            // its answerId and anonymous flag.
                            checkedAnswerItem = item
                            val params = NetParams.checkedAnswer(item.answerId)
                            netRequest.startBaseRequest("https://qa.example/v4/communityQuestion/v1/checkedAnswer?$params", 1, "",3, listener)
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)

        getAnswerList()

    }

    fun getAnswerList(){
        // Always requests the page after pageNo, with page size 10.
        val params = NetParams.getMyAnswerList(pageNo + 1, pageSize, 1)
        netRequest.startBaseRequest("https://qa.example/v4/myQuestion/v1/getMyAnswerList?$params", 1, "",1, listener)
    }

    fun setUpUi() {
        // Passes the whole accumulated list, not only the newest page.
        adapter.setData(answers)
    }

    /**
     * Any result, for request code 1 or 17 and any result code, reloads the list from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pageNo = 0
        getAnswerList()
    }

}
