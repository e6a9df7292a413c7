/*
 * Builds one data element holding the active user's id, trimmed, under USER_ID. Each read call
 * replaces the dataElement and userid fields. If fetching the user throws ApplicationError, the
 * element comes back without USER_ID.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;
import com.norritec.shared.common.ApplicationError;

public class CmUserLoadInOTP extends CmUserLoadInOTP_Gen {
	
	DataElement dataElement ;
	 String userid ="";

	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		dataElement = new DataElement();
		
		try {
				User user = getActiveContextUser();
					userid = (user.getId().getTrimmedValue()).trim();
					dataElement.put(STRUCTURE.USER_ID, userid);
			} catch (ApplicationError e) {
				e.printStackTrace();
			}

			return dataElement;
	}

}
