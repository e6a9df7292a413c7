/*
 * Answers a query page with YES in PAYFLAG when the active user has a CM-TNDR characteristic whose
 * ad hoc value equals the tender source code from the request header, and with NO otherwise. Both
 * values are trimmed and compared ignoring case, and one matching characteristic is enough.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.Set;

public class CmCheckTenderControlChar  extends CmCheckTenderControlChar_Gen{
	DataElement dataElement;
	String tenderControlId="";
	User user;
	/**
	 * Starts as NO; read only ever changes it to YES.
	 */
	String flag ="NO";
	@Override
	protected void afterReadRoot(DataElement root) {
		super.afterReadRoot(root);
	}
	@Override
	protected DataElement read(PageHeader pageHeader)throws ApplicationError
	{
		dataElement = new DataElement();
		tenderControlId= getInputHeader().get(STRUCTURE.HEADER.TNDR_SRCE_CD);
		user = this.getActiveContextUser();
		Set userCharSet = user.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while(userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();

			// Example: a header value of cash01 matches a CM-TNDR value of " CASH01 " once both
			// are trimmed and compared ignoring case.
			if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CM-TNDR") && userCharacteristic.getAdhocCharacteristicValue().trim().equalsIgnoreCase(tenderControlId.trim())){
				flag = "YES";
			}
		}
		dataElement.put(STRUCTURE.PAYFLAG, flag);
		return dataElement;
	}
}
