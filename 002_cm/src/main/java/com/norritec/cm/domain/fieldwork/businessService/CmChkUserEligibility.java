/*
 * Checks whether the current user may use the CMFAUSTEP application service. read walks the active
 * user's group memberships and, for each group, builds a group-profile key that pairs the group
 * with that service. FLAG is set only when such a key resolves to a profile.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.userGroup.UserGroupProfile_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmChkUserEligibility extends CmChkUserEligibility_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmChkUserEligibility.class);
	
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) 
	throws ApplicationError {
		rootElement = new DataElement();
		
		User user = getActiveContextUser();
		
		Iterator<UserGroupUser> uitr = user.getGroups()
				.iterator();
		
		while (uitr.hasNext()) {
			UserGroupUser Userg = uitr.next();
			ApplicationService_Id appSvcId = new ApplicationService_Id("CMFAUSTEP");
			UserGroupProfile_Id ugp = new UserGroupProfile_Id(Userg.getId().getUserGroup(),appSvcId.getEntity());
			// The first group with a matching profile sets FLAG to "TRUE" and ends the loop; if no
			// group matches, FLAG is never put and the element carries no flag.
			if(!isNull(ugp.getEntity())){
					rootElement.put(STRUCTURE.FLAG,"TRUE");
				break;
			}
		}
		logger.info("**********"+rootElement);
		
		return rootElement;
	}

}
