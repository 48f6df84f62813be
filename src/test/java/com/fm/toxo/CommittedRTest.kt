/*
 * Uses the resource table that Robolectric loads to check that every int field in the committed R
 * classes resolves to a resource of the same type and name. It also checks that fixed numeric ids
 * used elsewhere resolve to the expected entry names.
 */
package com.fm.toxo

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The committed R.java ids, and the literal ids of RcImageMessageItemProvider, name the same
 * resources in the table aapt built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommittedRTest {

    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun everyCommittedIdNamesItsResource() {
        for (type in R::class.java.declaredClasses) {
            // styleable holds int arrays and index positions, not resource ids, so getInt would
            // fail or yield meaningless ids; the check below covers it instead.
            if (type.simpleName == "styleable") continue
            for (field in type.declaredFields) {
                // R fields are static, so there is no receiver.
                val id = field.getInt(null)
                assertEquals(type.simpleName, res.getResourceTypeName(id))
                // Style names keep their dots in the table (Theme.Toxoandroid -> Theme_Toxoandroid).
                assertEquals(field.name, res.getResourceEntryName(id).replace('.', '_'))
            }
        }
        // The attr id stored in the BulletRecyclerView array at its maxHeight index must equal
        // R.attr.maxHeight.
        assertEquals(R.attr.maxHeight, R.styleable.BulletRecyclerView[R.styleable.BulletRecyclerView_maxHeight])
    }

    @Test
    fun literalIdsOfTheImageMessageProvider() {
        assertEquals("main_bg", res.getResourceEntryName(2131296794))
        assertEquals("tv_progress", res.getResourceEntryName(2131297446))
        assertEquals("rc_received_thumb_image_broken", res.getResourceEntryName(2131231297))
        assertEquals("rc_send_thumb_image_broken", res.getResourceEntryName(2131231311))
    }
}
