/*
 * Holds one shared Apache DefaultHttpClient, built lazily by getInstance with a thread-safe pooled
 * connection manager over http on port 80 and https on port 443. If building that manager throws,
 * the client is made with the same parameters but without the custom manager. execute forwards
 * requests to the client, and shutdown closes the manager and drops the instance so the next
 * getInstance builds a new client.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientHolder {
	
    private static volatile HttpClientHolder instance;
    final DefaultHttpClient client;
    
    private HttpClientHolder(ClientConnectionManager ccm, HttpParams params) {
    	client = new DefaultHttpClient(ccm, params);
    }
    
    private HttpClientHolder(HttpParams params) {
    	client = new DefaultHttpClient(params);
    }

    
    /**
     * Synchronization means two concurrent first calls cannot build two clients.
     */
    public static synchronized HttpClientHolder getInstance() {
        if (instance == null) {
    		HttpParams params = new BasicHttpParams();
    		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
    		HttpConnectionParams.setStaleCheckingEnabled(params, true);
    		// Expect-continue is turned off both here and by setUseExpectContinue below. The later
    		// settings cap the pool at 50 connections and 30 per route, wait 1 s for a pooled
    		// connection, 20 s to connect and 30 s per read, with a 16 KB socket buffer (8 * 1024
    		// * 2).
    		params.setBooleanParameter("http.protocol.expect-continue", false);
    		
    		// set time max connection count
    		ConnManagerParams.setMaxTotalConnections(params, 50);
    		// set time max connection count of per host
    		ConnManagerParams
    				.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(30));
    		// set time out when get connection from connection manager
    		ConnManagerParams.setTimeout(params, 1000);
    		// connection timeout
    		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
    		// socket timeout
    		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
    		// set time buffer size
    		HttpConnectionParams.setSocketBufferSize(params, 8 * 1024 * 2);
    		// expect continue
    		HttpProtocolParams.setUseExpectContinue(params, false);
    		// set it for redirect
    		HttpClientParams.setRedirecting(params, true);
    		// don't need auth
    		HttpClientParams.setAuthenticating(params, false);
    		// user agent
    		HttpProtocolParams.setUserAgent(params, "msp");
    		try {
    			SSLSocketFactory sslSocketFactory = SSLSocketFactory
    					.getSocketFactory();
    			// Strict hostname verification requires the certificate name to match the host,
    			// with a wildcard covering one label only.
    			sslSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
    			SchemeRegistry schemeRegistry = new SchemeRegistry();    
    			Scheme schemessl = new Scheme("https", sslSocketFactory, 443);			
    			Scheme scheme = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
    			schemeRegistry.register(schemessl);
    			schemeRegistry.register(scheme);

    			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
    					params, schemeRegistry);

    			instance = new HttpClientHolder(ccm, params);
    		}catch (Exception e) {
        		// The fallback has no scheme registry or thread-safe manager, so this client uses
        		// the library's default connection manager.
        		instance = new HttpClientHolder(params);
			}
    	}
        return instance;
    }
    
	public HttpResponse execute(HttpUriRequest request) throws Exception{
		try {
			return client.execute(request);
		} catch (Exception e) {
			// Every exception is rewrapped in a plain Exception, so callers must use getCause to
			// see the original type.
			throw new Exception(e);
		}
	}
	
	public void shutdown() {
		// 关闭连接管理器使用的socket
		ClientConnectionManager mgr = client.getConnectionManager();
		// instance is cleared only when a manager is present, so the next getInstance builds a
		// fresh client instead of returning the shut-down one.
		if (mgr != null) {
			mgr.shutdown();
			instance = null;
		}
	}
	
    
}
