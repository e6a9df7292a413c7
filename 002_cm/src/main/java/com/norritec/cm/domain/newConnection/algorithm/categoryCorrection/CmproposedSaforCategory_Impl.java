/*
 * Works as a case auto-transition algorithm: setCase stores the to-do case, invoke does all the
 * work, and the two getters return the status it picked and whether to transition. invoke reads
 * the requested load, phase, voltage, kVAh option and usage type from the case characteristics and
 * decides whether the LT/HT category flips at a load of 50. It then asks the attribute-correction
 * component for a proposed SA type and records that type on the case. If the proposed type differs
 * from the current SA type, the master SA is stopped and the case moves to the SA-change status.
 * Otherwise the case log chooses between the meter-replacement path, which may create a field
 * activity with its steps and default characteristics, and the not-required path. The helpers pass
 * data through instance fields such as premId, faId and serviceAgreementServicePoint, so they must
 * run in the order invoke calls them.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementSpFieldActivity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.attributeCorrection.bussComp.CmAttrCorrBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmproposedSaforCategory_Impl extends CmproposedSaforCategory_Gen implements AutoTransitionAlgorithmSpot{
	private static final Logger logger = LoggerFactory.getLogger(CmproposedSaforCategory_Impl.class);
	ToDoCase toDoCase = null;
	String CaseId=null;
    Bool returnStatus=Bool.FALSE;    
    CaseStatus nextCaseStatus;
    String chTypeValue=null;
    String charValue="";
    /**
     * Status chosen by invoke and returned by getNextCaseStatus; it stays unassigned when neither
     * the SA-change branch nor a matching case log row sets it.
     */
    CaseStatus caseStatus;
    /**
     * Only ever assigned TRUE, and only after invoke has found the target case status;
     * getShouldAutoTransition returns it as it stands.
     */
    Bool autoTransitFlg;
    CmCommonBusinessComp_Impl commonBusiness;
    CmAttrCorrBusinessComp_Impl busComp = null;
    String loadNew = null;
    String loadUnit = null;
    String phaseNew = null;
    String voltNew = null;
    String kvahBillOptNew = null;
    /**
     * Starts as NA, which is also the usage type invoke retries with when the case's own usage
     * type gives no allowable SA type.
     */
    String usageTypeNew = "NA";
    /**
     * Written by createFieldActivity with the entity it has just created.
     */
    FieldActivity fieldActivity =null;
    /**
     * Mailing premise of the case account, set in invoke and read by createFa to find the service
     * point for the new FA.
     */
    Premise_Id premId=null;
    FieldActivityType_Id faType_Id=null;
    /**
     * Id of the FA created by createFa; it stays null when the premise has no service point, and
     * invoke checks this before writing any characteristics.
     */
    FieldActivity_Id faId=null;
    Account_Id account_Id; 
    ServiceAgreement masterSA;
    ServiceAgreement_Id serviceAgreement_Id;
    ServicePoint_Id servicePoint_Id;
    ServicePointType_Id servicePointType_Id;
    FieldActivity_Id fieldActivity_Id;
    CharacteristicType_Id characteristicType_Id;
    /**
     * Filled by the loop in CreateFaWithInitiateStop and read afterwards by
     * getPDCOFAIDAndAddCharToCase.
     */
    ServiceAgreementServicePoint serviceAgreementServicePoint;
    ServicePoint servicePoint;
    String charType1 = null;
    String charType2 = null;
    String charType3 = null;
    /**
     * charTypeCode and faTypePDCO are set in CreateFaWithInitiateStop; getPDCOFAIDAndAddCharToCase
     * uses them to match the pending FA and to write the case characteristic.
     */
    String charTypeCode = null;
    String faTypePDCO = null;
    /**
     * Set to true, together with newCategory, only when the load crosses the 50 threshold for the
     * current class; both values go to the attribute-correction component.
     */
    Boolean isCategoryChange = false;
    String newCategory = null;
    String propSaType = null;
    String mtrId = null;
    /**
     * Value of the FAID case characteristic; when it is present, invoke does not create a second
     * meter replacement FA.
     */
    String fieldActId = null;
    
    /**
     * Returns caseStatus as invoke left it; the nextCaseStatus field plays no part here.
     */
    public com.norritec.ccb.domain.admin.caseType.entity.CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	/**
	 * No transition condition is supplied; the target status is given only through
	 * getNextCaseStatus.
	 */
	public String getNextTransCondition() {
		return null;
	}
	
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	/**
	 * invoke reads the case, its account and its characteristics from the value stored here, so
	 * this call must come first.
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
		
	}
	
	/**
	 * Results go to caseStatus and autoTransitFlg, to new case characteristics and, on the stop
	 * and meter paths, to changed SA and new FA records.
	 */
	public void invoke() {
		commonBusiness = new CmCommonBusinessComp_Impl();
		Account_Id acctId = toDoCase.getAccountId();
		premId = acctId.getEntity().getMailingPremiseId();
		// The customer class is trimmed so that it can be compared with LT and HT below.
		String customerClass = acctId.getEntity().getCustomerClass().getId().getIdValue().trim();
		CharacteristicType_Id proposedSATypCharTypeId = new CharacteristicType_Id("PROPSATY");
		CharacteristicType_Id loadNewChar = new CharacteristicType_Id("APLOAD");
		CharacteristicType_Id loadUnitcharTypeId = new CharacteristicType_Id("LOADUNIT");
		CharacteristicType_Id phaseNewChar = new CharacteristicType_Id("TPHSE");
		CharacteristicType_Id voltNewChar = new CharacteristicType_Id("VOLTAGE");
		CharacteristicType_Id kvahBillOptNewChar = new CharacteristicType_Id("KVAHOPT");
		CharacteristicType_Id usageTypeNewChar = new CharacteristicType_Id("USGTYP");
		
		// Each characteristic is matched by its type; if a type appears more than once, the value
		// read last is the one that stays in the field.
		Set<CaseCharacteristic> caseCharSet = toDoCase.getId().getEntity().getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseChar = caseCharItr.next();
			CharacteristicType characteristicType = caseChar.getId().getCharacteristicType();
			chTypeValue = caseChar.getId().getCharacteristicType().getId().getIdValue().trim();
			
			CharacteristicType_Id chTypeId = caseChar.getId().getCharacteristicType().getId();
			if(chTypeId.equals(loadNewChar)) {
				loadNew =  commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim(); 
			} 
			if(chTypeId.equals(loadUnitcharTypeId)) {
				loadUnit = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim(); 
			}	
			if(chTypeId.equals(phaseNewChar)) {
				phaseNew = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
				// Example: 1P becomes SINGLE; any other value, including 3P or an empty string,
				// becomes THREE.
				if (phaseNew.equalsIgnoreCase("1P")) {
					phaseNew = "SINGLE";
				} else {
					phaseNew = "THREE";
				}
			}
			if(chTypeId.equals(voltNewChar)) {
				voltNew = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
				// The voltage code is replaced by its description from the VOLTAGE value list; a
				// code with no match becomes an empty string.
				voltNew = getCharVal(voltNewChar,voltNew); 
			}
			if(chTypeId.equals(kvahBillOptNewChar)) {
				kvahBillOptNew = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
				
			}
			if(chTypeId.equals(usageTypeNewChar)) {
				usageTypeNew = commonBusiness.getCaseCharVal(characteristicType,toDoCase).trim();
			}
			// METERID and FAID are matched on the trimmed type code and take the first foreign key
			// value, not the value that getCaseCharVal returns.
			if(chTypeValue.equals("METERID")) {
				mtrId = caseChar.getCharacteristicValueForeignKey1();
			}
			if(chTypeValue.equals("FAID")) {
				fieldActId = caseChar.getCharacteristicValueForeignKey1();
			}
		}
		
		// loadNew must hold a parsable number at this point; it is set only from the APLOAD
		// characteristic.
		BigDecimal loadValue = new BigDecimal(loadNew);
		
		// The load is compared as a plain number and loadUnit is not considered. Example: class LT
		// with load 60 becomes HT; class HT with load 50 becomes LT because the test is at most
		// 50; LT at 50 and HT at 51 keep their class, and isCategoryChange stays false.
		if (customerClass.equalsIgnoreCase("LT") && loadValue.compareTo(new BigDecimal("50")) >0 ) {
			newCategory = "HT";
			isCategoryChange = true;
		} else if (customerClass.equalsIgnoreCase("HT") && loadValue.compareTo(new BigDecimal("50")) <=0 ) {
			newCategory = "LT";
			isCategoryChange = true;
		}
		
		// The SA type of the eligible SA is the baseline that the proposed type is compared with
		// further down.
		ServiceAgreement_Id saId = commonBusiness.getEligibleSA(acctId);
		String saType = saId.getEntity().getServiceAgreementType().getId().getSaType().trim();
		
		busComp = new CmAttrCorrBusinessComp_Impl(acctId, loadNew, loadUnit, phaseNew, voltNew, kvahBillOptNew, usageTypeNew,isCategoryChange,newCategory);
		propSaType = busComp.getAllowableSaType();
		// The first lookup uses the case's usage type. When it finds nothing, a second lookup with
		// usage type NA is tried, and only that result, if any, is stored as PROPSATY.
		if (isNull(propSaType)) {
			busComp = new CmAttrCorrBusinessComp_Impl(acctId, loadNew, loadUnit, phaseNew, voltNew, kvahBillOptNew, "NA", isCategoryChange, newCategory);
			propSaType = busComp.getAllowableSaType();
			if (notNull(propSaType)) {
				commonBusiness.addUpdateCaseCharacteristic(toDoCase, proposedSATypCharTypeId.getEntity(), propSaType.trim());
			} else {
				addError(MessageRepository.customMessage("No valid SA Type", " found against combination of","(category, voltage,meter type,","kVAh opted,","usage type)"));
			}
		} else {
			commonBusiness.addUpdateCaseCharacteristic(toDoCase, proposedSATypCharTypeId.getEntity(), propSaType.trim());
		}
		
		// The comparison is case-insensitive on trimmed values, so a proposal equal to the current
		// type sends the case down the meter replacement branch.
		if (!propSaType.trim().equalsIgnoreCase(saType)) {
			// The master SA is stopped and its pending FA recorded before the status lookup, so
			// those changes are made even if the SA-change status does not exist.
			CreateFaWithInitiateStop(getUiPdcoFaType().getId());
			caseStatus = moveToNextCaseStatus(toDoCase, getSaChangeCaseStatus().trim());
			if (notNull(caseStatus)) {
				autoTransitFlg=Bool.TRUE; 
			} else {
				addError(MessageRepository.invalidEntity("Case Status : " + getSaChangeCaseStatus().trim()));
			}
		} else {
			// Only the two meter replacement status codes are read, and only from the first
			// matching log row. If there is no such row, caseStatus and autoTransitFlg are left
			// unchanged.
			PreparedStatement prep = createPreparedStatement("select CASE_STATUS_CD from ci_case_log where CASE_ID=:caseId and CASE_STATUS_CD in ('MTR-RPL-NTRQ','MTR-RPLC-REQ')");
			prep.bindId("caseId", toDoCase.getId());
			SQLResultRow caseLogRow = prep.firstRow();
			// A missing row becomes an empty string, which matches neither code below, so nothing
			// further happens.
			String caseStsCD = isNull(caseLogRow) ? "" : caseLogRow.getString("CASE_STATUS_CD");
			if (caseStsCD.equalsIgnoreCase("MTR-RPLC-REQ")) {
				// If the FAID characteristic already names an FA, no new FA is created, but the
				// status still moves on below.
				if (isNull(fieldActId)) {
					createFa(getMeterRepFaType().getId());
					logger.info("invoking CHAR Swapping Code"+faId);
					CharacteristicType_Id FAIdchar = new CharacteristicType_Id("FAID");
					
					// Records the id of the new FA on the case under the FAID characteristic type.
					if(notNull(faId)) 	 commonBusiness.setDataToCaseCharWithSeqNum(faId.getIdValue(), FAIdchar.getEntity(),toDoCase);
					
					// The CASE characteristic on the new FA uses sequence 10. It holds the case id
					// as a foreign key value only when the CASE characteristic type is foreign-key
					// valued. Without an FA (no service point) there is none to write.
					if (notNull(faId)) {
					BigInteger seqNo = new BigInteger("10");
					CharacteristicType caseId= new CharacteristicType_Id("CASE").getEntity();
					FieldActivityCharacteristic_Id fieldActivityCharID = new FieldActivityCharacteristic_Id(faId.getEntity(), caseId,seqNo);
					FieldActivityCharacteristic_DTO faCharDTO = new FieldActivityCharacteristic_DTO();
					faCharDTO.setId(fieldActivityCharID);
					
					if(caseId.getCharacteristicType().isForeignKeyValue())
					{
						faCharDTO.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue());
					}
					faCharDTO.newEntity();
					}
				}
				// Runs whether or not a new FA was created above.
				caseStatus = moveToNextCaseStatus(toDoCase, getMeterReplmntCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg=Bool.TRUE; 
				} else {
					addError(MessageRepository.invalidEntity("Case Status : " + getMeterReplmntCaseStatus().trim()));
				}
			} else if (caseStsCD.equalsIgnoreCase("MTR-RPL-NTRQ")) {
				caseStatus = moveToNextCaseStatus(toDoCase, getMeterReplNotReqCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg=Bool.TRUE; 
				} else {
					addError(MessageRepository.invalidEntity("Case Status : " + getMeterReplNotReqCaseStatus().trim()));
				}
			}
		}
		
		
		
	}
	
	 /**
	  * The target status is looked up within the case type of the case's current status. Callers
	  * treat a null result as an unknown status code and add an error.
	  */
	 public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus){
         CaseStatus_Id caseStatusId = null;
         CaseStatus caseStatus = null;
         String caseTypeIdValue= toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
         CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
         caseStatusId = new CaseStatus_Id(caseType_Id,nextCaseStatus);
         caseStatus = caseStatusId.getEntity();
         return caseStatus;
	 }
	 
	 /**
	  * Matching is case-insensitive on trimmed codes and stops at the first hit; the description
	  * comes from the language entity of the matching value, and the result is an empty string
	  * when nothing matches.
	  */
	 private String getCharVal(CharacteristicType_Id charType, String charValue) {
			String charValDesc = "";
			CharacteristicTypeValues charTypeValues = charType.getEntity().getValues();
			Set<CharacteristicValue> charValues = charTypeValues.asSet();
			Iterator charValItr = charValues.iterator();
			while(charValItr.hasNext()) {
				CharacteristicValue characteristicValue = (CharacteristicValue) charValItr.next();
				if (characteristicValue.getId().getCharacteristicValue().trim().equalsIgnoreCase(charValue.trim())) {
					charValDesc = characteristicValue.fetchLanguageEntity().getDescription().trim();
					break;
				}
			}
			return charValDesc;
		}
	 
	 /**
	  * Builds a pending, dispatch-eligible FA on the given service point, with creation time and
	  * schedule start both set to the current system time. Checked exceptions from newEntity are
	  * wrapped in RuntimeException, while runtime ones pass through unchanged.
	  */
	 private FieldActivity_Id createFieldActivity(FieldActivityType_Id faType_id, ServicePoint_Id sp_Id)
		{
			//creating the FieldActivity 
			FieldActivity_DTO fActivity_DTO = new FieldActivity_DTO();
			fActivity_DTO.setCreationDateTime(getSystemDateTime());
			fActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);	
			fActivity_DTO.setFieldActivityTypeId(faType_id);
			fActivity_DTO.setScheduleDateTimeStart(getSystemDateTime());
			fActivity_DTO.setServicePointId(sp_Id);
			fActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
			try {
				fieldActivity = fActivity_DTO.newEntity();
			}catch (Exception e){
				if (e instanceof RuntimeException)
					throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			return fieldActivity.getId();
		}

	 	/**
	 	 * Creates an FA of the given type on a service point of premId, then its steps and default
	 	 * characteristics. When the premise has no service point, nothing is created and faId
	 	 * keeps its earlier value.
	 	 */
	 	private void createFa(FieldActivityType_Id faType_Id) {
		 	StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServicePoint sp ");
			qryBuff.append(" where sp.premise=:premId ");
			
			Query<QueryResultRow> qry =createQuery(qryBuff.toString());
			qry.bindEntity("premId", (SimpleKeyedBusinessEntity)premId.getEntity());
			qry.addResult("installDttm", "sp.installationDate");
			qry.addResult("spID", "sp.id");
			// The rows are ordered on installation date with direction -1, and only the first row
			// is used, so just one service point gets the FA even when the premise has several.
			qry.orderBy("installDttm",-1);
			QueryResultRow row = qry.firstRow();
			if (notNull(row)) {
				ServicePoint_Id sPointID =(ServicePoint_Id) row.get("spID");
				faId = createFieldActivity(faType_Id,sPointID);
				// Steps and characteristics need the FA entity, so they are created only after
				// newEntity has returned.
				createFieldActivityStep(faId.getEntity());
				this.retrieveFieldActivityTypeCharacteristic(faId.getEntity(), faType_Id.getEntity());
			}
		}
	 	
	 	/**
	 	 * The parameter faId holds an FA type id; its trimmed code becomes faTypePDCO, which
	 	 * getPDCOFAIDAndAddCharToCase matches against.
	 	 */
	 	private void CreateFaWithInitiateStop(FieldActivityType_Id faId){
	 		
	 		
	 		account_Id = toDoCase.getAccountId();
	 		charTypeCode=getCharTypeFA().getId().getIdValue().toString().trim();
	 		faTypePDCO = faId.getIdValue().trim();
	 		
	 		// The master SA is looked up only when the case has an account; otherwise masterSA
	 		// keeps whatever value it already held.
	 		if(notNull(account_Id))
	 		{
	 			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
		 		serviceAgreement_Id=retrieveServiceAgree_Id.getMasterServiceAgreementId(account_Id);
		 		
		 		masterSA=serviceAgreement_Id.getEntity();
	 		}
	 		
	 		// Stops the master SA on the process date at its own premise with a system-generated
	 		// stop reason, then calls closeOrReactivate; both Bool.TRUE flags are passed as given.
	 		masterSA.initiateStop(getProcessDateTime().getDate(), masterSA.getPremiseId(), "Utility Initiated", StopReasonLookup.constants.SYSTEM_GENERATED, Bool.TRUE, Bool.TRUE);
			masterSA.closeOrReactivate(Bool.TRUE);
			
			// The loop keeps only the last SA/SP link and service point it visits, and the next
			// step reads FAs from that link alone.
			Set saspSet = masterSA.getServicePoints().asSet();
			Iterator saspIterator = saspSet.iterator();
			while(saspIterator.hasNext()){
				serviceAgreementServicePoint = (ServiceAgreementServicePoint) saspIterator.next();
				servicePoint= serviceAgreementServicePoint.getServicePoint();
			}
			getPDCOFAIDAndAddCharToCase();
		}
		
		/**
		 * Each pending FA on the kept SA/SP link whose type code equals faTypePDCO (ignoring case)
		 * gets a case characteristic of type charTypeCode at sequence 0, with the FA id as its
		 * foreign key value.
		 */
		private void getPDCOFAIDAndAddCharToCase() {
			 
			Set<ServiceAgreementSpFieldActivity> setsaspfa=serviceAgreementServicePoint.getServiceAgreementSpFieldActivities().asSet();
			 Iterator faiter=setsaspfa.iterator(); 
			 while(faiter.hasNext())
			 {
				 ServiceAgreementSpFieldActivity saspfaId= (ServiceAgreementSpFieldActivity)faiter.next();
				 if ((saspfaId.fetchIdFieldActivity().getFieldActivityStatus().isPending())) {
				fieldActivity_Id=saspfaId.fetchIdFieldActivity().getId();
				
				if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase(faTypePDCO)) {
					CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCode);
					CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
					CaseCharacteristic_DTO caseCharacteristic_DTO=new CaseCharacteristic_DTO();
					caseCharacteristic_DTO.setId(caseCharId);
					caseCharacteristic_DTO.setCharacteristicValueForeignKey1(fieldActivity_Id.getIdValue().toString());
					caseCharacteristic_DTO.newEntity();
					}
				 }
			 }
			
			
		}
		
		/**
		 * Step types come from the meter replacement FA type parameter, not from the type of fa.
		 * One CI_FA_STEP row is inserted for each step type, in the order the collection returns
		 * them.
		 */
		public void createFieldActivityStep(FieldActivity fa){
				logger.info("*** Start TimeStamp- createFieldActivityStep***"+ getSystemDateTime().getTime());
			PreparedStatement preparedStatement = null;
			String sqlQuery = null;
			// seqNum starts at 1 and advances only after an insert reports a row, so the steps are
			// numbered 1, 2, 3 and so on; if an insert affects no rows, the next step reuses the
			// same number.
			int seqNum=1;

			FieldActivityType_Id faType=new FieldActivityType_Id(getMeterRepFaType().getId().getIdValue());
			FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
			for(FieldActivityStepType faStepType : faStepTypes){
				FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
				String faId = fa.getId().getIdValue();
				// Key columns that are not used get space-padded strings of the lengths set here
				// instead of nulls. The local faId and mtrId shadow the fields of the same names,
				// so the blank mtrId is what gets written, not the METERID value.
				String faStepTypActFlg = "  ";
				String spwanedFaId = "          ";
				String acctId = "          ";
				String ccId = "          ";
				String stepEntityFlg = "    ";
				String spItemHisId = "          ";
				String spMtrHisId = "          ";
				String spId = "          ";
				String itemId = "          ";
				String mrId = "            ";
				String mtrCfgMtrId = "          ";
				String mtrId = "          ";
				String dvTestId = "          ";
				int version = 1;
				// Maps the step action to the entity the step updates, and actions not listed keep
				// the four-space default. Example: INSTALL_METER and REMOVE_METER both map to SP
				// meter history, and the connect, disconnect and change actions on a service point
				// map to service point.
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)){
					stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)){
					stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
				}
				if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)){
					stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
				}
				faStepTypActFlg = actionLookUp.toString();
				// VALUES has no column list, so the parameters must stay in the table's column
				// order; the third argument of each bind names the column for that value.
				sqlQuery = "INSERT INTO CI_FA_STEP VALUES(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,"
						 + ":spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
				try{
					preparedStatement = createPreparedStatement(sqlQuery);
					preparedStatement.bindString("faId", faId, "FA_ID");
					preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
					preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
					preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
					preparedStatement.bindString("acctId", acctId, "ACCT_ID");
					preparedStatement.bindString("ccId", ccId, "CC_ID");
					preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
					preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
					preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
					preparedStatement.bindString("spId", spId, "SP_ID");
					preparedStatement.bindString("itemId", itemId, "ITEM_ID");
					preparedStatement.bindString("mrId", mrId, "MR_ID");
					preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
					preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
					preparedStatement.bindString("version", String.valueOf(version), "VERSION");
					preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
					int i = preparedStatement.executeUpdate();
					if (i > 0) {
						seqNum++;
						logger.info("Step created");
					}
					else {
						logger.info("Unable to create Step");
					}
				} catch(Exception e){
					e.printStackTrace();
					throw e;
				}finally{
					if (notNull(preparedStatement)) {
						preparedStatement.close();
					}
				}
				
			}
			logger.info("*** End TimeStamp- createFieldActivityStep***"+getSystemDateTime().getTime());
		}
		
		/**
		 * Selects the characteristic types of the FA type that are not required but are flagged as
		 * defaults, and adds one FA characteristic for each of them.
		 */
		private void retrieveFieldActivityTypeCharacteristic(FieldActivity fieldActivity,FieldActivityType fieldActivityType){
				logger.info("*** Start TimeStamp- retrieveFieldActivityTypeCharacteristic***"+ getSystemDateTime().getTime());
			Query<FieldActivityTypeCharacteristicType> faTypeCharTypeQuery = createQuery(" from  FieldActivityTypeCharacteristicType faTypeCharType " 
							+ " where " 
							+ "faTypeCharType.id.fieldActivityType=:fieldActivityType "
							+ " and faTypeCharType.isRequired=:isRequired "
							+ " and faTypeCharType.shouldUseAsDefault=:shouldUseAsDefault ");
			
			faTypeCharTypeQuery.bindEntity("fieldActivityType", fieldActivityType);
			faTypeCharTypeQuery.bindBoolean("isRequired", Bool.FALSE);
			faTypeCharTypeQuery.bindBoolean("shouldUseAsDefault", Bool.TRUE);
			
			List<FieldActivityTypeCharacteristicType> faTypeCharTypeList = faTypeCharTypeQuery.list();
			for(FieldActivityTypeCharacteristicType type: faTypeCharTypeList){
				CharacteristicType characteristicType = type.getId().getCharacteristicType();
				generateFieldActivityCharacteristic(fieldActivity, characteristicType,type);
			}	
			logger.info("*** End TimeStamp- retrieveFieldActivityTypeCharacteristic***"+ getSystemDateTime().getTime());
		}

		private void generateFieldActivityCharacteristic(FieldActivity fieldActivity,CharacteristicType characteristicType,
						FieldActivityTypeCharacteristicType faTypeCharType){
					logger.info("*** Start TimeStamp- generateFieldActivityCharacteristic***"+ getSystemDateTime().getTime());
				CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
				// Every default characteristic uses sequence 1 on the FA.
				FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(fieldActivity, characteristicType, BigInteger.ONE);
				FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
				fieldActivityCharacteristic_DTO.setId(fieldActivityCharacteristic_Id);
				// Ad hoc types get the value *, and predefined types get the trimmed default value
				// from the FA type; other kinds are saved with no value set.
				if(characteristicTypeLookup.isAdhocValue()){
					fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue("*");
				}
				else if(characteristicTypeLookup.isPredefinedValue()){
					fieldActivityCharacteristic_DTO.setCharacteristicValue(faTypeCharType.getCharacteristicValue().trim());
				}
				fieldActivityCharacteristic_DTO.setVersion(1l);//to set the version explicitly
				// Failures are printed and then ignored, so one failed characteristic does not
				// stop the loop in retrieveFieldActivityTypeCharacteristic.
				try{
					fieldActivityCharacteristic_DTO.newEntity();
				}catch(Exception e){
					e.printStackTrace();
				}
				logger.info("*** End TimeStamp- generateFieldActivityCharacteristic***"+ getSystemDateTime().getTime());
		}
   
}
