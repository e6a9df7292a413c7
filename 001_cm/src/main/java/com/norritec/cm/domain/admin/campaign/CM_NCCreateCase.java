/*
 * Business component contract for a campaign order-completion algorithm: setOrder supplies the
 * order before invoke processes it.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

public interface CM_NCCreateCase extends BusinessComponent, CampaignOrderCompletionAlgorithmSpot {
	public void setOrder(Order newOrder);
	
	public void invoke();

}
