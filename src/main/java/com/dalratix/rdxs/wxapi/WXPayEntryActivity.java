package com.dalratix.rdxs.wxapi;

/**
 * WeChat starts this activity with its answer to a pay request; like the other entry, it posts the
 * answer on EventBus (the charge screen waits for it).
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
