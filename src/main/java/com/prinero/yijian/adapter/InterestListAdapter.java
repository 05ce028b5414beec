package com.prinero.yijian.adapter;

/**
 * 兴趣列表的适配器。手环资料设置页只声明了它，没有用到，所以这里没有成员
 */
public class InterestListAdapter {
}
