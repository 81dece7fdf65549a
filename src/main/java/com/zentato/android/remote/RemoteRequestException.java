/*
 * Subclass of RemoteException that takes a message, passed straight to the parent constructor.
 */
package com.zentato.android.remote;

public class RemoteRequestException extends RemoteException
{
	public RemoteRequestException(String msg)
	{
		super(msg);
	}
}
