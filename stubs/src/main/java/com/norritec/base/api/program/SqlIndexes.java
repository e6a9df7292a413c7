/*
 * Stand-in for the host framework: the index fields a program hands to the cursor registration.
 */
package com.norritec.base.api.program;

import com.norritec.base.api.program.types.NumberField;

public interface SqlIndexes {

	public NumberField refSqlCursorsIdx();
}
