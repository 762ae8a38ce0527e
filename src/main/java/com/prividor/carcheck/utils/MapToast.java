/*
 * Maps numeric error codes from the map search service to Chinese messages for display, using one
 * switch with a fallback that shows the raw code.
 */
package com.prividor.carcheck.utils;

/**
 * 高德地图搜索错误码对应的提示
 */
public class MapToast {

    public static String getErrorText(int errorCode) {
        switch (errorCode) {
            // The codes come in ranges: 1001–1013 key and permission checks, 1100–1103 engine
            // responses and timeouts, 1200–1203 request parameters and protocol, 1800–1806 network
            // failures, and 1900–1903 client-side errors.
            case 1001:
                return "开发者签名未通过";
            case 1002:
                return "用户Key不正确或过期";
            case 1003:
                return "没有权限使用相应的接口";
            case 1008:
                return "MD5安全码未通过验证";
            case 1009:
                return "请求Key与绑定平台不符";
            case 1012:
                return "权限不足，服务请求被拒绝";
            case 1013:
                return "该Key被删除";
            case 1100:
                return "引擎服务响应错误";
            case 1101:
                return "引擎返回数据异常";
            case 1102:
                return "高德服务端请求链接超时";
            case 1103:
                return "读取服务结果返回超时";
            case 1200:
                return "请求参数非法";
            case 1201:
                return "请求条件中，缺少必填参数";
            case 1202:
                return "服务请求协议非法";
            case 1203:
                return "服务端未知错误";
            case 1800:
                return "服务端新增错误";
            case 1801:
                return "协议解析错误";
            case 1802:
                return "socket 连接超时";
            case 1803:
                return "url异常";
            case 1804:
                return "未知主机";
            case 1806:
                return "http或socket连接失败";
            case 1900:
                return "未知错误";
            case 1901:
                return "参数无效";
            case 1902:
                return "IO 操作异常";
            case 1903:
                return "空指针异常";
            // Codes 2000–2003 cover cloud search tables, 3000–3003 route planning, and 4000–4001
            // short-link sharing.
            case 2000:
                return "Tableid格式不正确";
            case 2001:
                return "数据ID不存在";
            case 2002:
                return "云检索服务器维护中";
            case 2003:
                return "Key对应的tableID不存在";
            case 3000:
                return "不支持的路径规划区域";
            case 3001:
                return "规划点附近搜不到路";
            case 3002:
                return "路线计算失败";
            case 3003:
                return "起点终点距离过长";
            case 4000:
                return "短串分享认证失败";
            case 4001:
                return "短串请求失败";
            default:
                // Any unlisted code, such as 9999, becomes "查询失败：9999", so callers always get a
                // non-null string.
                return "查询失败：" + errorCode;
        }
    }
}
