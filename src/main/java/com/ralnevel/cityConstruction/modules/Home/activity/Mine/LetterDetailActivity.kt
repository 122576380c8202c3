/*
 * Shows one mailbox thread: it reads a mail id and a sent-mail flag from the launching intent,
 * requests the mailbox info for that id and lists each returned mail in a RecyclerView along with
 * its attachments. Clicking an attachment routes it by file name ending: PDFs go to PdfUI, jpg/png
 * to ImagePreview, and anything else is downloaded once into a per-URL cache folder and handed to
 * an external viewer through viewFile. The binding from initView and the downloadRequest from
 * initListener must exist before the list loads and before an attachment is clicked. Returning
 * from the reply screen reloads the list.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityLetterDetailBinding
import com.ralnevel.cityConstruction.databinding.ItemFileBinding
import com.ralnevel.cityConstruction.databinding.ItemMailDetailBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.LetterBoxInfo
import com.ralnevel.cityConstruction.modules.bean.LetterBoxInfoItem
import com.ralnevel.cityConstruction.modules.bean.LetterFileItem
import com.ralnevel.cityConstruction.modules.web.PdfUI
import cc.shinichi.library.ImagePreview
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.DownloadRequest
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.net.request.interfa.LoadListener
import com.ralnevel.tools.set.Log
import com.ralnevel.tools.toolbox.FilesManager
import com.ralnevel.tools.toolbox.MimeUtils
import com.ralnevel.tools.widgets.ActionBarManager
import java.io.File
import org.json.JSONObject

/**
 * Screen that loads the mails for mailId through the shared listener and renders them with an
 * anonymous XRecyclerViewAdapter.
 */
class LetterDetailActivity : BaseActivity() {

    /**
     * Assigned in initListener; the attachment click handler dereferences it with !!, so it must
     * be set before a non-PDF, non-image attachment is clicked.
     */
    var downloadRequest: DownloadRequest? = null

    private lateinit var adapter: XRecyclerViewAdapter
    private lateinit var binding: ActivityLetterDetailBinding

    /**
     * Last parsed response; setUpUi reads its mailboxList.
     */
    private var letterBoxInfo:LetterBoxInfo? = null
    /**
     * Defaults to 0 when the intent has no extra; it is sent with every list request and passed on
     * to the reply screen.
     */
    private var mailId:Long = 0
    private var isFromSendMail:Boolean = false

    companion object{
        /**
         * Request id that routes netRequest callbacks to the list branch of listener; only this id
         * shows the loading dialog.
         */
        private const val keyRequestList = 1
        const val keyMailId:String = "keyMailId"
        const val keyFromSendMail:String = "keyFromSendMail"
    }

