/*
 * Stand-in for the host framework: the controls of a customer class (rows of CI_CUST_CL_CNTL with
 * its key).
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public interface CustomerClassControls extends SimpleEntityList<CustomerClassControl> {

	public CustomerClass getOwner();

	public CustomerClassControl_DTO newChildDTO();

	/** Inserts the child of this customer class and division from the DTO values. */
	public default CustomerClassControl add(CustomerClassControl_DTO child, CisDivision_Id divisionId) {
		child.setId(new CustomerClassControl_Id(getOwner().getId(), divisionId));
		CustomerClassControl added = child.newEntity();
		add(added);
		return added;
	}
}
