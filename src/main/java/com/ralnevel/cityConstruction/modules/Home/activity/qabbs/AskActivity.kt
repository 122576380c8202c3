/*
 * Lets the user write a new question or edit an existing one: a category, a title, content, up to
 * nine uploaded pictures and, for new questions, anonymity and invite-experts flags. A picked
 * image goes through ImagePicker into uploadPic, and the returned server URL is added to picUrls,
 * which the grid adapter displays. On submit those URLs are joined with commas. Every request
 * except the picture upload reports to the single listener, which tells the responses apart by
 * requestId. When a positive question id arrives in the intent, the question is loaded first, then
 * the category list is fetched with isFromModify set, so that response only fills in the category
 * name instead of opening the picker.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.qabbs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralnevel.cityConstruction.BaseActivity
import com.ralnevel.cityConstruction.databinding.ActivityQaAskBinding
import com.ralnevel.cityConstruction.databinding.ItemQaAskPicBinding
import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.Home.adapter.XRecyclerViewAdapter
import com.ralnevel.cityConstruction.modules.bean.qabbs.CommonCategoryBean
import com.ralnevel.cityConstruction.modules.bean.qabbs.CommonCategoryItem
import com.ralnevel.cityConstruction.modules.bean.qabbs.MyQuestionInfoBean
import com.ralnevel.cityConstruction.tools.ImagePicker
import com.ralnevel.cityConstruction.view.PickerView
import com.ralnevel.tools.net.netparam.NetParams
import com.ralnevel.tools.net.request.UploadRequest
import com.ralnevel.tools.net.request.interfa.JsonRequestListener
import com.ralnevel.tools.net.request.interfa.LoadListener
import com.ralnevel.tools.widgets.ActionBarManager
import com.ralnevel.tools.widgets.photo.bean.PhotoItem
import org.json.JSONObject

class AskActivity : BaseActivity() {

	companion object {
		/**
		 * These ids are passed with each request and matched in the listener's when block, so they
		 * must stay distinct.
		 */
		private const val keyRequestChooseList = 1
		private const val keyRequestSubmit = 2

		private const val keyRequestMyQuestInfo = 3


		/**
		 * Intent extra key; a positive Long value switches the screen to edit mode.
		 */
		const val keyQuestionId = "keyQuestionId"
	}


	override fun initView() {
		binding = ActivityQaAskBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}

	lateinit var binding: ActivityQaAskBinding

	private var questionId: Long = 0

	override fun initData() {
		// A missing extra gives 0, which selects create mode in the title, in submitAsk and in the
		// check below.
		questionId = intent.getLongExtra(keyQuestionId, 0)
		ActionBarManager.init(
			this,
			if (questionId <= 0) "我要提问" else "修改提问",
			true,
			null,
			null
		)
		// The adapter is built over picUrls, and every change to that list in this class is
		// followed by a notify call.
		picAdapter = object : XRecyclerViewAdapter(picUrls) {
			override fun createHolder(
				parent: ViewGroup,
				viewType: Int
			) = object : XHolder<String, ItemQaAskPicBinding>(
				ItemQaAskPicBinding.inflate(layoutInflater, parent, false)
			) {
				override fun update(t: String, position: Int) {
					Glide.with(mContext).load(t).centerCrop().into(binding.ivPic)
					binding.ivDel.setOnClickListener {
						// The position is read when the click happens rather than captured in
						// update, because deletions shift later items; NO_POSITION means the
						// holder is no longer bound.
						val pos = adapterPosition
						if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
						picUrls.remove(picUrls[pos])
						notifyItemRemoved(pos)
					}
					binding.root.setOnClickListener {
						val pos = adapterPosition
						if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
						// The preview receives the whole list and opens it at the tapped picture.
						ImagePreview.getInstance()
							.setContext(mContext)
							.setEnableDragClose(true)
							.setShowDownButton(false)
							.setScaleLevel(1, 3, 8)
							.setImageList(picUrls)
							.setIndex(pos)
							.start()
					}
				}
			}
		}
		binding.picRecyclerView.adapter = picAdapter
		binding.picRecyclerView.layoutManager = GridLayoutManager(this, 3)
		binding.tvChoose.setOnClickListener {
			getChooseList()
		}
		imagePicker = ImagePicker(this) {
			uploadPic(it)
		}
		binding.tvAdd.setOnClickListener {
			// The nine-picture limit is checked here, before the picker opens.
			if (picUrls.size >= 9) {
				toast(this, "最多只能上传9张图片")
			} else {
				imagePicker?.pick("")
			}
		}
		binding.tvAnonymity.setOnClickListener {
			isAnonymity = !isAnonymity
			binding.tvAnonymity.isSelected = isAnonymity
		}
		binding.tvInviteExperts.setOnClickListener {
			isInviteExperts = !isInviteExperts
			binding.tvInviteExperts.isSelected = isInviteExperts
		}
		binding.btnOk.setOnClickListener {
			// Checks run in this order and stop at the first failure; categoryId stays -1 until a
			// category is picked or loaded.
			if (categoryId == -1) {
				toast(this, "请选择问答分类")
				return@setOnClickListener
			}
			if (binding.etTitle.text.isNullOrEmpty()) {
				toast(this, "请输入标题")
				return@setOnClickListener
			}
			if (binding.etContent.text.isNullOrEmpty()) {
				toast(this, "请输入内容")
				return@setOnClickListener
			}
			submitAsk(binding.etContent.text.toString(), binding.etTitle.text.toString())
		}
		// In edit mode the bottom block is hidden and the stored question is requested; its
		// response fills the fields.
		if (questionId > 0) {
			binding.llBottom.visibility = View.GONE
			netRequest.startBaseRequest(
				"http://api.example/v4/myQuestion/v1/getQuestionInfo?" + NetParams.getMyQuestionInfo(questionId),
				1,
				"",
				keyRequestMyQuestInfo,
				listener
			)
			binding.btnOk.text = "保存修改"
		}
	}

	private var imagePicker: ImagePicker? = null

	/**
	 * Uploads one local file. A success adds the first URL from the response's "data" field to the
	 * grid; any failure shows a toast.
	 */
	private fun uploadPic(path: String) {
		UploadRequest.getInstance().startUploadList(
			"http://api.example/v1/common/v1/upload",
			0,
			null,
			"",
			arrayListOf(PhotoItem(path,"file")),
			object : LoadListener {
				override fun onStart(requestId: Int) {
					showDialg()
				}

				override fun onLoading(length: Long, consumeLength: Long) {

				}

				override fun onError(requestId: Int, errorCode: Int, error: String?) {
					disMissDialog()
					toast(this@AskActivity, error.toString())
				}

				override fun onSuccess(requestId: Int, url: String?, result: String?) {
					disMissDialog()
					try {
						val res = JSONObject(result.toString()).getString("data")
						// For example, a data value of "a.jpg,b.jpg" gives "a.jpg". A missing
						// "data" key or invalid JSON throws and ends in the catch below.
						val picUrl = res.split(",")[0]
						if (picUrl.isNullOrEmpty()) {
							toast(this@AskActivity, "上传图片失败")
						} else {
							picUrls.add(picUrl)
							picAdapter.notifyDataSetChanged()
						}
					} catch (ex: Exception) {
						toast(this@AskActivity, "上传图片失败")
					}
				}
			})
	}

	/**
	 * New questions go to the publish endpoint with both flags. Edits go to the update endpoint,
	 * which takes no anonymity or invite-experts value. An empty picture list is joined into an
	 * empty string.
	 */
	private fun submitAsk(questionDetails: String, questionTitle: String) {
		val url =
			"http://api.example" + if (questionId < 1) "/v4/communityQuestion/v1/publishQuestion" else "/v4/myQuestion/v1/updateQuestion"
		netRequest.startBaseRequest(
			url,
			1,
			if (questionId < 1) NetParams.publishQuestion(
				isAnonymity,
				categoryId,
				isInviteExperts,
				questionDetails,
				questionTitle,
				picUrls.joinToString(",")
			) else NetParams.updateQuestion(
				questionId,
				categoryId,
				questionDetails,
				questionTitle,
				picUrls.joinToString(",")
			),
			keyRequestSubmit,
			listener
		)
	}

	/**
	 * ImagePicker needs the picker result forwarded here, or its callback to uploadPic never runs.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		imagePicker?.onActivityResult(requestCode, resultCode, data)
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Permission results are forwarded for the same reason, so the picker can continue after
		// the user grants access.
		imagePicker?.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * The response is handled either by the category picker or by the name lookup, depending on
	 * isFromModify.
	 */
	private fun getChooseList() {
		netRequest.startBaseRequest(
			"http://api.example/v1/common/v1/getCommonCategory?" + NetParams.typeCode("7", 0),
			1,
			"",
			keyRequestChooseList,
			listener
		)
	}

	private var isAnonymity = false
	private var isInviteExperts = false

	private val picUrls: MutableList<String> = mutableListOf()
	private lateinit var picAdapter: XRecyclerViewAdapter

	var categoryId = -1
	/**
	 * A one-shot flag, set after the edit data loads and cleared by the first category response
	 * that follows.
	 */
	private var isFromModify = false

	/**
	 * Every request shows the dialog when it starts, and both error and success dismiss it before
	 * handling the result.
	 */
	private val listener = object : JsonRequestListener() {
		override fun onStart(requestId: Int) {
			showDialg()
		}

		override fun onError(requestId: Int, errorCode: Int, error: String?) {
			disMissDialog()
			toast(this@AskActivity, error.toString())
		}

		override fun onSuccess(requestId: Int, url: String?, jsonResult: JSONObject?) {
			disMissDialog()
			when (requestId) {
				keyRequestChooseList -> {
					val bean =
						Gson().fromJson(jsonResult.toString(), CommonCategoryBean::class.java)
					if (isFromModify) {
						isFromModify = false
						val catalogName = parseModifyCategoryName(bean.parentCategory)
						if (catalogName.isNotEmpty()) {
							binding.tvChoose.text = catalogName
						}
					} else {
						showChoosePicker(bean)
					}
				}
				keyRequestSubmit -> {
					toast(this@AskActivity, "提交成功")
					setResult(RESULT_OK)
					finish()
				}
				keyRequestMyQuestInfo -> {
					val bean =
						Gson().fromJson(jsonResult.toString(), MyQuestionInfoBean::class.java)
					if (!bean.picUrls.isNullOrEmpty()) {
						// The stored comma-separated URLs are appended after any entries already
						// in the list.
						picUrls.addAll(bean.picUrls.split(","))
						picAdapter.notifyDataSetChanged()
					}
					binding.etTitle.setText(bean.questionTitle)
					binding.etContent.setText(bean.questionDetails)
					categoryId = bean.categoryId
					// Only a positive id triggers the category fetch that resolves its display
					// name.
					if (categoryId > 0) {
						isFromModify = true
						getChooseList()
					}
				}
			}
		}
	}

	/**
	 * Searches the tree depth-first for categoryId and returns the name of the first match.
	 * Returns "" when nothing matches, including for an empty list.
	 */
	private fun parseModifyCategoryName(childrenList: List<CommonCategoryItem>): String {
		for (item in childrenList) {
			if (item.categoryId == categoryId) {
				return item.categoryName
			} else {
				val name = parseModifyCategoryName(item.childrenList)
				if (name.isNotEmpty()) {
					return name
				}
			}
		}
		return ""
	}

	private fun showChoosePicker(bean: CommonCategoryBean) {
		val parentCategory = bean.parentCategory
		if (parentCategory.isEmpty()) {
			toast(this, "没有分类，无法继续")
			return
		}

		// second holds each top-level item's children; third holds, for each top-level item, each
		// child's own children.
		val second = parentCategory.map { it.childrenList }
		var isSecondEmpty = second.isEmpty()
		if (!isSecondEmpty) {
			// second is treated as empty when no top-level item has any children.
			isSecondEmpty = second.sumOf { it.size } == 0
		}

		var third = listOf<List<List<CommonCategoryItem>>>()
		var isThirdEmpty = true
		if (!isSecondEmpty) {
			third = parentCategory.map { it -> it.childrenList.map { it.childrenList } }
			isThirdEmpty = third.sumOf { it -> it.sumOf { it.size } } == 0
		}

		val picker = PickerView(
			this,
			parentCategory,
			second,
			third,
		) { v1, v2, v3 ->
			val (id, name) = if (!isThirdEmpty && !third[v1].getOrNull(v2).isNullOrEmpty()) {
				third[v1][v2][v3].let {
					it.categoryId to it.categoryName
				}
			} else if (!isSecondEmpty && second[v1].isNotEmpty()) {
				second[v1][v2].let {
					it.categoryId to it.categoryName
				}
			} else {
				parentCategory[v1].let {
					it.categoryId to it.categoryName
				}
			}
			categoryId = id
			binding.tvChoose.text = name
		}
		picker.show()
	}

	/**
	 * Left empty; all click listeners are attached in initData.
	 */
	override fun initListener() {

	}
}
