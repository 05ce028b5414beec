/*
 * Sends text datagrams from one background thread and passes any reply to a registered listener.
 * push stores a single pending message under the instance lock. The worker polls every 50 ms,
 * takes and clears that message, sends it GB2312-encoded from a fresh socket, and waits up to two
 * seconds for one reply. getInstance lazily creates one shared instance and starts its thread.
 */
package com.prinero.yijian.util;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class udpsender {
    public interface responser_lisenter{
        public boolean on_responser(String msg);
    }
	
	private  class udpThread extends Thread{
		@Override
        public void run(){
			// The outer loop re-enters polling after any non-interrupt failure, so one bad send
			// does not end the thread.
			while(true){
				try{
					while(true){
						netmessage m = takeMessage();
						if(m != null){
	                        send(m);
	                    }
						// Sleep is where an interrupt from close() surfaces, because a blocking
						// receive is not interrupted.
						sleep(50);
					}
				}catch(InterruptedException e){
					// close() interrupts the thread to stop it
					return;
				}catch(Exception e){
					// keep the loop running after other failures
				}
			}
		}
	}
	
    private static final String TAG = "udpsender";
    private static udpsender g_udp_log = null;

    private udpThread uThread = null;
    private responser_lisenter reslisenter = null;
    
    /**
     * Holds at most one pending message, so a second push before the worker takes the first
     * replaces it.
     */
    private netmessage netm = null;

    public static  synchronized udpsender getInstance() {
        if(g_udp_log == null) {
            g_udp_log = new udpsender();
            g_udp_log.open();
        }
        return g_udp_log;
    }

    public void open(){
        if(uThread == null){
            uThread = new udpThread();
            uThread.start();
        }
    }
    
    /**
     * join can wait for a send in progress, up to its two-second receive timeout, before the
     * thread reaches sleep and exits. open() can start a new thread afterwards.
     */
    public void close(){
        if(uThread != null){
            uThread.interrupt();
            try {
                uThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }        
        uThread = null;
    }
    public  void set_listenser(responser_lisenter res){
    	reslisenter =res;
    }
    /**
     * Taking and clearing under the lock means each message is sent at most once.
     */
    private synchronized netmessage takeMessage(){
    	netmessage m = netm;
    	netm = null;
    	return m;
    }
    public synchronized void push(String URL,int port,String mes){
    	netm = new netmessage();
    	netm.URL = URL;
    	netm.port = port;
    	netm.msg = mes;
    }
    
    /**
     * Logs a hex dump, e.g. bytes 0x01, 0xAB with nLen 2 give " [0]=0x01 [1]=0xAB". It returns 0
     * for nLen <= 0, otherwise 1, and nLen must not exceed the array length.
     */
    public int printfBuf(byte[] Buf,int nLen){
    	if(nLen <=0){
    		return 0;
    	}
    	int i=0;
    	String str= "robin printfBuf : ";
    	for(i=0; i<nLen; i++){
    		str = str +" ["+ i+"]="+String.format("0x%02X", Buf[i]); 
    	}
    	Log.d(TAG,str);
    	return 1;
    }
    public void send(netmessage net){
    	DatagramSocket socket = null;
    	try {
            socket = new DatagramSocket();
          
            byte[] data = net.msg.getBytes("gb2312");
            
            // A reply longer than 2048 bytes is truncated to fit the buffer.
            byte[] revDatagram = new byte[2048];
            InetAddress serverAddress = InetAddress.getByName(net.URL);
            
            //发送数据
            DatagramPacket packet = 
            new DatagramPacket(data,data.length,serverAddress,net.port);
            socket.send(packet);
            //接收服务器响应的数据
            packet = new DatagramPacket(revDatagram,revDatagram.length);
            // A missing reply raises SocketTimeoutException, an IOException caught below, so the
            // listener is not called.
            socket.setSoTimeout(2000);
            socket.receive(packet);
            String backval = new String(packet.getData(),0,packet.getLength(),"GB2312");
            // The listener runs on the sender thread.
            if(reslisenter != null)
            	reslisenter.on_responser(backval);
            
        } catch (SocketException e) {
        }
        //找不到主机
        catch (UnknownHostException e) {
        }
        catch (IOException e) {
        }finally{
            // Closing in finally releases the socket on success, timeout and every caught failure.
            if(socket != null)
                socket.close();
        }
    }
}
