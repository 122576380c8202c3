/*
 * Holds shared request parameter names; TOKEN names the header that carries the login token.
 */
package com.ralnevel.tools.net.netparam;

public class CommonParams {

    public static String VID = "vid";
    public static String TOKEN = "token";
}
