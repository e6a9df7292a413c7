/*
 * Stand-in for the host framework: the message numbers every subsystem shares (stand-in numbers 1001..); each subsystem's message type adds its own.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.api.program.types.NumberField;

@FieldChoices
public interface FieldCICZMSG8 extends NumberField {
	@NumberFieldTester(values = 1001L)
	public boolean isCommSqlStmtInv();

	@NumberFieldSetter(1001L)
	public void setCommSqlStmtInv();

	@NumberFieldTester(values = 1002L)
	public boolean isCommSqlActionInv();

	@NumberFieldSetter(1002L)
	public void setCommSqlActionInv();

	@NumberFieldTester(values = 1003L)
	public boolean isCommFldMiss();

	@NumberFieldSetter(1003L)
	public void setCommFldMiss();

	@NumberFieldTester(values = 1004L)
	public boolean isCommFldInv();

	@NumberFieldSetter(1004L)
	public void setCommFldInv();

	@NumberFieldTester(values = 1005L)
	public boolean isCommFldLessZero();

	@NumberFieldSetter(1005L)
	public void setCommFldLessZero();

	@NumberFieldTester(values = 1006L)
	public boolean isCommNotFound();

	@NumberFieldSetter(1006L)
	public void setCommNotFound();

	@NumberFieldTester(values = 1007L)
	public boolean isCommCombNotFound();

	@NumberFieldSetter(1007L)
	public void setCommCombNotFound();

	@NumberFieldTester(values = 1008L)
	public boolean isCommComputeOverflow();

	@NumberFieldSetter(1008L)
	public void setCommComputeOverflow();

	@NumberFieldTester(values = 1009L)
	public boolean isCommAlgParmMiss();

	@NumberFieldSetter(1009L)
	public void setCommAlgParmMiss();

	@NumberFieldTester(values = 1010L)
	public boolean isCommBatchToDoErr();

	@NumberFieldSetter(1010L)
	public void setCommBatchToDoErr();
}
