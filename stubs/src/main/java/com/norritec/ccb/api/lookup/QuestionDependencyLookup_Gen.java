/*
 * Stand-in for the host framework: answers the checks of a value of QuestionDependencyLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class QuestionDependencyLookup_Gen extends AbstractComponentLookup<QuestionDependencyLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "QUESTION_DEP_FLG";
	}
}
