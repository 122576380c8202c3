/*
 * Shows a two-tab letter box: the activity builds a tab bar tied to a view pager, and each of the
 * two pages is a ChildFragment that lists one box. Each fragment reads its position back from its
 * arguments to choose inbox or sent mode. List loads and deletes go through one shared listener
 * and are told apart by request id. pageNo is replaced by the server's currentPage on each list
 * reply, and that value sets the next page requested. Rows are removed only after a delete reply
 * arrives.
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
import com.ralnevel.cityConstruction.databinding.ActivityLetterBox2Binding
import com.ralnevel.cityConstruction.databinding.FragmentLetterBox2Binding
import com.ralnevel.cityConstruction.databinding.ItemLetterBoxBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.LetterBoxBean2Bean
import com.ralnevel.cityConstruction.modules.bean.LetterBoxItem
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.widgets.ActionBarManager

import org.json.JSONObject

class LetterBoxActivity2 : BaseActivity() {

    private lateinit var binding: ActivityLetterBox2Binding
    override fun initView() {
        binding = ActivityLetterBox2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        ActionBarManager.init(this, "学习信箱", true, null, null)
        binding.llOpenLetter.setOnClickListener { startActivity(Intent(this, GetMessageActivity2::class.java)) }

        // Each tab label becomes one tab view and one ChildFragment built with that label's index,
        // so index 0 is the inbox page.
        val fragmentPageAdapter = object : FragPageAdapterVpNoScroll<String>(supportFragmentManager, 1) {
            override fun bindDataToTab(holder: TabNoScrollViewHolder, position: Int, bean: String?, isSelected: Boolean) {
                val tv = holder.getView<TextView>(R.id.tv)
                tv.text = bean
                // Both branches set colour and typeface, so a tab that loses selection goes back
                // to grey, normal text instead of keeping the red bold style.
                if (isSelected) {
                    tv.setTextColor(Color.parseColor("#DA251C"))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tv.setTextColor(Color.parseColor("#333333"))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }

            override fun getTabLayoutID(position: Int, bean: String?): Int {
                return R.layout.tab_item_letter_box
            }

            override fun createFragment(bean: String?, position: Int): Fragment {
                return ChildFragment(position)
            }

        }
        val tabAdapter = TabMediatorVpNoScroll<String>(binding.tablayout, binding.viewPager).setAdapter(fragmentPageAdapter)
        // The same list goes to both adapters so tab i and page i match; "收信箱" comes first, which
        // makes it position 0 and so the inbox.
        val list = mutableListOf("收信箱", "发信箱")
        fragmentPageAdapter.add(list)
        tabAdapter.add(list)
    }

    override fun initListener() {}


    /**
     * position picks the box: 0 is the inbox, any other value is the sent box.
     */
    class ChildFragment(val position: Int = 0) : BaseFragment2() {
        private lateinit var binding: FragmentLetterBox2Binding
        private lateinit var adapter: XRecyclerViewAdapter
        /**
         * Request ids passed to the listener callbacks, so one listener can handle both list and
         * delete replies.
         */
        private val keyRequestList = 1
        private val keyRequestDelete = 2

        //分页获取列表
        var pageNo = 0


        /**
         * Number of mails asked for per page.
         */
        private val pageSize = 10
        /**
         * Rows from every page loaded so far; later pages are appended, and the list is cleared
         * when a reply reports page 1 or lower.
         */
        var letterBoxItems: MutableList<LetterBoxItem> = mutableListOf()

        /**
         * Stores position in the arguments bundle so onViewInit can read it back from there.
         */
        init {
            val bundle = Bundle()
            bundle.putInt(keyPosition, position)
            arguments = bundle
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentLetterBox2Binding.inflate(inflater, container, false)

            return binding.root
        }

        override fun onViewInit(savedInstanceState: Bundle?) {
            super.onViewInit(savedInstanceState)

            // If the arguments or the key are missing, get returns null, which is not 0, so the
            // fragment falls back to sent mode.
            isInbox = arguments?.get(keyPosition) == 0

            adapter = object : XRecyclerViewAdapter() {
                override fun createHolder(parent: ViewGroup, viewType: Int): XHolder<*, *> {
                    val binding = ItemLetterBoxBinding.inflate(layoutInflater, parent, false)
                    return object : XHolder<LetterBoxItem, ItemLetterBoxBinding>(binding as ItemLetterBoxBinding) {
                        override fun update(t: LetterBoxItem, position: Int) {
                            val binding = this.binding as ItemLetterBoxBinding
                            binding.textTitle.text = t.mailTitle
                            binding.textContent.text = t.createTime
                            // Sent mail shows a reply-status icon with no unread dot; inbox mail
                            // shows the dot only while readStatus is false.
                            if (!isInbox) {
                                binding.ivImg.setImageResource(if (t.replayStatus) R.drawable.ic_mail_reply_0 else R.drawable.ic_mail_reply_1)
                                binding.viewStatus.visibility = View.GONE
                            } else {
                                binding.viewStatus.visibility = if (t.readStatus) View.GONE else View.VISIBLE
                                binding.ivImg.setImageResource(R.drawable.ic_mail_receive)
                            }
                            binding.ivDelete.setOnClickListener {
                                // The success callback finds the row to remove by the mailId in
                                // this request's URL.
                                netRequest.startBaseRequest(deleteUrl(t.mailId), keyRequestList, "", keyRequestDelete, listener)
                            }
                            // Opens the detail screen with the mail id and a flag that is true
                            // when the row belongs to the sent box.
                            binding.main.setOnClickListener {
                                val intent = Intent(activity, LetterDetailActivity::class.java)
                                intent.putExtra("keyMailId", t.mailId)
                                intent.putExtra("keyFromSendMail", !isInbox)
                                startActivity(intent)
                            }
                        }

                    }
                }
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)

            //设置上下拉刷新
            PullRefreshUtil.setRefresh(binding.pvRefresh, true, true)
            // Resetting pageNo makes the next request ask for page 1, and a reply with currentPage
            // 1 clears the old rows before adding new ones.
            binding.pvRefresh.setOnPullDownRefreshListener {
                pageNo = 0
                getList()
            }
            // Leaves pageNo as the last page loaded, so the next page is appended.
            binding.pvRefresh.setOnPullUpRefreshListener {
                getList()
            }

            getList()

        }

        /**
         * Reloads from the first page on every resume, replacing the list once the page-1 reply
         * arrives.
         */
        override fun onResume() {
            super.onResume()
            pageNo = 0
            getList()
        }

        /**
         * Hands the whole accumulated list to the adapter, not only the newest page.
         */
        fun setUpUi() {
            adapter.setData(letterBoxItems)
        }

        /**
         * Starts as true and is set in onViewInit before any row is bound.
         */
        var isInbox = true

        /**
         * Must give the same string for a given mailId every time, because the delete reply is
         * matched by comparing this string with the reply's URL.
         */
        private fun deleteUrl(mailId: Long) = "https://xt.example/v4/mailbox/v1/deleteMailbox?" + NetParams.deleteMailbox(mailId)

        /**
         * 获取信箱列表
         */
        private fun getList() {
            // Asks for the page after the last one loaded. pageNo 0 requests page 1; after the
            // server reports currentPage 3, the next pull-up requests page 4. The box type is 1
            // for the inbox tab and 2 for the sent tab.
            netRequest.startBaseRequest("https://xt.example/v4/mailbox/v1/getMailboxList?" + NetParams.getMailboxListV4(pageNo + 1, pageSize, if (isInbox) 1 else 2), keyRequestList, "", keyRequestList, listener)
        }

        private val listener = object : JsonRequestListener() {
            override fun onStart(requestId: Int) {
                // && binds tighter than ||, so the dialog shows for a first-page list load or any
                // delete; pull-up loads with pageNo above 0 show none.
                if (pageNo == 0 && requestId == keyRequestList || requestId == keyRequestDelete) showDialog()
            };

            // Only list requests started the refresh indicator, so only they stop it here.
            override fun onError(requestId: Int, errorCode: Int, errorMsg: String?) {
                dismissDialog()
                if (requestId == keyRequestList) binding.pvRefresh.refreshFinish()
                toast(errorMsg.toString())
            }

            override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
                dismissDialog()
                when (requestId) {
                    keyRequestList -> {
                        val bean = Gson().fromJson(jsonResult.toString(), LetterBoxBean2Bean::class.java)
                        // For example, currentPage 1 with an empty list clears the rows and shows
                        // the empty view; currentPage 2 with an empty list hides it and keeps the
                        // rows already there.
                        pageNo = bean.currentPage
                        if (pageNo <= 1) {
                            letterBoxItems.clear()
                            if (bean.list.isNullOrEmpty()) {
                                binding.llNotData.visibility = View.VISIBLE
                            } else {
                                binding.llNotData.visibility = View.GONE
                            }
                        } else {
                            binding.llNotData.visibility = View.GONE
                        }

                        // hasNextPage tells the refresh layout whether pulling up can load more.
                        binding.pvRefresh.isMore(bean.hasNextPage)
                        binding.pvRefresh.refreshFinish()

                        // A null or empty list adds nothing, but setUpUi still runs so a cleared
                        // first page is shown empty.
                        if (!bean.list.isNullOrEmpty()) {
                            letterBoxItems.addAll(bean.list!!)
                        }

                        setUpUi()
                    }
                    keyRequestDelete -> {
                        // Looks up the current index of the mail this reply's URL names, so replies
                        // that come in any order remove their own rows. Items are removed here only
                        // after the server confirms the delete.
                        val index = letterBoxItems.indexOfFirst { deleteUrl(it.mailId) == url }
                        // When the mail is no longer in the list, indexOfFirst returns -1 and
                        // nothing changes.
                        if (index >= 0) {
                            letterBoxItems.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Arguments key under which each fragment's tab position is stored and read back.
             */
            const val keyPosition = "key_position"
        }

    }
}
