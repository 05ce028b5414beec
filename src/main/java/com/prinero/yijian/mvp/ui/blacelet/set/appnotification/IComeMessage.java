/*
 * Callback contract for incoming notification messages, with one method per message source, each
 * receiving the message text.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.appnotification;

public interface IComeMessage {

    /**
     * Implementations receive only the text; the method called tells which source it came from.
     */
    void comeQQmessage(String content);
    void comeWxMessage(String content);
    void comeMIHOMEmessage(String content);
    void comeJDmessage(String content);
    void comeTAOBAOmessage(String content);
    void comeSINAmessage(String content);
    void comeCalendarmessage(String content);
    void comeShortMessage(String content);
    void comeDINGDINGmessage(String content);
    void comeZFBmessage(String content);


}
