package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 身份变化
 * </pre>
 */
public class ChangeIdentityEvent {
}
