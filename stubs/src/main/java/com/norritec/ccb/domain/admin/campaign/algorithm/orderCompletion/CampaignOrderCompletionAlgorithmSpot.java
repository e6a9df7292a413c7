/*
 * Stand-in for the host framework: the algorithm spot CampaignOrderCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

public interface CampaignOrderCompletionAlgorithmSpot extends AlgorithmSpot {

	void setOrder(Order order);
}
