/*
 * Kotlin extension helpers that show a Toast from a Context or from a Fragment. Each comes in a
 * short and a long duration, and takes either a message string or an Int.
 */
package com.ralnevel.cityConstruction.extend.ktx

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * @用途 -> kotlin扩展函数 Toast 封装
 * 使用示例：
 *          toast("message")
 */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * The Int overloads hand makeText a string resource id to look up, not a number to print.
 */
fun Context.toast(msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Fragment.toast(msg: String) {
    Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toastLong(msg: String) {
    Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show()
}

fun Fragment.toast(msg: Int) {
    Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toastLong(msg: Int) {
    Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show()
}
