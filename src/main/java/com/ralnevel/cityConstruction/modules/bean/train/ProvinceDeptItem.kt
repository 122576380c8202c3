/*
 * Holds one department's id and name, used in a province's department list.
 */
package com.ralnevel.cityConstruction.modules.bean.train

data class ProvinceDeptItem(val deptId:Long, val deptName: String) {

}
