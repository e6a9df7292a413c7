/*
 * Runs as a case enter-status algorithm that copies a mobile number and an email address from a
 * case's characteristics onto the case's person. invoke picks the characteristic values whose
 * types match the getMobNumber and getEmailId soft parameters. With a mobile number, existing MOB
 * phones are appended to a person characteristic, deleted with SQL, a non-MOB phone at sequence 1
 * is moved past the highest non-MOB sequence, and the new number is created at sequence 1. With an
 * email, the value is checked against a pattern and written to the person. setCase must run before
 * invoke, and the fields person, ccbUtils and the sequence map are filled in invoke and read by
 * the two private helpers.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmCreateCaseMobileUpd_Impl extends CmCreateCaseMobileUpd_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Set by setCase and must be non-null before invoke, whose first steps read its person id.
	 */
	ToDoCase toDoCase = null;
 	CCBUtils ccbUtils = null;
 	Person person    =null;
 	/**
 	 * Non-MOB phone type codes keyed by phone sequence, filled while scanning the person's phones
 	 * and read by getMaxSeqNBR; TreeMap keeps the keys in ascending order.
 	 */
 	Map<BigInteger ,String> mapForOtherThanMobTyp = new TreeMap<BigInteger ,String>();
	
 	private static final Logger logger = LoggerFactory.getLogger(CmCreateCaseMobileUpd_Impl.class);
	
    /**
     * Returns null, as do the next two getters, so this algorithm supplies no next status,
     * transition condition or auto-transition flag.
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
    public  Bool getShouldAutoTransition() {
        return null;
      }
	
	/**
	 * Sets the case to be processed.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}
	
	/**
	 * The original status is ignored; invoke does not depend on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus){
		
	}
	
	@Override
	public void invoke() {

		String characteristicType = null;
		CaseCharacteristic caseChar = null;
                CharacteristicType_Id caseCharId = null;
                PersonPhone_DTO pdto = null;
                String mobileNo = null;
                String mobileNoOld =null ;
                String emailId  =null;
		PersonPhone_Id pphid=null;
		PersonPhone ph=null;
		int seq = 0;
		int seqOld = 0;
		// This person entity later receives the email update, while the mobile path loads the same
		// person again into the person field.
		Person_Id pid = new Person_Id(toDoCase.getPersonId().getIdValue());
	        Person p = pid.getEntity();
	        PhoneType_Id pht = new PhoneType_Id("MOB");
		
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
                Set casechars = casechar.asSet();

                // Scans every case characteristic; when several match the same soft parameter, the
                // value of the last one iterated wins.
                for(Iterator i=casechars.iterator(); i.hasNext();){

                        caseChar = (CaseCharacteristic)i.next();
                        caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
                        // The trimmed type code is compared case-insensitively with the trimmed
                        // soft parameter, so a parameter value with trailing blanks or other
                        // letter case still matches.
                        characteristicType = caseCharId.getIdValue().trim();
			
			//getting mobile number from case char
                        if((getMobNumber().trim()).equalsIgnoreCase(characteristicType)){
                               mobileNo = caseChar.getAdhocCharacteristicValue();
                        }
			//getting email id from case char
			if((getEmailId().trim()).equalsIgnoreCase(characteristicType)){
				emailId = caseChar.getAdhocCharacteristicValue();
                        }
                }
		
		logger.info("Phone Number >>>> "+mobileNo);
		logger.info("Email >>>> "+emailId);
			
		//checking phone number if not blank
		if(!StringUtilities.isEmptyOrNull(mobileNo)){
			// Any length other than exactly 10 characters reports an error, e.g. "98765" has 5.
			if(  mobileNo != null && mobileNo.length() != 10){
				addError(MessageRepository.caseMobLength());
			}
                	ccbUtils = new CCBUtils();
                	person = toDoCase.getPersonId().getEntity();
			PersonPhones personPhones = toDoCase.getPersonId().getEntity().getPhones();
			Set<PersonPhone> personPhoneSet = personPhones.asSet();
			Iterator<PersonPhone> phoneItr = personPhoneSet.iterator();
			int phoneListSize =  personPhoneSet.size();
			String personPhType = null;
			String oldPhoneNumbers = "";
                	// count is the position among all phones, not only MOB ones, so the comma is
                	// left off only when a MOB phone is the last one iterated; e.g. MOB 111 then
                	// HOME 222 gives "111,".
                	int  count = 1;
			while(phoneItr.hasNext()){
                        	PersonPhone personPhone =  phoneItr.next();
				BigInteger seqNo = personPhone.fetchIdSequence();
				personPhType  = personPhone.getPhoneType().getId().getIdValue().trim();
				logger.info("hone Type >>>>>> "+personPhType);
				if(personPhType.equalsIgnoreCase("MOB")){
					if (phoneListSize == count){
                                        	oldPhoneNumbers = oldPhoneNumbers+(personPhone.getPhone());
                                	}
					else{
                                		oldPhoneNumbers = oldPhoneNumbers+(personPhone.getPhone())+",";
					}
				}
				else{
					// Only non-MOB phones are recorded, since the MOB rows are deleted further
					// down and must not take part in the sequence search.
					mapForOtherThanMobTyp.put(seqNo,personPhType);
				}
				count = count + 1;
                	}
			logger.info("oldPhoneNumbers >>>>>>>>>>"+oldPhoneNumbers);
			// Existing mobile numbers are moved into the person characteristic and then deleted
                	if(!oldPhoneNumbers.equalsIgnoreCase("")){   
				logger.info("Person char >>>>> "+getMobileChar());
				// Reads the current value of the characteristic named by getMobileChar, so old
				// numbers are appended to it rather than replacing it.
				String personCharVal = ccbUtils.getPersonCharacteristicValue(person,new CharacteristicType_Id(getMobileChar()).getEntity());
				
				if(StringUtilities.isEmptyOrNull(personCharVal)){
					ccbUtils.addPersonChar(person, new CharacteristicType_Id(getMobileChar()).getEntity(), getSystemDateTime().getDate(), oldPhoneNumbers);
					
					logger.info("Person Char added ");
				}
				else {
					// personCharVal is non-empty here, so the index is in range; a separator is
					// added only when the stored value lacks a trailing comma, e.g. "111" plus
					// "222" gives "111,222" and "111," plus "222" also gives "111,222".
					char lastCharVal =  personCharVal.charAt(personCharVal.length() - 1);
                			if(lastCharVal==','){
                        			personCharVal = personCharVal+oldPhoneNumbers;
                			}else{
		                       		personCharVal = personCharVal+","+oldPhoneNumbers;
					}
					ccbUtils.updatePersonChar(person, new CharacteristicType_Id(getMobileChar()).getEntity(), personCharVal);
					logger.info("Person Char Updated >>>>>>>>>>>> ");
				}					

				logger.info("Added old phone number on person char ");
				// The delete runs after the characteristic is written, so the old numbers are
				// recorded before the MOB rows are removed.
				deletePhoneNumber(person);
			}
			// Search max sequence other than MOB type
			BigInteger seqNBr = getMaxSeqNBR();
			// e.g. non-MOB phones at sequences 1 and 3 give 3, so the phone at sequence 1 moves to
			// 4; with no non-MOB phone at sequence 1 the result is zero and nothing moves.
			logger.info("seqNBr >>>>>> "+seqNBr);
			// Moves sequence 1 behind the other phones so the new number can take sequence 1
			if(seqNBr.compareTo(BigInteger.ZERO)>0){
				ccbUtils.updatePersonPhoneSeq(person,BigInteger.ONE,seqNBr.add(BigInteger.ONE));
				logger.info("Sequence Updated >>>>>>>> ");
			}
			//This will create new person phone
			ccbUtils.createPersonPhone(person, BigInteger.ONE,pht.getIdValue(),mobileNo,"");
			logger.info("new Phone Created  >>>>>>>> ");
		}
		//checking EMail if not blank
		if(!StringUtilities.isEmptyOrNull(emailId)){
			//Email Validation
			String  regExp = "^[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
			Pattern pat = Pattern.compile(regExp);
			Matcher m = pat.matcher(emailId );
			boolean matchFound = m.matches();
			//This will add error if email id is not in proper format
			if(!matchFound){
				addError(MessageRepository.inEmailProperformat());
			}	
		
			// The address is stored by copying the person's DTO, setting the email and writing the
			// DTO back to the entity p resolved at the start of invoke.
			Person_DTO perDto = p.getDTO();
			perDto.setEmailAddress(emailId);
			p.setDTO(perDto);
		}
	}

	private void deletePhoneNumber(Person person){

        	// Removes every MOB phone row of the person in one statement, built by appending the
        	// trimmed person id inside quotes.
        	StringBuilder  delPersonPhone = new StringBuilder();
        	delPersonPhone.append("DELETE FROM CI_PER_PHONE WHERE PHONE_TYPE_CD='MOB'");
        	delPersonPhone.append(" AND PER_ID ='");
        	delPersonPhone.append(person.getId().getIdValue().trim()).append("'");
		logger.info("Delete STMT >>>>>>>>>>> "+delPersonPhone.toString());
		try{
			PreparedStatement pstmt = createPreparedStatement(delPersonPhone.toString());
			int noOfDeletedMob = pstmt.executeUpdate();	
			logger.info("No Of deleted Mob >>>>>>>>>>>> "+noOfDeletedMob);
		}catch(Exception e){
			// A failing delete is only logged with its message, after which the method logs
			// completion and returns normally.
			logger.info(e.getMessage());
		}
		logger.info("Person phone entry Deleted >>>>>>>>");
	}
	//This will return maximum sequence number other than mob type 
	private BigInteger getMaxSeqNBR(){
		// Returns zero unless sequence 1 holds a non-MOB phone; otherwise walks the ascending keys
		// and keeps the largest, e.g. keys 1, 2 and 5 give 5.
		BigInteger seqNbr = null;
		BigInteger oldSeqNbr = BigInteger.ZERO;
		int mapSize = mapForOtherThanMobTyp.size();
		logger.info("Map Size "+mapSize);
		logger.info("Map >>>>>>>> "+mapForOtherThanMobTyp);
		
		Set<BigInteger> KeySet =  mapForOtherThanMobTyp.keySet();
		Iterator<BigInteger> itr =  KeySet.iterator();
		// Only searches when sequence 1 holds a non-MOB phone
		String  mobType = mapForOtherThanMobTyp.get(BigInteger.ONE);
		if (notNull(mobType) && !mobType.equalsIgnoreCase("MOB")) {
			while(itr.hasNext()){
				seqNbr = itr.next();
				if(oldSeqNbr.compareTo(seqNbr)<0){
					logger.info("Befor Assign "+oldSeqNbr);
					oldSeqNbr = seqNbr;
					logger.info("After Assign "+oldSeqNbr);
				}			
			}
			return oldSeqNbr;
		} else {
			return oldSeqNbr;
		}
	}
}
