package com.seldenix.space.zh3721.supplier.bean;

/**
 * Answer of the store image upload: status OK carries the stored image URL in message.
 */
public class ApiBean {

    private String status;
    private String message;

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
}
