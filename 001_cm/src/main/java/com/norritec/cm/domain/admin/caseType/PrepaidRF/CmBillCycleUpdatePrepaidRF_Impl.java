/*
 * Validates and applies a prepaid bill-cycle change when a to-do case leaves a status. invoke
 * reads the book number, bill cycle and connection type from the case characteristics. It finds
 * the meter read route in that cycle whose BOOKNO characteristic matches, and compares the first
 * six characters of the book number with the premise's SDOFICE subdivision. updateValues then
 * writes the cycle and route to a premise service point in CI_SP and copies the bill cycle, access
 * group, book number and connection type onto the account. Errors are added without stopping, so
 * the updates are attempted even after a failed check. The fields acct, sp and subDivision carry
 * state between these steps, and setCase must come first.
 */
package com.norritec.cm.domain.admin.caseType.PrepaidRF;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * @AlgorithmComponent()
 */
public class CmBillCycleUpdatePrepaidRF_Impl extends CmBillCycleUpdatePrepaidRF_Gen implements ExitStatusValidationAlgorithmSpot {

	/**
	 * acct is set in invoke and then read by retrievePremiseCharacteristicValues and updateValues.
	 * subDivision is filled by retrievePremiseCharacteristicValues, and sp is filled by
	 * updateValues.
	 */
	ToDoCase toDoCase;
	PremiseCharacteristic premiseCharacteristic;
	String subDivision = "";
	String subDivisionDescription = "";
	/**
	 * getCharactersticValue reads BOOKNO as an adhoc value and the two codes below as predefined
	 * values.
	 */
	String charBookNo = "BOOKNO";// ChararcteristicType of Book No
	String charBillCycl = "CMBILCYC";// ChararcteristicType of Bill Cycle
	String charTypeOfConn = "TYPCON";// ChararcteristicType of Type Of Connection
	Account acct;
	ServicePoint sp;
	private static final Logger logger = LoggerFactory.getLogger(CmBillCycleUpdatePrepaidRF_Impl.class);

