/*
 * Carries a one-byte function value and a list of AttrBean attributes on top of CommonResponse,
 * through plain getters and setters.
 */
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.CommonResponse;

import java.util.List;

public class SysInfoResponse extends CommonResponse {

    private byte function;      //功能
    private List<AttrBean> attrs;   //属性

    public List<AttrBean> getAttrs() {
        return attrs;
    }

    public byte getFunction() {
        return function;
    }

    /**
     * Keeps the caller's list reference itself, so attrs is null until this is called.
     */
    public void setAttrs(List<AttrBean> attrs) {
        this.attrs = attrs;
    }

    public void setFunction(byte function) {
        this.function = function;
    }
}
