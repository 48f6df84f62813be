/*
 * Screen that asks DemoViewModel for a string in initData and shows the emitted string in tvName,
 * with the Hilt-provided view model scoped to this activity.
 */
package com.fm.toxo.demo

import com.fm.toxo.base.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import com.fm.toxo.databinding.ActivityDemoBinding
import dagger.hilt.android.AndroidEntryPoint

// @AndroidEntryPoint : 在项目中使用 Hilt 的入口点
@AndroidEntryPoint
class DemoActivity : BaseActivity<ActivityDemoBinding>() {

    // 通过 Hilt 获取对应的 ViewModel 实例
    private val viewModel: DemoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initObserve() {
        super.initObserve()
        // LiveData replays its latest value to a newly active observer, so the post from getUser
        // arrives either way; the second run overwrites the literal.
        viewModel.demoLiveData.observe(this) {
            viewBinding?.run {
                tvName.text = "text12329999999"
            }
            viewBinding?.run {
                tvName.text = it
            }
        }

    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {
        super.initData()
        viewModel.getUser()
    }

}
