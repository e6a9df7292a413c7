/*
 * Validates a to-do case that asks to change a service agreement's supply category, adding errors
 * when the requested combination is not allowed. setCase must supply the case before invoke runs.
 * invoke picks the account's qualifying agreement, reads its purpose of supply and ST type code
 * characteristics, and compares them with the existing and proposed values held as case
 * characteristics. The case's CATCHNGT value decides whether a new ST type code alone is checked,
 * or a new purpose of supply together with its ST type code. CheckSTCode then applies the
 * allowed-code rules for each purpose and customer class.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * The algorithm is used validate the customer requested category of service against 
 * customer class and purpose of supply. If the category of service is invalid, 
 * an error message is added.
 **/
public class CmValidateRequestSupplyTypeCategory_Impl
   extends CmValidateRequestSupplyTypeCategory_Gen
   implements EnterStatusAlgorithmSpot {
	
	/**
	 * Static, so all instances share it; it is used only for trace messages.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmValidateRequestSupplyTypeCategory_Impl.class);
	// Declare Instance variable
	ToDoCase todoCase;
	/**
	 * Set from the case in invoke and only written to the log; the agreement query binds the
	 * account entity fetched from the case instead.
	 */
	Account_Id accountId; 
	/**
	 * Loop variable for the agreement query; after the loop it holds whichever agreement was
	 * iterated last, matching or not.
	 */
	ServiceAgreement serviceAgreement;
	/**
	 * The qualifying agreement chosen by invoke; getSanctionLoad binds it into its query, so it
	 * must be set before CheckSTCode runs.
	 */
	ServiceAgreement utilitySA;
	/**
	 *  Implement enter status interface methods
	 **/
	public void setCase(ToDoCase toDoCase){
		// Must be called before invoke, because invoke, getCaseCharData and getPersConsumerType
		// all read the case through this field.
		todoCase = toDoCase;
	}

	/**
	 * The original status is ignored; the validation depends only on the case characteristics and
	 * account data.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/**
	 * Returns null without reading any state, as do the two getters below.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public String getNextCaseStatus() {
		return null;
	}
	/**
	 * Implementation of the Invoke () method. 
	 **/
	public void invoke() {
		logger.info("************* into method invoke() for validating requested supply type category ************ ");	
	   accountId = todoCase.getAccountId(); 
	   logger.info("************* Account id is ************ "+accountId);
	   // Fetches every service agreement of the case's account; the qualifying one is filtered out
	   // in Java below rather than in the query.
	   Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
	   saQuery.bindEntity("accountID",  todoCase.fetchAccount().getId().getEntity()); 
	   Iterator saIterator = saQuery.list().iterator();
		 
	   // When several agreements qualify, each one overwrites utilitySA, so the last in list order
	   // is kept; the query has no ordering clause.
	   while(saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement) saIterator.next();
				// An agreement qualifies only when all three hold: its type's service type id,
				// trimmed, equals E ignoring case; its type has a blank special role; and its
				// status is active or reactivated.
				if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") &&
	    			serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() &&  
	    			(serviceAgreement.getStatus().isActive()|| serviceAgreement.getStatus().isReactivated())){
		    		utilitySA =  serviceAgreement;
	    	}
	   }
	   // With no qualifying agreement nothing else is validated, and only the
	   // service-agreement-required error is added.
	   if(utilitySA != null){
		 
		   // get SA Characteristic Value. Extracts purpose of supply and ST type code
  		String ps =null;
  		String stTypeCode = null; 
  		// Scans every characteristic, so if a type occurs more than once the last value read wins.
  		// The ST type code is trimmed here, while the purpose of supply is kept raw and trimmed at
  		// each comparison.
  		ServiceAgreementCharacteristics saChars = utilitySA.getCharacteristics();
  		for(ServiceAgreementCharacteristic  saChar: saChars){
  			// Matching is by characteristic type id, trimmed and case-insensitive, against the
  			// type returned by getSTTypeCode(); the purpose of supply below is matched the same
  			// way.
  			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getSTTypeCode().getId().getIdValue().trim())){
 	 				stTypeCode=saChar.getCharacteristicValue().trim();
 	 			}
  			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getPurphaseSupplyCode().getId().getIdValue().trim())){
  				ps = saChar.getCharacteristicValue();
				}			 			
  		}
  				// validate supply category on ST type code change 
  			if(getCaseCharData("CATCHNGT").equalsIgnoreCase("STTYPECODE")){
  				// In the STTYPECODE branch the checks run in order and stop at the first failure.
  				// The case's existing purpose of supply must equal the agreement's, then its
  				// existing ST type code must equal the agreement's, then the proposed code must
  				// differ from the current one. A null value on the agreement counts as a mismatch.
  				if(ps != null && getCaseCharData(getExistingPurphaseSupplyCode().getId().getIdValue()).equalsIgnoreCase(ps.trim())){
  					if(stTypeCode != null && getCaseCharData(getExistingSTTypeCode().getId().getIdValue()).equalsIgnoreCase(stTypeCode.trim())){
		  				// Example: the agreement has ST code 11 and the case proposes 11, so the
		  				// entry is rejected as unchanged; proposing 12 instead passes on to
		  				// CheckSTCode.
		  				if(!getCaseCharData(getProposedSTTypeCode().getId().getIdValue()).equalsIgnoreCase(stTypeCode.trim()))
		  				{
		  					// The agreement's current purpose of supply is validated together with
		  					// the proposed ST type code, since only the code is changing.
		  					CheckSTCode(ps,getCaseCharData(getProposedSTTypeCode().getId().getIdValue().trim()));
		  				}else{
		  					addError(MessageRepository.inValidSupply("Invalid STType Code Entry"));
		  				}
  					}else{
		  					addError(MessageRepository.inValidSupply("Wrong existing SA Type Code"));
		  				}
  				}else{
  					addError(MessageRepository.inValidSupply("Wrong existing SA Category"));
  				}
  			}
  			// validate supply category only on POS Change 
  			if(getCaseCharData("CATCHNGT").equalsIgnoreCase("POSCHANGE")){
  				// Both branches are separate ifs that each read CATCHNGT, and a value matching
  				// neither STTYPECODE nor POSCHANGE adds no error of its own. Here, too, the case's
  				// existing purpose of supply must still equal the agreement's before anything else
  				// is checked.
  				if(ps != null && getCaseCharData(getExistingPurphaseSupplyCode().getId().getIdValue()).equalsIgnoreCase(ps.trim())){
  					// The proposed purpose of supply must differ from the existing one; equal
  					// values mean nothing is being changed.
  					if(!getCaseCharData(getExistingPurphaseSupplyCode().getId().getIdValue()).equalsIgnoreCase(getCaseCharData(getProposedPurphaseSupplyCode().getId().getIdValue()))){
	  						// If the agreement has no ST type code, any proposed code passes this
	  						// step; otherwise the proposed code must differ from the current one.
	  						if(stTypeCode == null || !getCaseCharData(getProposedSTTypeCode().getId().getIdValue()).equalsIgnoreCase(stTypeCode.trim())){
	  							// Both proposed values go to CheckSTCode because the purpose of
	  							// supply and the ST type code change together.
	  							CheckSTCode(getCaseCharData(getProposedPurphaseSupplyCode().getId().getIdValue()),getCaseCharData(getProposedSTTypeCode().getId().getIdValue().trim()));
	  						}else{
	  							addError(MessageRepository.inValidSupply("Invalid STType Code Entry"));
	  						}
  					}else{
  						addError(MessageRepository.inValidSupply("Wrong Proposed SA Category"));
  					}
  				}else{
  					addError(MessageRepository.inValidSupply("Wrong Existing SA Category"));
  				}
  			}
  								
  	  	}else{
  	  			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
  	  		}	   
	}
	
	/**
	 * The case characteristic type is matched trimmed and without regard to case, and the first
	 * match wins. The value is taken from the predefined, ad hoc or first foreign-key field,
	 * according to the characteristic type's flags. A missing characteristic adds a blank-field
	 * error.
	 */
	private String getCaseCharData(String charType){
		String cValue = null;
	   // Iterates the case characteristics and stops at the first whose type id matches, so any
	   // later duplicates are ignored.
	   for(CaseCharacteristic caseChar: todoCase.getCharacteristics()){
		   
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.trim())){
				 // The three flags are tested independently, so if more than one were set the
				 // later assignment wins: foreign key over ad hoc, and ad hoc over predefined.
				 if(caseChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
	                	cValue = caseChar.getCharacteristicValue().trim();
	                if(caseChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
	                	cValue = caseChar.getAdhocCharacteristicValue().trim();
	                if(caseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
	                	cValue =caseChar.getCharacteristicValueForeignKey1().trim();
				break;
			 }			 	
			}
		if (cValue == null)
			addError(MessageRepository.isBlankField(charType));
		return cValue.trim();
	}

	/**
	* To validate the category of service against customer class and 
	* purpose of supply
	**/
	private void CheckSTCode(String PurpaseSupplyCode, String STTypeCode){
		logger.info("*************into method  CheckSTCode()************ ");
		// Declare Local variable
		String msg = null;
		String typeOfCustCl = null;
		// getCaseCharData already returns trimmed values, so the proposed ST type code needs no
		// further trimming, and the purpose comparisons below can use purposeOfSupply directly.
		String purposeOfSupply = PurpaseSupplyCode.trim();
		String stTypeCode = STTypeCode;
		// Both lookups run for every purpose of supply. A missing consumer-type characteristic or
		// missing contract quantities therefore add their errors even though only LMV10 uses the
		// consumer type and the load only feeds the mandatory-field check.
		String consumerType = getPersConsumerType();
		// The load is truncated to an int; for example, 22.5 becomes 22.
		int toatlLoad = getSanctionLoad().intValue();
		String custClass = getCaseCharData("CUSTCLAS").trim();
		
		//Validate Mandatory fields
		if(isNull(purposeOfSupply)){
			addError(MessageRepository.isBlankField("Purpose Of Supply"));	
		}else if(isNull(stTypeCode)){
			addError(MessageRepository.isBlankField("ST Type Code"));
		}else if(isNull(toatlLoad)){
			addError(MessageRepository.isBlankField("Total Load"));
		}else if(isNull(custClass)){
		    addError(MessageRepository.isBlankField("Customer class"));
		}
		
		// Each purpose of supply is tested in its own if block against a distinct literal, so at
		// most one block applies, and an unlisted purpose adds no error. typeOfCustCl only feeds
		// the invalid-customer-class message.
		if(purposeOfSupply.equalsIgnoreCase("LMV1")){
				typeOfCustCl = "Residential & Govt";
				// For LMV1, RES and GOV customers each have their own accepted ST codes; any other
				// class adds an invalid-customer-class error naming the allowed class description.
				if(custClass.trim().equalsIgnoreCase("RES")){
					// Example: a RES customer with ST code 16 is not in the list, so the
					// valid-code error carrying the LMV1 list is added; code 17 passes.
					if(!stTypeCode.equalsIgnoreCase("10") && 
							!stTypeCode.equalsIgnoreCase("11") && !stTypeCode.equalsIgnoreCase("12") && !stTypeCode.equalsIgnoreCase("13") &&
							!stTypeCode.equalsIgnoreCase("14") && !stTypeCode.equalsIgnoreCase("15") && !stTypeCode.equalsIgnoreCase("17") 
							&& !stTypeCode.equalsIgnoreCase("18") && !stTypeCode.equalsIgnoreCase("19"))
						{
							
							msg = "LMV1:10,11,12,13,14,15,17,18,19";
							addError(MessageRepository.validStTypeCode(msg));
						}
				
					}else if(custClass.trim().equalsIgnoreCase("GOV")){
							if(!stTypeCode.equalsIgnoreCase("10G")){
								
								msg = "LMV1:10G";
								addError(MessageRepository.validStTypeCode(msg));
							}
					}else {
						addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
					}
		}

		if(purposeOfSupply.equalsIgnoreCase("LMV2")){
			typeOfCustCl = "Commercial";
			// LMV2 accepts only CCOM customers.
			if(custClass.trim().equalsIgnoreCase("CCOM")){
				if(!stTypeCode.equalsIgnoreCase("20") && !stTypeCode.equalsIgnoreCase("22") && !stTypeCode.equalsIgnoreCase("23") &&
					!stTypeCode.equalsIgnoreCase("24") && !stTypeCode.equalsIgnoreCase("24B") && !stTypeCode.equalsIgnoreCase("24C") &&
					!stTypeCode.equalsIgnoreCase("24D") && !stTypeCode.equalsIgnoreCase("25") && !stTypeCode.equalsIgnoreCase("26") &&
					!stTypeCode.equalsIgnoreCase("27") && !stTypeCode.equalsIgnoreCase("28")){
					
					msg = "LMV2:20,22,23,24,24B,25,26,27,24C,24D,28";
					addError(MessageRepository.validStTypeCode(msg));
				}
				
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV3")){
				typeOfCustCl = "Government";
				if(custClass.trim().equalsIgnoreCase("GOV")){
					if(!stTypeCode.equalsIgnoreCase("30") && !stTypeCode.equalsIgnoreCase("31") && !stTypeCode.equalsIgnoreCase("32")
							&& !stTypeCode.equalsIgnoreCase("33") && !stTypeCode.equalsIgnoreCase("34") && !stTypeCode.equalsIgnoreCase("35")
							&& !stTypeCode.equalsIgnoreCase("36") && !stTypeCode.equalsIgnoreCase("37") && !stTypeCode.equalsIgnoreCase("38")){
						
						msg = "LMV3:30,31,32,33,34,35,36,37,38";
						addError(MessageRepository.validStTypeCode(msg));
					}
				
				}else{
						addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
					}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV4")){
				typeOfCustCl = "Govt & Commercial";
				// LMV4 accepts GOV or CCOM, and each class is checked against its own list. These
				// errors use validStTypeCodeforCC, which also receives the purpose of supply and
				// the customer class, so the code list carries no purpose prefix.
				if(custClass.trim().equalsIgnoreCase("GOV") || custClass.trim().equalsIgnoreCase("CCOM")){
					if(custClass.trim().equalsIgnoreCase("CCOM")){
						if(!stTypeCode.equalsIgnoreCase("40") && !stTypeCode.equalsIgnoreCase("41") && !stTypeCode.equalsIgnoreCase("40A")
								&& !stTypeCode.equalsIgnoreCase("41A") && !stTypeCode.equalsIgnoreCase("42A") && !stTypeCode.equalsIgnoreCase("43")
								&& !stTypeCode.equalsIgnoreCase("44") && !stTypeCode.equalsIgnoreCase("45") && !stTypeCode.equalsIgnoreCase("46")
								&& !stTypeCode.equalsIgnoreCase("47") && !stTypeCode.equalsIgnoreCase("48")){
							
							msg = "40,41,40A,41A,42A,43,44,45,46,47,48";
							addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
						}
					}
					if(custClass.trim().equalsIgnoreCase("GOV")){
						if(!stTypeCode.equalsIgnoreCase("40") && !stTypeCode.equalsIgnoreCase("40A") && !stTypeCode.equalsIgnoreCase("41")
								&& !stTypeCode.equalsIgnoreCase("41A") && !stTypeCode.equalsIgnoreCase("42A") && !stTypeCode.equalsIgnoreCase("42")
								&& !stTypeCode.equalsIgnoreCase("44") && !stTypeCode.equalsIgnoreCase("43") && !stTypeCode.equalsIgnoreCase("46") 
								&& !stTypeCode.equalsIgnoreCase("47") && !stTypeCode.equalsIgnoreCase("48")){
							
							msg = "40,41,40A,41A,42A,43,44,45,46,47,48";
							addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
						}
					}
					
				}else{
					addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
				}
			}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV5")){
			typeOfCustCl = "Agricultural";
			// LMV5 accepts only AGR customers.
			if(custClass.trim().equalsIgnoreCase("AGR")){
				if(!stTypeCode.equalsIgnoreCase("50") && !stTypeCode.equalsIgnoreCase("51") && !stTypeCode.equalsIgnoreCase("52")
						&& !stTypeCode.equalsIgnoreCase("52A") && !stTypeCode.equalsIgnoreCase("53") && !stTypeCode.equalsIgnoreCase("54")
						&& !stTypeCode.equalsIgnoreCase("55") && !stTypeCode.equalsIgnoreCase("56") && !stTypeCode.equalsIgnoreCase("57")
						&& !stTypeCode.equalsIgnoreCase("57A") && !stTypeCode.equalsIgnoreCase("58") 
					){
					
					msg = "LMV5:50,51,52,52A,53,54,55,56,57,57A,58";
					addError(MessageRepository.validStTypeCode(msg));
				}
			}else{
			
			addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV6")){
			typeOfCustCl = "Industrial";
			// LMV6 accepts only IND customers.
			if(custClass.trim().equalsIgnoreCase("IND")){
			
				if(!stTypeCode.equalsIgnoreCase("60") && !stTypeCode.equalsIgnoreCase("61") && !stTypeCode.equalsIgnoreCase("62")
					&&	!stTypeCode.equalsIgnoreCase("62T") && !stTypeCode.equalsIgnoreCase("63") && !stTypeCode.equalsIgnoreCase("64")
					&&	!stTypeCode.equalsIgnoreCase("65") && !stTypeCode.equalsIgnoreCase("66") && !stTypeCode.equalsIgnoreCase("67")
					&&	!stTypeCode.equalsIgnoreCase("68")){
							
							msg = "LMV6:60,61,62,62T,63,64,65,66,67,68";
							addError(MessageRepository.validStTypeCode(msg));
				}

			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
				}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV7")){
			typeOfCustCl = "Government";
			// LMV7 accepts only GOV customers; several of its codes come in U and R suffixed
			// pairs.
			if(custClass.trim().equalsIgnoreCase("GOV")){
			
				if(!stTypeCode.equalsIgnoreCase("72") && !stTypeCode.equalsIgnoreCase("73") && !stTypeCode.equalsIgnoreCase("74")
					&& !stTypeCode.equalsIgnoreCase("70U") && !stTypeCode.equalsIgnoreCase("70R") && !stTypeCode.equalsIgnoreCase("75")
					&& !stTypeCode.equalsIgnoreCase("76U") && !stTypeCode.equalsIgnoreCase("76R") && !stTypeCode.equalsIgnoreCase("77U")
					&& !stTypeCode.equalsIgnoreCase("77R") && !stTypeCode.equalsIgnoreCase("78U") && !stTypeCode.equalsIgnoreCase("78R")
					&& !stTypeCode.equalsIgnoreCase("79U") && !stTypeCode.equalsIgnoreCase("79R")){
							
							msg = "LMV7:72,73,74,70U,70R,75,76U,76R,77U,77R,78U,78R,79U,79R";
							addError(MessageRepository.validStTypeCode(msg));
				}
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
				}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV8")){
			logger.info("*************for LMV8 purpose of supply************ ");
			typeOfCustCl = "Government";
			// LMV8 accepts only GOV customers; the log lines trace which step was reached.
			if(custClass.trim().equalsIgnoreCase("GOV")){
				logger.info("*************for Goverment customers ************ ");
				if(!stTypeCode.equalsIgnoreCase("80") && !stTypeCode.equalsIgnoreCase("80B") && !stTypeCode.equalsIgnoreCase("83") && 
						!stTypeCode.equalsIgnoreCase("81") && !stTypeCode.equalsIgnoreCase("82")){
					logger.info("*************supply type not in 80's ************ ");
					msg = "LMV8:80,81,82,80B,83";
					addError(MessageRepository.validStTypeCode(msg));
				}
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
				}
		}
		
		if(purposeOfSupply.equalsIgnoreCase("LMV10")){
			typeOfCustCl = "Residential";
			if(custClass.trim().equalsIgnoreCase("RES")){
				// For LMV10 a RES customer must also have consumer type DEPARTMENTAL, and a null
				// consumer type fails too. This check and the ST code check are independent, so
				// both errors can be added.
				if(consumerType == null || !consumerType.trim().equalsIgnoreCase("DEPARTMENTAL")) addError(MessageRepository.invalidConsumer());
					if(!stTypeCode.equalsIgnoreCase("100") && !stTypeCode.equalsIgnoreCase("101") 
							&& !stTypeCode.equalsIgnoreCase("102")&& !stTypeCode.equalsIgnoreCase("103")
							&& !stTypeCode.equalsIgnoreCase("104") && !stTypeCode.equalsIgnoreCase("105")
							&& !stTypeCode.equalsIgnoreCase("106") && !stTypeCode.equalsIgnoreCase("107")
							&& !stTypeCode.equalsIgnoreCase("CIII") && !stTypeCode.equalsIgnoreCase("CIV")){
						msg = "LMV10:100,101,102,103,104,105,106,107,CIII,CIV";		
						addError(MessageRepository.nonValidStTypeCodeLMV10());
					}
				
			
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
				}
		}
		
		// LMV11 checks only the ST type code; the customer class is not consulted.
		if(purposeOfSupply.equalsIgnoreCase("LMV11")){
			if(!stTypeCode.equalsIgnoreCase("11A") && !stTypeCode.equalsIgnoreCase("11B") && 
				!stTypeCode.equalsIgnoreCase("11C") && !stTypeCode.equalsIgnoreCase("11F") 
				&& !stTypeCode.equalsIgnoreCase("11G") && !stTypeCode.equalsIgnoreCase("11H")){
				msg = "LMV11:11A, 11B, 11C, 11F, 11G, 11H";
				addError(MessageRepository.validStTypeCode(msg));
			}
			
		}
		
		// High Voltage consumer purposes of supply
		
		if(purposeOfSupply.equalsIgnoreCase("HV1")){
			typeOfCustCl = "Govt & Commercial";
			// HV1 accepts GOV or CCOM: CCOM may use H11 to H16, while GOV must use exactly H13.
			if(custClass.trim().equalsIgnoreCase("GOV") || custClass.trim().equalsIgnoreCase("CCOM")){
				if(custClass.trim().equalsIgnoreCase("CCOM")){
					if(!stTypeCode.equalsIgnoreCase("H11") && !stTypeCode.equalsIgnoreCase("H12") && !stTypeCode.equalsIgnoreCase("H13")
							&& !stTypeCode.equalsIgnoreCase("H14") && !stTypeCode.equalsIgnoreCase("H15") && !stTypeCode.equalsIgnoreCase("H16")){
						
						msg = "H11,H12,H13,H14,H15,H16";
						addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
					}
				}
				if(custClass.trim().equalsIgnoreCase("GOV")){
					if(!stTypeCode.equalsIgnoreCase("H13")){
						
						msg = "H13";
						addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
					}
				}
				
			}else{
					addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
			
		}
		if(purposeOfSupply.equalsIgnoreCase("HV2")){
			typeOfCustCl = "Industrial";
			// HV2 and HV3 both require IND, each with its own code list.
			if(custClass.trim().equalsIgnoreCase("IND")){
				if(!stTypeCode.equalsIgnoreCase("H21") && !stTypeCode.equalsIgnoreCase("H21T") && !stTypeCode.equalsIgnoreCase("H22")
					&& !stTypeCode.equalsIgnoreCase("H22T") && !stTypeCode.equalsIgnoreCase("H25T")){
					
					msg = "HV2:H21,H21T,H22,H22T,H25T";
					addError(MessageRepository.validStTypeCode(msg));
				}
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
		}
		if(purposeOfSupply.equalsIgnoreCase("HV3")){
			typeOfCustCl = "Industrial";
			if(custClass.trim().equalsIgnoreCase("IND")){
				if(!stTypeCode.equalsIgnoreCase("H31") && !stTypeCode.equalsIgnoreCase("H32")){
					
					msg = "HV3:H31,H32";
					addError(MessageRepository.validStTypeCode(msg));
				}
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
		}
		if(purposeOfSupply.equalsIgnoreCase("HV4")){
			typeOfCustCl = "Govt & Agri";
			// HV4 accepts GOV or AGR: AGR may use H41, H42 or H43, while GOV may use only H43.
			if(custClass.trim().equalsIgnoreCase("GOV") || custClass.trim().equalsIgnoreCase("AGR")){
				
				if(custClass.trim().equalsIgnoreCase("AGR")){
					if(!stTypeCode.equalsIgnoreCase("H41") && !stTypeCode.equalsIgnoreCase("H42") && !stTypeCode.equalsIgnoreCase("H43")){
						
						msg = "H41,H42,H43";
						addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
					}
				}
				if(custClass.trim().equalsIgnoreCase("GOV")){
					if(!stTypeCode.equalsIgnoreCase("H43")){
						msg = "H43";
						addError(MessageRepository.validStTypeCodeforCC(purposeOfSupply, msg,custClass));
					}
				}
			}else{
				addError(MessageRepository.inValidCustClass(purposeOfSupply, typeOfCustCl));
			}
		}
		
		
		
	}

	/**
	 * Implementation of  getSanctionLoad() method
	 **/
	 private BigDecimal getSanctionLoad(){
		 // Starts at zero, so 0 is returned when there are no contract quantities or when none of
		 // the sanction types is positive.
		 BigDecimal sanctionLoad = new BigDecimal(0);
		 int oldLoad = 0;
		 // Reads every contract quantity of utilitySA, which invoke must already have set.
		 Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		 saQuery.bindEntity("saID",  utilitySA); 
		 Iterator saIterator = saQuery.list().iterator();
		 // An agreement with no contract quantities at all adds the sanction-load-required error
		 // and falls through with a zero load.
		 if(saQuery.list().size()>0){
				while(saIterator.hasNext()){
						ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
						// Only SANCKW, SANCKVA and SANCBHP quantities greater than zero count.
						// SANCKW is taken as is, while the other two are converted. Each positive
						// one overwrites the result, so if several exist the last in list order
						// wins.
						if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW")){
								if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
									sanctionLoad =  serAgreeContQty.getContractQuantity();
									System.out.println(sanctionLoad);
								}
						}else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){
							if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
								BigDecimal sanctionLoadKVA =  serAgreeContQty.getContractQuantity();
								// Example: a SANCKVA of 25 is passed as a string to
								// convertKVABHPtoKW and comes back as the double 22.5 (25 × 0.90).
								sanctionLoad = new BigDecimal(this.convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
								System.out.println(sanctionLoad);
							}
						}else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim())){
							if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
								 BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
								sanctionLoad = new BigDecimal(this.convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
								System.out.println(sanctionLoad);
							}
						}

				}
		 }else{	
			  addError(MessageRepository.sanctionLoadRequired());
		  }
	     // oldLoad is zero, so this only truncates the load to a whole number: 22.5 becomes 22,
	     // and a BHP load of 10, converted to 7.4, becomes 7.
	     sanctionLoad = new BigDecimal(sanctionLoad.intValue() - oldLoad);
		  System.out.println(" Total Load "+sanctionLoad);
		 return  sanctionLoad;
	}
	 
	/**
	* To convert the Load from KVA or BHP to KWS
	**/
	private double convertKVABHPtoKW(String UType, String load){
			// The text is parsed with the ICU BigDecimal and turned into a double, so the product
			// carries binary floating-point rounding.
			double tLoad = new BigDecimal(load).doubleValue();
			double totLoadKW = 0;
			// The unit is matched trimmed and case-insensitively, and any unit other than KVA or
			// BHP leaves the result at 0. Example: BHP 10 gives 10 × 0.74 = 7.4.
			if(UType.trim().equalsIgnoreCase("KVA")){
				totLoadKW = tLoad*.90;
			}
			
			if(UType.trim().equalsIgnoreCase("BHP")){
				totLoadKW = tLoad*.74;
			}
			
		return totLoadKW;
	}

