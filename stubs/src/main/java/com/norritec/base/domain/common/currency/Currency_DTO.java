/*
 * Stand-in for the host framework: the values of a currency, kept by property name.
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Currency_DTO extends AbstractDataTransferObject<Currency> {

	public Currency_Id getId() {
		return (Currency_Id) getAbstractId();
	}
}
