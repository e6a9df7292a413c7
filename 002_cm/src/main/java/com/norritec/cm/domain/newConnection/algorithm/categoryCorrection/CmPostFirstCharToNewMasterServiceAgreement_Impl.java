package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Algo to post the first characteristics added to the Case to the new master SA
 * 
 */
public class CmPostFirstCharToNewMasterServiceAgreement_Impl extends CmPostFirstCharToNewMasterServiceAgreement_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Shared by all instances; invoke and its helpers log through it, mostly with the system time
	 * appended, which lets the duration of each step be read from the log.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmPostFirstCharToNewMasterServiceAgreement_Impl.class);

	/**
	 * Set by setCase and read in invoke for the account, the premise and the case characteristic
	 * values; invoke fails with a NullPointerException if setCase was not called first.
	 */
	ToDoCase toDoCase = null;

	public CmPostFirstCharToNewMasterServiceAgreement_Impl() {
		super();

	}

	/**
	 * Always returns null; invoke never sets a next status, transition condition or
	 * auto-transition flag.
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

	@Override
	public void setCase(ToDoCase todoCase) {

		this.toDoCase = todoCase;

	}

	/**
	 * The original status is ignored; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		logger.info("********************************************** Start of Invoke of CmPostFirstCharToNewMasterServiceAgreement_Impl");

		// get the new master service agreement
		ServiceAgreement_Id newsSAId = null;
		ServiceAgreement masteroldSA = null;

		// get all characteristics of CD and Load Factor and Meter Volt values
		String charValMtrVolt = null;
		String charValVoltage = null;
		String charLoad = null;
		String charContractDemand = null;
		String charfcsaType = null;

		ServiceAgreement_Id fcSaId = null;
		PreparedStatement preparedStatement = null;

		// The account comes from the case; every SA query below is scoped to it, including the sub
		// SA copy and the fixed charge SA search.
		Account oldAcct = toDoCase.getAccountId().getEntity();

		//obtain the new service   agreement 

		StringBuilder strQuery = new StringBuilder();
		// Selects the account's SAs whose type has service type E, is not a sub SA type, and whose
		// status is pending start; the join on the SA type is what makes the type filters
		// possible.
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery
		.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");             
		strQuery.append(" and saTyp.isSubServiceAgreement ='N'  ");    
		strQuery.append(" and sa.status =:saStatus ");

		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		logger.info( "********************************************** SA Query "+ saQuery);

		saQuery.bindId("acctId", (StringId) oldAcct.getId());
		saQuery.bindId("serviceType", new ServiceType_Id("E"));            
		saQuery.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.PENDING_START);

		saQuery.addResult("saId", "sa.id");  
		saQuery.addResult("startDate", "sa.startDate");  
		// The -1 argument sets the sort direction on start date; the loop below depends on this
		// order because it keeps whichever row comes last.
		saQuery.orderBy("startDate",-1 );                  


		//process the result

		List<QueryResultRow> rows = saQuery.list();
		logger.info( "********************************************** saQuery.list() "+ saQuery.list());
		if (saQuery.list() != null) {

			// Each row overwrites newsSAId, so with several pending-start master SAs only the last
			// one in the ordered list is used and the others get nothing copied.
			for (QueryResultRow row : rows) {
				newsSAId = (ServiceAgreement_Id) row.get("saId");                  
			}             
		}



		// An account with no pending-start master SA adds an error here; newsSAId is dereferenced
		// with getEntity further down.
		if (isNull(newsSAId)) {
			addError(MessageRepository.noMasterServiceAgreement(oldAcct.getId().getIdValue()));
		}

		logger.info( "********************************************** 420");


		//************************************************
		//*****Process SA Char
		//**********************************************

		CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
		// The old master SA is found by a separate helper keyed on the account, not by the query
		// above, so old and new master are located independently of each other.
		ServiceAgreement_Id serviceAgreement_Id = retrieveServiceAgree_Id.getServiceAgreementId(oldAcct.getId());
		masteroldSA = serviceAgreement_Id.getEntity();


		// Sub SAs are handled before the master pair; setSubSACharValues reuses
		// setSAContractValues and setServiceAgreementChar for each new sub SA.
		setSubSACharValues(oldAcct.getId());
		logger.info( " setting of subsSa ending"+getSystemDateTime().getTime());


		logger.info( " setting of sacontractvalues starting"+getSystemDateTime().getTime());

		// Contract terms are copied before characteristics; KW and CD terms are left out of this
		// copy and are written further down from the case values instead.
		setSAContractValues(masteroldSA, newsSAId.getEntity());

		logger.info( " setting of sacontractvalues ending"+getSystemDateTime().getTime());

		logger.info( " setting of serviceagreementchar starting"+getSystemDateTime().getTime());

		// Copies one characteristic per type from the old master SA onto the new master SA, each
		// with the process date as its effective date.
		setServiceAgreementChar(masteroldSA, newsSAId.getEntity());
      
		logger.info( " setting of serviceagreementchar ending"+getSystemDateTime().getTime());

		// Used here only to read case characteristic values by type through getCaseCharVal.
		CmCommonBusinessComp_Impl combusscomp = new CmCommonBusinessComp_Impl();


		Premise_Id premiseId = toDoCase.getPremiseId();
		ServicePoint_Id serPointId = null;
		ServiceAgreementServicePoint_Id oldserPointId = null;

		// latest SA/SP link of the old master SA
		StringBuilder getBfQuery1 = new StringBuilder("from ServiceAgreementServicePoint sasp" +" where sasp.serviceAgreement=:saId");

		// Lists the SA/SP links of the old master SA sorted on start date-time with direction -1
		// and takes the first row; that link's service point supplies the meter read route and
		// cycle below.
		Query<QueryResultRow> getSaSp =  this.createQuery(getBfQuery1.toString());
		getSaSp.bindId("saId", (StringId) serviceAgreement_Id);
		getSaSp.addResult("spoldId", "sasp.id");  
		getSaSp.addResult("start_date1", "sasp.startDateTime");  
		getSaSp.orderBy("start_date1",-1);
		if(getSaSp.firstRow() != null){
			QueryResultRow row = getSaSp.firstRow();
			oldserPointId = (ServiceAgreementServicePoint_Id)row.get("spoldId");

		}

		// latest installed SP of the case premise
		StringBuilder getBfQuery = new StringBuilder("from ServicePoint sp" +" where sp.premise=:spPremiseId");

		// Lists the service points at the case premise sorted on installation date with direction
		// -1 and takes the first row as the point to update; a premise with none skips the whole
		// service point block below.
		Query<QueryResultRow> getLetestSp = this.createQuery(getBfQuery.toString());
		getLetestSp.bindId("spPremiseId", (StringId) premiseId);
		getLetestSp.addResult("spId", "sp.id");  
		getLetestSp.addResult("start_date", "sp.installationDate");  
		getLetestSp.orderBy("start_date",-1);
		if(getLetestSp.firstRow() != null){
			QueryResultRow row = getLetestSp.firstRow();
			serPointId = (ServicePoint_Id)row.get("spId");

		}
		// Meter read data, meter volt, voltage type and NEWSPCC are written only when the premise
		// has a service point.
		if (notNull(serPointId)) {
		ServicePoint_DTO serPointDTO =  serPointId.getEntity().getDTO();
		// copy meter read route and cycle from the old SA's service point
		if (notNull(oldserPointId)) {
		// Route and cycle are read from the entity of the old link's service point and set on the
		// DTO of the new one; without an old link the DTO is written back unchanged.
		serPointDTO.setMeterReadRoute(oldserPointId.getEntity().getServicePoint().getId().getEntity().getMeterReadRoute()); 
		serPointDTO.setMeterReadCycleId(oldserPointId.getEntity().getServicePoint().getId().getEntity().getMeterReadCycleId());
		}

		// Writing the DTO back to its entity is what makes the copied route and cycle take effect.
		serPointDTO.getEntity().setDTO(serPointDTO);

		logger.info( " setting of charValMtrVolt starting"+getSystemDateTime().getTime());

		// A blank or null case value skips the insert, which matters because
		// setDataToServicePointCharInsert trims the value and would throw on null.
		charValMtrVolt = combusscomp.getCaseCharVal(getMeterVolt(),toDoCase);
		if(!isBlankOrNull(charValMtrVolt)){
			setDataToServicePointCharInsert(charValMtrVolt,getMeterVolt(),serPointId.getEntity(),getSystemDateTime().getDate());
		}

		logger.info( " setting of charValMtrVolt ending"+getSystemDateTime().getTime());

		logger.info( " setting of charValVoltage starting"+getSystemDateTime().getTime());

		//voltage type
		charValVoltage = combusscomp.getCaseCharVal(getVoltageType(),toDoCase);
		if(!isBlankOrNull(charValVoltage)){
			setDataToServicePointCharInsert(charValVoltage,getVoltageType(),serPointId.getEntity(),getSystemDateTime().getDate());
		}	
		logger.info( " setting of charValVoltage ending"+getSystemDateTime().getTime());



		//NEWSPCC

		logger.info( " setting of NEWSPCC starting"+getSystemDateTime().getTime());	
		// NEWSPCC is written with value Y whenever a service point is found, independent of any
		// case characteristic.
		setDataToServicePointCharInsert("Y",new CharacteristicType_Id("NEWSPCC").getEntity(),serPointId.getEntity(),getSystemDateTime().getDate());
		logger.info( " setting of NEWSPCC ending"+getSystemDateTime().getTime());	


		}

		//char contract term data population
		//load contract Term Begin
		logger.info( " setting of charLoad starting"+getSystemDateTime().getTime());	

		// The load value goes to the new master SA as a KW contract term; the charType argument is
		// passed, but the called method fixes the bill factor code itself.
		charLoad = combusscomp.getCaseCharVal(getLoadType(),toDoCase);
		if(!isBlankOrNull(charLoad)){
			setDataToServiceAgreementContractTermLoad(charLoad,getLoadType(),newsSAId,getSystemDateTime().getDate());
		}		
		logger.info( " setting of charLoad ending"+getSystemDateTime().getTime());	


		//load contract Term Ended 
		//SAContractdemand Starting
		logger.info( " setting of charContractDemand starting"+getSystemDateTime().getTime());	

		// Contract demand goes to the new master SA as a CD term; a case value that is not a
		// decimal number makes the BigDecimal constructor in the called method throw
		// NumberFormatException.
		charContractDemand = combusscomp.getCaseCharVal(getContractDemandType(),toDoCase);
		if(!isBlankOrNull(charContractDemand)){
			setDataToServiceAgreementContractTermContractDemand(charContractDemand,getContractDemandType(),newsSAId,getSystemDateTime().getDate());
		}		
		logger.info( " setting of charContractDemand ending"+getSystemDateTime().getTime());	

		//SAContractdemand Ended

		logger.info( " setting of getFcSaTypeChar starting"+getSystemDateTime().getTime());	

		// copy CD and load to the fixed charge SA
		if(!isBlankOrNull(getFcSaTypeChar().toString())){
			fcSaId = getFixedChargeSA(toDoCase.getAccountId());
			logger.info( " getting of fcSaId ending"+getSystemDateTime().getTime());
			if(notNull(fcSaId)){
				logger.info( " setting of CD to fcSaId starting"+getSystemDateTime().getTime());
				// The case values are passed as they are; a null or blank value (no such case
				// characteristic) makes the called method write nothing.
				setDataToServiceAgreementContractTermFCSAtype(charContractDemand,"CD",fcSaId,getSystemDateTime().getDate());
				logger.info( " setting of CD to fcSaId ending"+getSystemDateTime().getTime());
				logger.info( " setting of KW to fcSaId starting"+getSystemDateTime().getTime());
				setDataToServiceAgreementContractTermFCSAtype(charLoad,"KW",fcSaId,getSystemDateTime().getDate());
				logger.info( " setting of KW to fcSaId ending"+getSystemDateTime().getTime());
			}
		}

	}

	


	/**
	 * Writes one contract value term on the fixed charge SA with charType as bill factor code, the
	 * system date as start and the class's fixed far-off end date; the effectiveDate argument does
	 * not reach the term. Example: charVal "150" with charType "CD" gives a CD term valued 150 on
	 * fcSaId.
	 */
	public void setDataToServiceAgreementContractTermFCSAtype(String charVal, String charType, ServiceAgreement_Id fcSaId, Date effectiveDate)
	{
		String billFac = "CD";
		// charType is used as the bill factor code here, "CD" or "KW". A null or blank charVal
		// writes nothing.
		if (!isBlankOrNull(charVal)){


			// Each call opens and saves its own change set, so the CD and KW terms from invoke are
			// saved separately.
			startChanges();
			ServiceAgreementContractTerm_DTO saConTermDto =  new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(fcSaId,
					new BillFactor_Id(charType), ContractTermTypeLookup.constants.CONTRACT_VALUE, "",getSystemDateTime().getDate());

			saConTermDto.setId(saConTermId);
			// Every contract term this class creates gets this same end date.
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			// Throws NumberFormatException when charVal is not a decimal number, before any entity
			// is created.
			saConTermDto.setValue(new BigDecimal(charVal));

			saConTermDto.newEntity();

			saveChanges(); 

		}
	}


	/**
	 * Gets the fixed charge sa of the account.
	 * 
	 * @param - accountId
	 * @return - fixed charge SA id
	 * 
	 */
	public ServiceAgreement_Id getFixedChargeSA(Account_Id accountId){

		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;


		logger.info(" getting SA ID List in getFixedChargeSA starting" + getSystemDateTime().getTime());

		// Takes every SA of the account regardless of status or type; the filters on service type
		// E and on the SA type flag are applied in the loop.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");

		saQuery.orderBy("start_date", -1);

		// An account with no SAs returns null without further lookups.
		if (saQuery.listSize() > 0) {

			List<QueryResultRow> rows = saQuery.list();
			logger.info(new StringBuilder(" getting SA ID List in getFixedChargeSA ending").append(getSystemDateTime().getTime()).append( "==size ==").append(saQuery.list()).toString());

			for (QueryResultRow row : rows) {

				// get the service type of the SA
				saId = (ServiceAgreement_Id)row.get("sa_id");
				// The service type code is reached through the SA's type and trimmed before the
				// case-insensitive compare with E.
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();    	
				logger.info(new StringBuilder("SA ID List Service Type").append(saId).append("==service type==").append(serviceType).toString());

				// The first electric SA in the ordered list whose type has the fixed charge
				// characteristic set to Y is chosen and the loop stops; non-electric SAs and
				// unflagged types are passed over.
				if ((serviceType.equalsIgnoreCase("E"))){

					//Check whether the SA type is flagged as FCSA
					if (isValidSAType(saId,getFcSaTypeChar())){
						eligibleSAId = saId;
						break;
					} else {
						continue;
					} // else
				}
			}

			// No eligible SA gives null, which invoke checks before writing any term.
			if (isNull(eligibleSAId)) {
				return eligibleSAId;
			}

			logger.info("SA ID List eligible SA ID"+eligibleSAId);

			if (eligibleSAId.getEntity().getStatus().isActive()) {
				count = count + 1;

			}

		}

		return eligibleSAId;

	}



	/**
	 * This Method is checking whether the SA type of the SA has the given
	 * characteristic type set to Y
	 * @param saId
	 * @param charType
	 * @return true if the SA type characteristic value is Y
	 * 
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType){

		// Returns true on the first type characteristic that matches; a type with no
		// characteristics, or none matching, returns false.
		logger.info(" Inside isValidSAType starting" + getSystemDateTime().getTime());

		ServiceAgreement serAgmt = saId.getEntity();

		//get the SA Type characteristics
		Set<ServiceAgreementTypeCharacteristic> saTypeCharItr = serAgmt.getServiceAgreementType().getCharacteristics().asSet();
		ServiceAgreementTypeCharacteristic saTypeChar = null;

		for(Iterator itr1 = saTypeCharItr.iterator(); itr1.hasNext();) {

			saTypeChar = (ServiceAgreementTypeCharacteristic)itr1.next();




			// Both the type code and the value are trimmed and compared ignoring case. Example: a
			// characteristic whose code equals charType's code and whose value is " y " counts as
			// set to Y.
			if ((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& ((saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")))
					)){


				logger.info(" Inside isValidSAType Ending true" + getSystemDateTime().getTime());

				return true;
			} 

		} // for saTypeCharItr



		logger.info(" Inside isValidSAType Ending false" + getSystemDateTime().getTime());
		
		return false;

	}

	// copies the characteristics of the old master SA to the new master SA
	private void setServiceAgreementChar(ServiceAgreement oldMasterSA, ServiceAgreement newMasterSA)  
	{



		CharacteristicType_Id charType_Id = null;
		String charValue = null;
		// The old SA can hold several rows of one characteristic type, since the id includes an
		// effective date; they are sorted with ServiceAgreemCharSorting before one per type is
		// picked.
		Set oldSaCharSet = oldMasterSA.getCharacteristics().asSet();

		List<ServiceAgreementCharacteristic> listCharData = new ArrayList<ServiceAgreementCharacteristic>(oldSaCharSet);

		// The comparator's order decides which row of each type survives, because only the first
		// row of a type is kept.
		Collections.sort(listCharData, new ServiceAgreemCharSorting());

		// keep only the first characteristic of each type
		Set setOuter = new HashSet();
		List listInner = new ArrayList();

		ServiceAgreementCharacteristic actChar = null;
		for (Iterator iterator = listCharData.iterator(); iterator.hasNext();) {
			actChar = (ServiceAgreementCharacteristic) iterator.next();

			// HashSet.add returns false for a type already seen, so later rows of that type are
			// dropped. Example: three rows of one type and one of another leave two rows.
			if (setOuter.add(actChar.fetchIdCharacteristicType())) {
				listInner.add(actChar);
			}
		}


		Iterator<ServiceAgreementCharacteristic> oldSaCharItr = listInner.iterator();
		ServiceAgreementCharacteristic saChar = null;
		ServiceAgreementCharacteristic_DTO saChar_DTO = null;
		ServiceAgreementCharacteristic_Id saChar_Id = null;

		// The exclusion parameter is split on commas after only the whole string is trimmed, so
		// entries are compared exactly as written between the commas, including spaces and letter
		// case.
		String[] excludeChar = getExcludeChar().trim().split(",");
		String [] excludeContrRider = getExcludeContractRider().trim().split(",");
		List<String> excludeCharList =  Arrays.asList(excludeChar);
		List<String> excludeContrList = Arrays.asList(excludeContrRider);


		while (oldSaCharItr.hasNext()) {
			saChar = oldSaCharItr.next();

			charType_Id = saChar.fetchIdCharacteristicType().getId();


			// The COT characteristic is matched ignoring case and padding, while the exclude list
			// needs an exact match of the trimmed code; either match skips the characteristic.
			if ((!charType_Id.getIdValue().trim().equalsIgnoreCase(getCotChar().getId().getIdValue().trim()))
					&&
					(!excludeCharList.contains(charType_Id.getIdValue().trim()))
					) {
				// The copy is keyed by the new SA, the same type and the process date, so it
				// starts on the process date instead of keeping the old effective date.
				saChar_Id = new ServiceAgreementCharacteristic_Id(newMasterSA, charType_Id.getEntity(), getProcessDateTime().getDate());

				//If Adhoc char value is there then process it else process the table/standard char value
				charValue = saChar.getAdhocCharacteristicValue().trim();
				
				// Each characteristic is written and saved in its own change set.
				startChanges();
				if ((!isNull(charValue)) && (charValue.length() != 0))        {

					saChar_DTO = new ServiceAgreementCharacteristic_DTO();
					saChar_DTO.setId(saChar_Id);
					saChar_DTO.setAdhocCharacteristicValue(charValue);
					saChar_DTO.newEntity();
				} else {

					charValue = saChar.getCharacteristicValue().trim();
					if ((!isNull(charValue)) && (charValue.length() != 0))    {
						saChar_DTO = new ServiceAgreementCharacteristic_DTO();
						saChar_DTO.setId(saChar_Id);
						saChar_DTO.setCharacteristicValue(charValue);
						saChar_DTO.newEntity();
					} else {
						charValue = saChar.getCharacteristicValueForeignKey1().trim();
						if ((!isNull(charValue)) && (charValue.length() != 0))
						{

							saChar_DTO = new ServiceAgreementCharacteristic_DTO();
							saChar_DTO.setId(saChar_Id);
							saChar_DTO.setCharacteristicValueForeignKey1(charValue);
							saChar_DTO.newEntity();
						}
					}
				}
				saveChanges();

			}


		}



	}



	private void setSAContractValues(ServiceAgreement oldMasterSA, ServiceAgreement newMasterSA)
	{
		Query<ServiceAgreementContractTerm> saContQuery = createQuery(
				" from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId ");
		saContQuery.bindId("saId", (StringId) newMasterSA.getId());



		// Every contract term of the old SA is examined once; after the loop the variable holds
		// the last term examined, and the SOP block below takes the contract term type from it.
		Set<ServiceAgreementContractTerm> oldSaContTermSet = oldMasterSA.getContractTerms().asSet();

		Iterator<ServiceAgreementContractTerm> oldSaContTermItr = oldSaContTermSet.iterator();
		ServiceAgreementContractTerm_DTO saContractTermDTO = null;
		ServiceAgreementContractTerm_Id saContractTermId = null;

		ServiceAgreementContractTerm serviceAgreementContractTerm =null;

		String[] excludeContrRider = getExcludeContractRider().trim().split(",");
		List<String> excludeContrList = Arrays.asList(excludeContrRider);

		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm= oldSaContTermItr.next();

			String  billFactor = serviceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim();

			// A term is copied only when the bill factor flag parameter is Y, its bill factor is
			// not in the exclusion list, it ends on or after the old SA's end date, its term type
			// value is V, and its bill factor is neither KW nor CD. With the flag unset or not Y,
			// no term is copied.
			if ((getBillFactorFlag()!= null) && (getBillFactorFlag().trim().equalsIgnoreCase("Y")) && (!excludeContrList.contains(billFactor)) 
					&& (serviceAgreementContractTerm.getEndDate().isSameOrAfter(oldMasterSA.getEndDate()))
							&& (serviceAgreementContractTerm.getId().getContractTermType().getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("V"))
							&& !(serviceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("KW"))
							&& !(serviceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("CD")))
			{

				// The copy keeps bill factor and term type but starts on the process date, and
				// gets the fixed end date, the old term's value and version 0.
				saContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA,
						serviceAgreementContractTerm.getId().getBillFactorId().getEntity(),
						serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());

				startChanges();

				saContractTermDTO =  new ServiceAgreementContractTerm_DTO();    
				saContractTermDTO.setId(saContractTermId);                                  
				saContractTermDTO.setEndDate(new Date(2100, 12, 12));
				saContractTermDTO.setValue(serviceAgreementContractTerm.getId().getEntity().getValue());
				saContractTermDTO.setVersion(0);        
				saContractTermDTO.newEntity(); 
				saveChanges();

			}
		}

		// For SOP master SAs of HT type, add the default contract terms missing on the new SA
		if(oldMasterSA.getServiceAgreementType().getId().getSaType().contains("SOP")) {
			logger.info("******************************Start Changes Marlow");
			logger.info("******************************New Master Id : " +  newMasterSA.getId().getIdValue());

			// These defaults apply only when the old SA type code contains SOP and the new one
			// contains HT; the new SA's terms are scanned to see which of the three bill factors
			// it already has.
			Set<ServiceAgreementContractTerm> newSaContTermSet = newMasterSA.getContractTerms().asSet();

			Iterator<ServiceAgreementContractTerm> newSaContTermItr = newSaContTermSet.iterator();
			ServiceAgreementContractTerm_Id newSaContractTermId = null;
			ServiceAgreementContractTerm newServiceAgreementContractTerm =null;

			ServiceAgreementContractTerm_DTO newSaContractTermDTO = new  ServiceAgreementContractTerm_DTO();  
			String utilAllDis = "";
			String utilAllDisPer = "";
			String numOfPeakLoadHrsForPLEC = "";

			logger.info("******************************SA Type : " +  newMasterSA.getServiceAgreementType().getId().getSaType()); 

			// notNull on the last old term guards the term type taken from it, so an old SA with
			// no contract terms gets no defaults.
			if(newMasterSA.getServiceAgreementType().getId().getSaType().contains("HT") && notNull(serviceAgreementContractTerm)) {
				logger.info("******************************If SA Type is HT");
				while (newSaContTermItr.hasNext()) {
					newServiceAgreementContractTerm= newSaContTermItr.next();

					// Each match only sets a flag; an existing term for a bill factor keeps its
					// default from being added.
					if(newServiceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("UTLALWDS")) {
						utilAllDis = "Y";         
						logger.info("******************************Inside First If");        
					}
					if(newServiceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("UTLDPER")) {
						utilAllDisPer = "Y";         
						logger.info("******************************Inside Second If");        
					}
					if(newServiceAgreementContractTerm.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("NUMPEAHR")) {
						numOfPeakLoadHrsForPLEC = "Y";         
						logger.info("******************************Inside Third If");        
					}
				}
				// A missing UTLALWDS term gets value 1, UTLDPER 0.50 and NUMPEAHR 3.50, each
				// starting on the process date; 0.5 and 3.5 are exact in binary, so the double
				// constructor gives exactly these values.
				if(!utilAllDis.equalsIgnoreCase("Y"))
				{
					logger.info("******************************Inside First Not If");  
					logger.info("********************** New Master SA Id  " +newMasterSA.getId().getIdValue());
					logger.info("********************** Bill Factor  " +new BillFactor_Id("UTLALWDS").getEntity());
					logger.info("********************** Contract Term Type " +serviceAgreementContractTerm.getId());
					logger.info("********************** Contract Term Type " +serviceAgreementContractTerm.getId().getContractTermType());

					newSaContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA,
							new BillFactor_Id("UTLALWDS").getEntity(),
							serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());

					// One DTO serves all three defaults; setId replaces the key before each
					// newEntity call.
					newSaContractTermDTO.setId(newSaContractTermId);                                  
					newSaContractTermDTO.setEndDate(new Date(2100, 12, 12));
					newSaContractTermDTO.setValue(new BigDecimal(1));
					newSaContractTermDTO.setVersion(0);                
					newSaContractTermDTO.newEntity(); 	
				}

				if(!utilAllDisPer.equalsIgnoreCase("Y"))
				{
					logger.info("******************************Inside Second Not If");  
					newSaContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA,
							new BillFactor_Id("UTLDPER").getEntity(),
							serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());

					newSaContractTermDTO.setId(newSaContractTermId);                                  
					newSaContractTermDTO.setEndDate(new Date(2100, 12, 12));
					newSaContractTermDTO.setValue(new BigDecimal(0.50));
					newSaContractTermDTO.setVersion(0);                
					newSaContractTermDTO.newEntity(); 	
				}

				if(!numOfPeakLoadHrsForPLEC.equalsIgnoreCase("Y"))
				{	
					logger.info("******************************Inside Third Not If");  
					newSaContractTermId = new ServiceAgreementContractTerm_Id(newMasterSA,
							new BillFactor_Id("NUMPEAHR").getEntity(),
							serviceAgreementContractTerm.getId().getContractTermType(), "", getProcessDateTime().getDate());

					newSaContractTermDTO.setId(newSaContractTermId);                                  
					newSaContractTermDTO.setEndDate(new Date(2100, 12, 12));
					newSaContractTermDTO.setValue(new BigDecimal(3.50));
					newSaContractTermDTO.setVersion(0);                
					newSaContractTermDTO.newEntity(); 	
				}
			} 
		}


	}


	/*---------------------------------*/
	/* This method is to set Char values to Service Point Entity   */
	/*----------------------------------*/

	public void setDataToServicePointChar(String charVal, CharacteristicType charType,ServicePoint servicePoint, Date effectiveDate)
	{

		// Writes through the DTO and entity and skips only null values, so a blank string is still
		// stored; the characteristic type is looked up again by its trimmed code.
		if (!isNull(charVal)){


			ServicePointCharacteristic_DTO serviceCharDto =	new ServicePointCharacteristic_DTO();

			ServicePointCharacteristic_Id serviceId = null;

			serviceId = new ServicePointCharacteristic_Id(servicePoint,
					new CharacteristicType_Id(charType.getId().getIdValue().trim()).getEntity(), effectiveDate);
			serviceCharDto.setId(serviceId);
			serviceCharDto.setCharacteristicValue(charVal);

			serviceCharDto.newEntity();

			saveChanges(); 

		}
	}

	// inserts the SP characteristic directly into CI_SP_CHAR
	public void setDataToServicePointCharInsert(String charVal, CharacteristicType charType,ServicePoint servicePoint, Date effectiveDate)
	{

		PreparedStatement preparedStatement = null;

		// Writes straight to the CI_SP_CHAR table with SQL, binding the trimmed service point id,
		// type code and value; charVal must not be null because of the trim, which is why invoke
		// checks for blank first.
		preparedStatement = createPreparedStatement(" insert into CI_SP_CHAR ( SP_ID,   CHAR_TYPE_CD,   CHAR_VAL,   EFFDT) "
				+" values(  :spId,  :charType,  :charVal,  :effDt)");
		preparedStatement.bindString("spId", servicePoint.getId().getIdValue().trim(), "SP_ID");
		preparedStatement.bindString("charType", charType.getId().getIdValue().trim(), "CHAR_TYPE_CD");
		preparedStatement.bindString("charVal", charVal.trim(), "CHAR_VAL");
		preparedStatement.bindDate("effDt", effectiveDate);

		// No check for an existing row with the same service point, type and date is made before
		// the insert.
		preparedStatement.execute();

	}



	// contract terms on the ServiceAgreement for the Contract Demand and Load


	public void setDataToServiceAgreementContractTermContractDemand(String charVal, CharacteristicType charType,ServiceAgreement_Id mstId, Date effectiveDate)
	{
		// The bill factor is fixed to CD and charType is not used; effectiveDate becomes the
		// term's start date. Only null is checked here, so callers screen out blank values.
		String billFac = "CD";
		if (!isNull(charVal)){


			startChanges();
			ServiceAgreementContractTerm_DTO saConTermDto =  new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(mstId,
					new BillFactor_Id(billFac), ContractTermTypeLookup.constants.CONTRACT_VALUE, "", effectiveDate);

			saConTermDto.setId(saConTermId);  
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			saConTermDto.setValue(new BigDecimal(charVal));

			saConTermDto.newEntity();

			saveChanges(); 

		}
	}


	public void setDataToServiceAgreementContractTermLoad(String charVal, CharacteristicType charType,ServiceAgreement_Id mstId, Date effectiveDate)
	{
		// Same as the CD method but with bill factor KW; invoke passes the system date as
		// effectiveDate.
		String billFact = "KW";
		if (!isNull(charVal)){


			startChanges();
			ServiceAgreementContractTerm_DTO saConTermDto =  new ServiceAgreementContractTerm_DTO();
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(mstId,
					new BillFactor_Id(billFact), ContractTermTypeLookup.constants.CONTRACT_VALUE, "", effectiveDate);

			saConTermDto.setId(saConTermId);
			saConTermDto.setEndDate(new Date(2100, 12, 12));
			saConTermDto.setValue(new BigDecimal(charVal));

			saConTermDto.newEntity();

			saveChanges(); 

		}
	}




	/*---------------------------------*/
	/* This method copies contract terms and characteristics of the old sub SA to the new sub SAs */
	/*----------------------------------*/

	private void setSubSACharValues(Account_Id oldAccountId){

		// get the new master service agreement
		ServiceAgreement_Id newsSAId = null;
		ServiceAgreement_Id oldSAId = null;

		List<QueryResultRow> rows1 = null;


		// old sub SAs: pending stop, stopped or closed

		StringBuilder strQuery1 = new StringBuilder();
		// Old sub SAs: electric sub SA types on the account with status pending stop, stopped or
		// closed; the order of the names in the IN list has no effect.
		strQuery1.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery1.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery1.append(" and sa.account =:acctId ");
		strQuery1.append(" and saTyp.serviceType =:serviceType  ");             
		strQuery1.append(" and saTyp.isSubServiceAgreement ='Y'  ");    
		strQuery1.append(" and sa.status in (:saStatus,:saStatus2,:saStatus1) ");

		Query<QueryResultRow> saQuery1 = createQuery(strQuery1.toString());

		saQuery1.bindId("acctId", oldAccountId);
		saQuery1.bindId("serviceType", new ServiceType_Id("E"));            
		saQuery1.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery1.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery1.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.CLOSED);


		saQuery1.addResult("osaId", "sa.id");  
		saQuery1.addResult("startDate", "sa.startDate");  
		saQuery1.orderBy("startDate",-1 );                  



