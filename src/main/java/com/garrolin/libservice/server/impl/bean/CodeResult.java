/*
 * Carries only the business code, which callers compare as text.
 */
package com.garrolin.libservice.server.impl.bean;

/**
 * 带业务码的返回，如购买时余额不足的 "102"
 */
public class CodeResult {
    private String code;

    public String getCode() {
        return code;
    }
}
