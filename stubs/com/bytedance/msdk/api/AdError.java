// Stand-in for the GroMore mediation SDK's AdError: why a load failed (here only an empty code id, code 1).
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() { return code + " " + message; }
}
