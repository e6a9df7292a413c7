/*
 * Contract for an order-completion component: the caller supplies the order through setOrder, then
 * calls invoke to run the component on it.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

public interface Cm_OldCreateCase extends BusinessComponent,CampaignOrderCompletionAlgorithmSpot {

	public void setOrder(Order newOrder);

	public abstract void invoke();
}
