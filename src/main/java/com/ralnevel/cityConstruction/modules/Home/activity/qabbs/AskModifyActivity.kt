/*
 * Edits an existing answer. It reads the answer id, text and anonymity flag from the intent
 * extras, fills the editor and toggle with them, sends the update, and on success returns
 * RESULT_OK and closes. initData works through binding, so it depends on initView having inflated
 * the layout first.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.app.Activity

import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityQaAskModifyBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager

import org.json.JSONObject

class AskModifyActivity : BaseActivity() {

    /**
     * Falls back to 0 when the keyAnswerId extra is absent.
     */
    private var answerId: Long = 0

    private var answerDetail = ""
    private var isAnonymity = false

    private lateinit var binding :ActivityQaAskModifyBinding

    override fun initView() {

        binding = ActivityQaAskModifyBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "修改追问", true, null, null)

        answerId = intent.getLongExtra(keyAnswerId,0)
        // The answer-text extra is required, and the non-null assertion throws if a caller leaves
        // it out.
        answerDetail = intent.getStringExtra(keyAnswerDetail)!!
        isAnonymity = intent.getBooleanExtra(keyIsAnonymity,false)

        binding.let {
            // The toggle's selected state mirrors isAnonymity. Each tap flips both together, so
            // the value submitted matches what is shown.
            it.tvAnonymity.isSelected = isAnonymity
            it.etContent.setText(answerDetail)

            it.tvAnonymity.setOnClickListener {
                isAnonymity = !isAnonymity
                it.isSelected = isAnonymity
            }

            it.btnOk.setOnClickListener {

                // Only an empty field is rejected. Text made only of spaces still passes through
                // to submitAsk.
                if (binding.etContent.text.isNullOrEmpty()){
                    toast("请输入内容")
                    return@setOnClickListener
                }

                submitAsk(binding.etContent.text.toString())
            }
        }
    }

    override fun initListener() {
    }

    private fun submitAsk(answerDetails:String){
        // Sends the edited text with the current anonymity flag, tagged with keyRequestSubmit so
        // the listener can recognise this response.
        netRequest.startBaseRequest(
            "http://api.app-server.example/v4/communityQuestion/v1/updateAnswer",
            1,
            NetParams.updateAnswer(
                answerId, answerDetails, isAnonymity),
            keyRequestSubmit, listener
        )
    }

    private val listener:JsonRequestListener = object:JsonRequestListener(){

        override fun onStart(requestId: Int) {
            showDialg()
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            // When the error message is null, the toast shows the text "null".
            toast(errorMsg.toString())
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            when(requestId){
                // This is the only request id acted on. RESULT_OK tells the calling screen the
                // answer changed before this activity finishes.
                keyRequestSubmit->{
                    toast("提交成功")

                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Callers must use these extra keys when starting this activity. keyRequestSubmit stays
     * private to tag the update request.
     */
    companion object {
        const val keyAnswerId = "keyAnswerId"
        const val keyAnswerDetail = "keyAnswerDetail"
        const val keyIsAnonymity = "keyIsAnonymity"
        private const val keyRequestSubmit = 2
    }
}
