/*
 * Shows one community question with its paged answers in a single list, where row 0 is the
 * question header and every later row is an answer. Every request goes through the shared
 * `listener`, which branches on a request key. A successful question-info load chains into the
 * first answer page, and each answer-list response rebuilds the list through `setUpUi`.
 * `questionInfoBean`, `answers`, `pageNo`, `answerTotalCount` and `answerId` are shared across
 * these callbacks. Collecting or uncollecting changes the bean and redraws row 0. Deleting an
 * answer, or an OK result from a child screen, resets `pageNo` to 0 and reloads from page 1.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.R
import com.ralnevel.cityConstruction.databinding.ActivityQaDetailBinding
import com.ralnevel.cityConstruction.databinding.ItemQaDetailAnswerNoMenuBinding
import com.ralnevel.cityConstruction.databinding.ItemQaDetailPicBinding
import com.ralnevel.cityConstruction.databinding.ItemQaDetailTopBinding
import com.ralnevel.cityConstruction.databinding.PopupDeleteBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerItem
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionInfoBean
import com.ralnevel.tools.bean.LoginResultBean
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.toolbox.FilesManager
import com.ralnevel.tools.toolbox.Tools
import com.ralnevel.tools.toolbox.system.DeviceAttribute
import com.ralnevel.tools.widgets.ActionBarManager
import org.json.JSONObject

class QADetailActivity : BaseActivity() {
    /**
     * The request keys 1 to 5 tell the network callbacks apart, so each must differ from the
     * others. `keyActivityRequestCode` is an activity request code, a separate namespace, so its
     * sharing the value 1 with `keyRequestQuestionInfo` causes no clash.
     */
    companion object {
        private const val keyRequestQuestionInfo = 1
        private const val keyRequestAnswerList = 2
        private const val keyRequestCollect = 3
        private const val keyRequestCancelCollect = 4
        private const val keyActivityRequestCode = 1
        @JvmStatic
        val keyQuestionId = "keyQuestionId"
        val keyMessageId = "keyMessageId"
        /**
         * Result extra that `AnswerActivity` returns; `onActivityResult` stores it in `answerId`.
         */
        const val keyActivityRequestAnswerId = "keyActivityRequestAnswerId"

        //删除答案
        private const val keyRequestDeleteAnswer = 5
    }

    /**
     * Falls back to 0 when the launching intent carries no `keyQuestionId` extra.
     */
    private var questionId = 0L

    //消息id
    private var messageId = 0L
    /**
     * Null until the first question-info response. Until then `setUpUi` and `updateTop` do
     * nothing, so the list stays empty.
     */
    var questionInfoBean: QuestionInfoBean? = null

    //回答总数
    var answerTotalCount = 0L
    /**
     * The last page number the server reported. `getAnswerList` asks for `pageNo + 1`, so 0 means
     * "reload from the first page". Example: pageNo 0 requests page 1; if the reply says
     * currentPage 1, the list is replaced rather than appended.
     */
    var pageNo = 0
    private val pageSize = 10
    /**
     * Answers gathered over all loaded pages. Cleared whenever a response reports page 1 or lower.
     */
    val answers = mutableListOf<AnswerItem>()
    /**
     * Stays 0 until `AnswerActivity` returns an id. After that it is sent with every later
     * answer-list request.
     */
    private var answerId = 0L
    private lateinit var adapter: XRecyclerViewAdapter
    /**
     * Read in `initData`; used to decide whether long-pressing an answer offers deletion.
     */
    var loginResultBean: LoginResultBean? = null

    lateinit var binding: ActivityQaDetailBinding


    /**
     * One listener serves every request. The `requestId` passed to each callback is the key given
     * to `startBaseRequest`.
     */
    val listener = object : JsonRequestListener() {
        // Shows the progress dialog for every request except answer pages fetched while `pageNo`
        // is above 0. As a result, pull-up loading of later pages shows no dialog.
        override fun onStart(requestId: Int) {

            if (requestId == keyRequestDeleteAnswer) {
                showDialg()
            }
            if (requestId == keyRequestQuestionInfo) {
                showDialg()
            }
            if (requestId == keyRequestCollect) {
                showDialg()
            }
            if (requestId == keyRequestCancelCollect) {
                showDialg()
            }
            if (pageNo == 0) {
                if (requestId == keyRequestAnswerList) {
                    showDialg()
                }
            }

        }


        // Answer-list failures do not toast. They stop the refresh animation and redraw with the
        // data already held. All other failures show the server message.
        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            if (requestId == keyRequestAnswerList) {
                binding.pvRefresh.refreshFinish()
                setUpUi()
            } else {
                toast(this@QADetailActivity, errorMsg.toString())
            }
        }

        override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
            when (requestId) {
                keyRequestQuestionInfo -> {

                    // Parsed into a local so the previous bean's `isExpanded` can be carried over.
                    // This keeps the header's expanded state when the question is reloaded.
                    val questionInfoBean =
                        Gson().fromJson(jsonResult.toString(), QuestionInfoBean::class.java)
                    if (this@QADetailActivity.questionInfoBean != null) {
                        questionInfoBean.isExpanded = this@QADetailActivity.questionInfoBean!!.isExpanded
                    }
                    this@QADetailActivity.questionInfoBean = questionInfoBean
                    // The dialog is left open here. The answer-list branch dismisses it once the
                    // first page arrives.
                    getAnswerList()

                }
                keyRequestAnswerList -> {
                    disMissDialog()
                    val answerBean =
                        Gson().fromJson(jsonResult.toString(), AnswerBean::class.java)
                    answerTotalCount = answerBean.totalCount
                    // The page number comes from the server's `currentPage` rather than being
                    // incremented locally.
                    this@QADetailActivity.pageNo = answerBean.currentPage
                    if (this@QADetailActivity.pageNo <= 1) {
                        answers.clear()
                    }
                    // Enables or disables pull-up loading depending on whether the server reports
                    // a further page.
                    binding.pvRefresh.isMore(answerBean != null && answerBean.hasNextPage)
                    binding.pvRefresh.refreshFinish()

                    if (!answerBean.list.isNullOrEmpty()) {
                        answers.addAll(answerBean.list)
                    }

                    setUpUi()
                    // Only after appending a later page does the list scroll slightly (dx 1, dy 10
                    // pixels).
                    if (this@QADetailActivity.pageNo > 1) {
                        binding.pvRefresh.recyclerView.smoothScrollBy(1, 10)
                    }
                }
                // A successful delete resets paging so the whole list is refetched from page 1.
                // The list response then dismisses the dialog that `onStart` opened.
                keyRequestDeleteAnswer -> {
                    toast(this@QADetailActivity, "删除成功")
                    this@QADetailActivity.pageNo = 0;
                    getAnswerList()
                }
                keyRequestCollect -> {
                    disMissDialog()
                    // `getLong` throws if `collectId` is missing or not numeric. The catch then
                    // shows a failure toast and leaves the bean unchanged.
                    try {
                        val collectId: Long? =
                            jsonResult?.getLong("collectId")
                        if (collectId != null) {
                            questionInfoBean?.collectId = collectId
                            questionInfoBean?.collectStatus = true
                            updateTop()

                        }

                    } catch (e: Exception) {
                        showShortToast("收藏失败")
                    }

                }
                // Clears the stored collect id to 0 and the status to false, then redraws the
                // header so the button shows "collect" again.
                keyRequestCancelCollect -> {
                    disMissDialog()
                    this@QADetailActivity.questionInfoBean?.collectId =
                        0
                    questionInfoBean?.collectStatus = false
                    updateTop()

                }

            }
        }

    }

    /**
     * Rebinds only row 0, the header, because collect status lives there. Answers are not redrawn.
     */
    fun updateTop() {
        if (this@QADetailActivity.questionInfoBean == null) {
            return
        }
        adapter.notifyItemChanged(0)
    }

    /**
     * Builds a flat list with the question bean at index 0 followed by all loaded answers.
     * `getItemViewType` relies on this order to render position 0 as the header.
     */
    fun setUpUi() {
        val questionInfoBean = this@QADetailActivity.questionInfoBean
        if (questionInfoBean == null) {
            return
        }

        val list = mutableListOf<Any>()
        list.add(questionInfoBean)
        list.addAll(answers)
        adapter.setData(list)

    }

    override fun initView() {
        binding = ActivityQaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    /**
     * Reads the saved login object, takes question and message ids from the intent (0 when absent)
     * and starts the question load. It then wires pull-up to fetch the next answer page and builds
     * the two-type adapter.
     */
    override fun initData() {
        ActionBarManager.init(this, "查看详情", true, null, null)
        loginResultBean =
            FilesManager.readObject(mContext, "loginResult") as LoginResultBean
        questionId = intent.getLongExtra(keyQuestionId, 0)
        messageId = intent.getLongExtra(keyMessageId, 0)
        getQuestionInfo()
        PullRefreshUtil.setRefresh(binding.pvRefresh, false, true)
        binding.pvRefresh.setOnPullUpRefreshListener { getAnswerList() }
        adapter= object :XRecyclerViewAdapter(){
            // View-type ids returned by `getItemViewType`: `typeTop` for position 0, `typeItem`
            // for every other position.
            val typeTop=1;
            val typeItem=2;
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                return if (viewType == typeTop) {
                    val binding = ItemQaDetailTopBinding.inflate(
                        layoutInflater, parent, false
                    )
                    object :
                        XHolder<QuestionInfoBean, ItemQaDetailTopBinding>(binding) {
                        // Runs on every bind, so the click listeners are re-attached each time.
                        // The collect label and icon follow `collectStatus` on each rebind.
                        override fun update(questionInfoBean: QuestionInfoBean, position: Int) {

                            binding.llAnswer.setOnClickListener {
                                val intent = Intent(mContext, AnswerActivity::class.java)
                                intent.putExtra(keyQuestionId, questionId)
                                // Uses `keyActivityRequestCode` so the answer screen's result
                                // reaches the first branch of `onActivityResult`.
                                startActivityForResult(intent, keyActivityRequestCode)
                            }
                            binding.llCollect.setOnClickListener {
                                getCollect();
                            }
                            binding.tvCollect.text =
                                if (questionInfoBean.collectStatus) "取消收藏" else "收藏回答"
                            binding.ivCollect.setImageResource(
                                if (questionInfoBean.collectStatus) R.drawable.is_collcet
                                else R.drawable.not_collcet
                            )
                            // Shows the total from the latest answer-list response, so it updates
                            // whenever `setUpUi` or `updateTop` rebinds row 0.
                            binding.tvAnswerTotal.text = "全部回答（${answerTotalCount}）"
                            binding.tvTitle.text = questionInfoBean.questionTitle
                            // Raw newlines become `<br>` because HTML rendering would otherwise
                            // collapse them into spaces.
                            binding.tvContent.setRichText(questionInfoBean.questionDetails.replace("\n", "<br>"))
                            // Tapping an image inside the rich text opens a preview of that
                            // content's images, starting at the tapped index.
                            binding.tvContent.setOnImageClickListener { imageList, i ->
                                ImagePreview.getInstance()
                                    .setContext(mContext)

                                    .setEnableDragClose(true)
                                    .setShowDownButton(false)
                                    .setScaleLevel(1, 3, 8)
                                    .setImageList(imageList)
                                    .setIndex(i)
                                    .start()
                            }
                            binding.tvTime.text = questionInfoBean.createTime
                            binding.tvAdmin.text = questionInfoBean.userName
                            // The picture grid's adapter, 11dp spacing decoration and 3-column
                            // layout are set up only once per header view. The null check stops
                            // the decoration from being added again on every rebind.
                            if (binding.picRecyclerView.adapter == null) {
                                binding.picRecyclerView.adapter = object:XRecyclerViewAdapter(){
                                    override fun createHolder(
                                        parent: ViewGroup,
                                        viewType: Int
                                    ): XHolder<*, *> {
                                       return object:XHolder<String,ItemQaDetailPicBinding>(
                                           ItemQaDetailPicBinding.inflate(layoutInflater,parent,false)
                                       ){
                                           override fun update(url: String, position: Int) {
                                               Glide.with(this@QADetailActivity)
                                                   .load(url)
                                                   .centerCrop()
                                                   .into(this.binding.root)
                                               this.binding.root.setOnClickListener {
                                                   ImagePreview.getInstance()
                                                       .setContext(mContext)
                                                       .setEnableDragClose(true)
                                                       .setShowDownButton(false)
                                                       .setScaleLevel(1, 3, 8)
                                                       .setImageList(data.mapIndexed { index, s ->
                                                           "$s?position=$index"
                                                       })
                                                       .setIndex(position)
                                                       .start()

                                               }
                                           }

                                       }
                                    }

                                }
                                binding.picRecyclerView.addItemDecoration(
                                    SpacingItemDecoration(
                                        Spacing(
                                            DeviceAttribute.dip2px(mContext, 11f),
                                            DeviceAttribute.dip2px(mContext, 11f),
                                            Rect(0, 0, 0, 0)
                                        )
                                    )
                                )
                                binding.picRecyclerView.layoutManager =
                                    GridLayoutManager(mContext, 3)
                            }
                            // `picUrls` is a comma-separated string; "a.jpg,b.jpg" fills two grid
                            // cells. When it is null or empty the grid is given an empty list, and
                            // only the non-empty branch sets the grid visible.
                            val urls = questionInfoBean.picUrls
                            if (urls.isNullOrEmpty()) {
                                val adapter = binding.picRecyclerView.adapter as XRecyclerViewAdapter

                                adapter.setData(
                                    emptyList<Any>()
                                )
                            } else {

                                val list = urls.split(",")
                                binding.picRecyclerView.visibility=View.VISIBLE
                                val adapter = binding.picRecyclerView.adapter as XRecyclerViewAdapter

                                adapter.setData(
                                    list
                                )
                            }


                        }

                    }
                } else {
                    val binding = ItemQaDetailAnswerNoMenuBinding.inflate(
                        layoutInflater, parent, false
                    )
                    object :
                        XHolder<AnswerItem, ItemQaDetailAnswerNoMenuBinding>(
                            binding
                        ) {
                        // Both the row and its detail button open `QAAskedActivity` with request
                        // code 17. Any RESULT_OK coming back from it falls into the `else` branch
                        // of `onActivityResult` and reloads the answers.
                        override fun update(item: AnswerItem, position: Int) {
                            binding.llMain.setOnClickListener {
                                val intent = Intent(mContext, QAAskedActivity::class.java)
                                intent.putExtra("keyAnswerId", item.answerId)
                                mContext.startActivityForResult(
                                    intent, 17
                                )
                            }
                            binding.llMain.setOnLongClickListener {

                                // Deletion is offered only when the logged-in user's `baseStaffId`
                                // equals the answer's `baseStaffId` as text. The listener returns
                                // true in every case, so the long press is always consumed.
                                if (loginResultBean != null && loginResultBean?.baseStaffId.equals(
                                        item.baseStaffId.toString()
                                    )
                                ) {
                                    // Gets the row's screen position so the popup can sit directly
                                    // above it.
                                    val location = IntArray(2)
                                    binding.llMain.getLocationOnScreen(location)
                                    val popupDeleteBinding = PopupDeleteBinding.inflate(
                                        layoutInflater
                                    )
                                    val popupView = popupDeleteBinding.root;
                                    // The popup view is measured with UNSPECIFIED specs before
                                    // showing, so `measuredHeight` is known for the offset below.
                                    popupView.measure(
                                        View.MeasureSpec.UNSPECIFIED,
                                        View.MeasureSpec.UNSPECIFIED
                                    )
                                    val popupWindow = PopupWindow(
                                        popupView,
                                        WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT

                                    )

                                    popupWindow.isOutsideTouchable = true
                                    popupWindow.isFocusable = true


                                    // The y coordinate is the row's top minus the popup height.
                                    // Example: row top 800px and popup 120px tall gives y 680.
                                    popupWindow.showAtLocation(
                                        binding.llMain,
                                        Gravity.TOP,
                                        location[0],
                                        location[1] - popupView.measuredHeight
                                    )
                                    // Tapping the popup closes it and sends the delete request.
                                    // The delete branch of `onSuccess` then reloads from page 1.
                                    popupView.setOnClickListener {
                                        popupWindow.dismiss()
                                        netRequest.startBaseRequest(
                                            "http://server.example/v4/communityQuestion/v1/deleteAnswer?" +
                                                NetParams.deleteAnswer(item.answerId)
                                            , 1, ""
                                            , keyRequestDeleteAnswer, listener
                                        )
                                    }

                                }
                                true
                            }
                            binding.tvUserName.text = item.userName
                            // The flag label is hidden when the answer has no flag text.
                            binding.tvFlag.visibility =
                                if (item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE;
                            binding.tvFlag.text = item.flag
                            binding.tvTime.text = item.createTime
                            binding.tvAsked.text = "追问 ${item.answerNum}"
                            Glide.with(mContext)
                                .load(item.staffPic).error(R.drawable.ic_qa_avatar_default)
                                .centerCrop()
                                .into(binding.ivAvatar)

                            // Answer HTML is shown as plain text in the list, unlike the header,
                            // which renders rich text.
                            binding.tvContent.text = Tools.getHtmlPlainText(item.answerDetails)
                            binding.tvDetail.setOnClickListener {
                                val intent = Intent(mContext, QAAskedActivity::class.java)
                                intent.putExtra("keyAnswerId", item.answerId)
                                mContext.startActivityForResult(
                                    intent, 17
                                )
                            }

                        }


                    }
                }
            }

            // Only position 0 is the header, matching the order `setUpUi` builds.
            override fun getItemViewType(position: Int): Int {
                if (position==0){
                    return typeTop
                }
                return typeItem
            }

        }

        binding.pvRefresh.recyclerView.adapter=adapter
        binding.pvRefresh.recyclerView.layoutManager=LinearLayoutManager(this)

    }



    override fun initListener() {
    }

    /**
     * Requests the question by `questionId` and `messageId`. A successful response chains into
     * `getAnswerList`.
     */
    private fun getQuestionInfo() {
        netRequest.startBaseRequest(
            "http://server.example/v4/communityQuestion/v1/getQuestionInfo?" +
                NetParams.getQuestionDetails(questionId, messageId)
            , 1, ""
            , keyRequestQuestionInfo, listener
        )
    }

    /**
     * Always requests `pageNo + 1` with a page size of 10, together with `answerId` and
     * `questionId`. Callers reset `pageNo` to 0 first when they want a full reload.
     */
    fun getAnswerList() {
        netRequest.let {
            it.startBaseRequest(
                "http://server.example/v4/communityQuestion/v1/getAnswerList?" + NetParams.getAnswerList(
                    answerId, pageNo + 1, pageSize,
                    questionId
                )
                , 1, ""
                , keyRequestAnswerList, listener
            )
        }
    }

    /**
     * Chooses the request from the current `collectStatus`. Adding sends the question id;
     * cancelling sends the stored `collectId`.
     */
    fun getCollect() {
        val questionInfoBean = this@QADetailActivity.questionInfoBean!!

        if (!questionInfoBean.collectStatus) {
            netRequest.startBaseRequest(
                "http://server.example/v2/collect/v1/addCollect?" + NetParams.addCollect(
                    questionInfoBean.questionId.toString(), "6"
                )
                , 1, ""
                , keyRequestCollect, listener
            )
        } else {
            netRequest.startBaseRequest(
                "http://server.example/v2/collect/v1/cancelCollect?" +
                    NetParams.cancelCollect(questionInfoBean.collectId.toString())
                , 1, ""
                , keyRequestCancelCollect, listener
            )

        }
    }

    /**
     * An OK result from the answer screen that carries data stores the returned answer id before
     * reloading. Any other OK result, including one from `QAAskedActivity`, only reloads. In both
     * cases `pageNo` is reset to 0, so the list is rebuilt from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == keyActivityRequestCode && resultCode == Activity.RESULT_OK && data!=null) {
            answerId=data.getLongExtra(keyActivityRequestAnswerId,0)
            this@QADetailActivity.pageNo=0;
            getAnswerList()

        }else if ( resultCode == Activity.RESULT_OK ) {
            this@QADetailActivity.pageNo=0;
            getAnswerList()
        }
    }


}
