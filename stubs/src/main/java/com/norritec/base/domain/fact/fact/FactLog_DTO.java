/*
 * Stand-in for the host framework: the values of a fact log, kept by property name.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FactLog_DTO extends AbstractDataTransferObject<FactLog> {

	public FactLog_Id getId() {
		return (FactLog_Id) getAbstractId();
	}
}
