// Stand-in for TodayStepCounter's BaseClickBroadcast (com.today.step.lib): the receiver of a click on the step
// counter's notification; the app's subclass does the work.
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
