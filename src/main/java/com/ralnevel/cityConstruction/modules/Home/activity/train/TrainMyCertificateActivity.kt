/*
 * Shows the user's certificates as a paged list and opens a certificate's detail screen when its
 * photo area is tapped. The activity only sets up the layout and the action bar, and adds the
 * fragment. The fragment does the loading. Its pageNo and item list are shared by the pull-down
 * and pull-up listeners, onResume and the request listener. Each getList call asks for page pageNo
 * + 1. onSuccess then sets pageNo to the page the server reports, and either clears the list or
 * appends to it, before handing the whole list to the adapter.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.BaseFragment2
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityTrainMyCertificateBinding
import com.ralnevel.cityConstruction.databinding.FragmentMyCertificateBinding
import com.ralnevel.cityConstruction.databinding.ItemCertTrainLayoutBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.WorkCertificateItem
import com.ralnevel.cityConstruction.modules.bean.WorkCertificateList
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager

import org.json.JSONObject

class TrainMyCertificateActivity : BaseActivity() {

    private lateinit var binding: ActivityTrainMyCertificateBinding
    override fun initView() {
        binding = ActivityTrainMyCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "我的证书", true, null,null)
        val certificate = TrainCertificate()
        // The fragment manager restores the previous fragment when the activity is recreated, so
        // adding only into an empty container keeps a second copy from stacking on top.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, certificate).show(certificate).commit()
        }
    }

    override fun initListener() {

    }

    class TrainCertificate : BaseFragment2() {
        private lateinit var binding: FragmentMyCertificateBinding
        /**
         * Zero means start over: getList asks for page 0 + 1 = 1. After a response reporting
         * currentPage 2, the next pull-up asks for page 3.
         */
        private var pageNo = 0
        private val pageSize = 10
        companion object {
            /**
             * Request id passed with the list request; the listener only acts on responses
             * carrying it.
             */
            private const val keyRequestList = 1
        }

        /**
         * Holds every page loaded so far. The adapter gets this same list each time setUpUi runs.
         */
        private var trainCertificateItems: MutableList<WorkCertificateItem> = mutableListOf()
        private lateinit var adapter: XRecyclerViewAdapter

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentMyCertificateBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewInit(savedInstanceState: Bundle?) {
            super.onViewInit(savedInstanceState)

            adapter = object : XRecyclerViewAdapter() {
                override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<out WorkCertificateItem?, out ViewBinding?> {
                    val binding = ItemCertTrainLayoutBinding.inflate(layoutInflater, parent, false)
                    return object : XHolder<WorkCertificateItem, ItemCertTrainLayoutBinding>(binding) {
                        override fun update(t: WorkCertificateItem, position: Int) {
                            binding.tvPackageName.text = t.workTypeName
                            binding.tvTime.text = t.createTime
                            // The detail screen receives the certificate id as a string extra
                            // under the key certificateId.
                            binding.llPhoto.setOnClickListener {
                                val intent = Intent(activity,TrainCertInfoActivity::class.java)
                                intent.putExtra("certificateId",t.certId.toString())
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)

            PullRefreshUtil.setRefresh(binding.pvRefresh,true,true)
            binding.pvRefresh.setOnPullDownRefreshListener {
                // Resetting to zero makes the request fetch page 1. It also lets onStart show the
                // loading dialog.
                pageNo = 0
                getList()
            }
            binding.pvRefresh.setOnPullUpRefreshListener {
                // pageNo is left as it is, so this fetches the page after the last one the server
                // reported.
                getList()
            }
            getList()
        }

        override fun onResume() {
            super.onResume()
            // The list reloads from page 1 whenever the fragment comes back to the front, for
            // example after returning from the detail screen.
            pageNo = 0
            getList()
        }

        private fun setUpUi(){
            adapter.setData(trainCertificateItems)
        }

        private fun getList() {
            netRequest.startBaseRequest(
                "http://api.example/v3/staff/v1/getCertList?" + NetParams.getCertListV3(
                    (pageNo + 1).toString(),
                    pageSize.toString(),
                    TrainAndTestActivity.channel
                ),
                keyRequestList, "", 1, listener
            )
        }

        private val listener = object : JsonRequestListener() {
            override fun onStart(requestId: Int) {
                // The loading dialog appears only for first-page loads, so paging further through
                // pull-up does not block the screen.
                if (pageNo == 0 && requestId == keyRequestList) {
                    showDialog()
                }
            }

            override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                dismissDialog()
                // The refresh view is told to finish on failure too, so its pull indicator does
                // not stay active after an error.
                binding.pvRefresh.refreshFinish()
                this@TrainCertificate.toast(errorMsg.toString())
            }

            override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
                dismissDialog()
                if (requestId == keyRequestList) {
                    val workCertificateList = Gson().fromJson(
                        jsonResult.toString(),
                        WorkCertificateList::class.java
                    )
                    // pageNo takes the page number the server reports, and the next request asks
                    // for the page after it.
                    pageNo = workCertificateList.currentPage
                    // Page 1 or below starts over: earlier items are dropped, and the no-data view
                    // shows only when the first page is empty.
                    if (pageNo <= 1) {
                        trainCertificateItems.clear()
                        if (workCertificateList.list == null || workCertificateList.list.isEmpty()) {
                            binding.llNotData.visibility = View.VISIBLE
                        } else {
                            binding.llNotData.visibility = View.GONE
                        }
                    } else {
                        // On later pages the no-data view stays hidden even if the page is empty,
                        // because earlier pages are already on screen.
                        binding.llNotData.visibility = View.GONE
                    }
                    // The server's hasNextPage value decides whether the refresh view still offers
                    // more pages.
                    binding.pvRefresh.isMore(workCertificateList.hasNextPage)
                    binding.pvRefresh.refreshFinish()

                    // A null or empty page leaves the accumulated items unchanged, and setUpUi
                    // still redraws with what is there.
                    if (workCertificateList.list != null && workCertificateList.list.isNotEmpty()) {
                        trainCertificateItems.addAll(workCertificateList.list)
                    }
                    setUpUi()
                }
            }
        }

    }

    }
