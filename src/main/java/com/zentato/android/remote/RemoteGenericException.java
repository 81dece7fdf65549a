/*
 * Subclass of RemoteException with no added state and only a no-argument constructor.
 */
package com.zentato.android.remote;

public class RemoteGenericException extends RemoteException
{}
