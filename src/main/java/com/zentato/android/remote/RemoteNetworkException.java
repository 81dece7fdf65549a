/*
 * Extends IOException, not RemoteException, so catch blocks for RemoteException miss it.
 */
package com.zentato.android.remote;

import java.io.IOException;

public final class RemoteNetworkException extends IOException
{}
