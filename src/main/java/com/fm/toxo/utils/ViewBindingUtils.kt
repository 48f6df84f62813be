/*
 * Builds a ViewBinding by reflection, so a base screen can inflate its subclass's binding without
 * naming the binding class.
 */
package com.fm.toxo.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtils {
    /**
     * Inflates the binding class given as the first type argument of the owner's direct superclass.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): VB {
        // Works only when the owner's direct superclass is parameterised with the binding as its
        // first type argument, for example a class that extends BaseActivity<ActivityAboutBinding>
        // directly.
        val cls = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) that every generated
        // binding class has.
        return cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, attach) as VB
    }
}
