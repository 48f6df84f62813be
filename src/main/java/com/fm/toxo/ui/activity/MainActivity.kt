/*
 * Main tabbed screen that hosts three fragments in a pager switched only by tab taps. At view
 * setup it starts an update check, builds the tabs, asks for camera and microphone permissions and
 * clears other activities through ActivityManagerUtils. At data setup it loads user and system
 * info, logs into ZIM, and subscribes to event-bus channels that open call screens or refresh the
 * user. It also starts a once-a-minute heartbeat and resends stored payment vouchers. Its
 * observers cache the fetched user and system info, and a token-invalid event logs the user out.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fm.toxo.R
import com.fm.toxo.adapter.ActivityFragmentPageAdapter
import com.fm.toxo.bean.TabEntity
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.GooglePaymentVoucherBody
import com.fm.toxo.bean.event.ZIMCallEvent
import com.fm.toxo.databinding.ActivityMainBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.fragment.HomeFragment
import com.fm.toxo.ui.fragment.MessageFragment
import com.fm.toxo.ui.fragment.MineFragment
import com.fm.toxo.update.CustomUpdateParser
import com.fm.toxo.utils.ActivityManagerUtils
import com.fm.toxo.utils.AssetsUtils
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.GsonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ZIMManagerUtils
import com.fm.toxo.viewmodel.GooglePlayViewModel
import com.fm.toxo.viewmodel.MainViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xuexiang.xupdate.XUpdate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.litepal.LitePal

@AndroidEntryPoint
class MainActivity  : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * getViewModel hands back this same instance, so the base class and this screen share one
     * MainViewModel.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val googlePlayViewModel: GooglePlayViewModel by viewModels()

    private val mTitles = arrayOf("Home", "Message", "Me")
    private val mIconUnselectIds = intArrayOf(
        R.drawable.icon_home_normal,
        R.drawable.icon_message_normal,
        R.drawable.icon_me_normal
    )
    private val mIconSelectIds = intArrayOf(
        R.drawable.icon_home_checked, R.drawable.icon_message_checked,
        R.drawable.icon_me_checked
    )
    override fun getViewModel(): MainViewModel {
       return mainViewModel
    }
    /**
     * Filled once by initTabLayout; the tab entries and fragmentsList share the order of mTitles.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val fragmentsList = ArrayList<Fragment>()
    override fun initView() {
        super.initView()
        initAppUpdate()
        initTabLayout()
        requestPermission()
        ActivityManagerUtils.getInstance().removeBehindActivity(MainActivity::class.java)
    }

    override fun initData() {
        super.initData()
        mainViewModel.getUserInfo()
        mainViewModel.systemInfo()
        //zim登录
        ZIMManagerUtils.getInstance().login(UserInfoManage.getUserInfoBean()?.id,UserInfoManage.getUserInfoBean()?.nickname,SharedPreferencesUtils.getString(this,"jigou_token")){businessException->
            Log.i("MainActivity","${businessException.code} ${businessException.message}")
        }

        //zim通话邀请
        LiveEventBus
            .get("call_invitation_received", ZIMCallEvent::class.java)
            .observe(this) { event ->
                if (!ActivityManagerUtils.getInstance().hasActivity(VideoChatActivity::class.java)){
                    // The call's extendedData is parsed as a UserInfoBean, which supplies the
                    // roomId and the caller shown on the call screen; the hasActivity guard drops
                    // an invitation while a VideoChatActivity is already open.
                    val beanData = GsonUtils.fromJson(event.extendedData,UserInfoBean::class.java)
                    VideoChatActivity.startInvitationActivity(this@MainActivity.activity,beanData.roomId,event.callID,beanData)
                }
            }

        //机器人语音通话
        LiveEventBus
            .get("machine_call", ZIMCallEvent::class.java)
            .observe(this) { event ->
                if (!ActivityManagerUtils.getInstance().hasActivity(VideoChatActivity::class.java) && !ActivityManagerUtils.getInstance().hasActivity(VideoChatMachineActivity::class.java)){
                    // Ignored if either call screen is already open, so a machine call never
                    // stacks on a live call.
                    val beanData = GsonUtils.fromJson(event.extendedData,UserInfoBean::class.java)
                    VideoChatMachineActivity.startInvitationActivity(this@MainActivity.activity,beanData.roomId,event.callID,beanData)
                }
            }

        LiveEventBus
            .get("refresh_user", String::class.java)
            .observe(this) {
                // The string payload is passed straight to refreshUser.
                mainViewModel.refreshUser(it)
            }

        //定期发送心跳接口
        heartbeat()

        AssetsUtils.copyAssetsFileList(this)

        //发送google支付记录
        googlePlayViewModel.initBillingClient()
        // Runs after initBillingClient, so the billing client is set up before any voucher is
        // sent.
        sendPaymentRecord()
    }

    private fun initTabLayout(){
        fragmentsList.add(HomeFragment())
        fragmentsList.add(MessageFragment())
        fragmentsList.add(MineFragment())
        // The index reads all three arrays, so mTitles, mIconSelectIds and mIconUnselectIds must
        // keep the same length (three now).
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        viewBinding?.tabLayout?.setTabData(mTabEntities)
        viewBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab position is used directly as the page index, which works because
                // fragmentsList was added in tab order.
                viewBinding?.viewPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        viewBinding?.viewPager?.adapter = ActivityFragmentPageAdapter(this@MainActivity, fragmentsList)
        // A limit of 3 with three pages keeps every fragment alive once created.
        viewBinding?.viewPager?.offscreenPageLimit = 3
        // Swiping is off, so page changes come only from onTabSelect.
        viewBinding?.viewPager?.isUserInputEnabled = false
        viewBinding?.viewPager?.setCurrentItem(0)
    }

    override fun initObserve() {
        super.initObserve()

        // Each emission overwrites the cached user and starts the IM service again with the stored
        // "rongyun_token", or "" if none is stored.
        mainViewModel.userInfo.observe(this){
            UserInfoManage.setUserInfoBean(it)

            IMManage.getInstance(this).initIMService(SharedPreferencesUtils.getString(this,"rongyun_token",""),it)
        }

        mainViewModel.systemInfo.observe(this){
            CommonUtils.saveSystemInfo(it)
        }

        LiveEventBus
            .get("get_user_info", String::class.java)
            .observe(this) {
                // The refetch comes back through the userInfo observer above, which updates the
                // cache and the IM service.
                mainViewModel.getUserInfo()
            }

        //token无效
        LiveEventBus
            .get("key_token_invalid", Boolean::class.java)
            .observe(this) {
                // The payload is ignored, so even a posted false logs the user out.
                CommonUtils.logout(this@MainActivity.activity)
            }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back key-down returns false without reaching super.onKeyDown; every other key event
        // goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            false//禁用返回键
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * 权限申请
     */
    private fun requestPermission(){
        // Both callbacks are empty, so a grant or denial changes nothing on this screen.
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .permission("android.permission.RECORD_AUDIO")
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }
            })
    }

    /**
     * 心跳
     */
    private fun heartbeat(){
        // The loop runs in lifecycleScope and stops when the activity is destroyed; the first
        // heartbeat goes out only after 60 × 1000 = 60,000 ms.
        lifecycleScope.launch {
            while (true){
                delay(60*1000)
                mainViewModel.heartbeat()
            }
        }
    }

    /**
     * 支付凭证记录
     */
    private fun sendPaymentRecord(){
        // Reads every stored voucher row, and each one is sent in its own call; an empty table
        // sends nothing.
        val paymentRecord = LitePal.findAll(GooglePaymentVoucherBody::class.java)
        Log.d(TAG,"paymentRecord：$paymentRecord")
        paymentRecord.forEach {
           googlePlayViewModel.sendGooglePaymentVoucher(it)
        }
    }

    /**
     * 应用内更新
     */
    private fun initAppUpdate() {
        // Each initView triggers a check, and CustomUpdateParser turns the server's reply into
        // update info.
        XUpdate.newBuild(this)
            .updateUrl("https://api.update-server.example/api/v1/pub/overseas/system/apk/info")
            .updateParser(CustomUpdateParser())
            .update()
    }
}
