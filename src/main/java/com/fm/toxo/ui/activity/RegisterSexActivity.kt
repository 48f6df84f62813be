/*
 * Lets the user pick one of two sexes during registration, confirms the choice in a dialog, sends
 * it through the view model, and on success opens the registration info screen. Two flags hold the
 * selection, and the click listeners keep at most one of them true while repainting the icons and
 * the next button. Confirming posts SexBody with 1 for man or 2 otherwise. The observer of the
 * view model's sex result writes the same code onto the cached user info and starts
 * RegisterInfoActivity only when the result is true.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.body.SexBody
import com.fm.toxo.databinding.ActivityRegisterSexBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.dialog.SexConfirmDialogFragment
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.viewmodel.RegisterSexModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterSexActivity :
    BaseVMActivity<ActivityRegisterSexBinding, RegisterSexModel>() {
   /**
    * Selection flags are read later to build the code, so man maps to 1 and anything else,
    * including no choice, maps to 2.
    */
   internal  var isSelectedMan = false

    private var isSelectedFemale = false

    private val registerSexModel : RegisterSexModel by viewModels ()

    override fun getViewModel(): RegisterSexModel {
        return registerSexModel
    }

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(viewBinding?.tvTitles)
    }

    override fun initListener() {
        super.initListener()
        // Tapping an already selected icon clears it and greys the next button; tapping the other
        // icon switches the selection and clears the opposite flag.
        viewBinding?.ivInfoFemale?.setOnClickListener {
            if (isSelectedFemale) {
                viewBinding?.ivInfoFemale?.setImageResource(R.mipmap.icon_female_info)
                viewBinding?.tvNext?.setTextColor(ContextCompat.getColor(this, R.color.next_black))
                viewBinding?.tvNext?.setBackgroundResource(R.drawable.bg_toxo_ash)
                isSelectedFemale = false
            } else {
                isSelectedMan = false
                isSelectedFemale = true
                viewBinding?.ivInfoMan?.setImageResource(R.mipmap.icon_man_info)
                viewBinding?.ivInfoFemale?.setImageResource(R.mipmap.icon_info_selected_female)
                viewBinding?.tvNext?.setBackgroundResource(R.drawable.bg_shade_info_next)
                viewBinding?.tvNext?.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }

        viewBinding?.ivInfoMan?.setOnClickListener {
            if (isSelectedMan) {
                viewBinding?.ivInfoMan?.setImageResource(R.mipmap.icon_man_info)
                viewBinding?.tvNext?.setTextColor(ContextCompat.getColor(this, R.color.next_black))
                viewBinding?.tvNext?.setBackgroundResource(R.drawable.bg_toxo_ash)
                isSelectedMan = false
            } else {
                isSelectedMan = true
                isSelectedFemale = false
                viewBinding?.tvNext?.setBackgroundResource(R.drawable.bg_shade_info_next)
                viewBinding?.tvNext?.setTextColor(ContextCompat.getColor(this, R.color.white))
                viewBinding?.ivInfoMan?.setImageResource(R.mipmap.icon_info_selected_man)
                viewBinding?.ivInfoFemale?.setImageResource(R.mipmap.icon_female_info)
            }
        }

        viewBinding?.tvNext?.setOnClickListener {
            // The dialog opens only with a selection, so the code sent is 1 or 2 for a real
            // choice; with none, a toast asks the user to choose.
            if (isSelectedMan || isSelectedFemale) {
                val fragment = SexConfirmDialogFragment.newInstance()
                // A true answer sends the code to the server; a false answer clears the selection
                // so the user picks again.
                fragment.setOnItemClickListeners { select ->
                    if (select) {
                        registerSexModel.sex(SexBody(if(isSelectedMan) 1 else 2))
                    } else {
                        reselect()
                    }
                }
                val bundle = Bundle()
                // The dialog gets a display string under "sex", while the request and the next
                // screen get the numeric code.
                bundle.putString("sex", if (isSelectedMan) "Male" else "Female")
                fragment.arguments = bundle
                fragment.show(supportFragmentManager, javaClass.name)
            } else {
                ToastUtils.show(this,getString(R.string.choose_your_gender))
            }
        }
    }

    /**
     * Puts the screen back to its starting look, with both flags false and the next button grey.
     */
    internal fun reselect() {
        isSelectedMan = false
        isSelectedFemale = false
        viewBinding?.tvNext?.setTextColor(ContextCompat.getColor(this, R.color.next_black))
        viewBinding?.tvNext?.setBackgroundResource(R.drawable.bg_toxo_ash)
        viewBinding?.ivInfoMan?.setImageResource(R.mipmap.icon_man_info)
        viewBinding?.ivInfoFemale?.setImageResource(R.mipmap.icon_female_info)
    }

    override fun initObserve() {
        super.initObserve()
        registerSexModel.sex.observe(this) {
            // The code is recomputed from the current flag, not taken from the request, so it
            // matches what was sent only if the flags stay unchanged.
            val sex = if (isSelectedMan) 1 else 2
            // The cached user info gets the code even when the result is false.
            UserInfoManage.getUserInfoBean()?.sex = sex
            if(it){
                intent = Intent(this,RegisterInfoActivity::class.java)
                // The next screen gets the sex as the int code under the key "sex".
                intent.putExtra("sex",sex)
                startActivity(intent)
            }
        }
    }
}
