/*
 * Enter-status case algorithm that recomputes a security deposit for the account named in the
 * case. invoke reads the soft parameters, finds the case account's utility and cash-deposit
 * service agreements, and reads the target account and NOC flag from case characteristics. It then
 * finds that account's cash-deposit agreement and sums the utility agreement's contract
 * quantities. Supply type, consumer type, statement type and premise location type together pick
 * an SDC code, whose rate comes from a feature configuration and sets the new deposit's total to
 * bill. When the NOC flag is YES, the old deposit balance is moved to the new agreement. setCase
 * must run before invoke, and the status getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMAcEstimationSecurityDeposit_Impl extends CMAcEstimationSecurityDeposit_Gen implements EnterStatusAlgorithmSpot{

	
	/**
	 * Case being processed; set by setCase and read throughout invoke and getCaseCharData.
	 */
	ToDoCase todoCase;
	String premiseID, caseId, accountId;
	Premise premise;
	/**
	 * utilitySA and depositSA come from the case account, and depositNewSA from the account in the
	 * case's account characteristic. serviceAgreement and serviceAgreement1 only hold the current
	 * loop item.
	 */
	ServiceAgreement serviceAgreement, serviceAgreement1, utilitySA, depositSA ,depositNewSA;
	PreparedStatement selectStatement1,selectStatement;
 
	
	Money amount;

	/**
	 * Characteristic type codes copied from the soft parameters, plus the IDs gathered during
	 * invoke. acctID is the foreign-key value of the case's account characteristic.
	 */
	String todoCaseChar, utilitySAFlag, depositSAFlag, charAccountId, custType, supplyTpe, charNocId, nsaID, utilitysaID,
			depositsaID, acctID,depositnewsaID ;
	 
	String featureConfName;
	Account_Id acct_ID;
	String condition;
	
	/**
	 * Stays null unless the premise has a LOCTYPE characteristic; the Rural/Urban checks call
	 * equalsIgnoreCase on the literal, so null simply fails them.
	 */
	private String locTypeCharVal = null;
	private  String stTypeCode = "";

	private static final String LOC_TYPE_CHAR = "LOCTYPE";
	private static final String SUPPLY_TYPE_CHAR = "CMSTCD";

 
	private static final Logger logger = LoggerFactory.getLogger(CMAcEstimationSecurityDeposit_Impl.class);

	/**
	 * Must be called before invoke, which reads the account, premise and characteristics of this
	 * case.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;

	}

	/**
	 * Intentionally empty; the calculation does not depend on the status the case came from.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		accountId = todoCase.getAccountId().getIdValue();
		// Parameter IDs are trimmed so they match the trimmed codes compared against them later.
		featureConfName = getFeatureConfName().getId().getIdValue().trim();
		utilitySAFlag = "E";
		depositSAFlag = getDepositSAFlag().trim();
		charAccountId = getCharAccountId().getId().getIdValue().trim();
		charNocId = getCharNocId().getId().getIdValue().trim();
		custType = getCustType().getId().getIdValue().trim();
		supplyTpe = getSupplyTpe().getId().getIdValue().trim();

		// Fetch premise and the utility and deposit service agreements of the case account
		premiseID = todoCase.getPremiseId().getIdValue();
		caseId = todoCase.getId().getIdValue();
		logger.info(new StringBuilder(">>>> Premise ID : ").append(premiseID).toString());
		premise = todoCase.getPremiseId().getEntity();
		// Fills locTypeCharVal from the premise before the SDC rules need it.
		getLocationType();
		
		  // Loads every service agreement of the case account; the utility and deposit agreements
		  // are picked from this list.
		  Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		  saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity)
		  todoCase.fetchAccount().getId().getEntity());
		  Iterator saIterator = saQuery.list().iterator();
		 
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			
		// A utility agreement has service type "E" (ignoring case), a blank special role and an
		// active or reactivated status. The loop has no break, so the last match in list order
		// wins.
		if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase(utilitySAFlag)){
				if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
						&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
					utilitySA = serviceAgreement;
				}
					

			}
			// A deposit agreement has the parameter's service type and the cash-deposit special
			// role; here too the last match wins.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase(depositSAFlag)){
				if(serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositSA=serviceAgreement;

				}		
			}
			 
		}
		if(isNull(utilitySA)){
			addError(MessageRepository.utilitySA_exist("UtilitySA"));
		}
		if(isNull(depositSA)){
			addError(MessageRepository.depositSA_exist("DepositSA"));
		}
		utilitysaID=utilitySA.getId().getIdValue().trim();
		depositsaID=depositSA.getId().getIdValue().trim();
		 
		ServiceAgreement_Id said1= new ServiceAgreement_Id(depositSA.getId().getIdValue());

		ServiceAgreement saentitiy = said1.getEntity();
		saentitiy.getPayoffBalance();
		// The payoff balance of the old deposit agreement. amount1 is its negation, so a payoff of
		// -250.00 gives amount1 250.00, and the NOC step uses both.
		amount=saentitiy.getPayoffBalance();		
		
		Money amount1=new Money(amount.getAmount().negate().toString());
		
		String caseCharValue1= "";
		String nocFlag="";
		Set caseSet2 = todoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet2.iterator();
		// The account characteristic supplies acctID from its foreign key, and the NOC
		// characteristic supplies nocFlag from its value. If a type repeats, the last one iterated
		// wins.
		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic1 = (CaseCharacteristic)caseIterator2.next();
			String caseCharType2 = 	caseCharacteristic1.fetchIdCharacteristicType().getId().getIdValue().trim();		
					
		  if(caseCharType2.equalsIgnoreCase(charAccountId))	{
				caseCharValue1 = caseCharacteristic1.getCharacteristicValueForeignKey1();
				acctID=caseCharValue1;
			}
		  if(caseCharType2.equalsIgnoreCase(charNocId)) {
				caseCharValue1 = caseCharacteristic1.getCharacteristicValue().trim();
				nocFlag=caseCharValue1;
			}	
		}
        

		// Fetch the Deposit SA of the account named in the case characteristic
		Account_Id acctid = new Account_Id(acctID);
		// Searches the account named in the case characteristic, not the case account. The break
		// keeps the first cash-deposit agreement found.
		Query saQuery1 = createQuery("from ServiceAgreement sa where sa.account=:acctID");

		saQuery1.bindEntity("acctID", (SimpleKeyedBusinessEntity) acctid.getEntity());
		Iterator saIterator1 = saQuery1.list().iterator();

		while (saIterator1.hasNext()) {
			serviceAgreement1 = (ServiceAgreement) saIterator1.next();
			if(serviceAgreement1.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase(depositSAFlag)){
				if(serviceAgreement1.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositNewSA=serviceAgreement1;
					break;
			}		
		}
			
		}

		  if(isNull(depositNewSA)){
			  addError(MessageRepository.depositSA_required("DepositSA"));
		}
		depositnewsaID=depositNewSA.getId().getIdValue().trim();
		  
		  //  ....Contract Quantity
		      
		      ServiceAgreement_Id said = new ServiceAgreement_Id(utilitysaID);
		  // Sums the utility agreement's quantities with a factor per type: SANCBHP ×0.746, SANCKW
		  // ×1.0 and SANCKVA ×0.9; other types are ignored. For example, SANCBHP 10 plus SANCKW 3
		  // gives 7.46 + 3.0 = 10.46.
		  Set contractSet = said.getEntity().getContractQuantities().asSet();
		  Iterator contractIterator = contractSet.iterator();
		  Double conQuantity = 0.0;
		  while (contractIterator.hasNext()) {
			  ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator.next();
		          String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
		          if (quantityTypeString.equalsIgnoreCase("SANCBHP")) {
		        	  conQuantity=conQuantity+SAContractQuantity.getContractQuantity().doubleValue()*0.746;
						 
		                  }
		          if (quantityTypeString.equalsIgnoreCase("SANCKW")) {
		        	  conQuantity=conQuantity+SAContractQuantity.getContractQuantity().doubleValue()*1.0;
						
		                  }
		          if (quantityTypeString.equalsIgnoreCase("SANCKVA")) {
		        	  conQuantity=conQuantity+SAContractQuantity.getContractQuantity().doubleValue()*0.9;
						
					}
		  }
		  
                  // Zero means no recognised quantity type was present, or every recognised
                  // quantity was zero.
                  if(conQuantity ==0)
                	  
  				{
  					addError(MessageRepository.contractQty_required("ContQty"));
  				}

		  
          // .................. SUPPLY TYPE..................................
          
          ServiceAgreementCharacteristic satc;
          // Supply type comes from the utility agreement's characteristics. The type code uses a
          // case-sensitive equals, and the first match ends the loop.
          Set charSet = said.getEntity().getCharacteristics().asSet(); 
          Iterator iterator = charSet.iterator();
          String supplyValue = null;
          while (iterator.hasNext()) {
              satc = (ServiceAgreementCharacteristic) iterator.next();
              String supplyType = satc.fetchIdCharacteristicType().getId().getIdValue().trim();
              if (supplyType.equals(supplyTpe)) {
                  supplyValue = satc.fetchCharacteristicValue().fetchIdCharacteristicValue().trim(); 
            break;
              }
          }
  
  if(supplyValue == null || supplyValue.length() == 0){
	  addError(MessageRepository.supplyType_required("SupplyType"));
  }
  
                  	 // .................. Consumer Type...............................   
    
                  	Account_Id accountId = new Account_Id(acctID);
                  	
                  	// Consumer type is read from the account in the case characteristic, and the
                  	// first characteristic of type custType is used.
                  	Account accountEntity = accountId.getEntity();
                  	Set accountSet = accountEntity.getCharacteristics().asSet();
                  	Iterator accountIterator = accountSet.iterator();
                  	String accCharValue = "";
                  	while (accountIterator.hasNext()) {
                  	    AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accountIterator
                  	            .next();
                  	    String accCharType = accountCharacteristic.fetchIdCharacteristicType().getId()
                  	            .getIdValue().trim();
                  	        if (accCharType.equalsIgnoreCase(custType)) {
                  	            accCharValue = accountCharacteristic.fetchCharacteristicValue()
                  	                    .fetchIdCharacteristicValue().trim();
                  	        		break;}
                  	    } 
                  	
              	if(accCharValue.length() == 0){
              		
              		addError(MessageRepository.consumerType_required("CustType"));
      				
              	}
              	
                  	       String sdc="";
                  	       // The statement type is read from the case characteristic CMSTCD and
                  	       // is blank if none exists.
                  	       stTypeCode=getCaseCharData("CMSTCD");
                  	       if(stTypeCode == null){
                  	    	   stTypeCode = "";
                  	       }
     
                  	         // The rules form an ordered chain and the first match sets sdc. For
                  	         // example, LMV1 with a quantity of 1.5 and Rural location fails the
                  	         // first rule, which needs ≤1 and BPL, and the second, which needs >2,
                  	         // so it lands on SDC9. Consumer type is compared case-sensitively,
                  	         // while supply type is not.
                  	         if(conQuantity<=1d&& accCharValue.trim().equals("BPL")  && supplyValue.trim().equalsIgnoreCase("LMV1")){
                  	        	 sdc="SDC1";
                  	         }
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV1")  && conQuantity>2d){
        	      				 sdc="SDC2";
        	      			}
        	      			else if(supplyValue.trim().equalsIgnoreCase("LMV5" )){
        	      				 sdc="SDC3";
        	      			}
        	      			
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV4")){
        	      				 sdc="SDC4";
        	      			}
        	  			else  if(supplyValue.trim().equalsIgnoreCase("LMV8")){
        	  				 sdc="SDC5";
        	  			}
        	  		
        	  			else  if(supplyValue.trim().equalsIgnoreCase("LMV7")){
        	  				 sdc="SDC6";
        	  			}
        	      			
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV1") && "Rural".equalsIgnoreCase(locTypeCharVal)&&conQuantity<=2d){
        	      				 sdc="SDC9";
        	      			}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV1") && "Urban".equalsIgnoreCase(locTypeCharVal)&&conQuantity<=2d){
        	      				 sdc="SD10";
        	      			}
        	  		
        	      			else   if(supplyValue.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("20")||
        	 							stTypeCode.trim().equalsIgnoreCase("22")|| stTypeCode.trim().equalsIgnoreCase("27"))){
        	      				 sdc="SD11";
        	      			}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("24" )||stTypeCode.trim().equalsIgnoreCase("24B"))){
        	      				 sdc="SD12";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV6")){
        	      				 sdc="SD13";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("HV1")){
        	      				 sdc="SD14";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("HV2")){
        	      				 sdc="SD15";
        	 					
        	 				}
        	      	
        	      			else  if(supplyValue.trim().equalsIgnoreCase("HV3") &&stTypeCode.trim().equalsIgnoreCase("H31")){
        	      				 sdc="SD16";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("HV3") &&stTypeCode.trim().equalsIgnoreCase("H32")){
        	      				 sdc="SD17";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("HV4")){
        	      				 sdc="SD18";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("33")||stTypeCode.trim().equalsIgnoreCase("36"))){
        	      				 sdc="SD19";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("34")||stTypeCode.trim().equalsIgnoreCase("37"))){
        	      				sdc="SD20";
        	 					
        	 				}
        	      			else  if(supplyValue.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("35")||stTypeCode.trim().equalsIgnoreCase("38"))){
        	      				sdc="SD21";
        	      			}
        	     		       
        	      			else if(accCharValue.trim().equals("DEPARTMENTAL")  && supplyValue.trim().equalsIgnoreCase("LMV10")){
        	       				 sdc="SDC1";
        	       			}
        	   			else  if(supplyValue.trim().equalsIgnoreCase("LMV11")){
		 
        	   				sdc="SD25";
        	 					
        	 				}
        	   			
        	   			
        	   			 
        	   			// An empty sdc means no rule matched.
        	   			if(sdc.length()==0)
        	   			{
        	   				addError(MessageRepository.sdc_required("sdc"));
						}
        	   			
        	   			// The option whose type's toString equals sdc, ignoring case, supplies the
        	   			// rate; the first match ends the loop.
        	   			FeatureConfiguration_Id fc = new FeatureConfiguration_Id(featureConfName);
            	       Set setOptions = fc.getEntity().getOptions().asSet();
            	        
            	       Iterator iteratorOptions = setOptions.iterator();
            	       String fcoValue = "";
            	      
            	       while (iteratorOptions.hasNext()) {
            	           FeatureConfigurationOption featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions
            	                   .next();
            	           if (featureConfigurationOption.fetchIdOptionType().toString()
            	                   .equalsIgnoreCase(sdc)) {
            	           	 fcoValue = featureConfigurationOption.getValue();
            	               break;
            	           }
            	       } 
        	   			if(fcoValue.length()==0)
        	   			{
        	   				addError(MessageRepository.featureConfigure_check("feature"));
						}

        	     
        	   	// Parses the option text; text that is not numeric makes the Double constructor
        	   	// throw NumberFormatException.
        	   	Double d=new Double(fcoValue);
	
				// setScale(0, 0) uses rounding mode ROUND_UP, so any fraction rounds away from
				// zero. For example, a rate of 500 with a quantity of 2.4 gives 500 × 3 = 1500.0,
				// and Money is built from the text "1500.0".
				Double newsecurityDeposit=(d)*(new BigDecimal(conQuantity).setScale(0,0).doubleValue());

				Money money = new Money((newsecurityDeposit).toString().trim());
				ServiceAgreement_Id saidd= new ServiceAgreement_Id(depositnewsaID);
				// DEPARTMENTAL accounts keep their new deposit agreement's total to bill
				// unchanged.
				if(!accCharValue.equalsIgnoreCase("DEPARTMENTAL")){
				ServiceAgreement_DTO saDto=saidd.getEntity().getDTO();
				saDto.setTotalAmountToBill(money);
				saidd.getEntity().setDTO(saDto);
				}
				Double amountDouble=amount.getAmount().doubleValue();
				Double amount1Double=amount1.getAmount().doubleValue();
				
				// With NOC YES and a nonzero balance, a sync adjustment for amount1 goes through
				// the business service on the old deposit. A transfer adjustment for amount then
				// moves the balance to the new deposit agreement.
				if(nocFlag.trim().equalsIgnoreCase("YES") && amount1Double !=0.00d){
					setAdjustment(depositSA,getSyncAdjType().getId().getIdValue().trim(),amount1Double.toString());
					createTransferAdjustment(depositSA, getXferAdjType().getId().getIdValue().trim(),
                	    amountDouble.toString(),saidd.getEntity());
					// The old deposit's total to bill is then set to 0.01 in a fixed currency,
					// through the entity reloaded from said1.
					Money newDepamnt=new Money("0.01",new Currency_Id("INR"));
					ServiceAgreement_DTO depsaDto=said1.getEntity().getDTO();
					depsaDto.setTotalAmountToBill(newDepamnt);
					said1.getEntity().setDTO(depsaDto);
				}

		 
	}




	/**
	 * The three outcome getters return null, leaving the next status, the transition condition and
	 * auto-transition unset.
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
		return  null;
	}

	/**
	 * Returns the value of the given characteristic type on this case, joining CI_CHAR_TYPE to
	 * learn whether it is ad hoc (ADV, read from ADHOC_CHAR_VAL) or predefined (DFV, read from
	 * CHAR_VAL).
	 */
	private String getCaseCharData(String charType) {
		String charFlg, cValue = null;

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case "
				+ ",CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd "
				+ "AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
	
		selectStatement.bindId("caseId", (StringId) todoCase.getId());
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		// With several rows the last matching row wins. It returns null when there are no rows or
		// no row has an ADV or DFV flag.
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}
			}
			return cValue;
		} else {
			return cValue;
		}
	}
	 

	/**
	 * Builds a frozen adjustment on adjSA using the type from getXferAdjType, the amount parsed
	 * from adjFee and today's system date. Zero amounts are disallowed.
	 */
	private Adjustment createAdjustment(ServiceAgreement adjSA, String adjType, 
       String adjFee)
		{
			CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(getXferAdjType());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			adjSA.createFrozenAdjustment(frozenAdj);
			return frozenAdj.getAdjustment();
		}
	
	/**
	 * Same as createAdjustment, but also names tradjSA as the transfer agreement, so the
	 * adjustment moves the amount between the two agreements.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, 
	     String adjFee,ServiceAgreement tradjSA)
		{
			CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(getXferAdjType());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);
			return frozenAdj.getAdjustment();
		}
	
	/**
	 * Builds a C1-CreateAdjustmentWithAppr request holding the agreement ID, adjustment type and
	 * amount text. It then runs the request through BusinessServiceDispatcher.
	 */
	private void setAdjustment(ServiceAgreement adjSA, String adjType, 
    	       String adjFee)
    		{
			Document request, result;
        	request = DocumentHelper.createDocument();
    		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
    		root.addElement("saId").addText(adjSA.getId().getIdValue());
    		root.addElement("adjustmentType").addText(adjType);
    		root.addElement("adjustmentAmount").addText(adjFee);
    		result = BusinessServiceDispatcher.execute(request);
    		root = result.getRootElement();
    	}

	/**
	 * Stores the trimmed value of the premise's first LOCTYPE characteristic and returns at once.
	 * The closing log line therefore runs only when none was found or there is no premise.
	 */
	private void getLocationType(){
		PremiseCharacteristic premiseCharacteristic = null;
		if(notNull(premise)){	
			Set premCharSet = premise.getCharacteristics().asSet();
			Iterator premCharIterator = premCharSet.iterator();
			while(premCharIterator.hasNext()){
				premiseCharacteristic = (PremiseCharacteristic) premCharIterator.next();
				if(premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(LOC_TYPE_CHAR)){
					locTypeCharVal = premiseCharacteristic.getCharacteristicValue().trim();
					return;
				}	
			}
		}
		logger.info(new StringBuilder("Location Type Char Value : ").append(locTypeCharVal).toString());
	}

}
