package skm.nms.constants;

/**
 * This class is used for the error code returned by NMS server. It has the
 * method to get the error string key
 * 
 */
public enum NmsErrorCode {

	/**
	 * Each code carries a key string, not display text. Most keys start with "Error." and
	 * DUPLICATE, RELEATED and NOTFOUND start with "Record.".
	 */
	NOERROR("Error.NoError"), 
	PARTIALSUCCESS("Error.PartialSuccess"), 
	UNKNOWN("Error.Unknown"), 
	UNKNOWN_NE("Error.UnknownNE"), 
	TIMEOUT("Error.Timeout"), 
	CAN_NOT_CONNECT("Error.CanNotConn"), 
	NOTCHANGED("Error.NotChange"), 
	SENDERROR("Error.SendError"), 
	SNMPERROR("Error.SnmpError"), 
	INTERNAL_ERROR("Error.Internal"), 
	DUPLICATE("Record.Duplicate"), 
	RELEATED("Record.Related"), 
	NOTFOUND("Record.NotFound"), 
	PARAMETERERROR("Error.Parameter"), 
	NOTVALIDUNICASTIP("Error.UnicastIP"), 
	LOGINERROR("Error.LoginError"), 
	NOTLOGIN("Error.NotLogin"), 
	NULLUSERNAME("Error.NullUserName"), 
	NOT_SUPPORT("Error.NotSupport"), 
	EXPIRE("Error.Expire"), 
	TRAP_IS_RUNNING("Error.TrapIsRunning"), 
	TRAP_STOPPED("Error.TrapIsStopped"),
	MUTEX("Error.Mutex");
	
	private final String valueString;

	private NmsErrorCode(String value) {
		this.valueString = value;
	}

	public String getValueString() {
		return valueString;
	}
}
