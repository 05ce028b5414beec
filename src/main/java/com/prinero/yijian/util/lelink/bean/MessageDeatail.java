/*
 * Plain holder that pairs a text string with an arbitrary attached object.
 */
package com.prinero.yijian.util.lelink.bean;

public class MessageDeatail {

    public String text;
    public Object obj;
}
