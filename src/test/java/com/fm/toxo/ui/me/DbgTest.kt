package com.fm.toxo.ui.me

import com.fm.toxo.testing.TestBackend
import com.fm.toxo.ui.activity.CountryListActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        TestBackend.start()
        TestBackend.signIn("10001")
        repeat(15) { n ->
            val c = Robolectric.buildActivity(CountryListActivity::class.java).create()
            val a = c.get()
            a.getViewModel().dialogLoading.observeForever { println("DBG $n dialogLoading=$it t=${Thread.currentThread().name}") }
            try { c.start().resume().visible() } catch (e: Throwable) { println("DBG $n CRASH $e") }
            println("DBG $n done")
        }
    }
}
