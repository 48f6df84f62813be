/*
 * Base fragment that inflates its view binding by reflection from the subclass's generic argument
 * and returns the binding's root as the fragment view. getViewBinding caches the binding in
 * viewBinding until onDestroyView clears it. The init hooks run in onViewCreated in the same order
 * as in the activity. mActivity is only available from onCreate onward.
 */
package com.fm.toxo.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fm.toxo.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var mActivity: Activity

    @get:JvmName("getViewBindingProp") @set:JvmName("setViewBindingProp")
    var viewBinding: VB? = null

    fun getHostActivity() = requireActivity()

    protected fun setViewBinding(viewBinding: VB?) {
        this.viewBinding = viewBinding
    }

    // Inflates the binding class given as the subclass's first generic argument.
    private val _viewBinding: VB? get() =
        (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].let {
                // Unlike the activity's lazy binding, this getter inflates a new binding on every
                // read; getViewBinding is its only reader and stores the result.
                val method = (it as Class<*>).getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java
                )
                // Inflates without a parent using the fragment's layoutInflater.
                method.invoke(this, this.layoutInflater)!!.saveAsUnChecked<VB>()
            }

    protected fun getViewBinding(): VB? {
        // One binding per view: kept until onDestroyView clears it, then inflated afresh.
        return viewBinding ?: _viewBinding.also { viewBinding = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container is not used; the binding root is returned.
        return getViewBinding()?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment is not attached; by onCreate the host activity is normally
        // set.
        mActivity = activity!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserve()
        initListener()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the next onCreateView inflate a new binding for the new
        // view.
        viewBinding = null
    }


    open fun initView() {}

    open fun initData() {}

    open fun initObserve() {}

    open fun initListener() {}

    open fun loadData() {}

}
