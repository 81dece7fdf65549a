/*
 * Sets the dependency fields of an Application instance by direct assignment, one static method
 * per field, with no null checks; none reads another field, so the methods may run in any order.
 */
package com.zentato.android;

import com.zentato.android.remote.ZentaToApi;

import app.component.AppComponent;

import app.di.ServiceLocator;

import dagger.android.DispatchingAndroidInjector;

public abstract class ApplicationMembersInjector {
  public static void injectServiceLocator(Application instance, ServiceLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  public static void injectAppComponent(Application instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }

  public static void injectRemoteService(Application instance, ZentaToApi remoteClient) {
    instance.remoteClient = remoteClient;
  }

  public static void injectAndroidInjector(Application instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
