/*
 * Base unchecked exception for the remote package, with the usual message and cause constructors. It
 * also carries an int status code, which stays 0 until setStatusCode is called.
 */
package com.zentato.android.remote;

public class RemoteException extends RuntimeException
{
	private int statusCode;
	private String detail;
	private String statusMessage;

	public RemoteException()
	{}

	public RemoteException(String msg)
	{
		super(msg);
	}

	public RemoteException(Throwable cause)
	{
		super(cause);
	}

	public RemoteException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public void setStatusMessage(String statusMessage)
	{
		this.statusMessage = statusMessage;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}
}
