/*
 * Shows the user's certificates on two tabs, exam certificates and training-camp certificates,
 * each backed by a nested fragment with its own paged list. The activity builds a tab adapter that
 * maps tab position to a fragment and styles the tab labels. A mediator ties the tab layout to the
 * view pager, and both are fed the same label list. Each fragment requests page pageNo + 1, lets
 * its listener overwrite pageNo with the server's currentPage, and then either replaces or appends
 * to its accumulated rows before handing the whole list to the row adapter. Pull-down refresh and
 * onResume reset pageNo to 0 so the next request fetches page 1 and restarts the list, while
 * pull-up fetches the following page.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cy.tablayoutniubility.FragPageAdapterVpNoScroll
import com.cy.tablayoutniubility.TabMediatorVpNoScroll
import com.cy.tablayoutniubility.TabNoScrollViewHolder
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.BaseFragment2
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityMyCertificate2Binding
import com.ralnevel.cityConstruction.databinding.FragmentMyCertificateBinding
import com.ralnevel.cityConstruction.databinding.ItemCertLayoutBinding
import com.ralnevel.cityConstruction.databinding.ItemCertTrainLayoutBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.Home.CertificateListBean
import com.ralnevel.cityConstruction.modules.bean.TestCertificateList
import com.ralnevel.cityConstruction.modules.bean.TrainCertificateItem
import com.ralnevel.cityConstruction.modules.bean.TrainCertificateList
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager

import org.json.JSONObject

/**
 * Hosts the two certificate tabs; initData reads binding, so it relies on initView having assigned
 * it first.
 */
class MyCertificateActivity2 : BaseActivity() {
    private lateinit var binding: ActivityMyCertificate2Binding

    override fun initView() {
        binding = ActivityMyCertificate2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "我的证书", true, null, null)

        val adapter =
            object : FragPageAdapterVpNoScroll<String>(supportFragmentManager, 1) {
                // Position 0 yields the exam fragment and every other position yields the training
                // fragment, so the order of the label list in initData decides which label sits
                // over which page.
                override fun createFragment(bean: String, position: Int): Fragment {
                    //TabLayout切换页面
                    return when (position) {
                        0 -> TestCertificate()
                        else -> TrainCertificate()
                    }
                }

                override fun getTabLayoutID(position: Int, bean: String): Int {
                    return R.layout.tab_item_letter_box
                }

                // Runs for each tab with its selection state, so the selected label turns red and
                // bold and every other label turns grey and normal weight.
                override fun bindDataToTab(
                    holder: TabNoScrollViewHolder,
                    position: Int,
                    bean: String,
                    isSelected: Boolean
                ) {
                    holder.getView<TextView>(R.id.tv).apply {
                        text = bean
                        if (isSelected) {
                            setTextColor(Color.parseColor("#DA251C"))
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        } else {
                            setTextColor(Color.parseColor("#333333"))
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }
                }

            }

        // The mediator connects tablayout to viewPager through the adapter, so selecting a tab and
        // paging stay in step.
        val mediator = TabMediatorVpNoScroll<String>(binding.tablayout, binding.viewPager)
            .setAdapter(adapter)

        val list = mutableListOf<String>("考试证书", "训练营证书")

        // Adapter and mediator receive the same two-entry list, so tab labels and fragments line
        // up by index: the first label goes with the exam fragment and the second with the
        // training fragment.
        adapter.add(list)
        mediator.add(list)

    }

    override fun initListener() {
    }


    /**
     * Exam-certificate tab: a paged list of CertificateListBean rows loaded ten at a time.
     */
    class TestCertificate : BaseFragment2() {

        private lateinit var binding: FragmentMyCertificateBinding
        private lateinit var adapter: XRecyclerViewAdapter

        /**
         * Rows from every page loaded so far; it is cleared only when a response reports page 1 or
         * lower.
         */
        private var certificateItems: MutableList<CertificateListBean> = mutableListOf()
        /**
         * Last page number the server reported; 0 means nothing is loaded yet or a reload from
         * page 1 is pending.
         */
        private var pageNo = 0
        private val pageSize = 10

        companion object {
            /**
             * Request id for the list call; onStart and onSuccess only act on responses carrying
             * it.
             */
            private const val keyRequestList = 0x0001
        }

