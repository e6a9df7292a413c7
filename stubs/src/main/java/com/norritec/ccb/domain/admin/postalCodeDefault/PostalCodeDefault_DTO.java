/*
 * Stand-in for the host framework: the values of a postal code default, kept by property name.
 */
package com.norritec.ccb.domain.admin.postalCodeDefault;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PostalCodeDefault_DTO extends AbstractDataTransferObject<PostalCodeDefault> {

	public PostalCodeDefault_Id getId() {
		return (PostalCodeDefault_Id) getAbstractId();
	}
}
