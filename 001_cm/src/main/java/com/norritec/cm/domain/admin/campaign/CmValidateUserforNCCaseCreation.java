/*
 * Declares a business component for the campaign order-completion algorithm spot, taking an Order
 * through setOrder, running through invoke and exposing mapCampCisdivCustClass with three string
 * arguments.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;

/**
 * @BusinessComponent
 * 
 */
public interface CmValidateUserforNCCaseCreation extends BusinessComponent,
		CampaignOrderCompletionAlgorithmSpot {

	public void setOrder(Order order);

	public void invoke();
	
	public void mapCampCisdivCustClass(String campType,String cisDivcd,String custCls);

}
