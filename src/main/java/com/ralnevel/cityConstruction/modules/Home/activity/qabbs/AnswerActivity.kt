/*
 * Lets the user write a new answer to a question, or edit an existing one, with uploaded images
 * and PDFs attached, then posts it. initData reads the question id, the answer id and the
 * anonymity flag from the launching intent. It also binds two adapters directly to picUrls and
 * pdfItems and, when the answer id is positive, loads the existing answer into those lists and the
 * text field. Image and PDF uploads each go through UploadRequest, and a list entry is added only
 * after an upload succeeds. On submit both lists are joined with commas and posted through the
 * shared listener, which branches on the request id and finishes with a result.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityQaAnswerBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskPdfBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskPicBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.calss.WeekPdfBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerInfoBean
import com.ralnevel.cityConstruction.modules.utils.FileConvertUtils
import com.ralnevel.cityConstruction.modules.web.PdfUI
import com.ralnevel.cityConstruction.tools.ImagePicker
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.UploadRequest
import com.ralnevel.tools.net.request.interfa.LoadListener
import com.ralnevel.tools.net.request.interfa.StringRequestListener
import com.ralnevel.tools.widgets.ActionBarManager
import com.ralnevel.tools.widgets.photo.bean.PhotoItem
import java.io.File
import org.json.JSONObject

//回答问题
class AnswerActivity : BaseActivity() {

    /**
     * keyActivityRequestPdf is compared only in onActivityResult, while keyRequestAnswerInfo and
     * keySubmitAnswer are network request ids compared only in listener.onSuccess; the three
     * public keys name the intent extras that initData reads.
     */
    companion object {
        private const val keyActivityRequestPdf = 0X01
        private const val keyRequestAnswerInfo = 0X01
        private const val keySubmitAnswer = 0X02
        const val keyQuestionId = "keyQuestionId"//问题id
        const val keyAnswerId = "keyAnswerId"//回答id
        const val keyIsAnonymity = "keyIsAnonymity"//是否匿名 ；默认非匿名
    }

    private lateinit var binding: ActivityQaAnswerBinding
    private var imagePicker: ImagePicker? = null

    /**
     * Zero means absent; answerId > 0 switches the screen into edit mode, which changes the title,
     * the button text, the detail fetch and the submit endpoint.
     */
    private var questionId = 0L//问题id
    private var answerId = 0L//回答id
    private var isAnonymity = false//当前选择是否匿名

    /**
     * Holds the server URLs returned by image uploads; it backs picAdapter and is joined with
     * commas on submit.
     */
    internal val picUrls: MutableList<String> = ArrayList()
    /**
     * Holds the uploaded PDFs; fileName and fileUrl are used for display and opening, while only
     * fileId is sent on submit.
     */
    internal val pdfItems: MutableList<WeekPdfBean> = ArrayList()

    private lateinit var picAdapter: XRecyclerViewAdapter
    private lateinit var pdfAdapter: XRecyclerViewAdapter

    /**
     * Set before the PDF upload starts, because the upload response carries only a url and an id,
     * so onSuccess labels the new entry with this name.
     */
    private var curPdfFileName: String = ""

    override fun initView() {
        binding = ActivityQaAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // Missing extras fall back to 0 and false, which gives a new, non-anonymous answer.
        questionId = intent.getLongExtra(keyQuestionId, 0L)
        answerId = intent.getLongExtra(keyAnswerId, 0L)
        isAnonymity = intent.getBooleanExtra(keyIsAnonymity, false)

        ActionBarManager.init(
            this, if (answerId > 0)
                "修改回答"
            else
                "我来回答", true, null, null
        )
        binding.tvAnonymity.isSelected = isAnonymity

        // The adapter shares the picUrls list, so every change below must be followed by a notify
        // call for the grid to refresh.
        picAdapter = object : XRecyclerViewAdapter(picUrls) {
            override fun createHolder(
                parent: ViewGroup,
                viewType: Int
            ): XHolder<*, *> {
                // Keeps the adapter reference, because inside the holder object `this` refers to
                // the holder.
                val adapter = this
                return object : XHolder<String, ItemQaAskPicBinding>(
                    ItemQaAskPicBinding.inflate(
                        layoutInflater,
                        parent, false
                    )
                ) {
                    override fun update(t: String?, position: Int) {
                        Glide.with(mContext).load(t).centerCrop().into(binding.ivPic)
                        binding.ivDel.setOnClickListener {
                            // Reads the position at click time rather than the bound position,
                            // because earlier removals shift the items; NO_POSITION means the
                            // holder is no longer attached to an item.
                            val pos = adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                            picUrls.removeAt(pos)
                            adapter.notifyItemRemoved(pos)
                        }
                        binding.root.setOnClickListener {
                            val pos = adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                            // The preview opens on the tapped index and can swipe through the
                            // whole picUrls list.
                            ImagePreview.getInstance().setContext(mContext)
                                .setEnableDragClose(true).setShowDownButton(false)
                                .setScaleLevel(1, 3, 8).setImageList(picUrls)
                                .setIndex(pos).start()
                        }
                    }
                }
            }
        }
        binding.picRecyclerView.adapter = picAdapter
        // A three-column grid, so a full set of nine images fills three rows.
        binding.picRecyclerView.layoutManager = GridLayoutManager(this, 3)

        pdfAdapter = object : XRecyclerViewAdapter(pdfItems) {
            override fun createHolder(
                parent: ViewGroup,
                viewType: Int
            ): XHolder<*, *> {
                val adapter = this
                return object : XHolder<WeekPdfBean, ItemQaAskPdfBinding>(
                    ItemQaAskPdfBinding.inflate(
                        layoutInflater,
                        parent, false
                    )
                ) {
                    override fun update(t: WeekPdfBean, position: Int) {
                        binding.tvName.text = t.fileName
                        binding.ivDel.setOnClickListener {
                            val pos = adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                            // Looks up the element at the current position and removes it from the
                            // shared list before the adapter is told which slot vanished.
                            pdfItems.remove(pdfItems[pos])
                            adapter.notifyItemRemoved(pos)
                        }
                        binding.root.setOnClickListener {
                            // Opens the bean captured when the row was bound, using its remote URL
                            // and display name.
                            PdfUI.openPdf(mContext, t.fileUrl, t.fileName)
                        }
                    }
                }
            }
        }
        binding.pdfRecyclerView.adapter = pdfAdapter
        binding.pdfRecyclerView.layoutManager = LinearLayoutManager(this)

        //图片选择工具
        imagePicker = ImagePicker(this) { s -> uploadPic(s) }

        // The limit is checked before picking, so with 8 images one more pick is allowed and with
        // 9 none.
        binding.tvAddPic.setOnClickListener { view ->
            if (picUrls.size >= 9) {
                toast(this, "最多只能上传9张图片")
            } else {
                imagePicker?.pick("")
            }
        }

        binding.tvAddPdf.setOnClickListener { view ->
            getPdfFromLocal()
        }

        binding.tvAnonymity.setOnClickListener { view ->
            isAnonymity = !isAnonymity
            view.isSelected = isAnonymity
        }

        binding.btnOk.setOnClickListener { view ->
            if (binding.etContent.text.isNullOrEmpty()) {
                toast(this, "请输入内容")
                return@setOnClickListener
            }
            submitAnswer(binding.etContent.text.toString())
        }

        //请求该回答的详情信息
        if (answerId > 0) {
            binding.btnOk.text = "修改回答"
            // Runs after both adapters exist, because the success branch for keyRequestAnswerInfo
            // fills their lists and notifies them.
            netRequest.startBaseRequest(
                "http://api.example/v4/communityQuestion/v1/getAnswerInfo?" + NetParams.getAnswerInfo(answerId, 0L),
                keyRequestAnswerInfo, "", 1, listener
            )
        }
    }

    //上传图片
    private fun uploadPic(path: String) {
        // Sends a single file, wrapped in a one-item list; the progress dialog spans the whole
        // upload.
        UploadRequest.getInstance().startUploadList("http://api.example/v1/common/v1/upload", 0,
            null, "",
            arrayListOf(PhotoItem(path, "file")), object : LoadListener {
                override fun onStart(requestId: Int) {
                    showDialg()
                }

                override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                    disMissDialog()
                    toast(this@AnswerActivity, "$errorMsg")
                }

                override fun onSuccess(requestId: Int, url: String?, result: String?) {
                    disMissDialog()
                    try {
                        val data = JSONObject(result.toString()).getString("data")
                        // data may hold several comma-separated URLs and only the first is kept,
                        // so "a,b" gives "a"; an empty data gives "", which is reported as a
                        // failed upload.
                        val picUrl = data.split(",")[0]
                        if (picUrl.isNullOrEmpty()) {
                            toast(this@AnswerActivity, "上传图片失败")
                            return
                        }
                        picUrls.add(picUrl)
                        picAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        toast(this@AnswerActivity, "上传图片失败")
                    }
                }

                override fun onLoading(count: Long, current: Long) {

                }

            })
    }

    //提交答案    answerId大于0 表示修改答案
    private fun submitAnswer(answerDetails: String) {
        // The update branch passes the literal request id 2, which equals keySubmitAnswer, so the
        // listener handles an edit the same way as a new answer.
        if (answerId > 0) {
            netRequest.startBaseRequest(
                "http://api.example/v4/communityQuestion/v1/updateAnswer?", 1, NetParams.updateAnswer(
                    answerId, answerDetails, isAnonymity, pdfItems.joinToString(
                        ","
                    ) {
                        // Sends the PDF file ids joined with commas; ids 7 and 9 give "7,9", and
                        // an empty list gives "".
                        it.fileId
                    }, picUrls.joinToString(",")
                ),  2, listener
            )
        } else {
            netRequest.startBaseRequest("http://api.example/v4/communityQuestion/v1/answerQuestion", 1,
                NetParams.answerQuestion(
                    questionId, isAnonymity, answerDetails, pdfItems.joinToString(
                        ","
                    ) {
                        it.fileId
                    }, picUrls.joinToString(",")
                ),
                keySubmitAnswer, listener
            )
        }
    }

    /**
     * One listener serves both the detail fetch and the submit, and it tells them apart by
     * requestId.
     */
    private val listener = object : StringRequestListener {
        override fun onStart(requestId: Int) {
            showDialg()
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            toast(this@AnswerActivity, "$errorMsg")
        }

        override fun onSuccess(requestId: Int, url: String?, result: String?) {
            disMissDialog()
            when (requestId) {
                //请求该回答的详情信息
                keyRequestAnswerInfo -> {
                    try {
                        // Expects a "data" object; a missing object or a bad parse lands in the
                        // catch and shows the failure toast.
                        val data = JSONObject(result).getJSONObject("data")
                        val bean = Gson().fromJson(
                            data.toString(),
                            AnswerInfoBean::class.java
                        )
                        if (bean != null) {
                            if (!bean.picUrls.isNullOrEmpty()) {
                                // The split URLs are appended to whatever the list already holds,
                                // so "u1,u2" adds two grid items.
                                picUrls.addAll(bean.picUrls.split(","))
                            }
                            if (!bean.pdfList.isNullOrEmpty()) {
                                pdfItems.addAll(bean.pdfList)
                            }
                            binding.etContent.setText(bean.answerDetails)
                            picAdapter.notifyDataSetChanged()
                            pdfAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        toast(this@AnswerActivity, "获取回答详情失败")
                    }
                }
                //提交回答
                keySubmitAnswer -> {
                    // An empty body is treated as success with no returned id.
                    if (result.isNullOrEmpty()) {
                        setResult(Activity.RESULT_OK)
                    } else {
                        try {
                            val data = JSONObject(result)
                            // A missing "code" reads as 0 and is treated as failure; returning
                            // here skips finish, so the user stays on the screen with their input.
                            if (data.optInt("code") != 200) {
                                toast(this@AnswerActivity, data.optString("msg"))
                                return
                            }
                            val resultIntent = Intent()
                            // Hands the answer id from "data" back to the caller; if "data" is not
                            // a number, getLong throws and the empty catch skips setResult.
                            resultIntent.putExtra("keyActivityRequestAnswerId", data.getLong("data"))
                            setResult(Activity.RESULT_OK, resultIntent)
                        } catch (e: Exception) {
                        }
                    }
                    // Reached for an empty body, a parsed success and a parse failure alike, but
                    // not for a non-200 code.
                    finish()
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //上传pdf回调
        if (keyActivityRequestPdf == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Resolves the returned content URI to a filesystem path; a null path is ignored by
            // uploadPdf.
            uploadPdf(FileConvertUtils.getFileAbsolutePath(this, data.data))
        } else {
            imagePicker?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the permission result so the image picker can continue a pick that needed a
        // permission.
        imagePicker?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    //获取需要导入的pdf文件
    private fun getPdfFromLocal() {
        val getPDFIntent = Intent(Intent.ACTION_GET_CONTENT)
        // Limits the chooser to PDF files, and CATEGORY_OPENABLE limits it to content that can be
        // opened as a stream.
        getPDFIntent.type = "application/pdf"
        getPDFIntent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(getPDFIntent, keyActivityRequestPdf)
    }

    //上传pdf
    private fun uploadPdf(path: String?) {
        // A null path does nothing and shows no message.
        path?.let { curPath ->
            curPdfFileName = File(curPath).name
            UploadRequest.getInstance()
                .startUploadPicList("http://api.example/v2/mailbox/v1/uploadFile", 0, null,
                    arrayListOf(PhotoItem(curPath, "pdf")), object : LoadListener {
                        override fun onStart(requestId: Int) {
                            showDialg()
                        }

                        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                            disMissDialog()
                            toast(this@AnswerActivity, "$errorMsg")
                        }

                        override fun onSuccess(requestId: Int, url: String?, result: String?) {
                            disMissDialog()
                            try {
                                // Expects a "data" object with "url" and "id"; if either is
                                // missing, the code throws and shows the retry toast instead of
                                // adding an entry.
                                val data = JSONObject(result).getJSONObject("data")
                                val weekPdfBean = WeekPdfBean()
                                weekPdfBean.fileUrl = data.getString("url")
                                weekPdfBean.fileName = curPdfFileName
                                weekPdfBean.fileId = data.getString("id")
                                pdfItems.add(weekPdfBean)
                                // Appends the new PDF entry to the list before refreshing the
                                // adapter.
                                pdfAdapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                                toast(this@AnswerActivity, "上传pdf失败，请重试")
                            }
                        }

                        override fun onLoading(count: Long, current: Long) {
                        }
                    })
        }
    }
}
