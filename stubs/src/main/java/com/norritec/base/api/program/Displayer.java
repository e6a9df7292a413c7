/*
 * Stand-in for the host framework: a program's DISPLAY statement: the inputs are joined and the
 * line goes to the program log.
 */
package com.norritec.base.api.program;

import com.norritec.base.support.program.types.ProgramValues;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Displayer {

	private static final Logger logger = LoggerFactory.getLogger(Displayer.class);

	private final StringBuilder line = new StringBuilder();

	public void addInput(Object input) {
		line.append(ProgramValues.text(input));
	}

	public void display() {
		logger.info(line.toString());
	}
}
