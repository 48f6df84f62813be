/*
 * Shows the chat conversation list together with a horizontal strip of recommended users. initView
 * embeds the conversation list, builds the adapter and styles the screen from the stored user's
 * sex. onResume refreshes IM state and may request recommendations from the view model.
 * initObserve feeds non-empty results into the adapter, and tapping an item's image opens a
 * details screen for that item's id.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.RecommendAdapter
import com.fm.toxo.databinding.FragmentMessageBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.activity.PersonalDetailsActivity
import com.fm.toxo.viewmodel.MessageModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.conversationlist.ConversationListFragment

@AndroidEntryPoint
class MessageFragment : BaseVMFragment<FragmentMessageBinding, MessageModel>() {

    private lateinit var mAdapter: RecommendAdapter
    private val messageModel: MessageModel by viewModels()
    private var mHandler = Handler(Looper.getMainLooper())

    override fun getViewModel(): MessageModel {
        return messageModel
    }

    override fun initView() {
        super.initView()
        val fragment = ConversationListFragment()
        // Replace rather than add, so running initView again leaves only one list in the
        // container.
        childFragmentManager.beginTransaction().replace(
            R.id.conversation_list_container, fragment
        ).commit()
        mAdapter = RecommendAdapter()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_recommend_image) {
                val intent = Intent(activity, PersonalDetailsActivity::class.java)
                // The tapped item's id is passed under the key "clientId".
                intent.putExtra("clientId", mAdapter.getItem(position).id)
                startActivity(intent)
            }
        }
        viewBinding?.let {
            // Only sex 1 gets the male background, so null or any other value falls to the female
            // one.
            if (UserInfoManage.getUserInfoBean()?.sex == 1) {
                it.ivMessageBg?.setBackgroundResource(R.mipmap.bg_mine_man)
            } else {
                it.ivMessageBg?.setBackgroundResource(R.mipmap.bg_mine_female)
            }
            // The strip is shown only for sex 2, so a null or unknown sex gets the female
            // background with no strip.
            it.rvRecommend?.visibility =
                if (UserInfoManage.getUserInfoBean()?.sex == 2) View.VISIBLE else View.GONE
            it.rvRecommend?.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.rvRecommend?.adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        IMManage.getInstance(requireContext()).updateSystemUser()
        // This fetches for every value except 1, including null, even though the strip is visible
        // only for sex 2.
        if (UserInfoManage.getUserInfoBean()?.sex != 1) {
            messageModel.recommendList()
        }
        IMManage.getInstance(requireContext()).getConversation()
    }

    override fun initObserve() {
        super.initObserve()
        messageModel.recommendList.observe(this) {
            // An empty result returns early, so the adapter keeps its previous items instead of
            // being cleared.
            if (it!!.isEmpty()) return@observe
            mHandler.post {
                mAdapter.setList(it)
            }
        }
    }


}
