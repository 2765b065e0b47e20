package nl.selvatec.client.sensor.cropcircle;

/**
 * Thrown when a file is found to be malformed.
 * 
 */
public class MalformedFileFormatException extends Exception{

	/**
	 * Wraps a lower-level failure, such as an I/O or parse error, keeping it as the cause.
	 */
	public MalformedFileFormatException(Throwable cause)
	{
		super(cause);
	}

	public MalformedFileFormatException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	public MalformedFileFormatException(String message)
	{
		super(message);
	}
	
	public MalformedFileFormatException()
	{
		super();
	}
}
