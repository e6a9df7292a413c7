/*
 * Decides whether a service agreement has broken its off-season benefit, based on one register
 * reading, and records the result as agreement characteristics. read takes the agreement id,
 * reading and read date from the input header. getSAOffSeasonBenfitialValue then fills the shared
 * off-season start and end dates and the violation count, and returns the benefit flag. Inside the
 * window, getContractDemand turns the sanctioned loads into a KVA figure; a reading above a
 * quarter of it adds a violation, and a reading that is not removes that date's records. After the
 * window, the benefit is set to "N". read then hands over to the inherited query handling.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmOffSeasonalViolation extends CmOffSeasonalViolation_Gen {
	
	Logger logger =LoggerFactory.getLogger(CmOffSeasonalViolation.class);
	DataElement root = new DataElement();
	
	String saId=null;
	/**
	 * Benefit flag, replaced in read by the value taken from the "SEBENEFT" characteristic, or "N"
	 * when the agreement has none.
	 */
	String offSeasonal="N";
	BigDecimal regValue;
	/**
	 * Starts at 0 and is replaced by the "SEAVIOLN" characteristic value during the characteristic
	 * scan; read increments it when a new violation is found.
	 */
	int benfitViolationCount=0;
	BigDecimal contractDemand;
	/**
	 * Both window dates stay null unless the matching "OFSEASTA" / "OFSEAEND" characteristic is
	 * found, and read then makes no characteristic changes.
	 */
	Date OffSeasonStDate;
	Date OffSeasonEndDate;
	Date ReadDate;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// The header field keys come from CmOffSeasonalViolation_Gen.STRUCTURE.HEADER.
		saId=getInputHeader().get(STRUCTURE.HEADER.SA_ID);
		regValue=getInputHeader().get(STRUCTURE.HEADER.REG_READING);
		ReadDate=getInputHeader().get(STRUCTURE.HEADER.READ_DTTM).getDate();

		ServiceAgreement_Id serviceAgrementId =new ServiceAgreement_Id(saId.trim());
		logger.info(new StringBuilder("SA going to check OffSeasonal Violation:").append(serviceAgrementId).toString());
		logger.info(new StringBuilder("Register Read::").append(regValue).toString());
		logger.info(new StringBuilder("Reagister Read Date:").append(ReadDate).toString());
		// Must run before the date checks below, because it is what sets OffSeasonStDate,
		// OffSeasonEndDate and benfitViolationCount.
		offSeasonal =getSAOffSeasonBenfitialValue(serviceAgrementId); //getting the SA OffSeasonBenfit Char Value
		
		ServiceAgreement serviceAgreement = serviceAgrementId.getEntity();
		Account account =serviceAgreement.getAccount();
		
	  // With either window date missing, every branch is skipped and only super.read runs.
	  if(!(OffSeasonStDate==null || OffSeasonEndDate==null)) { // checking SA as OffSeason Char StartDate & EndDate are defiend
		// Both ends are inclusive, so a reading dated on the start or end date counts as in-season
		// for the violation check.
		if(ReadDate.isSameOrAfter(OffSeasonStDate) && ReadDate.isSameOrBefore(OffSeasonEndDate)) { //Checking the Meter Read dt between the OffSeason period	
			contractDemand=getContractDemand(serviceAgrementId); // getting the Contract Demand val in KVA
			logger.info(serviceAgrementId + "maximum Contract Demand In KVA:"+contractDemand);
			// The threshold is a quarter of the contract demand; for a demand of 40 KVA it is 10.
			BigDecimal multiplyFactor= new BigDecimal(0.25);
			
			
			// The characteristic id includes the read date, so this looks only for a violation
			// already recorded for this exact reading date. That keeps a repeated run for the same
			// date from counting twice.
			ServiceAgreementCharacteristic_Id serviceAgColId= new ServiceAgreementCharacteristic_Id(serviceAgrementId,new CharacteristicType_Id("SEAVIOLN"),ReadDate);	
			ServiceAgreementCharacteristic saChar=serviceAgColId.getEntity();
			
			// intValue truncates the difference, so the reading must exceed the threshold by at
			// least 1. With a threshold of 7.78, a reading of 8 gives 0.22 → 0 (no violation), and
			// 9 gives 1.22 → 1 (violation).
			if(saChar==null					&&
					regValue.subtract((contractDemand.multiply(multiplyFactor))).intValue()>0 && offSeasonal.equalsIgnoreCase("Y")) {	
				// Post-increment compares the old count. A stored count of 0, 1 or 2 writes a new
				// "SEAVIOLN" record holding count+1. A stored count of 3 writes nothing but still
				// becomes 4.
				if(benfitViolationCount++<=2) { 
					 ServiceAgreementCharacteristic_DTO sacharDTO = new ServiceAgreementCharacteristic_DTO();
					 sacharDTO.setId((EntityId) new ServiceAgreementCharacteristic_Id(serviceAgrementId ,new CharacteristicType_Id("SEAVIOLN"),ReadDate));
					 sacharDTO.setCharacteristicValue(new StringBuilder().append(benfitViolationCount).toString());
					 sacharDTO.newEntity();
					 logger.info(new StringBuilder(saId).append("OffSeason Violation Count:").append(sacharDTO.getCharacteristicValue()).toString());
				}
				// Uses the incremented count. A stored count of 1 becomes 2 above, so the benefit
				// is switched off on the same reading that records the second violation.
				if(benfitViolationCount>=2) {
					
					 ServiceAgreementCharacteristic_DTO sacharDTO = new ServiceAgreementCharacteristic_DTO();
					 sacharDTO.setId((EntityId) new ServiceAgreementCharacteristic_Id(serviceAgrementId ,new CharacteristicType_Id("SEBENEFT"),ReadDate));
					 sacharDTO.setCharacteristicValue("N");	
					 sacharDTO.newEntity();
					 logger.info(new StringBuilder(saId).append("OffSeason Violation Count more than 2 so Season Benfit Not Applicable").toString());
				}			
			}
			//remmoving the Violn Count char if the Register val is not greater than defined sac
			if(saChar!=null && 
					regValue.subtract((contractDemand.multiply(multiplyFactor))).intValue()<=0) {
				// Runs only when a violation was recorded for this date and the reading is now at
				// or below the threshold. It removes that date's violation record, and below, that
				// date's "SEBENEFT" record if one exists.
				serviceAgrementId.getEntity().getCharacteristics().remove(new ServiceAgreementCharacteristic_Id(serviceAgrementId ,new CharacteristicType_Id("SEAVIOLN"),ReadDate)); // removing the violation count char
				
				ServiceAgreementCharacteristic_Id serviceAgColIdV= new ServiceAgreementCharacteristic_Id(serviceAgrementId,new CharacteristicType_Id("SEBENEFT"),ReadDate);	
				ServiceAgreementCharacteristic saCharV=serviceAgColIdV.getEntity();
				if(saCharV!=null) {
				serviceAgrementId.getEntity().getCharacteristics().remove(new ServiceAgreementCharacteristic_Id(serviceAgrementId ,new CharacteristicType_Id("SEBENEFT"),ReadDate));
				}
			}
		}
		else if (ReadDate.isAfter(OffSeasonEndDate) && offSeasonal.equals("Y")) { //If SA has OffSeason End Period and Char is Y update the Char as "N"
			
			 // Reached when the read date is after the window and the flag is exactly "Y". A
			 // "SEBENEFT" = "N" record is added, effective on the read date.
			 ServiceAgreementCharacteristic_DTO sacharDTO = new ServiceAgreementCharacteristic_DTO();
			 sacharDTO.setId((EntityId) new ServiceAgreementCharacteristic_Id(serviceAgrementId ,new CharacteristicType_Id("SEBENEFT"),ReadDate));
			 sacharDTO.setCharacteristicValue("N");
			 sacharDTO.newEntity();
			 logger.info(new StringBuilder("At Present  Seasonal Benfit not Applicable for:").append(saId).toString());
		}
		else if (ReadDate.isBefore(OffSeasonStDate)) {			
			//nothing to do while the Read Date is before the OffSeason StartDate
		}
	}
	// Whatever the characteristic outcome, the response comes from the inherited read.
	return super.read(pageHeader);
}
	
	  /**
	   * Scans every agreement characteristic once and acts only on four types, matched after
	   * trimming. For each type the first entry met is taken. A later entry is taken when its
	   * effective date is after that of the entry handled before it. The tracked effective date is
	   * updated on every matching entry.
	   */
	  private String getSAOffSeasonBenfitialValue(ServiceAgreement_Id serviceAgrementId) {
	
	  String offSeasonal="N";
	  Date benfitEffDt=null;
	  Date countEffDt=null;
	  Date offSeasonStEffDt=null;
	  Date offSeasonEndEffDt=null;
	  
	  Iterator saCharIter =
				  serviceAgrementId.getEntity().getCharacteristics().
				  asSet().iterator();
	  
	  while(saCharIter.hasNext()) { 
	  ServiceAgreementCharacteristic saChar =(ServiceAgreementCharacteristic)  saCharIter.next();
	  logger.info(new StringBuilder("saCharacteristic:").append(saChar).toString());
																										 
	   if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
			   equals("SEBENEFT")) {	
		   	// The benefit value is trimmed before being returned, so read compares "Y" without
		   	// surrounding spaces.
		   	offSeasonal= getLatestCharValue(saChar,benfitEffDt).trim(); // getting the latest Season Benefit Char Value
		   	benfitEffDt=saChar.fetchIdEffectiveDate();
	   }
  
	  if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
			   equals("SEAVIOLN")) {	
		  	// The value must be a whole number; Integer.parseInt throws NumberFormatException
		  	// otherwise.
		  	benfitViolationCount=Integer.parseInt(getLatestCharValue(saChar,countEffDt).trim());
		  	countEffDt=saChar.fetchIdEffectiveDate();
	   }
	   
	   if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
			   equals("OFSEAEND")) {	
		   	String s= getLatestCharValue(saChar,offSeasonEndEffDt).trim(); // getting the latest OffSeason End Date Char Value
		   	offSeasonEndEffDt=saChar.fetchIdEffectiveDate();
	   	// The date text is split on "-" and its three parts are passed in reverse order, third
	   	// part first. A part that is not numeric makes BigInteger throw NumberFormatException, and
	   	// fewer than three parts throws ArrayIndexOutOfBoundsException.
	   	String[] dt=s.split("-");
	   	OffSeasonEndDate =new Date(new BigInteger(dt[2]).intValue(),new BigInteger(dt[1]).intValue(), new BigInteger(dt[0]).intValue());
	   	
	   }
	   if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
			   equals("OFSEASTA")) {	
		   	String s= getLatestCharValue(saChar,offSeasonStEffDt).trim(); // getting the latest OffSeason Start Date Char Value
		   	offSeasonStEffDt=saChar.fetchIdEffectiveDate();
	   	String[] dt=s.split("-");
	   	OffSeasonStDate = new Date(new BigInteger(dt[2]).intValue(),new BigInteger(dt[1]).intValue(), new BigInteger(dt[0]).intValue());
	   }
	   	
  }
	 
	  return offSeasonal;
  }
	  
