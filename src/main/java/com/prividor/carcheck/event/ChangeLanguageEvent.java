package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 切换语言
 * </pre>
 */
public class ChangeLanguageEvent {
}
