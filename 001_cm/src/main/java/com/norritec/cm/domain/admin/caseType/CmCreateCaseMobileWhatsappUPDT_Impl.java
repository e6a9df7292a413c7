/*
 * When a case enters a status, this algorithm reads a new WhatsApp number from a case
 * characteristic. It appends the person's existing WHATSAPP phone numbers to a person
 * characteristic, then adds a new WHATSAPP phone whose sequence is one past the highest existing
 * sequence. setCase must run before invoke, because invoke reads the stored case. invoke fills
 * mapForOtherThanMobTyp, and getMaxSeqNBR reads it afterwards.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CmCreateCaseMobileWhatsappUPDT_Impl extends CmCreateCaseMobileWhatsappUPDT_Gen
implements EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase. invoke dereferences it straight away, so it must be non-null before invoke
	 * runs.
	 */
	ToDoCase toDoCase= null;
	CCBUtils ccbUtils = null;
	Person person = null;
	/**
	 * Holds the phone type of each non-WhatsApp phone, keyed by sequence number. A TreeMap keeps
	 * the keys in ascending order.
	 */
	Map<BigInteger, String> mapForOtherThanMobTyp = new TreeMap<BigInteger, String>();
	private static final Logger logger = LoggerFactory.getLogger(CmCreateCaseMobileWhatsappUPDT_Impl.class);
	@Override
	public void invoke() {
		 String characteristicType = null;
		 CaseCharacteristic caseChar = null;
		 CharacteristicType_Id caseCharId = null;
		 PersonPhone_DTO pdto = null;
		 String mobileNo = null;
		 String mobileNoOld = null;
		 String emailId = null;
		 PersonPhone_Id pphid = null;
		 PersonPhone ph = null;
		 int seq = 0;
		 int seqOld = 0;
		Person_Id pid = new Person_Id(toDoCase.getPersonId().getIdValue());
		 Person p = pid.getEntity();
			// The phone type given to the newly created phone.
			PhoneType_Id pht = new PhoneType_Id("WHATSAPP");
		
		 ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator charIterator = casechars.iterator();
		// When several characteristics match the configured type, the last one iterated supplies
		// the number.
		while(charIterator.hasNext()) {
			caseChar = (CaseCharacteristic) charIterator.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();
			// The match ignores case and any spaces around the configured characteristic type.
			if(getMobNumber().trim().equalsIgnoreCase(characteristicType)) {
				 mobileNo = caseChar.getAdhocCharacteristicValue();
			}
		}
		// Everything after this runs only when a number was found. Otherwise invoke ends without
		// changes.
		if (!(StringUtilities.isEmptyOrNull(mobileNo))) {
			logger.info("Phone Number >>>> "+mobileNo);

		// The value must be exactly 10 characters. For example, "0123456789" passes and
		// "+910123456789" (13 characters) raises the length error.
		if(mobileNo == null || (mobileNo.length()!=10)) {
			addError(MessageRepository.caseMobLength());
		}
		ccbUtils = new CCBUtils();
		person = toDoCase.getPersonId().getEntity();
		
		PersonPhones personPhones  = toDoCase.getPersonId().getEntity().getPhones();
		Set<PersonPhone> personPhoneSet = personPhones.asSet();
		Iterator<PersonPhone> phoneItr = personPhoneSet.iterator();
		PersonPhone personPhone;
		BigInteger seqNo = null;
		int phoneListSize = personPhoneSet.size();
		String personPhType = null;
		/**
		 * For Getting data of Person phone
		 */
		String oldPhoneNumbers = "";
		// count tracks the 1-based position in the phone set. Only the phone at the last position
		// gets no trailing comma. With three phones where positions 1 and 3 are WhatsApp numbers A
		// and B, the result is "A,B". If they are at positions 1 and 2, it is "A,B,".
		int count =1;
		while(phoneItr.hasNext())
		{
			personPhone = phoneItr.next();
			seqNo = personPhone.fetchIdSequence();
			personPhType = personPhone.getPhoneType().getId().getIdValue().trim();
			logger.info("hone Type >>>>>> "+personPhType);
			if(personPhType.equalsIgnoreCase("WHATSAPP"))
			{
				if(phoneListSize==count)
				{
					oldPhoneNumbers = oldPhoneNumbers + personPhone.getPhone();
				}
				else
				{
					oldPhoneNumbers = oldPhoneNumbers + personPhone.getPhone() + ",";
				}
			}
			else {
			// Every phone that is not a WhatsApp phone is recorded here for getMaxSeqNBR.
			mapForOtherThanMobTyp.put(seqNo, personPhType);
			}
			count ++;
						
		}
		logger.info("oldPhoneNumbers >>>>>>>>>>" +oldPhoneNumbers);
		
		// The person characteristic is touched only when at least one WhatsApp phone existed.
		if(!oldPhoneNumbers.equalsIgnoreCase(""))
		{
			logger.info("Person char >>>>> "+getMobileChar());
			String personCharVal = ccbUtils.getPersonCharacteristicValue(person,new CharacteristicType_Id(getMobileChar()).getEntity());
			if(personCharVal == null || personCharVal.equalsIgnoreCase(""))
			{
				ccbUtils.addPersonChar(person, new CharacteristicType_Id(getMobileChar()).getEntity(), getSystemDateTime().getDate(), oldPhoneNumbers);
				logger.info("Person Char added ");
			}
			else
			{
				// The lists are joined with a single comma. For example, "X," plus "A" gives
				// "X,A", and "X" plus "A" also gives "X,A".
				char lastCharVal = personCharVal.charAt(personCharVal.length()-1);
				if(lastCharVal == ',')
					personCharVal = personCharVal+ oldPhoneNumbers;
				else
					personCharVal = personCharVal +","+ oldPhoneNumbers;
				ccbUtils.updatePersonChar(person, new CharacteristicType_Id(getMobileChar()).getEntity(), personCharVal);
				logger.info("Person Char Updated >>>>>>>>>>>> ");
			}
		
		 logger.info("Added old phone number on person char ");
		}	
		/**
		 * New WhatsApp number got update in phone no 
		 */
		BigInteger seqNBr = getMaxSeqNBR();
		
		logger.info("seqNBr >>>>>> "+ seqNBr);
		if(seqNBr.compareTo(BigInteger.ZERO)>0)
		{
			logger.info("Sequence Updated >>>>>>>> ");
		}
		
		BigInteger seqNumber = fetchExistingWhatsappNumber(person);
		
		// Zero means the person has no phone rows, so the new phone takes sequence 2. Otherwise it
		// takes the highest sequence plus one; for example, existing sequences 1 and 3 give 4.
		if(seqNumber.compareTo(BigInteger.ZERO)==0)
		{
		ccbUtils.createPersonPhone(person, new BigInteger("2"), pht.getIdValue(), mobileNo, "");}
		else{
		seqNumber = seqNumber.add(BigInteger.ONE);
		ccbUtils.createPersonPhone(person, seqNumber, pht.getIdValue(), mobileNo, "");}
		
		logger.info("new Phone Created  >>>>>>>> ");
						
	}
	}
	/**
	 * Removes every WHATSAPP phone row of the person with a bound SQL statement. Any exception is
	 * logged by its message and not rethrown.
	 */
	private void deletePhoneNumber(Person person) {
		StringBuilder delPersonPhone = new StringBuilder();
		delPersonPhone.append("DELETE FROM CI_PER_PHONE WHERE PHONE_TYPE_CD='WHATSAPP' AND PER_ID = :personIdval");
		logger.info("Delete STMT >>>>>>>>>>> " +delPersonPhone.toString());
		try
		{
		PreparedStatement pstmt = createPreparedStatement(delPersonPhone.toString());
		pstmt.bindId("personIdval", (StringId) person.getId());
		int noOfDeletedMob = pstmt.executeUpdate();
		logger.info("No Of deleted Mob >>>>>>>>>>>> " +noOfDeletedMob);
		
		}
		catch (Exception e) {
			logger.info(e.getMessage());
		}
		logger.info("Person phone entry Deleted >>>>>>>>");
		
	}
	/**
	 * Returns the largest key only when sequence 1 is present in the map with a non-WhatsApp type,
	 * and zero in every other case. For example, keys {1, 3} give 3, and keys {2, 3} give 0.
	 */
	private BigInteger getMaxSeqNBR() {
		
		BigInteger seqNbr = null;
		BigInteger oldSeqNbr = BigInteger.ZERO;
		int mapSize = mapForOtherThanMobTyp.size();
		logger.info("Map Size "+mapSize);
		logger.info("Map >>>>>>>> "+mapForOtherThanMobTyp);
		Set<BigInteger> KeySet = mapForOtherThanMobTyp.keySet();
		Iterator<BigInteger> itr = KeySet.iterator();
		String mobType = mapForOtherThanMobTyp.get(BigInteger.ONE);
		if(notNull(mobType) && !mobType.equalsIgnoreCase("WHATSAPP"))
		{
			while(itr.hasNext())
			{
				seqNbr = itr.next();
				if((oldSeqNbr.compareTo(seqNbr)<0))
				{
					
					logger.info("Befor Assign "+ oldSeqNbr);
					oldSeqNbr = seqNbr;
					logger.info("After Assign "+ oldSeqNbr);
					
				}
				
			}

			return oldSeqNbr;
		}
		else
		{
			return oldSeqNbr;
		}
	}
	/**
	 * Returns the highest seq_num across all of the person's phones, of any type, or zero when
	 * there are none. If the query throws, the exception is logged and null is returned.
	 */
	private BigInteger fetchExistingWhatsappNumber(Person person) {
		
		BigInteger seqNbr = null ;
		

		
		StringBuilder delPersonPhone = new StringBuilder();
		// Sorting in descending order makes the first row the maximum sequence.
		delPersonPhone.append("select seq_num from ci_per_phone where per_id=:personIdval order by seq_num desc");		
		logger.info("Delete STMT >>>>>>>>>>> " +delPersonPhone.toString());
		try
		{
		PreparedStatement pstmt = createPreparedStatement(delPersonPhone.toString());
		pstmt.bindId("personIdval", (StringId) person.getId());
		
		 if(pstmt.list().size()>0) {			
		SQLResultRow sqlrow=	pstmt.firstRow();
		seqNbr = sqlrow.getInteger("SEQ_NUM");
			logger.info("bigest seq no is " +seqNbr );
			} else {
				seqNbr = BigInteger.ZERO;
				
				logger.info("no records fetched in person phones");
			}
	 
		}
		
		catch (Exception e) {
			logger.info(e.getMessage());
		}
		return seqNbr;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
		
	}

	/**
	 * The original status is ignored; this algorithm only records phone data.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
		
	}

	/**
	 * Returning null here, and in the two methods below, leaves the next status, transition
	 * condition and auto-transition unset.
	 */
	@Override
	public String getNextCaseStatus() {
		
		return null;
	}

	@Override
	public String getNextTransCondition() {
		
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		
		return null;
	}

}
