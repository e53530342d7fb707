/* Stand-in for the 17K reader SDK's BaseBean (proprietary SDK no registry serves). */
package com.burst.k17reader_sdk.Model;

public class BaseBean<T> {
    public T content;
}
