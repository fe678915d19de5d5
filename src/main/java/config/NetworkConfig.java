/*
 * The network settings the API clients are built from: server and DNS choice, timeouts in seconds,
 * the client type (BASIC until the user agrees to the privacy terms, then FULL), interceptors,
 * token refresh, the signed-in user, candidate hosts and HTTPDNS. reset() brings back the defaults.
 */
package config;

import app.dns.DnsSettings;
import app.network3.NetworkManager;
import app.service.BaseTokenAuthenticator;
import db.TokenProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Interceptor;

/**
 * Each group of settings is a mutable sub-object created by reset(), and the getters return those
 * same objects, so callers configure the network by changing them in place rather than through
 * setters on this class.
 */
public class NetworkConfig {

    public static class Server {
        /** Points at this machine until configured; tests point it at their local server. */
        private String baseUrl = "http://localhost/";
        /**
         * SYSTEM stays the DNS choice until setDnsType picks another one.
         */
        private DnsSettings.DnsType dnsType = DnsSettings.DnsType.SYSTEM;

        public String getBaseUrl() { return baseUrl; }
        public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
        public DnsSettings.DnsType getDnsType() { return dnsType; }
        public void setDnsType(DnsSettings.DnsType dnsType) { this.dnsType = dnsType; }
    }

    public static class ClientConfig {
        /**
         * Both lists are final, have no setter and start empty, so interceptors are added through
         * the returned list, for example getInterceptors().add(i), and are kept in the order they
         * were added.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        /**
         * These are kept apart from the plain interceptors because OkHttp registers application
         * and network interceptors separately.
         */
        private final List<Interceptor> networkInterceptors = new ArrayList<>();

        public List<Interceptor> getInterceptors() { return interceptors; }
        public List<Interceptor> getNetworkInterceptors() { return networkInterceptors; }
    }

    public static class AuthConfig {
        /** A token younger than this (milliseconds) is not refreshed again. */
        private long refreshInterval = 60_000L;
        /**
         * The authenticator and the token provider start as null and stay null until they are set;
         * reset() drops them again.
         */
        private BaseTokenAuthenticator authenticator;
        private TokenProvider tokenProvider;

        public long getRefreshInterval() { return refreshInterval; }
        public void setRefreshInterval(long refreshInterval) { this.refreshInterval = refreshInterval; }
        public BaseTokenAuthenticator getAuthenticator() { return authenticator; }
        public void setAuthenticator(BaseTokenAuthenticator authenticator) { this.authenticator = authenticator; }
        public TokenProvider getTokenProvider() { return tokenProvider; }
        public void setTokenProvider(TokenProvider tokenProvider) { this.tokenProvider = tokenProvider; }
    }

    public static class User {
        private String userId;
        private boolean nonceDisabled;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public boolean isNonceDisabled() { return nonceDisabled; }
        public void setNonceDisabled(boolean nonceDisabled) { this.nonceDisabled = nonceDisabled; }
    }

    public static class AccountConfig {
        /**
         * Each AccountConfig owns exactly one User and never replaces it, so userId starts as null
         * and nonceDisabled starts as false.
         */
        private final User user = new User();

        public User getUser() { return user; }
    }

    public static class Candidates {
        /**
         * The map starts empty and is filled through getHostsByTag(); looking up a tag with no
         * entry returns null from the map, not an empty list.
         */
        private final Map<String, List<String>> hostsByTag = new HashMap<>();

        public Map<String, List<String>> getHostsByTag() { return hostsByTag; }
    }

    public static class HostSettings {
        private final Candidates candidates = new Candidates();

        public Candidates getCandidates() { return candidates; }
    }

