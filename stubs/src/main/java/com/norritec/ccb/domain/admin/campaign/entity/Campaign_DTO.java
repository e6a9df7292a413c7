/*
 * Stand-in for the host framework: the values of a campaign, kept by property name.
 */
package com.norritec.ccb.domain.admin.campaign.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Campaign_DTO extends AbstractDataTransferObject<Campaign> {

	public Campaign_Id getId() {
		return (Campaign_Id) getAbstractId();
	}
}
