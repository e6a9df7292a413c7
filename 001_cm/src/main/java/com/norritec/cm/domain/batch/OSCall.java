package com.norritec.cm.domain.batch;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs one command line and logs everything it prints. errorStatus is never reset, so once a call
 * has seen error output, later exec calls on the same instance also return false.
 */
public class OSCall {

	/** The Constant logger. */
	public static Logger logger = LoggerFactory.getLogger(OSCall.class);

	// The command
	private String command;

	// The output, if any
	private String line;

	// The error message, if any
	private String errLine;

	// The error status
	private boolean errorStatus = true;

	/**
	 * The constructor.
	 * 
	 * @param command
	 *            The command
	 */
	public OSCall(String command) {
		this.command = command;
	}

	/**
	 * Executes the command and logs its standard and error output.
	 * 
	 * @return true if the command wrote nothing to its error output, false
	 *         otherwise or if it could not be run
	 */
	public boolean exec() {
		try {

			// Runtime.exec(String) splits the command on whitespace and runs it without a shell,
			// so quotes, pipes and redirects are not interpreted.
			Process p = Runtime.getRuntime().exec(command);
			BufferedReader input = new BufferedReader(new InputStreamReader(
					p.getInputStream()));
			while ((line = input.readLine()) != null) {
				logger.info(line);

			}
			input.close();
			BufferedReader errOutput = new BufferedReader(
					new InputStreamReader(p.getErrorStream()));
			// Any line on the error stream, even a warning, makes exec return false. The exit code
			// is not consulted.
			while ((errLine = errOutput.readLine()) != null) {
				logger.info(errLine);
				errorStatus = false;
			}
			if (errorStatus) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

}
