/*
 * Shows one answer to a question with its paged follow-up answers and nested replies, and lets the
 * user reply, expand threads or delete their own posts. initData reads answerId and messageId from
 * the intent and requests the answer info. When that succeeds it stores askedTopBean, makes the
 * top answer the reply target and loads the first page of the reply list. Each page is merged into
 * askedAnswerItems, and setUpUi flattens the header, the items and any expanded replies into one
 * list for the adapter. Every request reports to the single listener, which branches on the
 * request-id constants, while pageNo and the send button's tag hold the paging and reply-target
 * state.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.ralnevel.cityConstruction.databinding.ActivityQaAskedBinding
import com.ralnevel.cityConstruction.databinding.ItemFileBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskedAnswerBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskedAnswerReplayBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskedTopBinding
import com.ralnevel.cityConstruction.databinding.ItemQaDetailPicBinding
import com.ralnevel.cityConstruction.databinding.PopupDeleteBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.calss.WeekPdfBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AnswerInfoBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AskedAnswerBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.AskedAnswerItem
import com.ralnevel.cityConstruction.modules.bean.qabbs.AskedAnswerReplayItem
import com.ralnevel.cityConstruction.modules.web.PdfUI
import com.ralnevel.tools.bean.LoginResultBean
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener2
import com.ralnevel.tools.toolbox.FilesManager
import com.ralnevel.tools.toolbox.SoftHideKeyBoardUtil
import com.ralnevel.tools.toolbox.system.DeviceAttribute
import com.ralnevel.tools.widgets.ActionBarManager

/**
 * initData reads binding everywhere, so initView has to have inflated and set the content view
 * before initData runs.
 */
class QAAskedActivity : BaseActivity() {
    lateinit var binding: ActivityQaAskedBinding
    private lateinit var adapter: XRecyclerViewAdapter
    var loginResultBean: LoginResultBean? = null
    /**
     * Holds first-level answers collected across pages, with their replies nested in each item's
     * replayList rather than stored here. It is cleared only when a response reports page 1 or
     * lower.
     */
    private val askedAnswerItems = mutableListOf<AskedAnswerItem>()

