/*
 * Shows Bullets through a BulletAdapter in the RecyclerView from layout_bullet and scrolls to each
 * one as it is added. setAdapter must be called first, because addMessage drops every message
 * while no adapter is set.
 */
package com.fm.toxo.view.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fm.toxo.R

/**
 * The call screen's comment list: the newest comment at the bottom, the list lifted above the
 * keyboard while it shows.
 */
class BulletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val recyclerView: RecyclerView
    private var adapter: BulletAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bullet, this, true)
        // inflate attached layout_bullet to this view, so the list is one of its children; the !!
        // fails construction if the id is absent.
        recyclerView = findViewById(R.id.bullet_recycler)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: BulletAdapter) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun addMessage(bullet: Bullet) {
        adapter?.let {
            it.addData(bullet)
            recyclerView.scrollToPosition(it.itemCount - 1)
        }
    }

    /**
     * @param[height] the keyboard's height in px, 0 when it is hidden
     */
    fun keyboardChange(height: Int) {
        // A negative translation moves the view up: a 300 px keyboard gives translationY -300, and
        // 0 puts the view back.
        translationY = -height.toFloat()
    }
}
