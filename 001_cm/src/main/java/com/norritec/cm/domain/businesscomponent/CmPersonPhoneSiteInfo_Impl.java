/*
 * Finds an account's main customer and writes a mobile number onto a person. getPersonid walks the
 * account's persons and returns the person id value of the first one flagged as main customer.
 * saveMobileNum scans the person's phones for the first MOB entry. If it finds one, it overwrites
 * that number only when the stored value is a placeholder, blank or longer than ten characters and
 * the entry sits at sequence 1. Otherwise it inserts a new MOB row after the highest sequence
 * seen.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;

public class CmPersonPhoneSiteInfo_Impl extends GenericBusinessComponent implements CmPersonPhoneSiteInfo {

	/**
	 * -----------------------------------------------------------------
	 * Storing and Retrieve the Logger value
	 * -----------------------------------------------------------------
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmPersonPhoneSiteInfo.class);

	@Override
	public String getPersonid(Account acct) {

		Collection<AccountPerson> acctpersn = acct.getPersons().asSet();
		AccountPerson accountPerson = null;
		String person = null;

		Iterator i = acctpersn.iterator();
		while (i.hasNext()) {
			accountPerson = (AccountPerson) i.next();
			if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {

				person = accountPerson.getId().getPersonId().getIdValue();

				break;
			}
		}
		// Returns null when no account person is flagged as main customer.
		return person;
	}

	@Override
	public void saveMobileNum(Person person, String mobileno) {

		Iterator i = null;
		PersonPhone ph = null;
		PersonPhone_Id phhid = null;
		String phoneNum = "NA";
		String mobPhone = "MOB";
		Integer defaultsequence = 1;
		Integer sequence = 0;
		int maxSequence = 0;
		Person_Id peid = person.getId();

		// mobileno must not be null, since trim is called on it; the trimmed value is what gets
		// stored.
		mobileno = mobileno.trim();
		Person per = person.getId().getEntity();
		Collection<PersonPhone> perph = per.getPhones().asSet();
		i = perph.iterator();

		while (i.hasNext()) {
			ph = (PersonPhone) i.next();
			// The maximum is taken before the type check, and the loop stops at the first MOB
			// entry. So maxSequence covers every phone only when no MOB entry exists, which is the
			// only case where it is used.
			maxSequence = Math.max(maxSequence, ph.fetchIdSequence().intValue());
			if (ph.getPhoneType().getId().getIdValue().trim().equals(mobPhone)) {
				phoneNum = ph.getPhone().trim();
				logger.info("the phone number is   " +phoneNum);
				sequence=ph.fetchIdSequence().intValue();
				logger.info("the sequence number is   " +sequence);
				break;
			}
			// Cleared on every non-matching pass, so ph is non-null after the loop only when a MOB
			// entry caused the break.
			ph = null;
		}

		if (notNull(ph)) {
			phhid = ph.getId();
			logger.info("the value of personid is  " +phhid);
			int plenth = phoneNum.length();
			logger.info("the value of phonenum  " +phoneNum);
			// For example, a MOB entry at sequence 1 holding "9999999999" is overwritten, while
			// the same entry at sequence 2 is left as is and no row is added.
			if ((phoneNum.equals("9999999999") || phoneNum.equals("") || phoneNum == null || phoneNum.equals("NA")|| plenth>10)
					&& sequence.equals(defaultsequence)) {
				PersonPhone_DTO perdto = phhid.getEntity().getDTO();
				perdto.setPhone(mobileno);
				perdto.setId(phhid);
				ph.setDTO(perdto);
				logger.info("the phone number is updated*********************************");
			}
		} else {
			// A newly inserted entry takes the next free sequence (1 when the person has no phones) and phone type MOB.
			phhid = new PersonPhone_Id(peid, BigInteger.valueOf(maxSequence + 1));
			PersonPhone_DTO perdto = new PersonPhone_DTO();
			perdto.setPhone(mobileno);
			perdto.setPhoneTypeId(new PhoneType_Id("MOB"));
			perdto.setVersion(new Integer(1));
			perdto.setId(phhid);
			perdto.newEntity();
			
			logger.info("the new row is inserted for phone *********************************");
		}

	}

}
