/*
 * Subclass of RemoteException that takes a message, passed straight to the parent constructor.
 */
package com.zentato.android.remote;

public class RemoteResponseException extends RemoteException
{
	public RemoteResponseException(String msg)
	{
		super(msg);
	}
}
