/*
 * Decides whether the current user may generate a bill for an account and answers with FLAG set to
 * the text true or false. read takes ACCT_ID from the page header, fetches the account's LTHT
 * characteristic value through CmCommonBusinessComp_Impl, and walks the user's groups. Membership
 * in ALL_SERVICES, APPSUPORT or APPSUPPORT grants access outright. Otherwise, a group profile for
 * application service CM_BILLGENNM grants access only when the characteristic value is NM or HTNM.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupProfile;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmNetMeteringBillAccess extends CmNetMeteringBillAccess_Gen {

	DataElement rootElement;
	/**
	 * Starts as false, and read only ever sets it to true, so the answer stays false unless some
	 * group qualifies.
	 */
	String allowBill = "false";
	CmCommonBusinessComp_Impl	commomBusinessComp = null;
	private static final Logger logger = LoggerFactory.getLogger(CmNetMeteringBillAccess.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start CmNetMeteringBillAccess");

		String acctIdValue = getInputHeader().get(CmNetMeteringBillAccess_Gen.STRUCTURE.HEADER.ACCT_ID);

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		rootElement = new DataElement();
		
		Account_Id acctId = new Account_Id (acctIdValue.trim());
		logger.info("Account Id" + acctId);
		
		CharacteristicType_Id nmChar = new CharacteristicType_Id("LTHT");
		String charValue = commomBusinessComp.getAccountCharVal(nmChar.getEntity(), acctId);
		logger.info("Char Value" + charValue);
		
		
		User_Id currentUser_Id = getActiveContextUser().getId();
		User currentUser = currentUser_Id.getEntity();
		Set<UserGroupUser> grp = currentUser.getGroups().asSet();
		Iterator<UserGroupUser> grpUser = grp.iterator();
		// Each group's own id is checked first, and a matching id ends the group loop at once;
		// only otherwise are that group's profiles examined.
		while (grpUser.hasNext()) {
			UserGroupUser u = grpUser.next();
			String usergrp = u.getDTO().getId().getUserGroup().getId().getIdValue().trim();
			if (usergrp.equalsIgnoreCase("ALL_SERVICES")||usergrp.equalsIgnoreCase("APPSUPORT")||usergrp.equalsIgnoreCase("APPSUPPORT")) {
				allowBill = "true";
				break;
			}
			Set<UserGroupProfile> prof = u.fetchIdUserGroup().getProfiles().asSet();
			Iterator<UserGroupProfile> profItr = prof.iterator();
			while(profItr.hasNext()) {
				UserGroupProfile app = profItr.next();
				String appser = app.fetchIdApplicationService().getId().getIdValue().trim();
				// Both conditions must hold in the same profile check. For example, a user whose
				// only qualifying profile is CM_BILLGENNM gets true for an account whose value is
				// HTNM, and false for an account with any other value.
				if (appser.equalsIgnoreCase("CM_BILLGENNM") && (charValue.equalsIgnoreCase("NM") || charValue.equalsIgnoreCase("HTNM"))) {
					allowBill = "true";
					// This break leaves only the profile loop, so the remaining groups are still
					// visited, though allowBill cannot go back to false.
					break;
				}
			}			
		}		
		logger.info("::::::::::allowBill::::" + allowBill);
		// The flag is sent as the string true or false, not as a boolean field.
		rootElement.put(CmNetMeteringBillAccess_Gen.STRUCTURE.FLAG, allowBill);
		
		return rootElement;
	}
}
