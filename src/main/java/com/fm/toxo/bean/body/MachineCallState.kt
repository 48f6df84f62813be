package com.fm.toxo.bean.body

/**
 * Use state, not ordinal: ordinal gives 0 to 2, status expects 4 to 6.
 */
enum class MachineCallState(val state: Int) {
    REJECT(4),  //拒绝通话
    ACCEPT(5),  //接受通话
    TIMEOUT(6)  //呼叫超时
}
