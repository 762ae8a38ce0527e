package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 本地编程记录删除
 * </pre>
 */
public class RecordDeleteEvent {
}
