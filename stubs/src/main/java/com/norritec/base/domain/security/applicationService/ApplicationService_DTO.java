/*
 * Stand-in for the host framework: the values of an application service, kept by property name.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ApplicationService_DTO extends AbstractDataTransferObject<ApplicationService> {

	public ApplicationService_Id getId() {
		return (ApplicationService_Id) getAbstractId();
	}
}
