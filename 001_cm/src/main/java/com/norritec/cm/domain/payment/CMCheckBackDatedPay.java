/*
 * Reports whether the current user may enter back-dated payments. read walks every group of the
 * active user and each profile of that group. It sets the result to true when any profile grants
 * the application service CMBACKDATEDPAY, and returns the text form of that Bool under
 * IS_BACKPAY_ENABLED.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupProfile;
import com.norritec.base.domain.security.userGroup.UserGroupProfiles;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

	public class CMCheckBackDatedPay extends CMCheckBackDatedPay_Gen {

		
		public static Logger logger = LoggerFactory.getLogger(CMCheckBackDatedPay.class);
		
				DataElement rootElement;
				@Override
				protected DataElement read(PageHeader arg0) throws ApplicationError {
					
					Bool isAuthorized = Bool.FALSE;

					rootElement = new DataElement();
					User user = getActiveContextUser();
					
					UserGroups ugs = user.getGroups();
					
					for(UserGroupUser ugu : ugs) {

						
						UserGroup ug = ugu.fetchIdUserGroup();
						
					UserGroupProfiles ugps = ug.getProfiles();
					
					for(UserGroupProfile ugp : ugps) {

						if(ugp.fetchIdApplicationService().getId().getIdValue().trim().equalsIgnoreCase("CMBACKDATEDPAY")) {
							
							isAuthorized = Bool.TRUE;
							// This break ends only the profile loop. The group loop keeps running,
							// but nothing sets the flag back to false.
							break;
							
						}
						
					}
					
					}

					rootElement.put(STRUCTURE.IS_BACKPAY_ENABLED,isAuthorized.toString());

					return rootElement;
				}
			}
