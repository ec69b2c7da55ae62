package com.melvoto.diary.Model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

public class ForegroundBackgroundListener implements LifecycleObserver {
  //String of class simple name for TAG purpose.
  String TAG = ForegroundBackgroundListener.class.getSimpleName();

  // context passed in by the creator.
  private Context context;

  public ForegroundBackgroundListener(Context context) {
    this.context = context;
  }

  // Nothing to do when the app comes to the foreground.
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void startSomething() {
  }

  // Ends the current session when the app goes to the background.
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void stopSomething() {
    // Runs on every ON_STOP of the observed lifecycle, so the session ends each time it stops.
    com.melvoto.diary.Model.session.SessionManager.getInstance().onStop();
  }

}
