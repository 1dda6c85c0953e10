/*
 * Unchecked base exception for the NMS code: callers need not declare or catch it. Each
 * constructor passes its arguments unchanged to the matching RuntimeException constructor.
 */
package skm.nms.exceptions;

public class BasicNMSException extends RuntimeException {

    private static final long serialVersionUID = 6633701019613086558L;

    public BasicNMSException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public BasicNMSException(String message, Throwable cause) {
        super(message, cause);
    }

    public BasicNMSException(String message) {
        super(message);
    }

    public BasicNMSException(Throwable cause) {
        super(cause);
    }

}
