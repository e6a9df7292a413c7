/*
 * Stand-in for the host framework: the values of a display profile, kept by property name.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class DisplayProfile_DTO extends AbstractDataTransferObject<DisplayProfile> {

	public DisplayProfile_Id getId() {
		return (DisplayProfile_Id) getAbstractId();
	}
}