/**
 * Sums the sanctioned loads in KW and converts the total to KVA. BHP quantities are multiplied by
 * 0.7457 and KVA quantities by 0.90, KW quantities are used as they are, and the sum is divided by
 * 0.9. Worked example: 10 KW plus 20 KVA gives 10 + 18 = 28 KW, and 28 / 0.9 ≈ 31.1 KVA. A type
 * the agreement lacks adds 0.
 */
private BigDecimal getContractDemand(ServiceAgreement_Id serviceAgrementId) {

	  BigDecimal contractLoad =new BigDecimal(0);
	  BigDecimal sLoadInBHP2KW =new BigDecimal(0);
	  BigDecimal sLoadInKVA2KW =new BigDecimal(0);
	  BigDecimal sLoadInKW =new BigDecimal(0);
	  BigDecimal factor =new BigDecimal(0);
	  Date bhpEffDt=null;
	  Date kvaEffDt=null;
	  Date kwEffDt=null;
	 
	  // Each quantity type keeps its own tracked effective date, and each later entry of a type
	  // replaces that type's load with whatever getLatestSactionLoad returns.
	  Iterator conIter =serviceAgrementId.getEntity().getContractQuantities().asSet().iterator();
		while(conIter.hasNext()) {
			ServiceAgreementContractQuantity contractQuantity =(ServiceAgreementContractQuantity)  conIter.next();
			logger.info(contractQuantity);
			logger.info(new StringBuilder("Contract Quantity Type description:").append(contractQuantity.
					 fetchIdContractQuantityType().fetchLanguageDescription()).toString());
			logger.info(new StringBuilder("Contract Quantity Value:").append(contractQuantity.getContractQuantity()).toString());
			//getting the SA Contract Demand Value in BHP
			if(contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().
					   equals("SANCBHP")) {	
				factor =new BigDecimal(0.7457);				
				sLoadInBHP2KW=getLatestSactionLoad(contractQuantity,bhpEffDt).multiply(factor);
				bhpEffDt=contractQuantity.fetchIdEffectiveDate();
				logger.info(new StringBuilder(saId).append(" - BHP Sanction Load in KW:").append(sLoadInBHP2KW.floatValue()).append("-EFFDT:").append(bhpEffDt).toString());
			   }
			//getting the SA Contract Demand Value in KVA
			if(contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().
					   equals("SANCKVA")) {	
				factor =new BigDecimal(0.90);
				sLoadInKVA2KW= getLatestSactionLoad(contractQuantity,kvaEffDt).multiply(factor);
				kvaEffDt=contractQuantity.fetchIdEffectiveDate();
				logger.info(new StringBuilder(saId).append(" - KVA Sanction Load in KW:").append(sLoadInKVA2KW.floatValue()).append("EFFDT:").append(kvaEffDt).toString());
			   }
			//getting the SA Contract Demand Value in KW
			if(contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().
					   equals("SANCKW")) {	
				
				sLoadInKW=getLatestSactionLoad(contractQuantity,kwEffDt);
				kwEffDt=contractQuantity.fetchIdEffectiveDate();
				logger.info(new StringBuilder(saId).append(" - KW Sanction Load:").append(sLoadInKW.floatValue()).append("EFFDT:").append(kwEffDt).toString());
			   }
		}
		// The three converted loads are added only after the loop, so the order in which
		// quantities come from the set does not matter to the sum.
		contractLoad=sLoadInKW.add(sLoadInKVA2KW).add(sLoadInBHP2KW);  //adding the sanctionLoad KW, KVA 2 KW and BHP 2 KW
		logger.info(new StringBuilder(saId).append(" - Contract Load In KW:").append(contractLoad).toString());
		factor =new BigDecimal(0.9);
		contractLoad=contractLoad.divide(factor);
		logger.info(new StringBuilder(saId).append(" - Contract Load In KVA:").append(contractLoad).toString());
		
		return contractLoad;
	}
	  
  /**
   * Returns the ad hoc value for the off-season date types and the trimmed characteristic value
   * for all other types. It returns a value when effDt is null (first entry of its type) or when
   * this entry's effective date is after effDt; otherwise it returns null.
   */
  private String getLatestCharValue(ServiceAgreementCharacteristic saChar, Date effDt) {
	   String charValue=null;
	   if(effDt==null){
		   if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
				 .equals("OFSEASTA") || 
				 saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
				 equals("OFSEAEND")) {
			   charValue=saChar.getAdhocCharacteristicValue();
		   }
		   else {
			   charValue=saChar.getCharacteristicValue().trim();
		   }
	   }
	   else {
		   // isAfter is strict, so an entry with the same effective date as the one already
		   // handled gives null.
		   if(saChar.fetchIdEffectiveDate().isAfter(effDt)) {
		   		if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					 .equals("OFSEASTA") || 
					 saChar.fetchIdCharacteristicType().getId().getIdValue().trim().
					 equals("OFSEAEND")) {
			   	
				   	charValue=saChar.getAdhocCharacteristicValue();
		   		}
		   		else {
					charValue=saChar.getCharacteristicValue().trim();
		   		}
		   }
	   }
	return charValue;  
  }
  
  /**
   * Returns the contract quantity when effDt is null or when this entry is dated after effDt.
   * Otherwise it returns zero, which the caller stores as that type's load.
   */
  private BigDecimal getLatestSactionLoad(ServiceAgreementContractQuantity cload,Date effDt) {
	  BigDecimal load=new BigDecimal(0);
	   
	  if(effDt==null){
		  load=cload.getContractQuantity();
	  }
	  else {
		  if(cload.fetchIdEffectiveDate().isAfter(effDt)) {
			  load=cload.getContractQuantity();
		  }
		 
	  }
	  return load;
	  }


