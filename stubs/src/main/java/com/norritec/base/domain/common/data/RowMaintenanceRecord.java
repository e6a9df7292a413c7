/*
 * Stand-in for the host framework: the control fields every row maintenance record (the ...R
 * record handed with a row record ...T) starts with: the action, whether the row must exist, and
 * what was found.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;

public interface RowMaintenanceRecord extends Record {

	@StringFieldRef(seq = 1, primaryName = "ROW-ACTION-FLG", length = 2)
	public FieldCICZRMA8 refRowActionFlg();

	@StringFieldRef(seq = 2, primaryName = "MUST-EXIST-SW", length = 1)
	public FieldCICZXST8 refMustExistSw();

	@StringFieldRef(seq = 3, primaryName = "ROW-MAINT-STAT-FLG", length = 2)
	public FieldCICZRMS8 refRowMaintStatFlg();
}
