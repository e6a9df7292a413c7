/*
 * Stand-in for the host framework: answers the checks of a value of ExitIterationLoopLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ExitIterationLoopLookup_Gen extends AbstractComponentLookup<ExitIterationLoopLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "EXIT_ITER_LOOP_FLG";
	}
}
