/*
 * Turns a BaseBean status code into a Chinese message for the user. Code 200 gives an empty
 * string, and codes 400, 401, 403, 404, 500 and 504 each give a fixed text.
 */
package com.garrolin.rb.libbase.http.convert;

import com.garrolin.rb.libbase.bean.BaseBean;

public  class JLResponse {


    public String apply(BaseBean response) {
        if (response.getCode() == 200){//请求成功，正常返回数据
            return "";
        }
        else if (response.getCode() == 400){//错误的请求
            return "请求参数不完整";
        }else if (response.getCode() == 403){//用户没有访问权限，权限过期
            return "鉴权失败";
        }else if (response.getCode() == 404){//服务器并未找到对应的资源
            return "资源未找到";
        }else if (response.getCode() == 500){//服务器内部错误，无法完成请求，请联系管理员
            return "服务器错误，请联系管理员";
        }else if (response.getCode() == 504){//504
            return "网络连接不可用,请检查或稍后重试!";
        }else if (response.getCode() == 401){//用户认证失败，可能token过期
            return "登入过期,请重新登录";
        } else {
            // Any other code is appended to the unknown-error text, so 302 gives that text ending
            // in 302.
            return "未知错误，错误代码" + response.getCode();
        }
    }

}
