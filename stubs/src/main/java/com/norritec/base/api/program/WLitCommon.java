/*
 * Stand-in for the host framework: the literals every program has (its name).
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.types.StringField;

public interface WLitCommon {

	public StringField refProgramName();
}
