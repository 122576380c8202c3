/*
 * Shows the provinces where training is open, with each province's departments listed beneath it
 * in one RecyclerView. initView must run before initData, because initData uses the lateinit
 * binding. initData builds the adapter, attaches it, and only then starts the department-list
 * request. The listener parses the response's "data" array into ProvinceItem objects and flattens
 * them into one mixed list of ProvinceItem headers and ProvinceDeptItem rows. The holder picks how
 * to draw each row from its runtime type. Province rows are plain headers, and tapping a
 * department row opens TrainHomeActivity.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityTrainSupportedProvincesBinding
import com.ralnevel.cityConstruction.databinding.ItemTrainProvincesBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.train.ProvinceDeptItem
import com.ralnevel.cityConstruction.modules.bean.train.ProvinceItem
import com.ralnevel.tools.net.request.interfa.StringRequestListener
import com.ralnevel.tools.toolbox.system.DeviceAttribute
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

/**
 * 开通省份
 */
class SupportedProvincesActivity : BaseActivity() {
    /**
     * Set in initView. Inside createHolder a local item binding of the same name shadows it.
     */
    private lateinit var binding: ActivityTrainSupportedProvincesBinding
    /**
     * Created in initData before the request starts, so onSuccess can always call setData on it.
     */
    private lateinit var adapter: XRecyclerViewAdapter

    override fun initView() {
        binding = ActivityTrainSupportedProvincesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "开通省份", true, null, null)

        adapter = object : XRecyclerViewAdapter() {
            override fun createHolder(
                parent: ViewGroup,
                viewType: Int
            ): XHolder<*, *> {
                // Each holder inflates its own item view. The root is used directly as a text
                // view, so its text, background and padding are set on the root itself.
                val binding = ItemTrainProvincesBinding.inflate(layoutInflater, parent, false)
                return object : XHolder<Any?, ItemTrainProvincesBinding>(binding as ItemTrainProvincesBinding?) {
                    override fun update(t: Any?, position: Int) {
                        // Rows are recycled between provinces and departments, so each branch
                        // resets the click listener, background and padding. Otherwise a reused
                        // department row would stay clickable when it shows a province. Elements
                        // of any other type are left as they were drawn before.
                        when(t){
                            is ProvinceItem -> {
                                val provinceItem = t
                                binding.root.text = provinceItem.province
                                binding.root.setOnClickListener(null)
                                binding.root.setBackgroundResource(android.R.color.transparent)
                                // Headers are indented 11dp and departments 15dp, so departments
                                // sit slightly further in under their province.
                                binding.root.setPadding(DeviceAttribute.dip2px(mContext, 11f), 0,0,0)
                            }
                            is ProvinceDeptItem -> {
                                val d = t
                                binding.root.text = d.deptName
                                // Every department opens the same TrainHomeActivity, and the
                                // intent carries no extras about which department was tapped.
                                binding.root.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            mContext,
                                            TrainHomeActivity::class.java
                                        )
                                    )
                                }
                                binding.root.setBackgroundResource(R.color.white)
                                binding.root.setPadding(DeviceAttribute.dip2px(mContext, 15f), 0,0,0)
                            }
                        }
                    }
                } as XHolder<*, *>
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        netRequest.startBaseRequest("http://api.example/v3/staff/v4/getDeptList", 1, "", 1, listener)
    }

    override fun initListener() {
    }

    private val listener = object : StringRequestListener{
        override fun onStart(requestId: Int) {
            showDialg()
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            // errorMsg may be null. Calling toString on null gives the text "null", which is then
            // shown as the toast.
            toast(errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, result: String) {
            disMissDialog()
            try {
                // A missing "data" key or malformed JSON throws here and ends in the catch block
                // below.
                val json = JSONObject(result).getJSONArray("data")
                val list = Gson().fromJson<List<ProvinceItem>>(
                    json.toString(),
                    object: TypeToken<List<ProvinceItem>>(){}.type
                )
                // The list keeps each province directly before its departments. For example, A
                // with [a1, a2] and B with [b1] becomes [A, a1, a2, B, b1].
                val list1 = mutableListOf<Any>()
                list.forEach { item -> list1.add(item)
                    list1.addAll(item.deptList)
                }
                adapter.setData(list1)
            }catch (e: Exception){
                // Any exception while parsing or flattening lands here. The adapter keeps whatever
                // data it held before.
                toast("获取数据错误！")
            }
        }
    }
}
