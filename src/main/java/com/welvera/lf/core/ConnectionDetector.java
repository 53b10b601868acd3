package com.welvera.lf.core;

/**
 * Connection checks. Home only declares one; the screens check the network with their own
 * hasConnection().
 */
public class ConnectionDetector {
}
