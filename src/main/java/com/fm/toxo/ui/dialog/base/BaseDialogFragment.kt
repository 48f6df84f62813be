/*
 * Base dialog fragment that runs a fixed set of overridable set-up hooks once the host activity is
 * created. It also guards show against a destroyed fragment manager and against exceptions thrown
 * while showing.
 */
package com.fm.toxo.ui.dialog.base

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * The fully-qualified runtime class name, so each subclass gets its own tag.
     */
    protected val TAG = this.javaClass.name

    /**
     * The hooks always run in this order, so anything set up in initView, initData, initObserve or
     * initListener is already in place when loadData runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
        initObserve()
        initListener()
        loadData()
    }


    open fun initView() {
        //need to inherit subclasses
    }

    open fun initData() {
        //need to inherit subclasses
    }

    open fun initObserve() {
        //need to inherit subclasses
    }

    open fun initListener() {
        //need to inherit subclasses
    }

    open fun loadData() {
        //need to inherit subclasses
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing stops here once the manager is destroyed, because a transaction on it would
        // fail.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isDestroyed) {
                return
            }
        }
        try {
            // Removes this fragment from the manager before super.show adds it again. Any
            // exception raised here is printed rather than passed to the caller.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