        private val listener: JsonRequestListener = object : JsonRequestListener() {
            override fun onStart(requestId: Int) {
                // The loading dialog appears only for a first-page load, where pageNo is 0, so
                // pull-up paging does not show it.
                if (pageNo == 0 && requestId == keyRequestList) {
                    showDialog()
                }
            }

            // Any failure closes the dialog and shows the error message as a toast; the list and
            // pageNo are left unchanged.
            override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                dismissDialog()
                toast(this@TestCertificate, errorMsg.toString())
            }

            override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
                dismissDialog()
                if (requestId == keyRequestList) {
                    val beans =
                        Gson().fromJson<TestCertificateList>(
                            jsonResult.toString(),
                            TestCertificateList::class.java
                        )

                    // Example: with pageNo 2, a pull-up requests page 3; the reply has currentPage
                    // 3, so pageNo becomes 3 and its rows are appended. A pull-down sets pageNo to
                    // 0, requests page 1, and the reply with currentPage 1 clears the list before
                    // adding rows.
                    pageNo = beans.currentPage
                    if (pageNo <= 1) {
                        certificateItems.clear()
                        // The empty placeholder can appear only after a first-page reply with no
                        // rows; replies for later pages always hide it, even when they carry no
                        // rows.
                        if (beans.list.isNullOrEmpty()) {
                            binding.llNotData.visibility = View.VISIBLE
                        } else {
                            binding.llNotData.visibility = View.GONE
                        }
                    } else {
                        binding.llNotData.visibility = View.GONE
                    }

                    binding.pvRefresh.isMore(beans.hasNextPage)
                    binding.pvRefresh.refreshFinish()
                    // A null or empty page adds nothing, but setUpUi still runs, so a list that
                    // was just cleared also reaches the adapter.
                    if (!beans.list.isNullOrEmpty()) {
                        certificateItems.addAll(beans.list)
                    }
                    setUpUi()
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentMyCertificateBinding.inflate(inflater, container, false)

            return binding.root
        }

        override fun onViewInit(savedInstanceState: Bundle?) {
            super.onViewInit(savedInstanceState)

            // Row adapter that inflates ItemCertLayoutBinding for each row and fills it from the
            // row's bean.
            adapter = object : XRecyclerViewAdapter() {
                override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                    val bindingView = ItemCertLayoutBinding.inflate(layoutInflater, parent, false)
                    return object : XHolder<CertificateListBean, ItemCertLayoutBinding>(
                        bindingView
                    ) {
                        override fun update(t: CertificateListBean, position: Int) {
                            binding.tvPackageName.text = t.practiceName //证书名字
                            binding.tvScore.text = t.totalScore
                            binding.tvTime.text = t.createTime //时间

                            // The listener captures this row's bean, so a tap opens
                            // MyCertificActivity with that row's certificateId as the extra.
                            binding.llPhoto.setOnClickListener {
                                //我的证书
                                startActivity(
                                    Intent(
                                        activity,
                                        MyCertificActivity::class.java
                                    ).putExtra("certificateId", t.certificateId)
                                )

                            }
                        }

                    }
                }
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)

            PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
            // Resetting pageNo before the call makes getList request page 1, and the reply then
            // replaces the list.
            binding.pvRefresh.setOnPullDownRefreshListener {
                pageNo = 0
                getList()
            }
            // pageNo is kept, so the request asks for the page after the last one received.
            binding.pvRefresh.setOnPullUpRefreshListener {
                getList() //加载更多
            }

            //请求列表
            getList()
        }


        /**
         * Every resume restarts paging from page 1, so returning to the tab reloads the list from
         * its beginning.
         */
        override fun onResume() {
            super.onResume()
            pageNo = 0
            getList()
        }


        /**
         * Passes the whole accumulated list, not only the latest page, so the adapter always holds
         * every row loaded so far.
         */
        private fun setUpUi() {
            adapter.setData(certificateItems)
        }

