package com.fm.toxo.bean.body

/**
 * status takes a MachineCallState.state value; its default 0 matches none of them.
 */
data class MachineCallBody(
    var callId: String? = "",
    var status: Int? = 0  //4.拒绝 5.接受 6.超时，见 MachineCallState
)
