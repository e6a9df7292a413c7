/*
 * Replaces a person's mobile phones with a new number placed at sequence 1. insertorupdate gathers
 * MOB numbers into a comma-joined string and records the other phone types by sequence in a shared
 * map. When the first MOB number differs from the new one, the old numbers are appended to the
 * MOBILE_O characteristic and all MOB rows are deleted with SQL. getMaxSeqNum then reads that map
 * to get a sequence for CCBUtils.updatePersonPhoneSeq before the new phone is created, so it is
 * only meaningful after insertorupdate has filled the map.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CmPhoneUpdate_Impl extends GenericBusinessComponent implements
		CmPhoneUpdate {

	/**
	 * Holds non-MOB phone types keyed by sequence, in ascending key order. It is cleared and
	 * refilled by each insertorupdate call, so it holds only the current person's entries.
	 */
	Map<BigInteger, String> mapForOtherThanMobTyp = new TreeMap<BigInteger, String>();

	public static final Logger logger = LoggerFactory
			.getLogger(CmPhoneUpdate_Impl.class);
	
	CCBUtils ccbUtils=new CCBUtils();

	@Override
	public void insertorupdate(Person_Id personid, String phone) {

		Person person = personid.getEntity();
		PhoneType_Id phonetype = new PhoneType_Id("MOB");
		mapForOtherThanMobTyp.clear();

		PersonPhones personPhones = person.getPhones();
		Set<PersonPhone> personPhoneSet = personPhones.asSet();
		Iterator<PersonPhone> phoneItr = personPhoneSet.iterator();
		String personPhType = "";
		int phoneListSize = personPhoneSet.size();
		String oldPhoneNumbers = "";		
		int count = 1;
		BigInteger seqNo = null;
		while (phoneItr.hasNext()) {
			PersonPhone personPhone = phoneItr.next();
			seqNo = personPhone.fetchIdSequence();
			personPhType = personPhone.getPhoneType().getId().getIdValue().trim();
			logger.info("Phone Type >>>>>> "+personPhType);
			
			if (personPhType.equalsIgnoreCase("MOB")) {
				// The comma is left off only when the MOB entry is the last phone iterated: MOB
				// "A" then a HOME phone gives "A,", while a HOME phone then MOB "A" gives "A".
				if (phoneListSize == count) {
					oldPhoneNumbers = oldPhoneNumbers+ personPhone.getPhone();
				}else {
					oldPhoneNumbers = oldPhoneNumbers + personPhone.getPhone() + ",";
				}
			}else{
				mapForOtherThanMobTyp.put(seqNo, personPhType);
			}
			count++;
		}
		
		logger.info("oldPhoneNumbers >>>>>>>>>>"+oldPhoneNumbers);
		
		
		int flag=0;
		if (phoneListSize == count) {
			if(oldPhoneNumbers.equalsIgnoreCase(phone)) {
				flag=1;
				logger.info("##############New Phone and Old Phone are Same!!! ###########");
			}
		}else{
			// Only the first MOB number is compared. With no MOB phones the string is empty and
			// split yields one empty element, so get(0) is safe and an empty phone counts as
			// unchanged.
			List<String> oldNumList = new ArrayList<String>(Arrays.asList(oldPhoneNumbers.split(",")));
			if(oldNumList.get(0).trim().equalsIgnoreCase(phone)) {
				flag=1;
				logger.info("##############New Phone and Old Phone are Same!!! ###########");
			}
		}

		// When the first old number matches, nothing is archived, deleted or created.
		if(flag==0) {
		logger.info("##############New Phone and Old Phone are not Same###########");
		// Archiving and deletion run only when the person had MOB phones; otherwise the flow goes
		// straight to the sequence step and creation.
		if (!oldPhoneNumbers.equalsIgnoreCase("")) {

			CharacteristicType mobChar = new CharacteristicType_Id("MOBILE_O").getEntity();

			String personCharVal = ccbUtils.getPersonCharacteristicValue(person, mobChar);	
			
			
			if(notNull(personCharVal) && personCharVal.equalsIgnoreCase("")) {
				ccbUtils.addPersonChar(person, mobChar, getSystemDateTime().getDate(), oldPhoneNumbers);
				logger.info("Person Char added ");
			}else{				
				// The separator is added only when the stored value does not already end with a
				// comma: "X" plus "A,B" gives "X,A,B", and "X," gives the same.
				char lastCharVal = personCharVal.charAt(personCharVal.length()-1);
				if(lastCharVal == ',') {
					personCharVal = personCharVal + oldPhoneNumbers;
				}else {
					personCharVal = personCharVal+","+oldPhoneNumbers ;
				}
				ccbUtils.updatePersonChar(person, mobChar, personCharVal);
				logger.info("Person Char Updated >>>>>>>>>>>> ");
			}

			logger.info("Added old phone number on person char ");
			
			// Deletion comes after the old numbers are copied into the characteristic, so they
			// stay recorded.
			delPhoneNum(person);		
		}
		
		BigInteger seqNBr = getMaxSeqNum();
		logger.info("seqNBr >>>>>> "+seqNBr);
		if(seqNBr.compareTo(BigInteger.ZERO) > 0) {
			// Example: non-MOB phones at sequences 1 and 3 give 3, so sequences 1 and 4 are
			// passed. This runs before the new phone is created at sequence 1.
			ccbUtils.updatePersonPhoneSeq(person, BigInteger.ONE, seqNBr.add(BigInteger.ONE));
			logger.info("Sequence Updated >>>>>>>> ");
		}
		
		ccbUtils.createPersonPhone(person, BigInteger.ONE, phonetype.getIdValue(), phone, "");
		logger.info("new Phone Created  >>>>>>>> ");
		}
	

	}
	
	@Override
	public void delPhoneNum(Person person) {
		
		StringBuilder delPersonPhone = new StringBuilder();
		
		delPersonPhone.append("DELETE FROM CI_PER_PHONE WHERE PHONE_TYPE_CD='MOB' AND PER_ID = :perId");
		
		logger.info("Delete STMT >>>>>>>>>>> "+ delPersonPhone.toString());
		
		try {
			
			PreparedStatement pstmt=createPreparedStatement(delPersonPhone.toString());
			pstmt.bindId("perId", person.getId());
			int noOfDeletedMob = pstmt.executeUpdate();
			logger.info("No Of deleted Mob >>>>>>>>>>>> "+noOfDeletedMob);
			
		} catch (Exception e) {			
			// Failures are logged and swallowed, so insertorupdate continues and still creates the
			// new phone.
			logger.info(e.getMessage());
		}
		logger.info("Person phone entry Deleted >>>>>>>>");
		
	}

	@Override
	public BigInteger getMaxSeqNum() {
		BigInteger seqNbr = null;
		BigInteger oldSeqNbr = BigInteger.ZERO;
		int mapSize = mapForOtherThanMobTyp.size();
		logger.info("Map Size "+ mapSize);
		logger.info("Map >>>>>>>> "+mapForOtherThanMobTyp);
		Set<BigInteger> KeySet = mapForOtherThanMobTyp.keySet();
		Iterator<BigInteger> itr = KeySet.iterator();
		String mobType = mapForOtherThanMobTyp.get(BigInteger.ONE);
		// The map holds only non-MOB types, so this reduces to whether sequence 1 holds a non-MOB
		// phone. If it does not, zero is returned and no sequence update follows.
		if(notNull(mobType) && !mobType.equalsIgnoreCase("MOB")) {
			while (itr.hasNext()) {

				seqNbr = itr.next();
					// The TreeMap yields keys in ascending order, so the loop ends holding the
					// largest key.
					if(oldSeqNbr.compareTo(seqNbr) < 0) {
						logger.info("Befor Assign "+oldSeqNbr);
						oldSeqNbr = seqNbr;
						logger.info("After Assign "+oldSeqNbr);
					}
			}
			
			return oldSeqNbr;
		}

		return oldSeqNbr;
	}

}