    /**
     * onError does not check the request id, so any failed request using this listener dismisses
     * the dialog and toasts its message.
     */
    private val listener: JsonRequestListener = object : JsonRequestListener() {
        override fun onStart(requestId: Int) {
            if(requestId == keyRequestList){
                showDialg()
            }
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            disMissDialog()
            if (keyRequestList == requestId){
                // The whole JSON result is mapped onto LetterBoxInfo by Gson.
                var letterBoxInfo = Gson().fromJson(jsonResult.toString(),LetterBoxInfo::class.java)

                // The empty-state view shows when mailboxList is null or empty; with two mails it
                // is hidden.
                binding.llNotData.visibility = if (letterBoxInfo.mailboxList?.isNullOrEmpty() == false) View.GONE else View.VISIBLE
                this@LetterDetailActivity.letterBoxInfo = letterBoxInfo
                if (letterBoxInfo != null){
                    setUpUi()
                }
            }
        }

        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            this@LetterDetailActivity.toast(errorMsg.toString())
        }
    }


    /**
     * binding is created here, and initData and the adapter's holders read it.
     */
    override fun initView() {
        binding =  ActivityLetterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "查看详情", true, null, null)

        mailId = intent.getLongExtra(keyMailId,0L)
        isFromSendMail = intent.getBooleanExtra(keyFromSendMail,false)
        // The entry to the reply screen is hidden when the thread was opened from sent mail.
        binding.llOpenLetter.visibility = if (isFromSendMail) View.GONE else View.VISIBLE
        binding.llOpenLetter.setOnClickListener {
            val intent = Intent(this, GetMessageActivity2::class.java)
            intent.putExtra("key_mail_id", mailId)
            // Request code 17 is not checked on return; onActivityResult reloads the list for any
            // result.
            startActivityForResult(intent,17)
        }

        // One holder type, which binds a LetterBoxInfoItem to ItemMailDetailBinding.
        adapter = object :XRecyclerViewAdapter(){
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*,*> {
                val itemViewBinding = ItemMailDetailBinding.inflate(layoutInflater, parent, false)
                return object : XHolder<LetterBoxInfoItem, ItemMailDetailBinding>(itemViewBinding){
                    override fun update(data: LetterBoxInfoItem, position: Int) {
                        binding.apply {
                            //邮件类型：1-发件箱
                            tvMailType.text = if (data.mailType == 1) "发件信箱" else "收件信箱"
                            tvTime.text = data.createTime
                            tvTitle.text = data.mailTitle
                            tvContent.text = data.mailContent
                            tvSender.text = "发件人：${data.sender}"
                            tvRecipient.text = "收件人：${data.recipient}"

                            // The attachment row is shown only when pdfFile is non-null and
                            // non-empty, even though it holds every attachment type.
                            llPdf.visibility = if (data.pdfFile?.isNullOrEmpty() == false)View.VISIBLE else View.GONE
                            // Holders are recycled, so views from the previous item are cleared
                            // before the current item's attachments are added.
                            llPdf.removeAllViews()
                            data.pdfFile?.let {
                                for (it in it) {
                                    val addViewBinding = ItemFileBinding.inflate(layoutInflater,binding.llPdf,false)
                                    addViewBinding.tvTitle.text = it.fileName
                                    binding.llPdf.addView(addViewBinding.root)

                                    // The file item rides on the view's tag so the click handler
                                    // can read it back without capturing the loop variable.
                                    addViewBinding.root.setTag(it)
                                    addViewBinding.root.setOnClickListener {
                                        val tag = it.tag as LetterFileItem
                                        // The match is on trailing characters and is
                                        // case-sensitive, so "report.PDF" falls through to the
                                        // download branch.
                                        if(tag.fileName.endsWith("pdf")){
                                            PdfUI.openPdf(mContext, tag.fileUrl, tag.fileName)
                                        }else if(tag.fileName.endsWith("jpg") || tag.fileName.endsWith("png")){
                                            ImagePreview.getInstance()
                                                .setContext(mContext)
                                                .setEnableDragClose(true)
                                                .setShowDownButton(false)
                                                .setScaleLevel(1, 3, 8)
                                                .setImageList(listOf(tag.fileUrl))
                                                .setIndex(0)
                                                .start()
                                        }else{
                                            // The file keeps its name in a folder named after a
                                            // hash of the file URL, so attachments with the same
                                            // name keep separate cached files. An existing file is
                                            // opened without downloading it again.
                                            val imageFilePath = FilesManager.getImageFilePath(mContext, Integer.toHexString(tag.fileUrl.hashCode()) + File.separator + localFileName(tag.fileName))
                                            val file = File(imageFilePath)
                                            if(file.exists()){
                                                viewFile(imageFilePath)
                                            }else{
                                                // The loading dialog is shown while downloading; on
                                                // success the file is opened from the path built
                                                // above, not the path the callback reports.
                                                downloadRequest!!.startDownload(tag.fileUrl,  1 , imageFilePath  , true , object : LoadListener {
                                                    override fun onStart(requestID: Int) {
                                                        showDialg()
                                                    }

                                                    override fun onSuccess(requestID: Int, url: String?, filePath: String?) {
                                                        disMissDialog()
                                                        showShortToast("文件下载成功");
                                                        Log.e("124567","文件下载成功："+url+",result:"+filePath)
                                                        viewFile(imageFilePath)
                                                    }

                                                    override fun onError(requestID: Int, errorNo: Int, strMsg: String?) {
                                                        disMissDialog()
                                                        showShortToast(strMsg ?: "文件下载失败")
                                                    }

                                                    override fun onLoading(count: Long, current: Long) {
                                                        // Download progress is not shown.
                                                        ;
                                                    }
                                                })
                                            }
                                        }
                                    }

                                }

                            }

                        }

                    }
                }
            }

        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        getList()
    }

    /**
     * Opens a local file in another app: it guesses the MIME type from the extension, and if none
     * is known it asks the user to pick text, audio, video or image before sending an ACTION_VIEW
     * intent.
     */
    fun viewFile(filePath:String) {
        val type = getMimeType(filePath)
        if (TextUtils.isEmpty(type) || TextUtils.equals(type, "*/*")) {
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(R.string.dialog_select_type)
            val types = arrayOf(
                this.getString(R.string.dialog_type_text),
                this.getString(R.string.dialog_type_audio),
                this.getString(R.string.dialog_type_video),
                this.getString(R.string.dialog_type_image),
                )
            builder.setItems(types) { dialog, which ->
                var type = "*/*"
                // which is the index into types, so the order of the cases must match the order of
                // the strings above.
                if (which == 0) {
                    //text
                    type = "text/plain"
                } else if (which == 1) {
                    //audio
                    type = "audio/*"
                } else if (which == 2) {
                    //video
                    type = "video/*"
                } else if (which == 3) {
                    //image
                    type = "image/*"
                }
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                // From API 23 a FileProvider content URI is used; getUriForFile throws
                // IllegalArgumentException if the file lies outside the paths configured for that
                // authority.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", File(filePath)) else Uri.fromFile(File(filePath))
                // Without this grant the receiving app cannot read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, type)
                startActivity(intent)
            }
            builder.show()
        } else {

            // A known type skips the picker and opens the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val file = File(filePath)
                val uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider",file)
                val intent = Intent()
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.action = Intent.ACTION_VIEW //动作，查看
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                intent.setDataAndType(uri, type) //设置类型

                // When no installed app handles the type, the exception's message is shown instead
                // of crashing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showShortToast(e.message ?: "")
                }
            }else{
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                val uri = Uri.fromFile(File(filePath))
                intent.setDataAndType(uri, type)
                startActivity(intent)
            }
        }
    }

    /**
     * Keeps only the last path segment, treating backslashes as separators, so "a\b\c.doc" becomes
     * "c.doc" and the file stays inside its hash folder. The names "", "." and ".." become "_",
     * "__" and "___" so they never point at the folder itself or its parent.
     */
    private fun localFileName(fileName: String): String {
        val name = File(fileName.replace('\\', '/')).name
        return if (name.isEmpty() || name == "." || name == "..") name.replace('.', '_') + "_" else name
    }

    private fun getMimeType(filePath: String): String {
        val index = filePath.lastIndexOf('.')
        if (index == -1) {
            return "*/*"
        }
        val newStr = filePath.substring(index + 1, filePath.length).lowercase()
        var type = MimeUtils.guessMimeTypeFromExtension(newStr)
        // "mtz" gets a fixed type whatever MimeUtils returns.
        if (newStr == "mtz") {
            type = "application/miui-mtz"
        }
        return type ?: "*/*"
    }

    override fun initListener() {
        // Shared download helper used by the attachment click handler.
        downloadRequest = DownloadRequest.getInstance(mContext)
    }

    /**
     * Reloads the thread after any return, so a reply sent from GetMessageActivity2 shows up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getList()
    }

    private fun setUpUi(){
        // mailboxList may be null here; the adapter receives it as is.
        adapter.setData(letterBoxInfo?.mailboxList);
    }

    private fun getList(){
        // The query string comes from NetParams for this mailId, and keyRequestList routes the
        // response to the list branch of listener.
        netRequest.startBaseRequest("https://mail-server.example/v4/mailbox/v1/getMailboxInfo?" + NetParams.getMailboxInfo(mailId), keyRequestList, "", 1, listener)
    }


}
