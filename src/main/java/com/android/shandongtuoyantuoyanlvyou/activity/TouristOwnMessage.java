package com.android.shandongtuoyantuoyanlvyou.activity;

/**
 * 导游端侧滑栏"我的消息"，与游客端的MyMessage是同一个消息列表
 */
public class TouristOwnMessage extends MyMessage {
}
