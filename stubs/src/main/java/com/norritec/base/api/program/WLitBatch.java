/*
 * Stand-in for the host framework: the literals of a batch program.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;

public interface WLitBatch extends WLitCommon {

	/** Y when the program runs in several threads. */
	public StringField refMultiThreadSw();

	/** Y when the program reruns a run. */
	public StringField refRerunSw();

	/** Minutes a unit of work may take before the program commits and goes on. */
	public NumberField refMaxTimeoutMinutes();
}