StringBuilder strQuery = new StringBuilder();
// New sub SAs: the same filter with status pending start.
strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
strQuery.append(" and sa.account =:acctId ");
strQuery.append(" and saTyp.serviceType =:serviceType  ");             
strQuery.append(" and saTyp.isSubServiceAgreement ='Y'  ");    
strQuery.append(" and sa.status =:saStatus ");

Query<QueryResultRow> saQuery = createQuery(strQuery.toString());

saQuery.bindId("acctId", oldAccountId);
saQuery.bindId("serviceType", new ServiceType_Id("E"));            
saQuery.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.PENDING_START);


		saQuery.addResult("saId", "sa.id");  
		saQuery.addResult("startDate", "sa.startDate");  
		saQuery.orderBy("startDate",-1 );  

		//process the result

		rows1 = saQuery.list();




		// Copying happens only when an old sub SA exists; with no new sub SAs the loop runs zero
		// times and nothing is copied.
		if (saQuery1.listSize() > 0) {

			List<QueryResultRow> rows2 = saQuery1.list();

			for (QueryResultRow row1 : rows1) {
				newsSAId = (ServiceAgreement_Id) row1.get("saId");
				// rows2.get(0) is the first old sub SA in the -1 start date order and is the same
				// on every pass, so all new sub SAs copy from that one old sub SA.
				oldSAId =    (ServiceAgreement_Id) rows2.get(0).get("osaId");

				setSAContractValues(oldSAId.getEntity(), newsSAId.getEntity());
				setServiceAgreementChar(oldSAId.getEntity(), newsSAId.getEntity());



			} // end of row1 

		}

		else {
			// An account without any old sub SA in those statuses gets this error, even if it has
			// new sub SAs.
			addError(MessageRepository.noMasterServiceAgreement(oldAccountId.getIdValue()));

		}// end of list1



	}

}
