/*
 * Declares a campaign order completion algorithm component: the order is passed through setOrder,
 * and then invoke runs against it.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

public interface CM_CreateCase_NC extends BusinessComponent,
		CampaignOrderCompletionAlgorithmSpot {
	public void setOrder(Order arg0);

	public void invoke();
}
