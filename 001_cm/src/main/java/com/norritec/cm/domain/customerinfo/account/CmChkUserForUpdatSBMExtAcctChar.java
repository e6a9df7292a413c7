/*
 * A query page service that returns in CMVALUSER the string form of a Bool telling whether the
 * active user may update the SBM external account characteristic. read calls getUserGroupValue,
 * which reads the feature configuration options for external system type SBMU. These are the UGVA
 * flag, the UGNA user group name and the APPS application service. Only when a UGVA value is Y and
 * both names resolve to entities does checkUser query whether the user belongs to that group and
 * the group has access to that service. If any option type has no configured values, an error
 * message is added.
 */
package com.norritec.cm.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.featureConfiguration.FeatureConfigurationOptionsRetriever;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.util.Iterator;
import java.util.List;

public class CmChkUserForUpdatSBMExtAcctChar extends CmChkUserForUpdatSBMExtAcctChar_Gen {

	/**
	 * Written by checkUser; getUserGroupValue declares its own local of the same name and returns
	 * that local.
	 */
	Bool isValidUser = Bool.FALSE;
	String usrgName=null;
	String appServiceName=null;
	String saId=null;
	DataElement rootElement;
	String acctId=null;


	protected DataElement read(PageHeader header) throws ApplicationError {			
		rootElement=new DataElement();
		rootElement.put(STRUCTURE.CMVALUSER, getUserGroupValue().toString());         
		return  rootElement;
	}

	private Bool getUserGroupValue()
	{
		Bool isValidUser = Bool.FALSE;
		List<FeatureConfigurationOptionData>  isSBMCheckReqd = getFCValues("UGVA");       
	
		// If several UGVA values are Y, each one repeats the lookups, and the last pass in which
		// both ids resolve decides the result.
		for (FeatureConfigurationOptionData featureConfigationOptionData: isSBMCheckReqd ){
			if(featureConfigationOptionData.getOptionValue().trim().equalsIgnoreCase("Y")) {
				
				// Only the first configured option value is used
				List<FeatureConfigurationOptionData> ugName=getFCValues("UGNA");
				Iterator ugNameIt = ugName.iterator();
				if(ugNameIt.hasNext()) {
					FeatureConfigurationOptionData ugfc=(FeatureConfigurationOptionData)ugNameIt.next();
					usrgName = ugfc.getOptionValue().trim();
				}	

				List<FeatureConfigurationOptionData>  appSerName =getFCValues("APPS");
				Iterator appSerNameIt = appSerName.iterator();
				if(appSerNameIt.hasNext()) {
					FeatureConfigurationOptionData appfc=(FeatureConfigurationOptionData)appSerNameIt.next();
					appServiceName = appfc.getOptionValue().trim();
				}	

				// Unless both the group and the service exist, the result stays FALSE.
				if(notNull(new UserGroup_Id(usrgName).getEntity()) && notNull(new ApplicationService_Id(appServiceName).getEntity()))
					isValidUser =checkUser(usrgName,appServiceName);
			}
		}


		return isValidUser;
	}
	private List<FeatureConfigurationOptionData> getFCValues(String optionType) {
		// All three option types are read under the same external system type, SBMU.
		ExternalSystemTypeLookup extSysType = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class,"SBMU");
		FeatureConfigurationOptionsRetriever featConfigOptsRetriever = FeatureConfigurationOptionsRetriever.Factory.newInstance();
		List<FeatureConfigurationOptionData> listFeatureConfigOptionData = featConfigOptsRetriever.getFeatureConfigurationOptions(null, optionType, extSysType);
		// An empty list adds the error but is still returned, so a missing UGVA option leaves the
		// loop with nothing to iterate over.
		if (listFeatureConfigOptionData.isEmpty()) {
			ServerMessage msg=MessageRepository.sbmUGDetailsRequired();
			addError(msg);
		}	

		return listFeatureConfigOptionData;
	}
	private Bool checkUser(String userGroupName,String appServiceId) {
		isValidUser=Bool.FALSE;
		// A row comes back only when the active user is a member of the named group and that group
		// has an access control entry for the named application service.
		PreparedStatement stmt=createPreparedStatement("Select scug.USR_GRP_ID from sc_usr_grp_usr scug, sc_access_cntl scac where scug.user_id= :userId and  scug.USR_GRP_ID=scac.USR_GRP_ID and scac.app_svc_id= :appServiceId and scug.USR_GRP_ID=:ug");
		stmt.bindId("userId",(StringId)getActiveContextUser().getId());
		stmt.bindId("appServiceId",(StringId)(new ApplicationService_Id(appServiceId)));
		stmt.bindId("ug",(StringId)(new UserGroup_Id(userGroupName)));
		
		// Any matching row makes the user valid.
		if(stmt.list().size()>0) {
			isValidUser =Bool.TRUE;
		}
		return isValidUser;
	}
}
