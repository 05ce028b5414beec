package com.prinero.yijian.util.html;

/**
 * 网页脚本接口（addJavascriptInterface，名称"android"）的基类，
 * 各页面在子类里用 @JavascriptInterface 声明自己的方法
 */
public class BaseJavaScriptImpl {
}
