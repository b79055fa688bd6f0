/*
 * Supplies TLS sockets to Apache HttpClient, both as new sockets and as layers over existing ones.
 * All sockets come from one SSLContext, built on first use with a ContextTrustManager made from
 * the given Android context. connectSocket reads the connect and read timeouts from HttpParams,
 * optionally binds a local address, and then connects.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public  class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
    /**
     * Stays null until getSslContext first needs it. It is then reused for every socket.
     */
    private SSLContext sslContext = null;
    private Context context;

    public TlsSocketFactory(Context context) {
        super();

        this.context = context;
    }

    private static SSLContext createSslContext(Context context) throws IOException {
            SSLContext sc;
        try {
            sc = SSLContext.getInstance("TLS");
            // Null key managers and null SecureRandom leave those choices to the platform
            // defaults.
            sc.init(null, new TrustManager[]{new ContextTrustManager(context)}, null);
            return sc;
        }
        catch(Exception e) {
            // Any setup failure becomes an IOException that keeps only the original message.
            throw new IOException(e.getMessage());
        }

    }

    private SSLContext getSslContext() throws IOException {
        if(this.sslContext == null) {
            this.sslContext = TlsSocketFactory.createSslContext(this.context);
        }

        return this.sslContext;
    }

    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket passed in must already be an SSLSocket, or the cast throws ClassCastException.
        SSLSocket sslsock = ((SSLSocket)(sock != null ? sock : this.createSocket()));
        // Binds only when a local address is given or the port is positive. A negative port with
        // an address becomes 0, which lets the system pick a port.
        if(localAddress != null || localPort > 0) {
            if(localPort < 0) {
                localPort = 0;
            }

            InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
            sslsock.bind(isa);
        }

        // A connect timeout of 0 waits with no limit. The read timeout is set only after
        // connecting.
        sslsock.connect(remoteAddress, connTimeout);
        sslsock.setSoTimeout(soTimeout);
        return sslsock;
    }

    public Socket createSocket() throws IOException {
        return this.getSslContext().getSocketFactory().createSocket();
    }

    /**
     * Layers TLS over an already connected socket. autoClose decides whether closing the TLS
     * socket also closes the one underneath.
     */
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return this.getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    /**
     * Any two instances of exactly this class compare equal. hashCode matches this.
     */
    public boolean equals(Object obj) {
        return obj != null && obj.getClass().equals(TlsSocketFactory.class);
    }

    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }

    /**
     * Reports every socket as secure without inspecting it.
     */
    public boolean isSecure(Socket sock) {
        return true;
    }
}
