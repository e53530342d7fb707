/*
 * Plain holder of public token fields; expires_in is an int and the rest are strings.
 */
package com.garrolin.rb.libbase.http.token;

/**
 *
 * 描述：Token模型类
 */

public class Token {
    public String access_token;
    public String token_type;
    public String refresh_token;
    public int expires_in;
    public String scope;
    public String jti;
    public String company;
}
