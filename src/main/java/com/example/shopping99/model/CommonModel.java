package com.example.shopping99.model;

/**
 * A server reply that carries only its status and message, filled by Gson.
 */
public class CommonModel {

    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
