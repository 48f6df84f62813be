/*
 * An activity with no behaviour of its own beyond what BaseActivity gives it for its binding.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseActivity
import com.fm.toxo.databinding.ActivityTestBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity : BaseActivity<ActivityTestBinding>()
