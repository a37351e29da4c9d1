package com.vmware.o11n.security;

/**
 * Cache of the key store that holds the clients' certificates.
 */
public class ClientCertsKeyStoreCache {

}
