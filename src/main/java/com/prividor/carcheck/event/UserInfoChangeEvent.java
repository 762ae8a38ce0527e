package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 用户信息变化
 * </pre>
 */
public class UserInfoChangeEvent {
}
