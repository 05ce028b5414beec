/*
 * Single no-argument method, implemented by the bracelet service's binder with an empty body.
 */
package com.prinero.yijian.service;

public interface IBraceletLinkTest {
    void test();
}
