package com.fm.toxo.adapter

import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener

/**
 * 会话页消息列表的适配器
 */
class RCMessageListAdapter(listener: IViewProviderListener<UiMessage>) : MessageListAdapter(listener)
