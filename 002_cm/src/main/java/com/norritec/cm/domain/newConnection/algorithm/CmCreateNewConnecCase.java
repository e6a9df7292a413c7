/*
 * Contract for an algorithm run at campaign order completion; setOrder supplies the finished order
 * and must come before invoke, which uses it.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

/**
 * Purpose : Create new connection cases on order completion
 */

public interface CmCreateNewConnecCase
	extends BusinessComponent, CampaignOrderCompletionAlgorithmSpot {

	public void setOrder(Order order);
	
	public void invoke();
  
}
