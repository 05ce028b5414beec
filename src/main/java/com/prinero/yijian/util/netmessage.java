/*
 * Plain holder for one UDP message: host, port and text.
 */
package com.prinero.yijian.util;

public class netmessage
{
	public String URL;
	public int    port;
	public String msg;
}
