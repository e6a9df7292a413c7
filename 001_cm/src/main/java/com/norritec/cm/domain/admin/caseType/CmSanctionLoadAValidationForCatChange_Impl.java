/*
 * Validates a category-change case when it enters a status. It reads the case's characteristics,
 * finds the account's first active or reactivated service agreement of service type E and checks
 * the request against configured rules. invoke first collects the proposed service type code and
 * the existing and proposed categories from the case. It then derives a sanction load in kW from
 * that agreement's contract quantities and checks the YES/NO unmetered-to-metered setting against
 * the agreement type's SP types. Finally it checks the load against a range kept in feature
 * configuration. Problems are reported through addError and addWarning, and the values passed
 * between steps are kept in instance fields.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmSanctionLoadAValidationForCatChange_Impl extends
		CmSanctionLoadAValidationForCatChange_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Load in kW given to validateLoad. It stays 0 unless a positive SANCKW, SANCKVA or SANCBHP
	 * quantity is found, and the qualifying quantity read last sets it.
	 */
	BigDecimal sanctionLoad = new BigDecimal(0);
    /**
     * Raw KVA and BHP quantities, kept before they are converted to kW into sanctionLoad.
     */
    BigDecimal sanctionLoadKVA ;
    BigDecimal sanctionLoadBHP ;
    Query<ServiceAgreement> saQuery = null;
    ToDoCase toDoCase = null;
    Iterator saIterator = null;
    ServiceAgreement serviceAgreement = null ;
    private CMFeatureConfigurationValue_Impl featureConfigValue = null;
    
    /**
     * Proposed service type code read from the case; while it is null the load range check is
     * skipped.
     */
    String stTypeCode = null ;
    /**
     * Agreement picked in invoke; when none is found, the SP type and load checks are replaced by
     * a utilSANotFound error.
     */
    ServiceAgreement uSA = null;
    
    /**
     * Categories from the EXSTCAT and PROPCAT characteristics; values equal when case is ignored
     * raise existSupplyType.
     */
    String existCategory = null ;
    String proposedCategory = null ;
    
	/**
	 * All three outcome getters return null; this algorithm only adds messages and may create a
	 * case characteristic.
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
	public void setCase(ToDoCase customerCase) {
	
		// invoke reads this case, so it must be set before invoke runs.
		this.toDoCase = customerCase;
	}

	/**
	 * The original status is not used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		
		for(CaseCharacteristic caseChar : toDoCase.getCharacteristics()) 
        {
             // Characteristic type ids are compared trimmed and ignoring case, here against the
             // type named by the proposed ST type parameter.
             if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getProposedSTTypeCodeCharTypeName().getId().getIdValue().trim()))
             {
                 stTypeCode = caseChar.getCharacteristicValue().trim();
             }  
             
             if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("EXSTCAT"))
             {
                 existCategory = caseChar.getCharacteristicValue().trim();
             }
             
             
             if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROPCAT"))
             {
                 proposedCategory = caseChar.getCharacteristicValue().trim();
             }

             
            // Compares as soon as both categories have been read; for example 'ab' and 'AB' count
            // as equal.
            if(existCategory != null && proposedCategory != null)
             {
                 if(existCategory.equalsIgnoreCase(proposedCategory))
                 {
                     addError(MessageRepository.existSupplyType());
                 }
             }
             
             
        }
		
        // Fetching Service agreement details as per Account and checking for an active service agreement of service type E
        
        if(notNull(toDoCase.getAccountId().getEntity())) 
        {
             saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
             saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) toDoCase.getAccountId()
                            .getEntity());
            List<ServiceAgreement> saList = saQuery.list();
            for(ServiceAgreement  serviceAgreement :saList ) 
            {
                 // An agreement qualifies only if its service type id trims to E and its status is
                 // active or reactivated.
                 if( (serviceAgreement.getServiceAgreementType().getServiceType().getId()
            								.getIdValue().toString()).trim()
                            .equalsIgnoreCase("E")
                            && (serviceAgreement.getStatus().isActive() || serviceAgreement
                                         .getStatus().isReactivated()))
                        {
                              uSA= serviceAgreement;
                              // These locals hide the saQuery and saIterator fields; only this
                              // agreement's contract quantities are read.
                              Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
                              saQuery.bindEntity("saID",
                                         (SimpleKeyedBusinessEntity)serviceAgreement);
                              Iterator saIterator = saQuery.list().iterator();
                              
                              // An agreement with no contract quantity rows gets
                              // sanctionLoadRequired, and sanctionLoad stays at its previous value
                              // (0 at start).
                              if (saQuery.list().size() > 0) 
                              {
                                     while (saIterator.hasNext()) {
                                            ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
                                            // Quantities of zero or less are ignored; if several
                                            // of SANCKW, SANCKVA and SANCBHP are positive, the one
                                            // iterated last sets sanctionLoad.
                                            if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW".trim()) )
                                            {
                                                  if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0)
                                                   {
                                                         sanctionLoad = serAgreeContQty.getContractQuantity();
                                                   }
                                            }
                                            
                                            else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA".trim())){
                                            
                                                   if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0)
                                                   {
                                                   		sanctionLoadKVA = serAgreeContQty.getContractQuantity();
                                                        // KVA is converted through a string to kW; for
                                                        // example 10 KVA becomes 9.0.
                                                        sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA",sanctionLoadKVA.toString()));
                                                   }
                                            }
                                            
                                            else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim()))
                                            {
                                                  if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0)
                                                   {
                                                        sanctionLoadBHP = serAgreeContQty.getContractQuantity();
                                                        // For example 10 BHP becomes 7.46 kW.
                                                        sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP",sanctionLoadBHP.toString()));
                                                   }
                                            }
                                     }
                              }
                              else 
                              {
                                     addError(MessageRepository.sanctionLoadRequired());
                              }
                      // Stops at the first qualifying agreement, so later agreements are never
                      // examined.
                      break;
                 }
                 }
            }
        else 
        {
              addError(MessageRepository.acctreqd());
        }

        if(notNull(uSA))
        {
	        for(ServiceAgreementTypeSpType saTypeSPType : uSA.getServiceAgreementType().getSpTypes()) 
	        {
	               // With YES, each SP type other than UNMETRED raises the Metered entry error,
	               // and each UNMETRED one adds a warning and a case characteristic.
	               if(getUnMeteredToMeteredStateYesOrNo().trim().equalsIgnoreCase("YES")) 
	               {
	                     if(saTypeSPType.getId().getSpType().getId().getIdValue().trim().equalsIgnoreCase("UNMETRED")) 
	                     {
	                            addWarning(MessageRepository.changingToMeteredServiceFromUnmeteredInfo());
	                            CaseCharacteristic_DTO caseCharDto =new CaseCharacteristic_DTO();
	                            // Creates the unmetered-to-metered characteristic on this case
	                            // with sequence 10 and value YES.
	                            caseCharDto.setId(new CaseCharacteristic_Id(this.getUnmeteredToMeteredCharTypeName(),toDoCase,BigInteger.TEN));
	                            caseCharDto.setCharacteristicValue("YES");
	                            caseCharDto.newEntity();
	                     }
	                     else 
	                     {
	                            addError(MessageRepository.inValidCatChangeTpeEntry("Metered"));
	                     }
	               }
	               // With NO, any UNMETRED SP type is an error; settings other than YES or NO add
	               // no message.
	               if(getUnMeteredToMeteredStateYesOrNo().trim().equalsIgnoreCase("NO")) 
	               {
	                     if(saTypeSPType.getId().getSpType().getId().getIdValue().trim().equalsIgnoreCase("UNMETRED")) 
	                     {
	                            addError(MessageRepository.inValidCatChangeTpeEntry("UnMetered"));
	                     }
	               }
	        }
	        
	        // The range check runs only when the case carried the proposed service type code.
	        if(notNull(stTypeCode))
	        {
	        	validateLoad(sanctionLoad.doubleValue(),stTypeCode);
	        }
        }
        else 
        {
               addError(MessageRepository.utilSANotFound());
        }
	}
	
	   /**
	    * Applies a fixed factor: KVA times 0.9, BHP times 0.746. Any other unit yields 0.
	    */
	   private double convertKVABHPtoKW(String UType,String load) {
           double tLoad = new BigDecimal(load).doubleValue();
           double totLoadKW = 0;
           if(UType.trim().equalsIgnoreCase("KVA")){                           
                  totLoadKW = tLoad * 0.9;
           }
           if(UType.trim().equalsIgnoreCase("BHP")){                           
                  totLoadKW = tLoad * 0.746;
           }

           return totLoadKW;
    }
			  
	
	/**
	 * Reads the STCODE-LOAD option for the service type code as "min,max" and requires min <= load
	 * <= max, with both ends inclusive. For example "5,10" accepts 9.0 and rejects 12. When no
	 * option value is returned, loadRangeMissingOnFC is raised.
	 */
	private void validateLoad(double load,String ps){
        String loadValue = null;
        String[] loadRange = null;
        featureConfigValue = new CMFeatureConfigurationValue_Impl();
        loadValue = featureConfigValue.getOptionValue("STCODE-LOAD",ps);
        if(notNull(loadValue)){
        loadRange = loadValue.split(",");
           if(!(load >= Double.parseDouble(loadRange[0]) && load <= Double.parseDouble(loadRange[1])))
           {
               addError(MessageRepository.inValidSanLoadForCC(loadRange[0], loadRange[1]));
           }
        }               
        else{
            addError(MessageRepository.loadRangeMissingOnFC());
        }
    }
	

}
