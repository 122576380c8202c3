/*
 * Base fragment that delays loading data until it is first visible, and links each instance to the
 * shared request flow. setUserVisibleHint sends the first visible call to onFirstVisible and every
 * other call to onUserVisible. onActivityCreated gets netRequest, registers the fragment as its
 * BaseRequestState and then calls onViewInit. onResume registers it again and onDestroy clears it.
 * requestCode answers 401 and 402 by sending the user to login, and showDialog and dismissDialog
 * share one loading dialog that is made when first needed.
 */
package com.ralnevel.cityConstruction

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnevel.cityConstruction.extend.ktx.toast
import com.ralnevel.cityConstruction.modules.user.LoginActivity
import com.ralnevel.cityConstruction.modules.web.SPUtils
import com.ralnevel.tools.net.request.BaseRequest
import com.ralnevel.tools.net.request.StringNetRequest
import com.ralnevel.tools.widgets.BaseDialog

/**
 * Fragment 框架(首次可见时才进行加载数据)
 */
open class BaseFragment2 : androidx.fragment.app.Fragment(), BaseRequest.BaseRequestState {
    /**
     * Created on the first showDialog call and reused after that, because dismissDialog only hides
     * it.
     */
    private var dialog: Dialog? = null
    lateinit var netRequest: StringNetRequest
        protected set
    private var isFirstVisible = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean)
    {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag clears only after a visible call, so the calls false, true, false give
        // onUserVisible(false), then onFirstVisible, then onUserVisible(false).
        if (isFirstVisible && isVisibleToUser)
        {
            onFirstVisible()
            isFirstVisible = false
        }
        else
        {
            onUserVisible(isVisibleToUser)
        }
    }

    /**
     * 第一次可见时加载数据
     */
    protected open fun onFirstVisible()
    {}

    /**
     * 可见状态变化（非首次可见）时调用
     * @param isVisibleToUser
     */
    protected open fun onUserVisible(isVisibleToUser: Boolean)
    {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // This is set before onViewInit, so subclasses can start requests there.
        netRequest = StringNetRequest.getInstance()
        netRequest.setBaseRequestState(this)
        onViewInit(savedInstanceState)
    }

    protected open fun onViewInit(savedInstanceState: Bundle?)
    {}

    override fun onResume()
    {
        super.onResume()
        // The fragment in front takes the status codes again, as BaseActivity does, after another
        // fragment's onDestroy let go of them.
        netRequest.setBaseRequestState(this)
    }

    override fun onDestroy()
    {
        // The guard covers a fragment destroyed before onActivityCreated ran, where reading the
        // lateinit field would throw.
        if (this::netRequest.isInitialized)
        {
            netRequest.setBaseRequestState(null)
        }
        super.onDestroy()
    }

    fun showDialog()
    {
        if (dialog == null)
        {
            dialog = BaseDialog.createLoadingDialog(context, "正在加载中..", true)
        }
        // A repeated call while the dialog is up does nothing.
        if (!dialog!!.isShowing)
        {
            dialog!!.show()
        }
    }

    fun dismissDialog()
    {
        // Any exception from dismiss is printed and swallowed, so callers need no guard.
        try
        {
            if (dialog != null)
            {
                dialog!!.dismiss()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }


    override fun requestCode(code: Int) {
        Log.d("BaseFragment", "requestCode:$code")
        // Codes other than 401 and 402 are only logged.
        when (code) {
            401 -> {
            toast("token失效")
            // The stored "pswd" and "icon" entries are overwritten before the login screen opens.
            SPUtils.put(context, "pswd", "")
            SPUtils.put(context, "icon", "")
            val intent = Intent(activity, LoginActivity::class.java)
            // Clearing the task and starting a new one leaves the login screen as the only
            // activity, so back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            }
            402 -> {
                toast("该账号已在其他设备上登录，请重新登录！")
                SPUtils.put(context, "pswd", "")
                SPUtils.put(context, "icon", "")
                val intent = Intent(activity, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }


}
