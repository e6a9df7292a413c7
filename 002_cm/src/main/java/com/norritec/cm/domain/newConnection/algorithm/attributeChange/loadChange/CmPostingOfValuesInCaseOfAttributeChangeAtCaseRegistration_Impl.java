/*
 * Runs when a case enters a status. When the case type appears in the configured comma-separated
 * list, it records the newest active master SA's sanctioned load as OLD LOAD (and, for TCON values
 * HT or RAIL, the contract demand as OLD CONTRACT DEMAND), copies the JE user code to an account
 * characteristic, and sets the establishment SA's SANCKW, SANCKVA or SANCBHP contract quantity to
 * the applied load. For every case it then posts the signed difference between applied and old
 * load, GVTFLG and consumer category onto the case, adding errors for missing values. setCase must
 * run before invoke, whose working values live in instance fields. getLatestMasterSA and
 * isValidSAType choose the SA that the two bill-factor readers query.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration_Impl extends CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration_Gen implements EnterStatusAlgorithmSpot {
	
	private final static Logger logger = LoggerFactory.getLogger(CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration_Impl.class);
	
	/** Interface methods not used by this algorithm **/
	public String getNextCaseStatus(){
		return null;		
	}
	public String getNextTransCondition(){ 
		return null; 
	} 
	public Bool getShouldAutoTransition(){ 
		return null; 
	} 
	/**
	 * Must be called before invoke, which reads the account, status, id, premise and
	 * characteristics from the case stored here.
	 */
	public void setCase(ToDoCase toDoCase){
		this.toDocase = toDoCase;
	}
	/**
	 * The original status is ignored; invoke does not depend on it.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	
	/** Instance state **/
	String caseId;
	String adCharVal;
	String charVal;
	String apLoadCharType;
	BigDecimal adhCharValue;
	ToDoCase toDocase;
	Account_Id accountId = null;
	ServiceAgreement_Id mstId;
	/**
	 * Both start at zero, so when the case type does not match, the load difference later in
	 * invoke is computed against 0.
	 */
	BigDecimal KwLoadBillFacValue = new BigDecimal(0), CdLoadBillFacValue = new BigDecimal(0);
	String charTypeCd;
	/**
	 * Reassigned for each contract quantity row that invoke updates or creates; the last
	 * assignment wins.
	 */
	ServiceAgreementContractQuantity_Id serAgreConQty = null;
	ServiceAgreement_Id etblSaId = null;
	String caseTypeIdValue = null;
	

	public void invoke() {
		
		CaseCharacteristic caseChar=null;
		CharacteristicType_Id caseCharId=null;
		String characteristicType=null;
		String charValJeCode=null;
		BigDecimal appLoad = new BigDecimal(0);
		BigDecimal changeLoad = new BigDecimal(0);
		String tconVal= null;
		
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		// invoke keeps this in a field, but later lookups for consumer category read the account
		// id from the case again.
		accountId = toDocase.getAccountId();
		
		// The case type comes through the current status and is trimmed before it is compared with
		// the configured list.
		caseTypeIdValue = toDocase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		
		// Entries are trimmed and compared case-insensitively, so a list such as "CT1, CT2"
		// matches a case type "ct2"; if the same type is listed twice, the whole block below runs
		// twice.
		String[] attChangCaseTyCd = getAttributeChangeCaseTypeCd().split(",");
		
		for(String acctc: attChangCaseTyCd){
			if(acctc.trim().equalsIgnoreCase(caseTypeIdValue)){
				//return the latest MST sa.
				mstId = getLatestMasterSA(accountId);
				
				//get the latest bill Factor value of mst SA -> save the same as "OLD LOAD"
				KwLoadBillFacValue = getBillFactorValueKW(mstId);
				
				  //Get caseId
				   caseId = toDocase.getId().getIdValue();
				   
				 //iterate the caseCharacteristics to get the characteristic type
				   ToDoCaseCharacteristics casechar = toDocase.getCharacteristics();
				   Set casechars = casechar.asSet();
				   Iterator i = casechars.iterator();
				   
				   while(i.hasNext()){
					   
					   // Each characteristic is read in set order; if a type occurs more than
					   // once, the last one visited wins.
					   caseChar = (CaseCharacteristic)i.next();
					   caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
					   characteristicType = caseCharId.getIdValue().trim();
					   
					   // Every characteristic is visited, so the JE user code and the applied load
					   // are both read whatever their order.
					   if(characteristicType.equalsIgnoreCase(getJeUserCode().getId().getIdValue().trim())){
						   // The JE user code is taken from the first foreign-key value, while the
						   // applied load comes from the ad hoc value.
						   charValJeCode = caseChar.getCharacteristicValueForeignKey1().trim();
					   }
					   else if(characteristicType.equalsIgnoreCase(getApLoad().getId().getIdValue().trim())){
						   // Parsing throws if the ad hoc text is not a number; when no
						   // applied-load characteristic exists, appLoad stays at zero.
						   appLoad = new BigDecimal(caseChar.getAdhocCharacteristicValue());
					   }
				   }
				   
				   //JE CODE
				   AccountCharacteristic_DTO acctCharDto =  new AccountCharacteristic_DTO();
				   // The account characteristic is keyed by the JE user code type, the account and
				   // today's system date; if the case had no JE characteristic, a null value is
				   // stored.
				   AccountCharacteristic_Id acctcharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getJeUserCode().getId().getIdValue().trim()), new Account_Id(accountId.getIdValue().trim()), getSystemDateTime().getDate()); 
				   acctCharDto.setCharacteristicValueForeignKey1(charValJeCode);
				   acctCharDto.setId(acctcharId);
				   acctCharDto.newEntity();
				   
				//OLD LOAD	   
				   CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getOldLoad().getId(), toDocase.getId(), new BigInteger("1"));
				   // Sequence 1 is used for OLD LOAD, whose value is the master SA's sanctioned
				   // load already scaled to two decimals.
				   CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
				   caseChar_DTO.setId(caseChar_id);
				   caseChar_DTO.setAdhocCharacteristicValue(KwLoadBillFacValue.toString());
				   caseChar_DTO.newEntity();
				   				   
				 //OLD CONTRACT DEMAND
				   tconVal = commomBusinessComp.getAccountCharVal(new CharacteristicType_Id("TCON").getEntity(), accountId);				  
				   
				   // Only the trimmed values HT and RAIL, compared case-insensitively, get an OLD
				   // CONTRACT DEMAND entry; a null or any other value skips it.
				   if(tconVal != null && (tconVal.trim().equalsIgnoreCase("HT") || tconVal.trim().equalsIgnoreCase("RAIL"))){
					   
					   CdLoadBillFacValue = getBillFactorValueCD(mstId);
					  
					   caseChar_id = new CaseCharacteristic_Id(getOldContractDemand().getId(), toDocase.getId(), new BigInteger("1"));
					   caseChar_DTO = new CaseCharacteristic_DTO();
					   caseChar_DTO.setId(caseChar_id);
					   caseChar_DTO.setAdhocCharacteristicValue(CdLoadBillFacValue.toString());
					   caseChar_DTO.newEntity();
				   }
				   
				   /**Set the KW/KVA/BHP contract quantity of the establishment SA to the applied load **/
				      
				      CmCommonBusinessComp_Impl BusinessCompObj = new CmCommonBusinessComp_Impl();		      
				      // The establishment SA is looked up by its SA type and the account, and all
				      // three load-unit branches below write to it.
				      etblSaId = BusinessCompObj.getServiceAgreementId(getEstablishmentSAType().toString().trim(),accountId);
				    
				      charTypeCd = getLoadUnit().getId().getIdValue();
				    
				      // Reads the case's load unit characteristic; its first row is used directly,
				      // so the case must carry this characteristic.
				      Query<CaseCharacteristic> saQuery = createQuery("from CaseCharacteristic cach where cach.id.toDoCase=:caseId and cach.id.characteristicType=:charTypeCd");
				      saQuery.bindId("caseId", new ToDoCase_Id(caseId));
				      saQuery.bindId("charTypeCd",new CharacteristicType_Id(charTypeCd));
				      
				      //fetch the load unit
				      CaseCharacteristic cach = saQuery.firstRow();
				      charVal = cach.getCharacteristicValue();
				      
				  
				     // The KW, KVA and BHP branches are separate ifs, and each compares the
				     // trimmed unit case-insensitively, so at most one of them runs.
				     if(charVal.trim().equalsIgnoreCase("KW")){
				    	 
				    	 // Uses getAploadCharType, a separate setting from the getApLoad type
				    	 // matched in the loop above.
				    	 apLoadCharType = getAploadCharType().getId().getIdValue();
				    	 
				    	 //fetch load from case char which is entered by the user in the new bill factor 
				    	 Query<CaseCharacteristic> ccQuery = createQuery("from CaseCharacteristic cch where cch.id.toDoCase=:caseId and cch.id.characteristicType=:apLoadCharType");
					     ccQuery.bindId("caseId", new ToDoCase_Id(caseId));
					     ccQuery.bindId("apLoadCharType",new CharacteristicType_Id(apLoadCharType.trim()));
					      
					     CaseCharacteristic cch = ccQuery.firstRow();
					     adCharVal = cch.getAdhocCharacteristicValue();
					     // This value becomes the new sanctioned quantity, for example an ad hoc
					     // value "25" becomes 25 on SANCKW.
					     adhCharValue = new BigDecimal(adCharVal);
					    					     
					     //new query for sac table				     
					      Query<ServiceAgreementContractQuantity> sacqQuery = createQuery("from ServiceAgreementContractQuantity sacq where sacq.id.serviceAgreement=:etblSaId ");
					      sacqQuery.bindId("etblSaId", etblSaId);
					      
					      // When the SA already has contract quantities, only an existing SANCKW
					      // row is updated; other rows are left as they are and no new row is
					      // created.
					      if(sacqQuery.listSize() > 0){
							     List<ServiceAgreementContractQuantity> rows = sacqQuery.list();
							     boolean sancFound = false;
							     for(ServiceAgreementContractQuantity row:rows){
							    	 ContractQuantityType contQantyCd = row.getId().getContractQuantityType();
							    	 if(contQantyCd.getId().getIdValue().trim().equalsIgnoreCase("SANCKW")){
							    		 sancFound = true;
							    		 // The key is rebuilt with the SA's start date as its
							    		 // effective date, the entity's DTO gets the new quantity,
							    		 // and the DTO is written back.
							    		 serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCKW"), etblSaId.getEntity().getStartDate());
							    		 ServiceAgreementContractQuantity_DTO saCqDTO = serAgreConQty.getEntity().getDTO();
							    		 saCqDTO.setContractQuantity(adhCharValue);
							    		 serAgreConQty.getEntity().setDTO(saCqDTO);
							    	 }
								}
							     // The error is added only when no SANCKW row was found among the
							     // SA's existing contract quantities.
							     if(!sancFound){
									   addError(MessageRepository.requiredValues(" Contract Quantity Code 'SANCKW' "));
							     } 
						}
					     
						   else{
							   // When the SA has no contract quantities at all, a new SANCKW row
							   // is created, effective from the SA start date.
							   ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
							   serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCKW"), etblSaId.getEntity().getStartDate());
							   serAgreConDto.setContractQuantity(adhCharValue);
							   serAgreConDto.setId(serAgreConQty);
							   serAgreConDto.newEntity();
							}		    
					      	toDocase.getId().getEntity().getCharacteristics();	      
				     }	      
				      
				      // Same steps as the KW branch, but the contract quantity code is SANCKVA.
				      if(charVal.trim().equalsIgnoreCase("KVA")){
				    	  
				    	  apLoadCharType = getAploadCharType().getId().getIdValue();
				    	  
				    	//fetch load from case char which is entered by the user in the new bill factor 
				    	 Query<CaseCharacteristic> ccQuery = createQuery("from CaseCharacteristic cch where cch.id.toDoCase=:caseId and cch.id.characteristicType=:apLoadCharType");
				         ccQuery.bindId("caseId", new ToDoCase_Id(caseId));
					     ccQuery.bindId("apLoadCharType",new CharacteristicType_Id(apLoadCharType.trim()));
					      
					     //fetch load from case char
					     CaseCharacteristic cch = ccQuery.firstRow();
					     adCharVal = cch.getAdhocCharacteristicValue();
					     adhCharValue = new BigDecimal(adCharVal);
					    					     
					     //new query for sac table				     
					     Query<ServiceAgreementContractQuantity> sacqQuery = createQuery("from ServiceAgreementContractQuantity sacq where sacq.id.serviceAgreement=:etblSaId ");
					      sacqQuery.bindId("etblSaId", etblSaId);
					      
					      if(sacqQuery.listSize() > 0){
							     List<ServiceAgreementContractQuantity> rows = sacqQuery.list();
							     boolean sancFound = false;
							     for(ServiceAgreementContractQuantity row:rows){
							    	 ContractQuantityType contQantyCd = row.getId().getContractQuantityType();
							    	 if(contQantyCd.getId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){
							    		 sancFound = true;
							    		 serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCKVA"), etblSaId.getEntity().getStartDate());
							    		 ServiceAgreementContractQuantity_DTO saCqDTO = serAgreConQty.getEntity().getDTO();
							    		 saCqDTO.setContractQuantity(adhCharValue);
							    		 serAgreConQty.getEntity().setDTO(saCqDTO);
							    	 }
								}
							    	 if(!sancFound){
							    		 addError(MessageRepository.requiredValues(" Contract Quantity Code 'SANCKVA' "));
							    	 } 
						}
					      
							   else{
								   ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
								   serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCKVA"), etblSaId.getEntity().getStartDate());
								   serAgreConDto.setContractQuantity(adhCharValue);
								   serAgreConDto.setId(serAgreConQty);
								   serAgreConDto.newEntity();
							}		    
					      	toDocase.getId().getEntity().getCharacteristics();
					     
				      } 
				      
				      // Same steps as the KW branch, but the contract quantity code is SANCBHP.
				      if(charVal.trim().equalsIgnoreCase("BHP")){
				    	  
				    	
				    	  apLoadCharType = getAploadCharType().getId().getIdValue();
				    	  
				    	//fetch load from case char which is entered by the user in the new bill factor 
				    	 Query<CaseCharacteristic> ccQuery = createQuery("from CaseCharacteristic cch where cch.id.toDoCase=:caseId and cch.id.characteristicType=:apLoadCharType");
				         ccQuery.bindId("caseId", new ToDoCase_Id(caseId));
					     ccQuery.bindId("apLoadCharType",new CharacteristicType_Id(apLoadCharType.trim()));
					      
					     //fetch load from case char
					     CaseCharacteristic cch = ccQuery.firstRow();
					     adCharVal = cch.getAdhocCharacteristicValue();
					     adhCharValue = new BigDecimal(adCharVal);
					     
					  //new query for sac table				     
					      Query<ServiceAgreementContractQuantity> sacqQuery = createQuery("from ServiceAgreementContractQuantity sacq where sacq.id.serviceAgreement=:etblSaId ");
					      sacqQuery.bindId("etblSaId", etblSaId);
					      
					      if(sacqQuery.listSize() > 0){
							     List<ServiceAgreementContractQuantity> rows = sacqQuery.list();
							     boolean sancFound = false;
							     for(ServiceAgreementContractQuantity row:rows){
							    	 ContractQuantityType contQantyCd = row.getId().getContractQuantityType();
							    	 if(contQantyCd.getId().getIdValue().trim().equalsIgnoreCase("SANCBHP")){
							    		 sancFound = true;
							    		 serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCBHP"), etblSaId.getEntity().getStartDate());
							    		 ServiceAgreementContractQuantity_DTO saCqDTO = serAgreConQty.getEntity().getDTO();
							    		 saCqDTO.setContractQuantity(adhCharValue);
							    		 serAgreConQty.getEntity().setDTO(saCqDTO);
							    	 }
								}
							    	 if(!sancFound){
							    		 addError(MessageRepository.requiredValues("Contract Quantity Code 'SANCBHP'"));
							    	 } 
						}
					      
							   else{
								   ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
								   serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(etblSaId.getIdValue()), new ContractQuantityType_Id("SANCBHP"), etblSaId.getEntity().getStartDate());
								   serAgreConDto.setContractQuantity(adhCharValue);
								   serAgreConDto.setId(serAgreConQty);
								   serAgreConDto.newEntity();
							}		    
					      	toDocase.getId().getEntity().getCharacteristics();
				      }
		       	}	     
			}
		
		// Below this point the code runs for every case type, whether or not the block above
		// matched.
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		
		/** Difference between the applied load and the old load **/
		changeLoad = appLoad.subtract(KwLoadBillFacValue).setScale(2, BigDecimal.ROUND_UP);
		
		//Adding load diff to the case characteristic
        if(changeLoad.doubleValue() == 0.0)
        	addError(MessageRepository.loadDiff());
        
        // The difference is applied minus old load, rounded away from zero to two decimals, for
        // example 12.5 - 10.00 = "+2.50" and 8 - 10.00 = "-2.00"; a zero difference adds an error
        // and is still posted as "-0.00".
        commonBussComp.addUpdateCaseCharacteristic(toDocase, getChangeLoad(),((changeLoad.doubleValue() > 0) ? "+" + changeLoad.toString():"-" + changeLoad.abs().toString()));
        
      //validate and add GVTFLG
        String gvtFlagValue = commonBussComp.getPremiseCharVal(getGvtFlag(), toDocase.getPremiseId());
        // Only an empty flag raises an error; a null value passes and is still posted below.
        if(gvtFlagValue!=null && gvtFlagValue.equalsIgnoreCase(""))
        	addError(MessageRepository.requiredValues(" GVTFLG "));
        // The flag is written even after an error was added, so the case characteristic mirrors
        // the premise value.
        commonBussComp.addUpdateCaseCharacteristic(toDocase, getGvtFlag(), gvtFlagValue);
        
        //validate and add Consumer Category Char
        String ConsumerCat = commonBussComp.getAccountCharVal(getTypeOfConsumerCategoryCharType(), toDocase.getAccountId());
        // Unlike GVTFLG, both null and empty values raise an error here.
        if(isEmptyOrNull(ConsumerCat))
        	addError(MessageRepository.invalidAccountChar("Consumer Category"));
        commonBussComp.addUpdateCaseCharacteristic(toDocase, getTypeOfConsumerCategoryCharType(), ConsumerCat);
        
	}
	
	/**
	 * Returns the first SA on the account, newest start date first, whose service type is E and
	 * whose SA type has the master flag set to Y; it returns null if none qualifies.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId){
		ServiceAgreement_Id eligibleSAId =null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// A direction of -1 sorts descending, so the newest SA is checked first.
		saQuery.orderBy("start_date", -1);
		if(saQuery.listSize() > 0){
			List<QueryResultRow> rows = saQuery.list();
			for(QueryResultRow row:rows){
				saId = (ServiceAgreement_Id)row.get("sa_id"); 
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if(serviceType.equalsIgnoreCase("E")){
					  if(isValidSAType(saId, getMasterSaTypeChar())){
							//only the first eligible SA is considered; it must be active
							eligibleSAId =saId;
							// The active check comes after the SA is chosen, so an inactive newest
							// master SA is still returned, but it is not counted.
							if(eligibleSAId.getEntity().getStatus().isActive()){
								count ++;
							}
							// The loop stops at the first eligible SA, so older master SAs are
							// never considered even if the newest one is inactive.
							break;
					}
				}
			}
		}
		// An error is added when no master SA was found or when the one found is inactive.
		if(count ==0)	
			addError(MessageRepository.checkActiveSA());
		
		return eligibleSAId;
	}
	
	/**
	 * Scans the SA type's characteristics for the given type and returns true as soon as one has
	 * the value Y (trimmed, any case); otherwise false.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		ServiceAgreementTypeCharacteristic saTypeChar;
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr =  saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		while(saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();			
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())){
						if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
							return true;
						}
					}
			}
		
		return false;
	}
	
	
	
	
	/**
	 * Reads the contract-value term for the sanctioned load bill factor on the given SA, taking
	 * the row with the latest start date.
	 */
	public BigDecimal getBillFactorValueKW(ServiceAgreement_Id mstId){
		BigDecimal loadValue = new BigDecimal(0);
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where  sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor  and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", mstId);
		bfQuery.bindId("billFactor", new BillFactor_Id(getSanctionedLoadBillFactor().toString().trim()));
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		
		if(bfQuery.firstRow()!=null){
			QueryResultRow resultRow = bfQuery.firstRow();
			// The first row is the newest term because of the descending start-date order.
			loadValue = (BigDecimal)resultRow.get("val");
		}
		else{
			// With no term, an error is added and the result stays zero, which becomes 0.00.
			addError(MessageRepository.requiredValues(" Bill Factor on new Account "));
		}
		// Ceiling rounding to two decimals moves a value upward, for example 10.341 becomes 10.35
		// and -10.349 becomes -10.34.
		loadValue = loadValue.setScale(2, BigDecimal.ROUND_CEILING);
		return loadValue;
	}


/**
 * Same lookup as getBillFactorValueKW but for the contract demand bill factor, with its own error
 * message when no term exists.
 */
public BigDecimal getBillFactorValueCD(ServiceAgreement_Id mstId){
	BigDecimal loadValue = new BigDecimal(0);
	Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where  sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor  and sac.id.contractTermType=:contFlag");
	bfQuery.bindId("saId", mstId);
	bfQuery.bindId("billFactor", new BillFactor_Id(getContractDemandBillFactor().toString().trim()));
	bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
	bfQuery.addResult("val", "sac.value");
	bfQuery.addResult("start_date", "sac.id.startDate");
	bfQuery.orderBy("start_date", -1);
	
	if(bfQuery.firstRow()!=null){
		QueryResultRow resultRow = bfQuery.firstRow();
		loadValue = (BigDecimal)resultRow.get("val");
	}
	else{
		addError(MessageRepository.requiredValues(" Bill Factor on Service Agreement"));
	}
	loadValue = loadValue.setScale(2, BigDecimal.ROUND_CEILING);
	return loadValue;
}
}
