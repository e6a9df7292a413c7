/*
 * Declares the algorithm component that plugs into the campaign order-completion spot; callers
 * pass the order with setOrder before calling invoke.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

/**
 * @AlgorithmComponent()
 */
public interface CM_CreateCase extends BusinessComponent, CampaignOrderCompletionAlgorithmSpot {
  public void setOrder(Order order);
  public void invoke();
}
