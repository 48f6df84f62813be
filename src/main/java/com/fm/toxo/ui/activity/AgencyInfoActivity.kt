/*
 * Shows one agency's payment info text under the title "Information".
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseActivity
import com.fm.toxo.bean.AgencyBean
import com.fm.toxo.databinding.ActivityAgencyInfoBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The agency's payment information, from the "agencyBean" extra of MyAgencyActivity.
 */
@AndroidEntryPoint
class AgencyInfoActivity : BaseActivity<ActivityAgencyInfoBinding>() {

    override fun initView() {
        super.initView()
        // A missing extra gives null. The text view is then set to null, which leaves it empty.
        val agencyBean = intent.getSerializableExtra("agencyBean") as AgencyBean?
        getViewBinding()?.apply {
            includeToolbar.tvTitle.text = "Information"
            tvInformation.text = agencyBean?.paymentInfo
        }
    }
}
