package com.sap.bcb.common;

import java.io.Serializable;

/**
 * Stores the connection data of one contact center, as read from the
 * 'cc<i>index</i>' properties of the customizing file.
**/
public class ContactCenter implements Serializable {

    private String id;
    private String protocol;
    private String host;
    private int port;
    private String path;
    private boolean proxyOn;
    private String proxyHost;
    private int proxyPort;


    /**
     * Constructs an empty contact center slot (empty id).
    **/
    public ContactCenter() {
        id = "";
        protocol = "";
        host = "";
        port = 0;
        path = "";
        proxyOn = false;
        proxyHost = "";
        proxyPort = 0;
    }

    /**
     * Constructs a new contact center with the passed data.
     *
     * @param id        alias name of the contact center.
     * @param protocol  protocol of the contact center URL, e.g. http.
     * @param host      host name of the contact center.
     * @param port      port of the contact center.
     * @param path      path of the contact center URL.
     * @param proxyOn   <code>true</code> if the HTTP proxy is used.
     * @param proxyHost host name of the HTTP proxy.
     * @param proxyPort port of the HTTP proxy.
    **/
    public ContactCenter(String id, String protocol, String host, int port, String path,
                         boolean proxyOn, String proxyHost, int proxyPort) {
        // Null arguments become empty strings, so callers can call length() and equals() on the
        // returned values without a null check.
        this.id = (id == null) ? "" : id;
        this.protocol = (protocol == null) ? "" : protocol;
        this.host = (host == null) ? "" : host;
        this.port = port;
        this.path = (path == null) ? "" : path;
        this.proxyOn = proxyOn;
        this.proxyHost = (proxyHost == null) ? "" : proxyHost;
        this.proxyPort = proxyPort;
    }


    /**
     * @return alias name of this contact center, never <code>null</code>.
    **/
    public String getId() {
        return id;
    }

    /**
     * @return protocol of the contact center URL.
    **/
    public String getProtocol() {
        return protocol;
    }

    /**
     * @return host name of the contact center.
    **/
    public String getHost() {
        return host;
    }

    /**
     * @return port of the contact center.
    **/
    public int getPort() {
        return port;
    }

    /**
     * @return path of the contact center URL.
    **/
    public String getPath() {
        return path;
    }

    /**
     * @return <code>true</code> if the HTTP proxy is used.
    **/
    public boolean isProxyOn() {
        return proxyOn;
    }

    /**
     * @return host name of the HTTP proxy.
    **/
    public String getProxyHost() {
        return proxyHost;
    }

    /**
     * @return port of the HTTP proxy.
    **/
    public int getProxyPort() {
        return proxyPort;
    }

    /**
     * Returns the URL of this contact center.
     *
     * @param withPath <code>true</code> to append the path.
     * @return protocol://host:port, followed by /path if requested.
    **/
    public String getUrl(boolean withPath) {
        StringBuffer url = new StringBuffer().append(protocol).append("://").append(host).append(":").append(port);
        // The path is appended with a leading "/", which is added when the path has none.
        if (withPath) {
            if (!path.startsWith("/")) {
                url.append("/");
            }
            url.append(path);
        }
        return url.toString();
    }


}
