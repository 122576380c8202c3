/*
 * Pairs a province name with its departments; deptList can be reassigned.
 */
package com.ralnevel.cityConstruction.modules.bean.train

data class ProvinceItem(val province:String, var deptList: List<ProvinceDeptItem>) {

}
