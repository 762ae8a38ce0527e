/*
 * Public img and uuid strings, read and written directly with no accessors.
 */
package com.prividor.carcheck.bean;

public class CaptchaImageBean {
    public String img;
    public String uuid;
}
