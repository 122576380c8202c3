package com.ralnevel.cityConstruction.extend.ktx

import android.content.Context

import androidx.fragment.app.Fragment

/**
 * The two-argument forms the screens call: toast(context, msg) and toast(fragment, msg).
 */
fun toast(context: Context, msg: String) {
    context.toast(msg)
}

fun toast(fragment: Fragment, msg: String) {
    fragment.toast(msg)
}
