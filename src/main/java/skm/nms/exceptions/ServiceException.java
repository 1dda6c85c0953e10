/*
 * Unchecked exception that carries an NmsErrorCode along with the usual message and cause. Callers
 * read the code with getErrorCode and may replace it later with setErrorCode.
 */
package skm.nms.exceptions;

import skm.nms.constants.NmsErrorCode;

public class ServiceException extends BasicNMSException {

    private static final long serialVersionUID = -651839149327893289L;

    /**
     * The field starts as UNKNOWN, but every constructor overwrites it, so passing null leaves it
     * null rather than UNKNOWN.
     */
    private NmsErrorCode errorCode = NmsErrorCode.UNKNOWN;

    public ServiceException(String message, Throwable cause, NmsErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ServiceException(String message, NmsErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;

    }

    public ServiceException(Throwable cause, NmsErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public NmsErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(NmsErrorCode errorCode) {
        this.errorCode = errorCode;
    }

}
