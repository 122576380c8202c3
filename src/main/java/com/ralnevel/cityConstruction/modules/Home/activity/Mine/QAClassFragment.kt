/*
 * Shows a paged list of community questions, loading ten per request and appending each page to
 * questionItems, which the adapter renders through QuestionHolder rows. pageNo holds the last page
 * the server reported, and getList always asks for the page after it. Pull-down, onResume and
 * becoming visible all reset pageNo to 0, so the next response is page 1, which clears the list
 * before refilling it. Pull-up keeps pageNo, so it fetches the next page. The shared listener
 * updates pageNo, the empty-state view and the refresh control before the list is handed to the
 * adapter.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseFragment2
import com.ralnevel.cityConstruction.databinding.FragmentWeeklyClassBinding
import com.ralnevel.cityConstruction.databinding.QaItem1LayoutBinding
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener

import org.json.JSONObject

class QAClassFragment : BaseFragment2() {
    private lateinit var adapter: XRecyclerViewAdapter
    private lateinit var binding: FragmentWeeklyClassBinding
    /**
     * 0 means nothing is loaded yet, so the next request asks for page 1. After a successful load
     * it holds the server's currentPage.
     */
    private var pageNo:Int = 0
    private val questionItems = mutableListOf<QuestionItem>()
    private val pageSize = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeeklyClassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        super.onViewInit(savedInstanceState)
        // Each row is bound by QuestionHolder, which gets this fragment so that a tap can use its
        // context to open the detail screen.
        adapter = object : XRecyclerViewAdapter() {
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                val binding = QaItem1LayoutBinding.inflate(layoutInflater, parent, false)
                return QuestionHolder(this@QAClassFragment,binding)
            }
        }
        binding.rvArticleList.adapter = adapter
        binding.rvArticleList.layoutManager = LinearLayoutManager(context)
        PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
        // Resetting pageNo makes getList ask for page 1, and the page 1 response then replaces the
        // list instead of appending to it.
        binding.pvRefresh.setOnPullDownRefreshListener {
            pageNo = 0
            getList()
        }
        // pageNo is left as it is, so after page 2 has loaded this asks for page 3.
        binding.pvRefresh.setOnPullUpRefreshListener { getList() }
        getList()
    }

    override fun onResume() {
        super.onResume()
        // The first page is reloaded on every resume. Repeated loads do not duplicate rows,
        // because a page 1 response clears questionItems first.
        pageNo = 0
        getList()
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            pageNo=0
            getList()
        }
    }

    private fun setUpUi() {
        adapter.setData(questionItems)
    }

    private val listener: JsonRequestListener = object : JsonRequestListener() {
        override fun onStart(requestId: Int) {
            // Only the first page shows the loading dialog
            if (pageNo == 0) showDialog()
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            // On failure, questionItems and pageNo stay unchanged, so a later pull-up retries the
            // same page.
            dismissDialog()
            binding.pvRefresh.refreshFinish()
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            dismissDialog()
            val bean = Gson().fromJson(jsonResult.toString(), QuestionBean::class.java)
            // The page number comes from the response, not from the request, so the next getList
            // continues from what the server actually returned.
            pageNo = bean.currentPage
            val data = bean
            binding.let {
                // Page 1 replaces the list, and the empty view appears only when page 1 has no
                // items. Later pages always hide it, even when they are empty.
                if (pageNo <= 1) {
                    questionItems.clear()
                    if (data.list.isNullOrEmpty()){
                        it.llNotData.visibility = View.VISIBLE
                    }else {
                        it.llNotData.visibility = View.GONE
                    }
                } else {
                    it.llNotData.visibility = View.GONE
                }
                // hasNextPage from the response is passed to the refresh view before the pull is
                // finished.
                it.pvRefresh.isMore(bean.hasNextPage)
                it.pvRefresh.refreshFinish()
                val list = data.list
                if(!list.isNullOrEmpty()){
                    questionItems.addAll(list)
                }
            }
            // The whole accumulated list is handed to the adapter again after each response.
            setUpUi()
        }
    }

    private fun getList() {
        // The page requested is one past the last loaded page, so pageNo 0 asks for page 1 with
        // size 10.
        val params = NetParams.getWeekList(
            (pageNo + 1).toString(),
            pageSize.toString(), ""
        )
        netRequest.startBaseRequest(
            "http://api.app-server.example/v2/collect/v4/getComunityQuestionList?" + params,
            1, "", 0, listener
        )
    }
}
