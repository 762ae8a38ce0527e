package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 提交反馈后刷新
 * </pre>
 */
public class FeedRecordEvent {
}
