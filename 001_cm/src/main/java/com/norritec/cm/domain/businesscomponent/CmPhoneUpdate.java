/*
 * Declares the phone update component: replace a person's mobile number, delete its MOB phones and
 * report a sequence number, plus a session-backed Factory.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.logging.Logger;

import java.math.BigInteger;

public interface CmPhoneUpdate extends BusinessComponent {

	/**
	 * Points at the implementation's logger, so both types log under CmPhoneUpdate_Impl.
	 */
	public static final Logger logger = CmPhoneUpdate_Impl.logger;

	public void insertorupdate(Person_Id perId, String phone);

	public void delPhoneNum(Person p);

	public BigInteger getMaxSeqNum();

	/**
	 * <pre>
	 * Auto-generated business component import for given BO for reuse
	 * </pre>
	 */
	public static class Factory {

		public static CmPhoneUpdate newInstance() {
			return (CmPhoneUpdate) SessionHolder.getSession()
					.getBusinessComponent(CmPhoneUpdate.class);
		}

	}

}
