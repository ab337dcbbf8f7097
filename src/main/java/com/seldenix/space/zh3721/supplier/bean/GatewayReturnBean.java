package com.seldenix.space.zh3721.supplier.bean;

/**
 * Envelope of every gateway answer. data is kept as text (fastjson writes an object or array
 * value as its JSON text) and the callers parse it again.
 */
public class GatewayReturnBean {

    private int code;
    private String status; // OK / ERROR
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
