/*
 * Opens the certificate training section from two entry items. Each tap stores a route in the
 * companion's shared channel field and calls verify. verify requests the attestation type and
 * parses it into a TrainAuthBean stored in AppSet. It then starts SupportedProvincesActivity when
 * channel is 1, or TrainHomeActivity otherwise.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train

import android.content.Intent
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityTrainAndTestBinding
import com.ralnevel.tools.bean.TrainAuthBean
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.set.AppSet
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

/**
 * 培训考试
 */
class TrainAndTestActivity : BaseActivity() {
    private lateinit var binding: ActivityTrainAndTestBinding

    override fun initView() {
        binding = ActivityTrainAndTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "考证培训", true, null, null)
        binding.llItem1.setOnClickListener {
            // Item 1 sets channel to 2, so after verification it goes straight to
            // TrainHomeActivity. Item 2 sets 1, which leads to the province list.
            channel = 2
            verify()
        }
        binding.llItem2.setOnClickListener {
            channel = 1
            verify()
        }
    }

    override fun initListener() {
    }

    private fun verify(){
        netRequest.startBaseRequest("http://api.example/v3/staff/v1/getAttestationType", 1,"", 0, object : JsonRequestListener(){
            override fun onError(requestId: Int, errorCode: Int, errorMsg: String) {
                disMissDialog()
                showShortToast(errorMsg)
            }

            override fun onSuccess(requestId: Int, url: String, jsonResult: JSONObject) {
                disMissDialog()

                // When parsing yields null, the user stays on this screen and sees the failure
                // toast.
                val data: TrainAuthBean? = Gson().fromJson(jsonResult.toString(), TrainAuthBean::class.java)
                if (data == null){
                    showShortToast("解析数据失败，暂时无法使用")
                }else{
                    // The bean is stored before the next screen starts, so that screen can read it
                    // from AppSet.
                    AppSet.trainAuthBean = data
                    val intent = Intent(
                        this@TrainAndTestActivity,
                        if (channel == 1) SupportedProvincesActivity::class.java
                        else TrainHomeActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onStart(requestId: Int) {
                showDialg()
            }
        })
    }


    /**
     * 为 1 时进入开通省份页，其他值直接进入培训首页
     */
    companion object{
        var channel: Int = 1
    }
}
