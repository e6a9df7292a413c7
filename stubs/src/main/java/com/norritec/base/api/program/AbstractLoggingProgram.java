/*
 * Stand-in for the host framework: a converted program that logs its messages.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;

public abstract class AbstractLoggingProgram extends AbstractCommonProgram {

	protected AbstractLoggingProgram(StandardRecords standardParameters) {
		super(standardParameters);
	}
}