        private fun getList() {
            // Each request asks for pageSize (10) items of the page after pageNo. The response goes
            // to listener under keyRequestList.
            netRequest.startBaseRequest(
                "http://api.example/v1/certificate/v1/getCertificateList?" + NetParams.myHomeClass(
                    (pageNo + 1).toString(), pageSize.toString()
                ), keyRequestList, "", 1, listener
            )

        }


    }


    /**
     * Training-camp tab with the same paging flow as the exam tab, but using TrainCertificateItem
     * rows, a different list endpoint and MyCertificTrainActivity for details.
     */
    class TrainCertificate : BaseFragment2() {
        private lateinit var binding: FragmentMyCertificateBinding
        private lateinit var adapter: XRecyclerViewAdapter
        private var trainCertificateItems: MutableList<TrainCertificateItem> = mutableListOf()
        private var pageNo = 0
        private val pageSize = 10
        companion object {
            /**
             * Same value as the exam tab's key; each fragment passes its own listener, so the id
             * is only compared inside one fragment.
             */
            private const val keyRequestList = 0x0001
        }
        private val listener: JsonRequestListener = object : JsonRequestListener() {

            override fun onStart(requestId: Int) {
                if (pageNo == 0 && requestId == keyRequestList) {
                    showDialog()
                }
            }

            override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                dismissDialog()
                toast(this@TrainCertificate, errorMsg.toString())
            }

            override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
                dismissDialog()

                // Only keyRequestList is handled; a reply with any other id changes nothing except
                // that the dialog has already been dismissed.
                when (requestId) {
                    keyRequestList -> {
                        val beans = Gson().fromJson<TrainCertificateList>(
                            jsonResult.toString(),
                            TrainCertificateList::class.java
                        )

                        // Same rule as the exam tab: pageNo takes the server's currentPage, and
                        // page 1 or lower clears the rows before the new ones are appended.
                        pageNo = beans.currentPage
                        if (pageNo <= 1) {
                            trainCertificateItems.clear()
                            if (beans.list.isNullOrEmpty()) {
                                binding.llNotData.visibility = View.VISIBLE
                            } else {
                                binding.llNotData.visibility = View.GONE
                            }
                        } else {
                            binding.llNotData.visibility = View.GONE
                        }

                        binding.pvRefresh.isMore(beans.hasNextPage)
                        binding.pvRefresh.refreshFinish()
                        if (!beans.list.isNullOrEmpty()) {
                            trainCertificateItems.addAll(beans.list)
                        }
                        setUpUi()

                    }
                }
            }


        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentMyCertificateBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewInit(savedInstanceState: Bundle?) {
            super.onViewInit(savedInstanceState)

            adapter = object : XRecyclerViewAdapter() {
                override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                    val bindingView =
                        ItemCertTrainLayoutBinding.inflate(layoutInflater, parent, false)
                    return object :
                        XHolder<TrainCertificateItem, ItemCertTrainLayoutBinding>(bindingView) {
                        // Training rows show only the camp name and certificate time; this layout
                        // has no score field.
                        override fun update(t: TrainCertificateItem, position: Int) {
                            binding.tvPackageName.text = t.campName
                            binding.tvTime.text = t.certTime

                            // certId is turned into a String before it is put as the extra, so the
                            // detail screen receives the same certificateId key with a String
                            // value.
                            binding.llPhoto.setOnClickListener {
                                //我的证书
                                startActivity(
                                    Intent(
                                        activity,
                                        MyCertificTrainActivity::class.java
                                    ).putExtra("certificateId", t.certId.toString())
                                )
                            }
                        }
                    }
                }
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)

            PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
            binding.pvRefresh.setOnPullDownRefreshListener {
                pageNo = 0
                getList()
            }
            binding.pvRefresh.setOnPullUpRefreshListener {
                getList() //加载更多
            }

            //请求列表
            getList()
        }


        /**
         * As on the exam tab, each resume resets paging so the reply rebuilds the list from page
         * 1.
         */
        override fun onResume() {
            super.onResume()
            pageNo = 0
            getList()
        }


        private fun setUpUi() {
            adapter.setData(trainCertificateItems)
        }

        /**
         * Requests page pageNo + 1 with a page size of 10 from the training list endpoint; for
         * example, with pageNo 0 it sends page "1" and size "10". The reply goes to listener under
         * keyRequestList.
         */
        private fun getList() {
            netRequest.startBaseRequest(
                "http://api.example/v4/campCert/v1/getCertList?" + NetParams.myHomeClass(
                    (pageNo + 1).toString(), pageSize.toString()
                ), keyRequestList, "", 1, listener
            )
        }


    }


}
