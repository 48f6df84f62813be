/*
 * Base activity that inflates its view binding by reflection from the subclass's generic argument,
 * marks the window secure and runs the init hooks in a fixed order. Subclasses override initView,
 * initData, initObserve, initListener and loadData, and context and activity are set before any
 * hook runs. Each instance is added to ActivityManagerUtils after the hooks and removed in
 * onDestroy.
 */
package com.fm.toxo.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.fm.toxo.R
import com.fm.toxo.ext.saveAsUnChecked
import com.fm.toxo.utils.ActivityManagerUtils
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * The JvmName renames keep the property getters and setter from clashing with the explicit
     * getContext, getActivity, getTAG, getViewBinding and setViewBinding methods.
     */
    @get:JvmName("getContextProp")
    lateinit var context: Context
        protected set

    @get:JvmName("getActivityProp")
    protected lateinit var activity: Activity

    @get:JvmName("getViewBindingProp") @set:JvmName("setViewBindingProp")
    var viewBinding: VB? = null
        get() = _viewBinding

    @get:JvmName("getTAGProp")
    val TAG: String = javaClass.name

    fun getContext(): Context = context

    fun getActivity(): Activity = activity

    fun getTAG(): String = TAG

    fun setViewBinding(viewBinding: VB?) {
        this.viewBinding = viewBinding
    }

    // Inflates the binding class given as the subclass's first generic argument.
    private val _viewBinding: VB? by lazy {
        (this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].let {
                // Reflection needs the subclass to extend BaseActivity directly with a concrete
                // binding class; otherwise the casts throw. The generated inflate method is
                // static, so the receiver passed to invoke is ignored.
                val method = (it as Class<*>).getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java
                )
                method.invoke(this, this.layoutInflater)!!.saveAsUnChecked<VB>()
            }
    }

    fun getViewBinding(): VB? {
        return _viewBinding
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read inflates the lazy binding.
        setContentView(getViewBinding()?.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        context = this
        activity = this
        initView()
        initData()
        initObserve()
        initListener()
        loadData()

        ActivityManagerUtils.getInstance().addActivity(activity)

    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
        ActivityManagerUtils.getInstance().removeActivity(this)
    }

    open fun initView() {
        // A layout without a toolbar returns null here and gets no back handler.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { finish() }
        statusBar {
            colorRes = R.color.white
            light = true
        }
    }

    open fun initData() {}

    open fun initObserve() {}

    open fun initListener() {}

    open fun loadData() {}

}
