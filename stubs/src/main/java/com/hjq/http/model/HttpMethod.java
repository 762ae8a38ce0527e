// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: the request methods.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
