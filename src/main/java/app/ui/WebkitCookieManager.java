/*
 * java.net cookie handler that keeps cookies in its own store and copies every received Set-Cookie
 * header into the WebView cookie manager. put stores and copies each header, and watches for a
 * JSESSIONID cookie to notify the SessionIdListener. get only logs the names of outgoing cookies
 * for one host, and removeSessionCookies clears session cookies from both stores. Logging is
 * limited to cookie names.
 */
package app.ui;

import android.util.Log;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link CookieManager} that also hands received cookies to the WebView cookie manager
 * and reports changes of the session id.
 */
public class WebkitCookieManager extends CookieManager
{
    private final android.webkit.CookieManager webkitCookieManager;
    private final SessionIdListener listener;
    private static boolean isSessionCookie(final HttpCookie cookie)
    {
        // A max age of -1 means the cookie carried no expiry, so it lasts only for the session.
        return cookie.getMaxAge() == -1L;
    }

    private boolean removeCookie(final URI uri, final HttpCookie cookie)
    {
        return getCookieStore().remove(uri, cookie);
    }

    private static void logRemoval(final HttpCookie cookie)
    {
        Log.d("WebkitCookieManagerAdapter", "Cookie removed: " + cookie.getName());
    }

    /** Name part of a "name=value" cookie string, so that values stay out of the log. */
    private static String cookieName(final String cookie)
    {
        if (cookie == null)
        {
            return null;
        }
        int idx = cookie.indexOf('=');
        // For "a=b" this gives "a"; text without '=' is returned whole.
        return idx > -1 ? cookie.substring(0, idx) : cookie;
    }

    public WebkitCookieManager(CookiePolicy cookiePolicy, SessionIdListener listener)
    {
        // A null store makes CookieManager use its default in-memory store.
        super(null, cookiePolicy);

        webkitCookieManager = android.webkit.CookieManager.getInstance();
        this.listener = listener;

    }

    /** Removes the session cookies from this store and from the WebView cookie manager. */
    public void removeSessionCookies(final URI uri)
    {
        // The store's list is copied first so removals do not change the list being streamed. Only
        // cookies the store actually removed are logged.
        new ArrayList<>(this.getCookieStore().getCookies())
                .stream()
                .filter(WebkitCookieManager::isSessionCookie)
                .filter(cookie -> this.removeCookie(uri, cookie))
                .forEach(WebkitCookieManager::logRemoval);
        // Clears every WebView session cookie, not only those for uri, and passes no completion
        // callback.
        webkitCookieManager.removeSessionCookies(null);
    }

    @Override
    public Map<String, List<String>> get(final URI uri, final Map<String,
            List<String>> requestHeaders) throws IOException
    {
        Map<String, List<String>> map = super.get(uri, requestHeaders);
        if(uri.toString().contains("service.example"))
        {
            for(String key : map.keySet())
            {
                final List<String> list = map.get(key);
                if(list == null)
                {
                    continue;
                }

                for(String cookie : list)
                {
                    Log.d("WebkitCookieManagerAdapter", "Cookie: "+ cookieName(cookie));
                }
            }
        }
        return map;

    }

    @Override
    public void put(final URI uri, final Map<String, List<String>> responseHeaders) throws IOException
    {
        // super.put applies the cookie policy to the java.net store. The loop below hands each raw
        // header to WebView whatever that policy decided.
        super.put(uri, responseHeaders);

        String uriStr = uri.toString();

        for(String key : responseHeaders.keySet()) {
            // Header names are compared case-insensitively, so "set-cookie" is handled too.
            if ("Set-Cookie".equalsIgnoreCase(key) || "Set-Cookie2".equalsIgnoreCase(key)) {
                List<String> list = responseHeaders.get(key);
                for (String cookie : list) {
                    webkitCookieManager.setCookie(uriStr, cookie);
                    if(uriStr.contains("service.example"))
                    {
                        Log.d("WebkitCookieManagerAdapter", "Set-Cookie: "+ cookieName(cookie));
                    }

                    if(cookie != null && cookie.startsWith("JSESSIONID="))
                    {
                        // 11 is the length of "JSESSIONID=". For "JSESSIONID=abc123; Path=/",
                        // propPart is "abc123; Path=/", idx is 6 and id is "abc123".
                        String propPart = cookie.substring(11);
                        String id = null;
                        int idx = propPart.indexOf(";");
                        if(idx < 0)
                        {
                            idx = propPart.length();
                        }
                        // Without a ';' after the value, as in "JSESSIONID=abc", the whole rest is
                        // the id. The listener is called on every matching header, even when the id is
                        // unchanged.
                        if(idx > -1)
                        {
                            id = propPart.substring(0, idx);
                            listener.onSessionIdChanged(id);
                            Log.d("WebkitCookieManagerAdapter", "SESSION ID CHANGED");
                        }
                    }
                }
            }
        }
    }

    public interface SessionIdListener
    {
        void onSessionIdChanged(String sessionId);
    }
}