    /**
     * Read from the intent, defaulting to 0L when the extra is absent. It is sent with both the
     * answer-info and the reply-list requests.
     */
    private var answerId = 0L
    /**
     * Only getAnswerInfo sends this id.
     */
    private var messageId=0L//消息id
    /**
     * Last page number reported by the server. getReplayList asks for pageNo + 1: after page 2 has
     * loaded, a pull-up asks for page 3, and setting this to 0 makes the next call reload page 1.
     */
    var pageNo = 0
    /**
     * Toggled by tvAnonymity and sent with each reply.
     */
    private var isAnonymity = false
    /**
     * Taken from each list response, but the header shows it only when the header row is rebound
     * by setUpUi.
     */
    var answerTotalCount = 0L
    /**
     * Makes the auto-scroll to the checked entry happen only on the first setUpUi call that finds
     * askedTopBean set.
     */
    private var isFirstLoad = true
    override fun initView() {
        binding = ActivityQaAskedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        // The right action-bar button opens the parent question, and it does nothing until the
        // answer info has loaded askedTopBean.
        ActionBarManager.init(this, "查看详情", true, "查看原提问") {
            if (it?.id == R.id.text_common_right) {
                askedTopBean?.let {
                    val intent = Intent(mContext, QADetailActivity::class.java)
                    intent.putExtra(QADetailActivity.keyQuestionId, askedTopBean!!.questionId)
                    startActivity(intent)
                }

            }
        }
        // The long-press delete handlers compare this logged-in user against each post's
        // baseStaffId to decide whether to offer deletion.
        loginResultBean =
            FilesManager.readObject(mContext, "loginResult") as LoginResultBean
        SoftHideKeyBoardUtil.assistActivity(this)
        // Both ids fall back to 0L when the caller did not supply them.
        answerId = intent.getLongExtra(keyAnswerId, 0L)
        messageId = intent.getLongExtra(keyMessageId, 0L)

        // Starts the load chain. The reply list is fetched only from the answer-info success
        // branch, so the header bean exists before the first list is rendered.
        getAnswerInfo()
        //刷新
        PullRefreshUtil.setRefresh(binding.pvRefresh, false, true)
        // Each pull-up fetches the page after the current pageNo.
        binding.pvRefresh.setOnPullUpRefreshListener { getReplayList() }
        // Uses three view types. Position 0 is always the AnswerInfoBean header, AskedAnswerItem
        // entries are first-level answers, and every other entry is a reply row. setUpUi supplies
        // the data.
        adapter = object : XRecyclerViewAdapter() {
            val typeTop = 1
            val typeItem = 2
            val typeItemChild = 3 //回复
            // Any view type other than the header and item types falls through to the reply holder
            // at the end.
            override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                if (viewType == typeTop) {
                    return object : XHolder<AnswerInfoBean, ItemQaAskedTopBinding>(
                        ItemQaAskedTopBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    ) {
                        /**
                         * Tapping the header's user area makes the top answer the reply target
                         * again.
                         */
                        override fun update(info: AnswerInfoBean, position: Int) {
                            binding.llUser.setOnClickListener {
                                updateReplayUi(info.userName, info.answerId)
                            }

                            // Newlines are turned into <br> so line breaks survive the rich-text
                            // rendering, which treats the text as markup.
                            binding.tvContent.setRichText(
                                info.answerDetails.replace(
                                    "\n",
                                    "<br>"
                                )
                            )
                            // Tapping an inline image opens the preview at the tapped index of the
                            // image list from the rich text view.
                            binding.tvContent.setOnImageClickListener { list, i ->
                                ImagePreview.getInstance().setContext(mContext)
                                    .setEnableDragClose(true)
                                    .setShowDownButton(false)
                                    .setScaleLevel(1, 3, 8)
                                    .setImageList(list)
                                    .setIndex(i).start()
                            }
                            binding.tvTime.text = info.createTime
                            binding.tvUserName.text = info.userName
                            // Shows the total from the most recent list response.
                            binding.tvAnswerTotal.text = "全部回答（${answerTotalCount}）"

                            // 默认显示pdf
                            val pdfList = info.pdfList
                            // PDF rows are rebuilt on every bind. removeAllViews stops the rows
                            // from piling up each time setUpUi rebinds the header.
                            binding.llPdf.visibility =
                                if (pdfList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.llPdf.removeAllViews()
                            pdfList?.forEach {
                                val itemFileBinding =
                                    ItemFileBinding.inflate(
                                        layoutInflater,
                                        binding.llPdf,
                                        false
                                    )
                                itemFileBinding.tvTitle.text = it.fileName
                                binding.llPdf.addView(itemFileBinding.root)
                                // The bean is stored as the row's tag so the click listener reads
                                // it from the clicked view.
                                itemFileBinding.root.tag = it
                                itemFileBinding.root.setOnClickListener { view ->
                                    val tagBean = view.tag as WeekPdfBean
                                    PdfUI.openPdf(
                                        mContext,
                                        tagBean.fileUrl,
                                        tagBean.fileName
                                    )
                                }
                            }

                            // Falls back to the default avatar drawable if loading fails.
                            Glide.with(mContext).load(info.staffPic).error(R.drawable.ic_qa_avatar_default)
                                .centerCrop().into(binding.ivAvatar)
                            binding.tvFlag.visibility = if (info.flag.isNullOrEmpty()) View.GONE
                            else View.VISIBLE
                            binding.tvFlag.text = info.flag

                            // 默认显示item
                            if (binding.picRecyclerView.adapter == null) {
                                binding.picRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
                                binding.picRecyclerView.adapter = object : XRecyclerViewAdapter() {
                                    override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                                        return object : XHolder<String, ItemQaDetailPicBinding>(ItemQaDetailPicBinding.inflate(
                                            layoutInflater,
                                            parent,
                                            false
                                        )) {
                                            override fun update(url: String, position: Int) {
                                                Glide.with(mContext).load(url)
                                                    .centerCrop().into(binding.root)
                                                binding.root.setOnClickListener {
                                                    // Each URL gets its index appended for the preview
                                                    // list. For example, two equal URLs "a" and "a"
                                                    // become "a?position=0" and "a?position=1".
                                                    ImagePreview.getInstance().setContext(mContext)
                                                        .setEnableDragClose(true)
                                                        .setShowDownButton(false)
                                                        .setScaleLevel(1, 3, 8)
                                                        .setImageList(
                                                            data.mapIndexed { index, any ->
                                                                "$any?position=$index"
                                                            }
                                                        ).setIndex(position).start()
                                                }
                                            }
                                        }
                                    }
                                }
                                //添加分割线
                                val spacingDecoration = SpacingItemDecoration(
                                    Spacing(
                                        DeviceAttribute.dip2px(mContext, 11f),
                                        DeviceAttribute.dip2px(mContext, 11f),
                                        Rect(
                                            0, 0, 0, 0
                                        )
                                    )
                                )
                                // Adds 11dp of spacing between tiles horizontally and vertically,
                                // with no outer edge padding.
                                binding.picRecyclerView.addItemDecoration(spacingDecoration)
                            }
                            val picUrls = info.picUrls
                            // This cast holds because the block above always installs an
                            // XRecyclerViewAdapter before this point.
                            val picAdapter = binding.picRecyclerView.adapter as XRecyclerViewAdapter
                            if (!picUrls.isNullOrEmpty()) {
                                // picUrls is a comma-separated string, so "u1,u2" produces two
                                // tiles. A null or empty value sets an empty list, which clears
                                // tiles left over from an earlier bind.
                                val picList = picUrls.split(",")
                                binding.picRecyclerView.visibility = View.VISIBLE
                                picAdapter.setData(picList)
                            } else {
                                picAdapter.setData(emptyList<String>())
                            }
                        }
                    }
                }

                if (viewType == typeItem) {
                    return object : XHolder<AskedAnswerItem, ItemQaAskedAnswerBinding>(
                        ItemQaAskedAnswerBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    ) {
                        /**
                         * Binds one first-level answer row.
                         */
                        override fun update(item: AskedAnswerItem, position: Int) {
                            // A checked item gets a highlighted background. The same flag
                            // pre-expands the item on page 1 and sets the first-load scroll
                            // target.
                            binding.root.setBackgroundColor(
                                if (item.checked) Color.parseColor("#f5f5f5") else Color.TRANSPARENT
                            )
                            binding.llUser.setOnClickListener {
                                updateReplayUi(item.userName, item.answerId)
                            }
                            binding.tvContent.setRichText(item.answerDetails.replace("\n", "<br>"))
                            binding.tvContent.setOnImageClickListener { list, i ->
                                ImagePreview.getInstance().setContext(mContext)
                                    .setEnableDragClose(true)
                                    .setShowDownButton(false)
                                    .setScaleLevel(1, 3, 8)
                                    .setImageList(list)
                                    .setIndex(i).start()
                            }
                            binding.tvTime.text = item.createTime
                            binding.tvUserName.text = item.userName

                            binding.tvFlag.visibility =
                                if (item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.tvFlag.text = item.flag
                            Glide.with(mContext).load(item.staffPic)
                                .error(R.drawable.ic_qa_avatar_default)
                                .centerCrop().into(binding.ivAvatar)

                            //是否有回复
                            binding.tvAsked.visibility =
                                if (item.replayList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // The label reads as collapse text when expanded. Otherwise it shows
                            // the reply count capped at "99+": 5 replies gives "5条" and 150 gives
                            // "99+".
                            if (!item.replayList.isNullOrEmpty()) {
                                binding.tvAsked.text =
                                    if (item.isExpanded) "折叠" else "${if (item.replayList!!.size > 99) "99+" else item.replayList!!.size}条"
                            }
                            // The arrow icon follows the expanded state.
                            val drawable = mContext.resources.getDrawable(
                                if (!item.isExpanded) {
                                    R.drawable.ic_answer_closed
                                } else {
                                    R.drawable.ic_answer_expanded
                                }
                            )
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so the intrinsic size is set first.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            binding.tvAsked.setCompoundDrawables(null, null, drawable, null)

                            // The tag holds the bound item, so the click toggles whichever item is
                            // shown now. setUpUi then rebuilds the flat list, inserting or
                            // removing that item's replies.
                            binding.tvAsked.tag = item
                            binding.tvAsked.setOnClickListener {
                                val tagItem = binding.tvAsked.tag as AskedAnswerItem
                                tagItem.isExpanded = !tagItem.isExpanded
                                setUpUi()
                            }
                            Glide.with(mContext).load(item.staffPic)
                                .error(R.drawable.ic_qa_avatar_default)
                                .centerCrop()
                                .into(binding.ivAvatar)
                            //删除
                            val onLongClickListener = View.OnLongClickListener {
                                // The delete popup appears only for the post's author, comparing
                                // the stored staff id with the item's id as strings.
                                if (loginResultBean != null) {
                                    if (loginResultBean!!.baseStaffId == item.baseStaffId.toString()) {
                                        val out = IntArray(2)
                                        // Gets the row's screen coordinates so the popup can be
                                        // placed just above it.
                                        binding.llMain.getLocationOnScreen(out)
                                        //获取menu的view
                                        val popView = PopupDeleteBinding.inflate(layoutInflater)
                                            .root.apply {
                                                //根据宽高规则测量view的宽高
                                                measure(0, 0)
                                            }

                                        // measure(0, 0) uses unspecified specs, so measuredHeight
                                        // is the popup's natural height. Subtracting it from the
                                        // row's top puts the popup directly above the row.
                                        val popupWindow = PopupWindow(popView,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                            // Outside-touchable plus focusable lets a tap outside
                                            // or the back key dismiss the popup.
                                            isOutsideTouchable = true
                                            isFocusable = true
                                            //展示menu
                                            showAtLocation(
                                                binding.llMain,
                                                Gravity.TOP,
                                                out[0],
                                                out[1] - popView.measuredHeight
                                            )

                                        }
                                        // Tapping the popup dismisses it and sends the delete.
                                        // Request id 4 equals keyRequestDeleteAnswer, so the
                                        // result reaches the delete branch of the listener.
                                        popView.setOnClickListener {
                                            popupWindow.dismiss()
                                            netRequest.startBaseRequest(
                                                "http://api.example/v4/communityQuestion/v1/deleteAnswer?" +
                                                        NetParams.deleteAnswer(item.answerId), 1, "", 4, listener
                                            )
                                        }
                                    }
                                }
                                // Returning true consumes the long press, so no click fires after
                                // it.
                                return@OnLongClickListener true
                            }
                            // The same listener is attached to the row, user area and content, so
                            // a long press anywhere on the row works.
                            binding.llMain.setOnLongClickListener(onLongClickListener)
                            binding.llUser.setOnLongClickListener(onLongClickListener)
                            binding.tvContent.setOnLongClickListener(onLongClickListener)
                        }
                    }
                }
                return object : XHolder<AskedAnswerReplayItem, ItemQaAskedAnswerReplayBinding>(
                    ItemQaAskedAnswerReplayBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                ) {
                    /**
                     * Binds one reply row.
                     */
                    override fun update(item: AskedAnswerReplayItem, position: Int) {
                        binding.root.setBackgroundColor(
                            if (item.checked) Color.parseColor("#f5f5f5") else Color.TRANSPARENT
                        )
                        // A 55dp left padding indents replies under their parent answer and keeps
                        // the other paddings.
                        binding.root.setPadding(
                            DeviceAttribute.dip2px(mContext, 55f),
                            binding.root.paddingTop,
                            binding.root.paddingRight,
                            binding.root.paddingBottom
                        )
                        binding.llUser.setOnClickListener {
                            updateReplayUi(item.userName, item.answerId)
                        }
                        // The text is the two-character prefix, the replied-to name, a colon and
                        // the details. The name sits at indices 2 to 2 + name length, so a name
                        // "Li" gets a span from 2 to 4.
                        val userName = "回复${item.replayName}："
                        val content = "$userName${item.answerDetails}"
                        //点String部分设置超链接
                        val ss = SpannableStringBuilder(content)
                        // The span only recolours the name without underline, and its click does
                        // nothing.
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = Color.parseColor("#5A7CAB")
                                ds.isUnderlineText = false
                            }

                            override fun onClick(p0: View) {

                            }
                        }
                        ss.setSpan(
                            clickableSpan,
                            2,
                            2 + item.replayName.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        binding.tvContent.text = ss
                        // A ClickableSpan gets touch events only when the TextView uses
                        // LinkMovementMethod.
                        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

                        binding.tvTime.text = item.createTime
                        binding.tvUserName.text = item.userName
                        binding.tvFlag.visibility =
                            if (item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvFlag.text = item.flag
                        Glide.with(mContext).load(item.staffPic)
                            .error(R.drawable.ic_qa_avatar_default)
                            .centerCrop().into(binding.ivAvatar)

                        //删除
                        val onLongClickListener = View.OnLongClickListener {
                            // Only the reply's author gets the delete popup, with the same
                            // placement and request as first-level answers.
                            if (loginResultBean != null) {
                                if (loginResultBean!!.baseStaffId == item.baseStaffId.toString()) {
                                    val out = IntArray(2)
                                    binding.llMain.getLocationOnScreen(out)
                                    //获取menu的view
                                    val popView = PopupDeleteBinding.inflate(layoutInflater).root
                                        .apply {
                                            //根据宽高规则测量view的宽高
                                            measure(0, 0)
                                        }

                                    val popupWindow = PopupWindow(popView,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .apply {
                                            isOutsideTouchable = true
                                            isFocusable = true
                                            //展示menu
                                            showAtLocation(
                                                binding.llMain,
                                                Gravity.TOP,
                                                out[0],
                                                out[1] - popView.measuredHeight
                                            )

                                        }
                                    // Dismisses the popup and requests deletion of this reply by
                                    // its answerId.
                                    popView.setOnClickListener {
                                        popupWindow.dismiss()
                                        netRequest.startBaseRequest(
                                            "http://api.example/v4/communityQuestion/v1/deleteAnswer?" +
                                                    NetParams.deleteAnswer(item.answerId), 1, "", 4, listener
                                        )
                                    }
                                }
                            }
                            return@OnLongClickListener true
                        }
                        // The long-press handler is shared by the row, the user area and the
                        // content.
                        binding.llMain.setOnLongClickListener(onLongClickListener)
                        binding.llUser.setOnLongClickListener(onLongClickListener)
                        binding.tvContent.setOnLongClickListener(onLongClickListener)
                    }
                }
            }

            // Position 0 is the header no matter what it holds. Other positions are classed by the
            // runtime type of adapter.data at that index.
            override fun getItemViewType(position: Int): Int {
                if (position == 0) {
                    return typeTop
                }
                if (adapter.data[position] is AskedAnswerItem) {
                    return typeItem
                }
                return typeItemChild
            }
        }
        // The refresh view hosts the adapter, and its list is linear.
        binding.pvRefresh.setAdapter(adapter)
        binding.pvRefresh.setLayoutManager(LinearLayoutManager(this))
        // Flips the anonymity flag and mirrors it in the selected state of the view.
        binding.tvAnonymity.setOnClickListener {
            isAnonymity = !isAnonymity
            it.isSelected = isAnonymity
        }

        // The reply target is the Long stored on tvSend's tag. The send bar becomes visible only
        // through updateReplayUi, which also sets that tag.
        binding.tvSend.setOnClickListener {
            val replayId = binding.tvSend.tag as Long
            val content = binding.etContent.text.toString()
            // An empty reply is refused with a toast and no request is sent.
            if (content.isEmpty()) {
                toast("请输入回复内容")
                return@setOnClickListener
            }
            netRequest.startBaseRequest(
                "http://api.example/v4/communityQuestion/v1/replayAnswer", 1,
                NetParams.replayAnswer(isAnonymity, content, replayId),
                QAAskedActivity.keyRequestReplayAnswer,
                listener
            )
        }
    }

    /**
     * Sets the hint, stores the target answer id on the send button and shows the send bar.
     * Header, item and reply taps call it, and so do the answer-info success and delete success
     * branches.
     */
    private fun updateReplayUi(user: String, answerId: Long) {
        binding.etContent.hint = "回复 $user"
        binding.tvSend.tag = answerId
        binding.rlSend.visibility = View.VISIBLE
    }

    /**
     * Stays null until answer info arrives. While it is null, setUpUi renders nothing and the
     * action-bar button does nothing.
     */
    var askedTopBean: AnswerInfoBean? = null

    /**
     * Handles all four requests, which are told apart by the ids in the companion object.
     */
    private val listener = object : JsonRequestListener2 {
        override fun onStart(requestId: Int) {
            // The loading dialog shows for the answer-info, reply and delete requests. List paging
            // shows no dialog and relies on the refresh view.
            if (requestId == keyRequestReplayAnswer || requestId == keyRequestDeleteAnswer || requestId == keyRequestAnswerInfo) {
                showDialg()
            }
        }

        // Every error dismisses the dialog and shows the message. A list error also ends the
        // refresh indicator so pull-up can be used again.
        override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
            disMissDialog()
            if (requestId == keyRequestReplayList) binding.pvRefresh.refreshFinish()
            toast("$errorMsg")
        }

        override fun onSuccess(requestId: Int, url: String?, jsonData: String?) {
            when (requestId) {

                // Loads the header, makes it the default reply target, then starts the first
                // reply-list request. A null parse result stops the chain.
                keyRequestAnswerInfo -> {
                    val bean = Gson().fromJson(
                        jsonData.toString(),
                        AnswerInfoBean::class.java
                    )
                    bean?.let {
                        askedTopBean = bean
                        updateReplayUi(askedTopBean!!.userName, askedTopBean!!.answerId)
                        getReplayList()
                    }
                }

                QAAskedActivity.keyRequestReplayList -> {
                    disMissDialog()
                    val askedAnswerBean = Gson().fromJson(
                        jsonData.toString(),
                        AskedAnswerBean::class.java
                    )
                    // The page number comes from the server's currentPage, not from the number
                    // that was requested.
                    pageNo = askedAnswerBean.currentPage
                    // For page 1 or lower, the old items are discarded. Items that are checked, or
                    // that contain a checked reply, are pre-expanded so the highlighted entry is
                    // visible. Later pages are never pre-expanded.
                    if (pageNo <= 1) {
                        askedAnswerItems.clear()
                        askedAnswerBean.list?.forEach { item ->
                            //设置展开
                            item.replayList?.forEach { replayItem ->
                                if (replayItem.checked) item.isExpanded = true
                            }
                            if (item.checked) item.isExpanded = true
                        }
                    }
                    // Stores the total that the header shows on its next bind.
                    answerTotalCount = askedAnswerBean.totalCount
                    //上拉加载功能，每次请求完通知Pv是否可以继续刷新
                    binding.pvRefresh.isMore(askedAnswerBean.hasNextPage)
                    //刷新结束
                    binding.pvRefresh.refreshFinish()
                    // New items are appended, so later pages extend the list that page 1 started.
                    if (!askedAnswerBean.list.isNullOrEmpty()) {
                        askedAnswerItems.addAll(askedAnswerBean.list)
                    }
                    setUpUi()
                    // After an appended page, the list is nudged by 1px over 10ms.
                    if (pageNo > 1) {
                        binding.pvRefresh.recyclerView.smoothScrollBy(1, 10)
                    }
                }

                // A successful reply sets RESULT_OK for the caller, hides and clears the input,
                // and reloads from page 1 so the new reply appears.
                QAAskedActivity.keyRequestReplayAnswer -> {
                    disMissDialog()
                    toast("回复成功")
                    setResult(Activity.RESULT_OK)
                    binding.rlSend.visibility = View.GONE
                    binding.etContent.setText("")
                    pageNo = 0
                    getReplayList()
                }

                // A successful delete reloads from page 1 and resets the reply target to the top
                // answer, because the deleted post may have been the target.
                QAAskedActivity.keyRequestDeleteAnswer -> {
                    toast("删除成功")
                    pageNo = 0
                    getReplayList()
                    updateReplayUi(askedTopBean!!.userName, askedTopBean!!.answerId)
                }
            }
        }
    }


    /**
     * Flattens the data into adapter rows. With header T, item A expanded with replies r1 and r2,
     * and item B collapsed, the rows are [T, A, r1, r2, B].
     */
    private fun setUpUi() {
        askedTopBean?.let {
            val list = mutableListOf<Any>(it)
            askedAnswerItems.forEach { item ->
                list.add(item)
                if (item.isExpanded) {
                    if (!item.replayList.isNullOrEmpty()) {
                        list.addAll(item.replayList!!)
                    }
                }
            }
            adapter.setData(list)
            // On the first render only, scrolls to the last checked item or reply in the flattened
            // list, or to position 0 if nothing is checked.
            if (isFirstLoad) {
                isFirstLoad = false
                var indexOf = 0
                adapter.data.forEachIndexed { index, any ->
                    if (any is AskedAnswerItem && any.checked) {
                        indexOf = index
                    } else if (any is AskedAnswerReplayItem && any.checked) {
                        indexOf = index
                    }
                }
                binding.pvRefresh.recyclerView.scrollToPosition(indexOf)

            }
        }
    }

    override fun initListener() {

    }

    /**
     * 获取一级回答内容
     */
    private fun getAnswerInfo() {
        // Requests the top answer by answerId and messageId, with result id keyRequestAnswerInfo.
        netRequest.startBaseRequest(
            "http://api.example/v4/communityQuestion/v1/getAnswerInfo?" +
                    NetParams.getAnswerInfo(answerId,messageId),
            1, "", QAAskedActivity.keyRequestAnswerInfo,
            listener
        )
    }

    /**
     * 获取回复列表
     */
    private fun getReplayList(pageSize: Int = 10) {
        // Requests the page after pageNo. With pageNo 0 and the default size, this is page 1 of 10
        // entries.
        netRequest.startBaseRequest(
            "http://api.example/v4/communityQuestion/v1/getReplayList?" +
                    NetParams.getReplayList(answerId, pageNo + 1, pageSize),
            1, "", QAAskedActivity.keyRequestReplayList,
            listener
        )
    }

    /**
     * Returns true, meaning hide the keyboard, only when the focused view is an EditText and the
     * touch falls outside the bounds of the send bar. Touches inside the bar keep the keyboard
     * open.
     */
    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            binding.rlSend.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + binding.rlSend.height
            val right = left + binding.rlSend.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * The numeric keys route network results in the listener. The string keys name the intent
     * extras that callers set to open this screen.
     */
    companion object {
        private const val keyRequestAnswerInfo = 1
        private const val keyRequestReplayList = 2
        private const val keyRequestReplayAnswer = 3
        private const val keyRequestDeleteAnswer = 4
        const val keyAnswerId = "keyAnswerId"
        const val keyMessageId="keyMessageId"
    }
}
