package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Runs on entry to a case status and moves each negative frozen balance in the account's master SA
 * group to an excess credit SA, using a pair of XFER adjustments.
 */
public class CmCACTransferDebtToExcessCreditSA_Impl extends CmCACTransferDebtToExcessCreditSA_Gen implements EnterStatusValidationAlgorithmSpot{
	private final static Logger logger = LoggerFactory.getLogger(CmCACTransferDebtToExcessCreditSA_Impl.class);
	//Getting Case Entity
	ToDoCase todocase = null;
	Adjustment tranAdjustmentEnergy;
	Adjustment tranAdjustmentEC;
	ServiceAgreementType masterSAType;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	ServiceAgreement_Id EcSAId = null;
	ServiceAgreement_Id ExcessCrSA = null;
	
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
		todocase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
		
	}

	@Override
	public void invoke() {
		ServiceAgreementType saType = null;
		ServiceAgreement ecsa = null;
		ServiceAgreement_Id ExcessCrSA = null;
		Set setAllSA = null ;
		ServiceAgreement_Id saId = null;
		String custClass = null;
		BigDecimal dueAmt= BigDecimal.ZERO;
		BigDecimal masterSADueAmt= BigDecimal.ZERO;
		//Get the Account AKA master Account
		Account_Id acctId = todocase.getAccountId();
		CmMeterReadsBusinessComponant_Impl cmCm = new CmMeterReadsBusinessComponant_Impl();
		ServiceAgreement_Id masterSaID= cmCm.getMasterServiceAgreement(acctId.getEntity());
		//Getting sum of due amount of Master SA or Sub SA
		masterSADueAmt = getSumOfDueForSA( masterSaID);
		// The sign is read from the text of the sum. A zero or positive master SA balance skips
		// the whole transfer. A null master SA gives ZERO and is skipped too.
		if (notNull(masterSaID) && masterSADueAmt.toString().trim().startsWith("-")){
			//Getting all SAs -> SubA or MasterSA AKA SA Relationship,
			setAllSA = RetrieveAllSAofMasterORSubSA(masterSaID); //Get all SA of the MasterSA and SubSA, Account Level
			for(Iterator saIterater = setAllSA.iterator(); saIterater.hasNext();){
				saId = (ServiceAgreement_Id)saIterater.next();
				if(notNull(saId)){
					//Get Sum of Due Amount For each SA
					dueAmt= getSumOfDueForSA(saId);
					//Only a negative due amount is transferred to the ECSA
					if(notNull(dueAmt) && dueAmt.toString().trim().startsWith("-")){
						//Get Excess Credit Service Agreement, if already exist 
						ExcessCrSA = getExcessCredtitSA(acctId);
						if(isNull(ExcessCrSA)){
							//Get Customer Class from an Account							
							custClass = acctId.getEntity().getCustomerClass().getId().getIdValue().trim();
							// The SA type for a new excess credit SA depends on the account's
							// customer class, through the mapping characteristic type.
							saType= getECSATypeforEnergySAType(custClass);
							ecsa = createECSA(saType);
							transferAdjustmentECSA(ecsa.getId(),dueAmt.toString().trim(),saId);
						}else{
							transferAdjustmentECSA(ExcessCrSA,dueAmt.toString().trim(),saId) ;
						}
					} // END-IF of DueAmt negative value
				}// Master AOR SUB SA not null
			} //END FOR	
		}// End-IF of maste SA not null
	}

	

	//---- Create ECSA, If Due Amt is Minus -----
	private ServiceAgreement createECSA(ServiceAgreementType eachecSAType){
		ServiceAgreement newECServiceAgree = null;
		// The new SA starts today as pending start with a zero amount to bill, in the account's
		// own currency.
		ServiceAgreement_DTO  sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(todocase.getAccountId());
		sadto.setBusinessActivityDescription("ECSA");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		sadto.setCurrencyId(todocase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDivision(),eachecSAType.fetchIdSaType().toString().trim()));
		newECServiceAgree = sadto.newEntity();
		// The new SA is saved here so that it exists before the transfer adjustments point at it.
		saveChanges();
		return newECServiceAgree;
	}
	
	//Transfering Adujustment Freeze for Debt Amount to  ExcessCredit SA
	//arrAmount1 is Minus Amount
	private void transferAdjustmentECSA(ServiceAgreement_Id ECSA_ID, String arrAmount1,ServiceAgreement_Id eachSAId){
		logger.debug("--- Debt Amount Transfed Process Adujstment Start ---");
		Currency_Id currencyId= new Currency_Id("INR");
		Money	money =	new Money(arrAmount1,currencyId); //If Minus, it create entry in DB as Nagative default
		// Both sides of the transfer use the adjustment type XFER.
		AdjustmentType_Id tranadjId = new AdjustmentType_Id("XFER");
		
		//The ECSA adjustment carries the negative amount as is
		Adjustment_DTO adjustmentEC = new Adjustment_DTO();
		adjustmentEC.setServiceAgreementId(ECSA_ID);
		adjustmentEC.setCurrentAmount(money);
		adjustmentEC.setAdjustmentTypeId(tranadjId.getEntity().getId()); //Transfer adjustment type XFER
		adjustmentEC.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE); //Created as incomplete
		tranAdjustmentEC = adjustmentEC.newEntity();
		
		Adjustment_DTO adjustmentENERGY = new Adjustment_DTO();
		adjustmentENERGY.setServiceAgreementId(eachSAId);
		adjustmentENERGY.setCurrentAmount(money.negate()); //To nullify the Due amount of each SA
		adjustmentENERGY.setAdjustmentTypeId(tranadjId.getEntity().getId()); //Transfer adjustment type XFER
		adjustmentENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE); //Created as incomplete
		tranAdjustmentEnergy = adjustmentENERGY.newEntity();
		
		//Cross Reference Transfer Adujustment Dources
		Adjustment_DTO generateSANeedENER = tranAdjustmentEnergy.getDTO();
		generateSANeedENER.setTransferAdjustmentId(tranAdjustmentEC.getId());
		tranAdjustmentEnergy.setDTO(generateSANeedENER);
		
		Adjustment_DTO generateSANeedEC = tranAdjustmentEC.getDTO();
		generateSANeedEC.setTransferAdjustmentId(tranAdjustmentEnergy.getId());
		tranAdjustmentEC.setDTO(generateSANeedEC);
		
		//Generating Freezing Adjustments
		tranAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
	    tranAdjustmentEnergy.freeze(getSystemDateTime().getDate());  	    
		tranAdjustmentEC.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
	    tranAdjustmentEC.freeze(getSystemDateTime().getDate());
		saveChanges();
		logger.debug("--- Debt Amount Transfed Process Adujstment DONE --from : "+eachSAId+" To :"+ECSA_ID);
	}
	
	/*Fetch MasterSA  using SA_ID
	*And Fetch SUB SA using MASTER_SA_ID.
	*/
	private Set RetrieveAllSAofMasterORSubSA(ServiceAgreement_Id ServiceAgreeId){
		
		String sqlQueryAllSA = null;
		PreparedStatement prepareStatement = null;
		Set<ServiceAgreement_Id> allSAIdies = new HashSet<ServiceAgreement_Id>();
		
		String sa_id = ServiceAgreeId.getIdValue().toString().trim();
		allSAIdies.add(ServiceAgreeId) ;// Master SA Itself Add
		//Check Masters SA exist
		if(notNull(ServiceAgreeId)){
			allSAIdies.add(ServiceAgreeId);//MASTER Service Agree entry
		}
		
		// Selects the SAs on CI_SA whose SA_REL_ID matches the relationship row of the given SA in
		// CI_SA_REL.
		sqlQueryAllSA = new StringBuilder(" SELECT SA_ID FROM CI_SA WHERE SA_REL_ID = (SELECT SA_REL_ID FROM CI_SA_REL ")
								 .append(" WHERE SA_ID = :saId ) ").toString();
		
		try{
			prepareStatement = createPreparedStatement(sqlQueryAllSA);
			prepareStatement.bindString("saId", sa_id, "SA_ID");
		    prepareStatement.execute() ;
		    List<SQLResultRow> rowcases = prepareStatement.list();		
		    if(rowcases.size()>0){
		    	for (SQLResultRow row : rowcases) {
		    		String subSA_ID = row.getString("SA_ID");
		    		ServiceAgreement_Id serviceAgreeSub_Id = new ServiceAgreement_Id(subSA_ID);
		    		allSAIdies.add(serviceAgreeSub_Id);
				}return allSAIdies;  
		    }
		}catch (Exception e) { 
    		return allSAIdies;
    	}finally {
		       // Closed in finally so the statement is released on every return path, including
		       // the catch.
		       if (prepareStatement != null) {
		            prepareStatement.close();
		       }
		  }
		 return allSAIdies;
		 
	}
	
	/*Fetch the latest open SA of the account whose SA type allows overpayment
	 * */
	private ServiceAgreement_Id getExcessCredtitSA(Account_Id acctId){
		
		StringBuilder strQuery     =new StringBuilder();	
		strQuery.append( " from ServiceAgreement sa , ServiceAgreementType saTyp " );
		strQuery.append( " where sa.serviceAgreementType.id.saType = saTyp.id.saType  " );
		strQuery.append( " and sa.account =:acctId " );
		strQuery.append( " and saTyp.doNotOverpay ='N'  " );
		strQuery.append( " and sa.status not in (:statusFlg1, :statusFlg2)" );		       
		final Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", acctId);
		saQuery.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.CLOSED);
		saQuery.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.CANCELED);		
		saQuery.addResult("saId","sa.id");
		saQuery.addResult("startDate","sa.startDate");	
		// The sort on start date is descending, so the first row is the newest matching SA.
		saQuery.orderBy("startDate",-1);
		if(notNull(saQuery.firstRow())){
			QueryResultRow qryMasterSA =saQuery.firstRow(); 
			EcSAId = (ServiceAgreement_Id)qryMasterSA.get("saId");
			return EcSAId;		
		}
		
		return EcSAId;
	}
	
	/**
	 * Finds the predefined value of the mapping characteristic type that equals the customer
	 * class, ignoring case. Its description is then used as the SA type code within the CIS
	 * division.
	 */
	private ServiceAgreementType getECSATypeforEnergySAType(String custClass){
		String charValueECSA = null;
	 	if(notNull(custClass)){
		 //Get the customer class to ECSA type mapping CharType ID from the algorithm parameter
		 	CharacteristicType_Id saTypeChar = new CharacteristicType_Id( getCustClassToEcsaMapping().getId().getIdValue().toString().trim());
		 	//Get the AllSA Characteristic Values
		    if(saTypeChar.getEntity().getCharacteristicType().isPredefinedValue()){			    	    	
		    	Set charValuesSet = saTypeChar.getEntity().getValues().asSet();
		    	for(Iterator charIterator = charValuesSet.iterator(); charIterator.hasNext();){
		    		CharacteristicValue charValueOfAllSA = (CharacteristicValue) charIterator.next();
		    		//Get the AllSA Characteristic Value ID
		    		if(charValueOfAllSA.fetchIdCharacteristicValue().trim().equalsIgnoreCase(custClass)){
		    			charValueECSA = charValueOfAllSA.fetchLanguageDescription().toString().trim(); 
		    			break;
		    		}	
		    	} // END FOR
		    }	    
	 	}
	   ServiceAgreementType_Id ecserviceagreeType_Id = new ServiceAgreementType_Id(getCisDivision(),charValueECSA);
	   return ecserviceagreeType_Id.getEntity();	
	}

	/**
	 * Get Sum Of Due Amount of passed SA. SA may be Master SA or SUB SA
	 * Therefore should call each time, for every SA
	 */
	private BigDecimal getSumOfDueForSA(ServiceAgreement_Id saID){
			
			PreparedStatement prepareStatement = null;
			String sqlAllCreditDebtClass = null;
			String sqlMaxDebitDebtClass = null;
			BigDecimal creditDCAmount = BigDecimal.ZERO; //Credit Deb Class is Negative Due amt
			BigDecimal debitDCAmount = BigDecimal.ZERO; //Debit Deb Class always Positive Amt
			BigDecimal sumDueAmount = BigDecimal.ZERO; //SUM of 2 times AMT
		
			if (notNull(saID)){
			String saId = saID.getIdValue().trim();
			
		    //Below  ,  Frozen      'Y'	and NON-Redundant  'N'    			
			sqlAllCreditDebtClass = new StringBuilder(" SELECT NVL(SUM(CUR_AMT),0) AS CRDCAMOUNT FROM CI_FT FT ")			
	 		 .append(" WHERE FT.SA_ID = :saId ")
			 .append(" AND FT.REDUNDANT_SW = 'N' ")
			 .append("AND FT.CUR_AMT < 0 ")
			 .append(" AND FT.FREEZE_SW = 'Y' ").toString();
			
			try{
				  prepareStatement = createPreparedStatement(sqlAllCreditDebtClass);
				  prepareStatement.bindString("saId", saId, "SA_ID");
				  prepareStatement.execute() ;
				  List<SQLResultRow> crinrowcases = prepareStatement.list();
				  if(crinrowcases.size()>0){ //Check Credit DA
					  for(SQLResultRow crinrow : crinrowcases) {
					  creditDCAmount = crinrow.getBigDecimal("CRDCAMOUNT");
					  }
				}
			}catch (Exception e) { 
				// credit amount stays zero
	    	}finally {
			       if (prepareStatement != null) {
			            prepareStatement.close();
			       }
			  }
			//Check Debit DA
				sqlMaxDebitDebtClass = new StringBuilder(" SELECT NVL(SUM(CUR_AMT),0) AS DBDCAMOUNT FROM CI_FT FT ")			
			 		 .append(" WHERE FT.SA_ID = :saId ")
					 .append(" AND FT.REDUNDANT_SW = 'N' ")
					 .append("AND FT.CUR_AMT > 0 ")
					 .append(" AND FT.FREEZE_SW = 'Y' ").toString();
					
				try{
			    prepareStatement = createPreparedStatement(sqlMaxDebitDebtClass);
			    prepareStatement.bindString("saId", saId, "SA_ID");
				prepareStatement.execute() ;
				List<SQLResultRow> dbinrowcases = prepareStatement.list();
				 if(dbinrowcases.size()>0){ //Check Debit DA
					 for(SQLResultRow dbinrow : dbinrowcases) {
				      debitDCAmount = dbinrow.getBigDecimal("DBDCAMOUNT");
				      //Sum both credit and debit	
				      sumDueAmount = creditDCAmount.add(debitDCAmount);
				
					  }return sumDueAmount;
				   }
				 }
				catch (Exception e) { 
					// sum stays as computed so far
		    	}finally {
				       if (prepareStatement != null) {
				            prepareStatement.close();
				       }
				  } //END Finally
		}//END MASTER SA CHeck IF
		return sumDueAmount;
	}
}
