/*
 * Adapts three mutable values to CustomTabEntity; the getters read the vars live, so later changes
 * show on the next read.
 */
package com.fm.toxo.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the main screen's tab bar: its title and its selected and unselected icons.
 */
class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
