/*
 * Answers a query with a YES/NO pay flag. read takes the tender source code from the input header
 * and scans the active user's characteristics for a CM-TNDR one whose ad hoc value equals that
 * code. It stores the result under PAYFLAG in a new output element.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.Set;

public class CmCheckTenderControlChar extends CmCheckTenderControlChar_Gen {
	DataElement dataElement;
	String tenderControlId="";
	User user;
	/**
	 * Starts as NO, and read only ever sets it to YES.
	 */
	String flag="NO";
	@Override
	protected void afterReadRoot(DataElement element) {
		super.afterReadRoot(element);
	}

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		dataElement=new DataElement();
		tenderControlId=getInputHeader().get(STRUCTURE.HEADER.TNDR_SRCE_CD);
		user=getActiveContextUser();
		Set userCharSet=user.getCharacteristics().asSet();
		Iterator userCharIterator=userCharSet.iterator();
		// The user may pay when a CM-TNDR characteristic matches the requested tender source
		while(userCharIterator.hasNext()){
			UserCharacteristic userCharacteristic=(UserCharacteristic)userCharIterator.next();
			// Both sides are trimmed and compared ignoring case, so an ad hoc value ' ab ' matches
			// a header code 'AB'.
			if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CM-TNDR") && userCharacteristic.getAdhocCharacteristicValue().trim().equalsIgnoreCase(tenderControlId.trim())){
				flag="YES";
			}
		}
		
		dataElement.put(STRUCTURE.PAYFLAG,flag);
		return dataElement;

	}
}
