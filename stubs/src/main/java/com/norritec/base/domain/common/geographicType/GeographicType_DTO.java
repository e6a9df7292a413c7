/*
 * Stand-in for the host framework: the values of a geographic type, kept by property name.
 */
package com.norritec.base.domain.common.geographicType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GeographicType_DTO extends AbstractDataTransferObject<GeographicType> {

	public GeographicType_Id getId() {
		return (GeographicType_Id) getAbstractId();
	}
}
