/*
 * Stand-in for the host framework: a converted program called by a page maintenance (its user exits).
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;

public abstract class AbstractPageProgram extends AbstractCommonProgram {

	protected AbstractPageProgram(StandardRecords standardParameters) {
		super(standardParameters);
	}
}
