package com.belratro.common.base;

/**
 * 登陆鉴权异常
 */

public class AuthException extends Exception {
}