    public static class HttpDnsSettings {
        /**
         * HTTPDNS is off until setEnabled(true) is called.
         */
        private boolean enabled;
        private String accountId = "";
        private String secretKey = "";
        /**
         * Neither this field nor timeoutMillis has a setter, so here they keep their initial
         * values, true and 0, for the whole life of the object.
         */
        private boolean cacheIpEnabled = true;
        private int timeoutMillis;
        /**
         * The pre-resolve host list has no setter, so hosts are added to the list that the getter
         * returns.
         */
        private final List<String> preResolveHosts = new ArrayList<>();

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public String getAccountId() { return accountId; }
        public void setAccountId(String accountId) { this.accountId = accountId; }
        public String getSecretKey() { return secretKey; }
        public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
        public boolean isCacheIpEnabled() { return cacheIpEnabled; }
        public int getTimeoutMillis() { return timeoutMillis; }
        public List<String> getPreResolveHosts() { return preResolveHosts; }
    }

    public static class RegionSettings {
        /**
         * The region flag is false until setSingapore(true) is called.
         */
        private boolean singapore;

        public boolean isSingapore() { return singapore; }
        public void setSingapore(boolean singapore) { this.singapore = singapore; }
    }

    public static class HttpDnsConfig {
        private final HttpDnsSettings dnsSettings = new HttpDnsSettings();
        private final RegionSettings regionSettings = new RegionSettings();

        public HttpDnsSettings getDnsSettings() { return dnsSettings; }
        public RegionSettings getRegionSettings() { return regionSettings; }
    }

    /** Whether privacy information is uploaded in plain text (server setting, default true). */
    public static class UploadHelper {
        private boolean plaintextUpload = true;
        public boolean isPlaintextUpload() { return plaintextUpload; }
        public void setPlaintextUpload(boolean plaintextUpload) { this.plaintextUpload = plaintextUpload; }
    }

    public static class Privacy {
        private final UploadHelper uploadHelper = new UploadHelper();
        public UploadHelper getUploadHelper() { return uploadHelper; }
    }

    /**
     * These fields are not final because reset() assigns new objects to them.
     */
    private Server server;
    private Privacy privacy;
    private ClientConfig clientConfig;
    private AuthConfig authConfig;
    private AccountConfig accountConfig;
    private HostSettings hostSettings;
    private HttpDnsConfig httpDnsConfig;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private NetworkManager.ClientType clientType;

    /**
     * The constructor only calls reset(), so the default values are defined in one place.
     */
    public NetworkConfig() {
        reset();
    }

    /**
     * Each sub-object is replaced with a new one instead of being cleared, so code still holding
     * an object from an earlier getter keeps its old values, and its later changes no longer reach
     * this config. Interceptors, the token provider, the user and the candidate hosts are all
     * lost.
     */
    public void reset() {
        server = new Server();
        privacy = new Privacy();
        clientConfig = new ClientConfig();
        authConfig = new AuthConfig();
        accountConfig = new AccountConfig();
        hostSettings = new HostSettings();
        httpDnsConfig = new HttpDnsConfig();
        // Timeouts are in seconds: 15 for connecting and 30 each for reading and writing. No
        // setters exist, so only reset() assigns them, and it always uses these same numbers.
        connectTimeout = 15L;
        readTimeout = 30L;
        writeTimeout = 30L;
        // Every reset() puts the client type back to BASIC, even if it was set to FULL before.
        clientType = NetworkManager.ClientType.BASIC;
    }

    public Server getServer() { return server; }
    public Privacy getPrivacy() { return privacy; }
    public ClientConfig getClientConfig() { return clientConfig; }
    public AuthConfig getAuthConfig() { return authConfig; }
    public AccountConfig getAccountConfig() { return accountConfig; }
    public HostSettings getHostSettings() { return hostSettings; }
    public HttpDnsConfig getHttpDnsConfig() { return httpDnsConfig; }
    public long getConnectTimeout() { return connectTimeout; }
    public long getReadTimeout() { return readTimeout; }
    public long getWriteTimeout() { return writeTimeout; }
    public NetworkManager.ClientType getClientType() { return clientType; }
    /**
     * This is the only setter for the client type; both getClientType() and getDefaultClientType()
     * read the value it stores.
     */
    public void setClientType(NetworkManager.ClientType clientType) { this.clientType = clientType; }

    /** The client type services get when they ask for none. */
    public NetworkManager.ClientType getDefaultClientType() { return clientType; }
}
