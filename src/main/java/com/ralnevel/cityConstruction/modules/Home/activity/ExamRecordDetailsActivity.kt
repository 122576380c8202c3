/*
 * Activity that loads and shows the result summary of one practice record. initData reads the
 * title and record id from the intent, sets up the action bar and starts one request. On success
 * its listener parses the JSON with Gson into PracticeRecordDetails and fills five text views. Two
 * buttons open ExamErrorActivity for the same record, with or without the all flag.
 */
package com.ralnevel.cityConstruction.modules.Home.activity

import android.content.Intent

import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityExamRecordDetailsBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ExamErrorActivity
import com.ralnevel.cityConstruction.modules.bean.PracticeRecordDetails
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.BaseRequestListener
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager

import org.json.JSONObject

class ExamRecordDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityExamRecordDetailsBinding

    /**
     * The callbacks ignore requestId because this activity starts only the one request with id 1.
     * onError and onSuccess both close the dialog that onStart opened.
     */
    private val listener = object:JsonRequestListener(){
        override fun onStart(requestId: Int) {
            showDialg()
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            toast(errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String, jsonResult: JSONObject?) {
            disMissDialog()
            val details = Gson().fromJson(jsonResult.toString(), PracticeRecordDetails::class.java)
            setUpView(details)
        }
    }

    override fun initView() {
        binding = ActivityExamRecordDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this,intent.getStringExtra(KEY_TITLE),true,null, null)
        // If the extra is missing this is null, and that null goes both into the request
        // parameters and into the ExamErrorActivity extras.
        val stringExtra = intent.getStringExtra(KEY_PRACTICE_RECORD_ID)
        val groupBuyUrl = "http://api.example/v1/practice/v1/getBankRecordAnalysls?" + NetParams.savePractice(stringExtra)
        netRequest.startBaseRequest(groupBuyUrl, 1, "", 0, listener as BaseRequestListener?)


        // This uses binding, so initView must already have inflated it.
        binding.tvErrorSkip.setOnClickListener {
            val intent = Intent(mContext, ExamErrorActivity::class.java)
            intent.putExtra("practiceRecordId", stringExtra)
            intent.putExtra("proType", "2")
            mContext.startActivity(intent)
        }

        binding.tvAllSkip.setOnClickListener {
            val intent= Intent(mContext, ExamErrorActivity::class.java)
            intent.putExtra("practiceRecordId", stringExtra)
            intent.putExtra("proType", "2")
            // Both buttons send proType 2. Only this one adds all set to true, and the errors
            // button leaves it out.
            intent.putExtra("all", true)
            mContext.startActivity(intent)
        }
    }

    private fun setUpView(details: PracticeRecordDetails) {
        binding.tvRate.text = details.correctRate
        // The counts become text through toString, while correctRate is shown exactly as received.
        binding.tvCorrectNum.text = details.correctNum.toString()
        binding.tvErrorNum.text = details.errorNum.toString()
        binding.tvUnAnswerNum.text = details.unAnswerNum.toString()
        binding.tvTotalNum.text = details.totalSubjectNum.toString()
    }

    override fun initListener() {

    }


    companion object {
        /**
         * Callers put the title and the record id into the starting intent under these keys.
         */
        const val KEY_TITLE = "key_title"
        const val KEY_PRACTICE_RECORD_ID = "key_practice_record_id"
    }
}
