/*
 * Builds a read-only response describing what the logged-in user may do on a bill-revision screen.
 * CMAPPSER1 is "Y" when any of the user's groups has a profile for application service
 * BRUIBUTVALAS, otherwise null. SDO_ID comes from the user's SDO characteristic with its first
 * three characters dropped. DEFAULT_FOR_FLG is "Y" only when a CmBillRev exists for the notice
 * number in the input header, otherwise "N". change is a no-op, so nothing is saved.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupProfile_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateAppSerForBRUI extends CmValidateAppSerForBRUI_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmValidateAppSerForBRUI.class);

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		String appServiceOneFlag = null;
		User_Id user_Id = getActiveContextUser().getId();
		
		((User)user_Id.getEntity()).getGroups().asSet();

       StringBuffer qryBuff = new StringBuffer("");
       qryBuff.append(" from UserGroupUser usergrp ");
       qryBuff.append(" where usergrp.id.user=:userID");
       // Selects the groups the user belongs to through the UserGroupUser link rows keyed by the
       // user id.
       Query<UserGroup> qry = createQuery(qryBuff.toString());
       qry.bindId("userID", user_Id);
       qry.addResult("userGroupId", "usergrp.id.userGroup");
         List<UserGroup> userGroupIdList = new ArrayList<UserGroup>(); 
         userGroupIdList = qry.list();
         
         // The loop stops at the first group with a profile for the service, so the flag does not
         // depend on how many groups grant it.
         for(UserGroup  userGroup : userGroupIdList){
        	 UserGroupUser_Id userGroupUser_Id = new UserGroupUser_Id(userGroup.getId(), user_Id);
        	 
        	 ApplicationService_Id applicationService_Id = new ApplicationService_Id("BRUIBUTVALAS");

        	 UserGroupProfile_Id userGroupProfile_Id =  new UserGroupProfile_Id(userGroup.getId(), applicationService_Id);
        	 
        	 // A non-null entity means the group-to-service profile row exists for this group.
        	 if(notNull(userGroupProfile_Id.getEntity())) {
        		 appServiceOneFlag = "Y";
        		 break;
        	 }
         }
		DataElement rootElement = new DataElement();

		String noticeNo = getInputHeader().get(CmValidateAppSerForBRUI_Gen.STRUCTURE.HEADER.NOTICE_NO_DIV);

		// READ THE SDO CODE LOGGED.
		String currentUser = getActiveContextUser().getId().getIdValue();
		logger.info("current User--" + currentUser);
		PreparedStatement pstFinQuery = createPreparedStatement("select char_val_fk1 from SC_USER_CHAR where char_type_cd='SDO' AND USER_ID=:userId");
		pstFinQuery.bindString("userId", currentUser, "USER_ID");
		SQLResultRow sdoRow = pstFinQuery.firstRow();
		// When the user has no SDO characteristic, the empty string skips the SDO_ID assignment
		// below.
		String charVal = sdoRow != null ? sdoRow.getString("CHAR_VAL_FK1").trim() : "";
		logger.info("SDO--" + charVal);
		// For example, "ABC123" yields "123"; a value of exactly three characters yields an empty
		// SDO_ID, and a shorter one leaves the field unset.
		if (charVal.length() >= 3) {
			rootElement.put(CmValidateAppSerForBRUI_Gen.STRUCTURE.SDO_ID, charVal.substring(3));
		}
		// END OFREADING THE SDO CODE LOGGED.

		rootElement.put(CmValidateAppSerForBRUI_Gen.STRUCTURE.DEFAULT_FOR_FLG, "N");
		// "N" was already stored above, so a blank or missing notice number keeps the default.
		if (noticeNo != null && !noticeNo.equals("")) {
			StringBuilder str = new StringBuilder();
			str.append(" from CmBillRev br where br.noticeNo=:noticeNum ");
			Query<CmBillRev> query = createQuery(str.toString());
			query.bindStringProperty("noticeNum", CmBillRev.properties.noticeNo, noticeNo);
			if (query.list() != null && query.list().size() > 0) {
				rootElement.put(CmValidateAppSerForBRUI_Gen.STRUCTURE.DEFAULT_FOR_FLG, "Y");
			}
		
		}
			// Stays null rather than "N" when no group matched.
			rootElement.put(CmValidateAppSerForBRUI_Gen.STRUCTURE.CMAPPSER1, appServiceOneFlag);

		return rootElement;
	}

	
	/**
	 * Left empty because this service only reports values and has nothing to persist.
	 */
	protected void change(DataElement dataElement)
			throws ApplicationError {
		// Do nothing
	}
	
}