/**
 * Replaces the account's off-season bill message with msg. At most one existing message with code
 * "OSBF", "OSBA" or "OSBE" is removed, then a new message for msg is created on the account.
 */
private void setAccBillMsg(Account account, String msg) {

	
	Set msgSet=account.getMessages().asSet();
	Iterator msgIter= msgSet.iterator();
	while(msgIter.hasNext()) {
		AccountMessage accMsg =(AccountMessage) msgIter.next();
		String billMsg=accMsg.fetchIdBillMessage().getId().getIdValue().trim();
		if(billMsg.equals("OSBF") ||
				billMsg.equals("OSBA") ||
				billMsg.equals("OSBE")) {
			//removing the existing OffSeason account MSG
			msgSet.remove(accMsg);
			// Leaving the loop right after removing from the set keeps the iterator from being
			// advanced over a modified set, which would throw ConcurrentModificationException.
			break;
		}
	}
	//adding the appropriate Bill Message to Account
	AccountMessage_Id acctMsgId= new AccountMessage_Id(new BillMessageType_Id(msg),account.getId());
	AccountMessage_DTO acctMsg_DTO = new AccountMessage_DTO();
	acctMsg_DTO.setId((EntityId) acctMsgId);
	//to make the message temporary
	acctMsg_DTO.setBillMessageType(BillMessageTypeLookup.constants.TEMPORARY);
	// The bill message type is set to the temporary lookup value before the entity is created.
	acctMsg_DTO.newEntity();
	
}


}