/**
* To get consumer type of resedential consumer
**/
	private String getPersConsumerType()
	{
		PreparedStatement selectStatement = null;
		String PERCNSTP = null;
		// Joins the account's characteristics to their type definitions so that each row carries
		// the type's flag, which decides whether the predefined or the ad hoc value column holds
		// the answer.
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL" +
				" ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where" +
				" (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)" +
				" and acct.ACCT_ID =:acctId ");
		// The case's account id is cast to StringId for binding, and the characteristic type code
		// is fixed at CONST.
		selectStatement.bindId("acctId", (StringId)(todoCase.getAccountId()));
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
		List<SQLResultRow> rows= selectStatement.list();
		
		// When no rows are found, the person-consumer-type-required error is added and null is
		// returned.
		if(rows.size()>0)
		{
			for(SQLResultRow seqrow1:rows)
			{
				// ADV takes ADHOC_CHAR_VAL and DFV takes CHAR_VAL; rows with any other flag leave
				// the value unchanged, and with several rows the last matching one wins.
				String charFlg =seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if(charFlg.equalsIgnoreCase("ADV")){
					PERCNSTP =seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if(charFlg.equalsIgnoreCase("DFV")){
					PERCNSTP =seqrow1.getString("CHAR_VAL");
				}
			}
		}else{
				addError(MessageRepository.personConsumerTypeRequired());
				}
			
			return PERCNSTP;
	}

}
