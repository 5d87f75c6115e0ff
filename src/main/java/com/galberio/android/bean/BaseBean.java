/*
 * Holds the reply fields that every response bean shares: a status code, an error code and
 * message, and a view-type byte. isRequestSuccess tests the status code against the single value
 * that the request layer treats as success.
 */
package com.galberio.android.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    /**
     * Protected so that BaseJSonBean's byte constructor can set it directly. toString leaves it
     * out.
     */
    protected byte itemViewType;
    public int rsp_code;
    public int error_code;
    public String error_msg = "";

    public BaseBean() {

    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "rsp_code='" + rsp_code + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }

    public int getRsp_code() {
        return rsp_code;
    }

    public void setRsp_code(int rsp_code) {
        this.rsp_code = rsp_code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public byte getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(byte itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * True only when rsp_code is exactly 10000. A bean that was never parsed keeps the default 0
     * and so counts as a failure.
     */
    public boolean isRequestSuccess() {
        return (rsp_code == 10000);
    }
}
