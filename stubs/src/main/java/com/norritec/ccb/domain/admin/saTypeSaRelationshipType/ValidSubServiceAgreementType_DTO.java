/*
 * Stand-in for the host framework: the values of a valid sub service agreement type, kept by property name.
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ValidSubServiceAgreementType_DTO extends AbstractDataTransferObject<ValidSubServiceAgreementType> {

	public ValidSubServiceAgreementType_Id getId() {
		return (ValidSubServiceAgreementType_Id) getAbstractId();
	}
}