	/**
	 * Status setters other than setCase store nothing; the check depends only on the case.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void setPreviousCaseStatus(CaseStatus paramCaseStatus) { 
	}


	@Override
	public void setCase(ToDoCase paramToDoCase) {
		
		toDoCase = paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("Entering CmBillCycleUpdate_Impl, method invoke()");
		CharacteristicType_Id bookNo = new CharacteristicType_Id(charBookNo);
		CharacteristicType_Id typeOfCon = new CharacteristicType_Id(charTypeOfConn);
		CharacteristicType charType = bookNo.getEntity();
		String mrroute = "";
		// Each lookup returns null when the case lacks that characteristic type.
		String bkNo = getCharactersticValue(bookNo);
		String typeOfConnection = getCharactersticValue(typeOfCon);
		String divCode = "";
		CharacteristicType_Id billCyc = new CharacteristicType_Id(charBillCycl);
		
		String billCycl = getCharactersticValue(billCyc);
		MeterReadCycle_Id mtrId = new MeterReadCycle_Id(billCycl);
		MeterReadCycle mtrReadCyl =  mtrId.getEntity();
		Query mrrcQuery = null;
		
		// If building the query throws, mrrcQuery may stay null; the check below then treats it as
		// no route found.
		try {
			acct = toDoCase.getAccountId().getEntity();
			mrrcQuery = createQuery("from MeterReadRouteCharacteristic mrrc where mrrc.id.characteristicType=:bookType "
					+ " and mrrc.adhocCharacteristicValue=:charVal"
					+ " and mrrc.id.meterReadRoute.id.meterReadCycle = :billCycl");
			mrrcQuery.bindEntity("bookType", charType);
			mrrcQuery.bindStringProperty("charVal", MeterReadRouteCharacteristic.properties.adhocCharacteristicValue, bkNo);
			mrrcQuery.bindEntity("billCycl", mtrReadCyl);
			// Only the route code column is selected, which is why firstRow can be cast to String.
			mrrcQuery.addResult("serviceRoute", "mrrc.id.meterReadRoute.id.meterReadRoute");
			logger.info("Query to fetch service Route is "+mrrcQuery.toString());
			
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.error(ex.getMessage());
		}
		
		// When several routes match, the first row is taken.
		if(notNull(mrrcQuery) && mrrcQuery.listSize()>0)
		{
			mrroute = (String)mrrcQuery.firstRow();
			logger.info(" : mrroute is : "
					+ mrroute);
		}
		else{
			addError(MessageRepository.noBookNumberAvailable());//No Service Route available for given Bill Cycle & Book No
		}
		
		// Book numbers shorter than six characters leave divCode empty, so any subdivision long
		// enough to be checked will then mismatch.
		if(!isBlankOrNull(bkNo)&&bkNo.length()>=6){
			divCode = bkNo.substring(0, 6);
		}
		
		retrievePremiseCharacteristicValues(acct);
		// The first three characters and the last one are stripped before the comparison. For
		// example, "ABC123456X" becomes "123456", which matches a book number starting 123456.
		if((!isBlankOrNull(subDivision))&&subDivision.length()>3){
			subDivision=subDivision.substring(3, subDivision.length()-1);
			if(!subDivision.trim().equals(divCode)){
				addError(MessageRepository.invalidBookNoSDO());//First six digits of the Book No does not match with Sub division
			}
			
		}		
		// Runs even when errors were added above.
		updateValues(bkNo,mrroute,mtrReadCyl,typeOfConnection);
		logger.info("Exiting CmBillCycleUpdate_Impl, method invoke()");
	}
	
	private void updateValues(String bkNo,String mrroute,MeterReadCycle mtrReadCyl,String typeOfConnection){
		logger.info("Entering CmBillCycleUpdate_Impl, method updateValues");
		Iterator spIterator;
		// The premise comes from the case itself, not from the account's agreements used for the
		// subdivision.
		Premise premise = toDoCase.fetchPremise();
		if(notNull(premise))
		{
			Query spQuery = createQuery("from ServicePoint sp where sp.premise=:premise");
			spQuery.bindEntity("premise", premise);

			 spIterator = spQuery.list().iterator();
			// sp ends up as the last service point returned. With none, it keeps its earlier
			// value, which is null on a new instance.
			while(spIterator.hasNext()){
				
				sp =(ServicePoint)spIterator.next();
				
			}
		}
		else{
			addError(MessageRepository.premiseRequired());//Premise is Required
		}
		if(notNull(sp))
		{
			logger.info("CI_SP Update Started");
			// Only the single CI_SP row of the chosen service point gets the new cycle and route
			// codes.
			PreparedStatement stmt = createPreparedStatement("update CI_SP set MR_CYC_CD = :mr_cyc_cd , MR_RTE_CD = :mr_rte_cd where SP_ID =:sp_id");
			stmt.bindId("sp_id", sp.getId());
			stmt.bindId("mr_cyc_cd", mtrReadCyl.getId());
			stmt.bindString("mr_rte_cd", mrroute, "mr_rte_cd");
			int stmtReturn = stmt.executeUpdate();
			stmt.close();
			logger.info("CI_SP Update Ended - updated rows " + stmtReturn);
		}
		
		try {
			// Each DTO is read, changed and written back with setDTO. The bill cycle comes from
			// the meter read cycle, and the book number is reused as the access group id.
			Account_DTO acctDto = acct.getDTO();
			acctDto.setBillCycleId(new BillCycle_Id(mtrReadCyl.getBillCycle().getId().getIdValue()));
			acctDto.setAccessGroupId(new AccessGroup_Id(bkNo));
			toDoCase.getAccountId().getEntity().setDTO(acctDto);
			AccountCharacteristic_DTO accountCharacteristic_DTO = null;
			AccountCharacteristics accChars=null;
			CCBUtils ccbUtil = new CCBUtils();
			accChars = acct.getCharacteristics();
			for(AccountCharacteristic accChar:accChars){
				if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charBookNo)){
					// BOOKNO is overwritten only when CCBUtils.isBookNoValid accepts the number.
					// TYPCON below is always set as a predefined value.
					if(ccbUtil.isBookNoValid(acct, bkNo)){
						accountCharacteristic_DTO = accChar.getDTO();
						accountCharacteristic_DTO.setAdhocCharacteristicValue(bkNo);
						accChar.setDTO(accountCharacteristic_DTO);
					}
				}
				else if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charTypeOfConn)){
					accountCharacteristic_DTO = accChar.getDTO();
					accountCharacteristic_DTO.setCharacteristicValue(typeOfConnection);
					accChar.setDTO(accountCharacteristic_DTO);
				}
			}
		} catch (Exception ex) {
			addError(MessageRepository.notAbleToUpdate());//Not able to Update values
			ex.printStackTrace();
		}
		logger.info("Exiting CmBillCycleUpdate_Impl, method updateValues");
	}
	
	
	/**
	 * Returns the value of the first case characteristic of the given type: the adhoc value for
	 * BOOKNO, the trimmed predefined value for CMBILCYC or TYPCON. Any other type, or a missing
	 * one, gives null, and an exception is printed and returns whatever was found before it.
	 */
	private String getCharactersticValue(CharacteristicType_Id charType)
	{
		String charValue = null;
		try {
			for (Iterator<CaseCharacteristic> charIterator = toDoCase.getCharacteristics().iterator(); charIterator.hasNext();) {
				CaseCharacteristic caseCharacterstic = charIterator.next();
				String caseChar = caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().trim();
				if (caseChar.equals(charType.getIdValue().toString().trim())) {
					if(caseChar.equals(charBookNo)){
						charValue = caseCharacterstic.getAdhocCharacteristicValue();
						break;
					}
					else if(caseChar.equals(charBillCycl)||caseChar.equals(charTypeOfConn)){
						charValue = caseCharacterstic.getCharacteristicValue().toString().trim();
						break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return charValue;
	}
	
	/**
	 * Visits every service point of every account agreement whose service type is "E". Each
	 * SDOFICE premise characteristic found overwrites subDivision with its first foreign-key
	 * value, so the last one visited wins. Exceptions are logged and leave any value already set.
	 */
	private void retrievePremiseCharacteristicValues(Account account) {
		
		ServicePoint servicePoint = null;
		Premise premise = null;
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:account ");
		saQuery.bindEntity("account", account);
		List<ServiceAgreement> saList = saQuery.list();
		try {
			for (ServiceAgreement agreement : saList) {
				if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {
					Set saspSet = agreement.getServicePoints().asSet();
					Iterator saspIterator = saspSet.iterator();
					while(saspIterator.hasNext()){
						ServiceAgreementServicePoint serviceAgreementServicePoint =(ServiceAgreementServicePoint)saspIterator.next();
						servicePoint = serviceAgreementServicePoint.getServicePoint();
						if (notNull(servicePoint)) {					
							premise = servicePoint.getPremise();
							if (notNull(premise)) {
								Set premCharSet = premise.getCharacteristics().asSet();
								Iterator premCharIterator = premCharSet.iterator();
								while(premCharIterator.hasNext()){
									premiseCharacteristic=(PremiseCharacteristic)premCharIterator.next();
									if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
										subDivision=premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
										Set subDivSet = premiseCharacteristic.fetchIdCharacteristicType().getValues().asSet();
										Iterator subDivIterator = subDivSet.iterator();
										while(subDivIterator.hasNext()){
											CharacteristicValue subDivCharacteristicValue = (CharacteristicValue)subDivIterator.next();
											subDivisionDescription=subDivCharacteristicValue.fetchLanguageDescription().trim();
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			logger.error(ex);
		}
	}

}
