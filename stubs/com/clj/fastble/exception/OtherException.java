// Stand-in for FastBle's OtherException (com.clj.fastble): a BleException with code ERROR_CODE_OTHER (102).
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
