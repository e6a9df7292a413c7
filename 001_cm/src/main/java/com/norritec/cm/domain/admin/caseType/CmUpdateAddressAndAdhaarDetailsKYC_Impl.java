/*
 * Applies KYC details held as adhoc characteristics on a case: ADD1, ADD2, ADHAAR, MOBNOKYC and
 * EMAILID. invoke validates the Aadhaar and mobile values, then copies non-blank addresses onto
 * the premise, and addresses and email onto the person. When a new mobile differs from the current
 * one, it archives the old MOB numbers in the MOBILE_O person characteristic and deletes them
 * through delPhoneNumber. It then creates the new number at sequence 1, using getMaxSeqNbr to move
 * other phones aside. Finally it creates or updates the person's UID CARD id. invoke's phone loop
 * fills mapForOtherThanMobTyp before getMaxSeqNbr reads it, and setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.common.CommonUtils;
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

public class CmUpdateAddressAndAdhaarDetailsKYC_Impl extends CmUpdateAddressAndAdhaarDetailsKYC_Gen implements EnterStatusAlgorithmSpot  {

	ToDoCase todocase;
	/**
	 * Maps phone sequence to phone type for each non-MOB phone seen by invoke. Being a TreeMap,
	 * its keys iterate in ascending order.
	 */
	Map<BigInteger, String> mapForOtherThanMobTyp = new TreeMap<BigInteger, String>();
	private static final Logger logger = LoggerFactory.getLogger(CmUpdateAddressAndAdhaarDetailsKYC_Impl.class);
	CCBUtils ccbUtils =new CCBUtils();
	/**
	 * Phone type given to the newly created mobile number.
	 */
	PhoneType_Id pht=new PhoneType_Id("MOB");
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

	@Override
	public void setCase(ToDoCase toDoCase) {
		
		this.todocase=toDoCase; 
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
		
	}
	@Override
	public void invoke() {
		
		CharacteristicType_Id address1=new CharacteristicType_Id("ADD1");
		String addressValue1=ccbUtils.getAdhocCharactersticValue(address1,todocase);
		
		CharacteristicType_Id address2=new CharacteristicType_Id("ADD2");
		String addressValue2=ccbUtils.getAdhocCharactersticValue(address2,todocase);
		
		CharacteristicType_Id aadharNo=new CharacteristicType_Id("ADHAAR");
		String aadharNoValue=ccbUtils.getAdhocCharactersticValue(aadharNo,todocase);
		
		CharacteristicType_Id mobileNoChar=new CharacteristicType_Id("MOBNOKYC");
		String mobileNo =ccbUtils.getAdhocCharactersticValue(mobileNoChar,todocase);
		
		CharacteristicType_Id emailIdChar=new CharacteristicType_Id("EMAILID");
		String emailId=ccbUtils.getAdhocCharactersticValue(emailIdChar,todocase);
		
		
		// Aadhaar validation
		if(!isBlankOrNull(aadharNoValue)) {
			// The value must be all digits and exactly 12 characters; for example, "12345" fails
			// on length and adds the invalid-Aadhaar error.
			if(!(CommonUtils.isInteger(aadharNoValue)) || !(aadharNoValue.length()==12)) {
				addError(MessageRepository.invalidAdharNo());
			}
		}
		// Mobile number validation
		if(!isBlankOrNull(mobileNo)) {
			// The same rule with a length of 10; for example, "98765432100" has 11 digits and is
			// rejected.
			if(!(CommonUtils.isInteger(mobileNo)) || !(mobileNo.length()==10)) {
				addError(MessageRepository.caseMobLength());
			}
		}
		
		// Update Premise Address //
		Premise_DTO premise_DTO=todocase.fetchPremise().getDTO();
		if(!isBlankOrNull(addressValue1)) {
			premise_DTO.setAddress1(addressValue1);
		}
		if(!isBlankOrNull(addressValue2)) {
			premise_DTO.setAddress2(addressValue2);
		}
		todocase.fetchPremise().setDTO(premise_DTO);
		
		
		// Update Person Address and email ID //
		
		Person person=todocase.getPersonId().getEntity();
		Person_DTO peron_DTO=person.getDTO();
		
		if(!isBlankOrNull(addressValue1)) {
			peron_DTO.setAddress1(addressValue1);
		}
		if(!isBlankOrNull(addressValue2)) {
			peron_DTO.setAddress2(addressValue2);
		}
		// Email goes only to the person, not the premise.
		if(!isBlankOrNull(emailId)) {
			peron_DTO.setEmailAddress(emailId);
		}
		
		todocase.fetchPerson().setDTO(peron_DTO);	
			
			if(!isBlankOrNull(mobileNo)) {
				
				/* Move old mobile number and update in PERSON_CHAR -> MOBILE_O Char*/
				
				PersonPhones personPhones=todocase.getPersonId().getEntity().getPhones();
				// getting set from collection//
				Set<PersonPhone> personPhoneSet=personPhones.asSet();
				Iterator<PersonPhone> phoneItr=personPhoneSet.iterator();
				
				// count starts at 1 and rises after every phone, so only a MOB phone that is last
				// in the set gets no trailing comma. For example, phones 111 (MOB) and 222 (MOB)
				// give "111,222", and count ends at 3.
				int phoneListSize=personPhoneSet.size();	
				int flag=0;
				int count=1;
				
				String oldPhoneNumbers="";
				
				while(phoneItr.hasNext()) {
					PersonPhone personPhone=phoneItr.next();
					BigInteger seqNo=personPhone.fetchIdSequence();
					
					String personPhType=personPhone.getPhoneType().getId().getIdValue().trim();
					logger.info("hone Type >>>>>> "+personPhType);
					if(personPhType.equalsIgnoreCase("MOB")) {
						if(phoneListSize==count) {
							oldPhoneNumbers=oldPhoneNumbers+personPhone.getPhone();
						}
						else {
							oldPhoneNumbers=oldPhoneNumbers+personPhone.getPhone()+",";
						}
					}
					else {
						mapForOtherThanMobTyp.put(seqNo, personPhType);
					}
					count=count+1;
				}
				logger.info("oldPhoneNumbers >>>>>>>>>>"+oldPhoneNumbers);
				
				if(phoneListSize==(count)) {
						if(oldPhoneNumbers.equalsIgnoreCase(mobileNo)) {
							flag=1;
							logger.info("##############New Phone and Old Phone are Same!!! ###########");
						}
				}
						
				else {
					// Only the first collected MOB number decides whether the mobile is unchanged.
					// For example, old "111,222" with new "111" sets flag to 1, and no phone
					// changes follow.
					List<String> oldNumList=new ArrayList<String>(Arrays.asList(oldPhoneNumbers.split(",")));
					
					if((oldNumList.get(0)).trim().equalsIgnoreCase(mobileNo)) {
						flag=1;
						logger.info("##############New Phone and Old Phone are Same!!! ###########");
					}
				}
				
				// flag 0 means the supplied mobile differs from the current one.
				if(flag==0) {
					
					// Update Person Char with Old Phone Number then delete //
					
					if(!oldPhoneNumbers.equalsIgnoreCase("")) {
						String personCharVal=ccbUtils.getPersonCharacteristicValue(person,new CharacteristicType_Id("MOBILE_O").getEntity());
						// An empty existing MOBILE_O value gets a new characteristic; otherwise
						// the old numbers are appended. For example, "555" becomes "555,111",
						// while "555," becomes "555,111" without a doubled comma.
						if(notNull(personCharVal) && personCharVal.equalsIgnoreCase("")){
							ccbUtils.addPersonChar(person,new CharacteristicType_Id("MOBILE_O").getEntity(), getSystemDateTime().getDate(),oldPhoneNumbers);
							logger.info("Person Char added ");
						}
						else {
							char lastCharVal=personCharVal.charAt(personCharVal.length()-1);
							if(lastCharVal==','){
								personCharVal=personCharVal+oldPhoneNumbers;
							}
							else{
								personCharVal=personCharVal+","+oldPhoneNumbers;
							}
							ccbUtils.updatePersonChar(person,new CharacteristicType_Id("MOBILE_O").getEntity(), personCharVal);
							logger.info("Person Char Updated >>>>>>>>>>>> ");
						}
						logger.info("Added old phone number on person char ");
						
						// Runs after archiving, so the old numbers are saved before every MOB row
						// of the person is removed.
						delPhoneNumber(person);
					}
					
					// Shift the other phones up so the new mobile number takes sequence 1
					BigInteger seqNBr=getMaxSeqNbr();
					logger.info("seqNBr >>>>>> "+seqNBr);
					
					// Called only when getMaxSeqNbr finds a non-MOB phone at sequence 1. It passes
					// 1 and one past the highest such sequence; for example, keys {1,3} pass 1 and
					// 4.
					if((seqNBr.compareTo(BigInteger.ZERO))>0) {
						ccbUtils.updatePersonPhoneSeq(person, BigInteger.ONE, seqNBr.add(BigInteger.ONE));
						logger.info("Sequence Updated >>>>>>>> ");
					}
					ccbUtils.createPersonPhone(person, BigInteger.ONE, pht.getIdValue(), mobileNo,"");
					logger.info("new Phone Created  >>>>>>>> ");
				}
			}
		
			// Update Person Id //
			PersonId_DTO personId_DTO=null;
			// The id update runs whether or not a mobile number was supplied.
			Person_Id person_id=todocase.fetchPerson().getId();
			
			if(!isBlankOrNull(aadharNoValue)) {
				IdType_Id aadharId=new IdType_Id("UID CARD");
				PersonId_Id personId=new PersonId_Id(person_id,aadharId);
			
				// An existing UID CARD id has its number replaced; otherwise a new person id is
				// created with the Aadhaar value.
				if(personId.getEntity()!=null) {
					personId_DTO=personId.getEntity().getDTO();
					personId_DTO.setPersonIdNumber(aadharNoValue);
					personId.getEntity().setDTO(personId_DTO);
				}
				else {
					personId_DTO=new PersonId_DTO();
					personId_DTO.setId(personId);
					personId_DTO.setPersonIdNumber(aadharNoValue);
					personId_DTO.newEntity();
				}
			}		
	}

	/**
	 * Deletes every MOB phone row of the person in one SQL statement. Any exception is only
	 * logged, so invoke carries on and the closing log line prints either way.
	 */
	private void delPhoneNumber(Person person){
		StringBuilder  delPersonPhone=new StringBuilder();
		
		delPersonPhone.append("DELETE FROM CI_PER_PHONE WHERE PHONE_TYPE_CD='MOB' AND PER_ID =:perId");
		logger.info("Delete STMT >>>>>>>>>>> "+ delPersonPhone.toString());
		try {
			PreparedStatement pstmt =createPreparedStatement(delPersonPhone.toString());
			pstmt.bindId("perId", person.getId());
			int noOfDeletedMob=pstmt.executeUpdate();
			logger.info("No Of deleted Mob >>>>>>>>>>>> "+noOfDeletedMob);
		}
		catch(Exception e) {
			logger.info(e.getMessage());
		}
		
		logger.info("Person phone entry Deleted >>>>>>>>");
		
	}
	/**
	 * Returns the largest key in mapForOtherThanMobTyp, but only when sequence 1 holds a non-MOB
	 * type; otherwise it returns zero. For example, {1:HOME, 3:WORK} gives 3, while {2:HOME} gives
	 * 0 because sequence 1 is absent.
	 */
	private BigInteger getMaxSeqNbr(){
		
		BigInteger seqNbr=null;
		BigInteger oldSeqNbr=BigInteger.ZERO;
		
		int mapSize=mapForOtherThanMobTyp.size();
		logger.info("Map Size "+ mapSize);
		
		logger.info("Map >>>>>>>> "+ mapForOtherThanMobTyp);
		
		Set<BigInteger> KeySet=mapForOtherThanMobTyp.keySet();
		Iterator<BigInteger> itr=KeySet.iterator();
		
		String mobType=mapForOtherThanMobTyp.get(BigInteger.ONE);
		if(notNull(mobType))
		{
			if(!(mobType.equalsIgnoreCase("MOB"))){
				while(itr.hasNext()){
				
				seqNbr=itr.next();
					if(oldSeqNbr.compareTo(seqNbr)<0)
					{
						logger.info("Befor Assign "+ oldSeqNbr);
						oldSeqNbr=seqNbr;
						logger.info("After Assign "+ oldSeqNbr);
					}
			}
		}
		}
		return oldSeqNbr;
		
	}

	
}
