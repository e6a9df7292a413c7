/*
 * Stand-in for the host framework: the values of a country, kept by property name.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Country_DTO extends AbstractDataTransferObject<Country> {

	public Country_Id getId() {
		return (Country_Id) getAbstractId();
	}
}
