/*
 * Runs when a case enters a status and moves debt from the case's account to a transfer account
 * named on a case characteristic. invoke finds each account's master service agreement, widens it
 * to the active agreements sharing its relationship, and for each energy agreement of the existing
 * account looks for a matching PDCO agreement. When one is found, its current balance moves to the
 * transfer-account agreement of the same type; when none is found for any energy agreement, each
 * energy agreement's arrears move instead. Each move writes a pair of opposite, cross-linked
 * adjustments. The helpers share state through instance fields such as flag, arrAmount and the
 * loop ids, so each helper resets them on entry.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.cac.businessComp.CmSaUtil_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACTransferDeptToDiffAcctDEP_SATRAN_Impl extends CmCACTransferDeptToDiffAcctDEP_SATRAN_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id existingAccount_Id;
	Account_Id transferAccount_Id;
	CaseCharacteristic caseCharacteristic;
	ServiceAgreement_Id existmasterServiceAgreeId;
	ServiceAgreement_Id transmasterServiceAgreeId;
	ServiceAgreement_Id eachEnergySA_ID;
	ServiceAgreement_Id eachTransferSA_ID;
	ServiceAgreement_Id pdcoSA_ID;
	ServiceAgreementType eachEnergySA_Type;
	ServiceAgreementType eachTransferSA_Type;
	ServiceAgreementType pdcoSAType;
	Adjustment tranAdjustmentExist;
	Adjustment tranAdjustmentTransfterAccount;


	PreparedStatement prepareStatement = null;
	String acctCharValue = null;
	String sqlQueryAllSA = null;
	/**
	 * energySASET holds the existing account's related agreement ids and transferenergySASET the
	 * transfer account's; invoke fills both, and the transfer helpers read them.
	 */
	Set energySASET=null;
	Set transferenergySASET=null;
	/**
	 * These four flags, the 9999 bucket age and referenceDate are passed unchanged to
	 * getArrearsInfoOnSA in transfer; referenceDate is fixed from the system date when the object
	 * is built.
	 */
	Bool MustReturnCumulativeArrears = Bool.TRUE;
	Bool MustReturnTotalAmount = Bool.TRUE;
	Bool MustExcludeSaInSeverance = Bool.FALSE;
	Bool MustReturnNewDebits = Bool.TRUE;
	BigInteger oldestBucketAge = new BigInteger("9999");
	Date referenceDate =getSystemDateTime().getDate();
	String arrAmount = null;
	String charValuePDCOSA = null;
	/**
	 * The transfer helpers set this TRUE as soon as a target of matching type is seen, and test it
	 * after their loop to decide on the TRANSFER_NOT_POSSIBLE error.
	 */
	Bool flag = null;
	
	
	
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
	public void setCase(ToDoCase newCase) {
		
		toDoCase=newCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
		
	}

	@Override
	public void invoke() {
		case_Id=toDoCase.getId();
		existingAccount_Id=toDoCase.getAccountId();
		Set<ServiceAgreement_Id> setOfPDCOSA = new HashSet<>();
		// A case without an account makes invoke do nothing.
		if(notNull(existingAccount_Id))
		{
			String transferAccountId = getxferAccountFromCaseChar();
			if(isNull(transferAccountId))
			{
				addError(MessageRepository.requiredValues("Transfer Account"));
			}
			transferAccount_Id= new Account_Id(transferAccountId);
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
			// Each account's master agreement comes from CmCACRetrieveServicePoint_Impl and is
			// then widened to its related agreements.
			existmasterServiceAgreeId = retrieveServiceAgree_Id.getServiceAgreementId(existingAccount_Id);
			transmasterServiceAgreeId = retrieveServiceAgree_Id.getServiceAgreementId(transferAccount_Id);
			energySASET=RetrieveAllSAofExistingORTransfer(existmasterServiceAgreeId);
			transferenergySASET=RetrieveAllSAofExistingORTransfer(transmasterServiceAgreeId);
			Iterator ite = energySASET.iterator();
			while(ite.hasNext())
			{ 	
				eachEnergySA_ID =(ServiceAgreement_Id)ite.next();
				eachEnergySA_Type=eachEnergySA_ID.getEntity().getServiceAgreementType();
				pdcoSAType= getPDCOSATypeforEnergySAType(eachEnergySA_Type);
				// A PDCO agreement is searched for only when the energy type maps to a PDCO type.
				pdcoSA_ID=notNull(pdcoSAType) ? getPDCOSAIDforPDCOSAType(pdcoSAType,existingAccount_Id) : null;
				if(notNull(pdcoSA_ID))
				{
					transferPDCO(pdcoSA_ID,eachEnergySA_Type,transferenergySASET);
				}
				// Null is added too. A HashSet holds at most one null, so the set is exactly
				// {null} only when every lookup failed. For example, three energy agreements with
				// no PDCO give {null}, size 1, and the fallback runs; if one has a PDCO the size
				// is 2 and it is skipped.
				setOfPDCOSA.add(pdcoSA_ID);
			}
			// No PDCO SA was found for any energy SA: transfer the arrears of the energy SAs instead
			if(setOfPDCOSA.size() == 1 && setOfPDCOSA.contains(null))
			{
				Iterator it = energySASET.iterator();
				while(it.hasNext())
				{ 	
					eachEnergySA_ID =(ServiceAgreement_Id)it.next();
					eachEnergySA_Type=eachEnergySA_ID.getEntity().getServiceAgreementType();
					transfer(eachEnergySA_ID,eachEnergySA_Type,transferenergySASET);
				}
			}			
		}
	}

	/**
	 * Moves the arrears of saId to the first service agreement in saSet whose type code matches
	 * saType, trimmed and ignoring case. If none matches, a TRANSFER_NOT_POSSIBLE error is added. An
	 * exception while reading arrears or transferring is caught, so that target is skipped and the
	 * loop goes on.
	 */
	private void transfer(ServiceAgreement_Id saId,ServiceAgreementType saType, Set saSet ) {
		flag =Bool.FALSE;
		arrAmount = null;
		if(notNull(saSet) )
		{
			Iterator i = saSet.iterator();
		while(i.hasNext())
		{
			eachTransferSA_ID =(ServiceAgreement_Id)i.next();
			eachTransferSA_Type = eachTransferSA_ID.getEntity().getServiceAgreementType();
			// Type codes are compared trimmed and case-insensitively, so the target is found by
			// type code alone, not by division.
			if(saType.getId().getSaType().trim().equalsIgnoreCase(eachTransferSA_Type.getId().getSaType().trim()))
			{ 					
				flag =Bool.TRUE;
			try {
			CmSaUtil_Impl cmsaUtil = new CmSaUtil_Impl();
			List<ArrearsInfoArrearsCollection> listSADetail = cmsaUtil.getArrearsInfoOnSA(saId.getEntity(), MustReturnCumulativeArrears,
		    		MustReturnTotalAmount, MustExcludeSaInSeverance, MustReturnNewDebits, oldestBucketAge, referenceDate);

		    // With no arrears rows nothing is moved and there is no break, so the loop goes on to
		    // the next matching target.
		    if(listSADetail.size()>0){

		    for (ArrearsInfoArrearsCollection arrrow : listSADetail) 
		    {
		         // Only the last row's amount survives the loop.
		         arrAmount = arrrow.getArrearsAmount().toPlainString().trim();
		    }
		    
		    if(notNull(eachTransferSA_ID))
			{
		    	transferAdjustmentToTransferSA(arrAmount,saId,eachTransferSA_ID);	
		    	// The break stops the search, so only the first matching target with arrears gets
		    	// the amount.
		    	break;
				
			} 
		    
		    }
			}
			catch(Exception e)
			{}				


			}	
		
		}
	}
		if(flag.isFalse())
		{
			String errorMessage = " The corresponding service agreement component type "
					+ "of defaulter account cannot be found in the transfer account. "
					+ "This transfer is not possible. The customer category of transfer account and existing account do not match.";
			addError(MessageRepository.TRANSFER_NOT_POSSIBLE(errorMessage));
		}
		
	}
	
	/**
	 * Works like transfer, but the amount is the agreement's current balance rather than its
	 * arrears. If the balance is null, arrAmount stays null and is still passed to
	 * transferAdjustmentToTransferSA.
	 */
	private void transferPDCO(ServiceAgreement_Id saId, ServiceAgreementType saType, Set saSet) {
		flag =Bool.FALSE;
		arrAmount = null;
		if(notNull(saSet) )
		{
			Iterator i = saSet.iterator();
		while(i.hasNext())
		{
			eachTransferSA_ID =(ServiceAgreement_Id)i.next();
			eachTransferSA_Type = eachTransferSA_ID.getEntity().getServiceAgreementType();
			if(saType.getId().getSaType().trim().equalsIgnoreCase(eachTransferSA_Type.getId().getSaType().trim()))
			{ 					
				flag =Bool.TRUE;
			try {
				
				if(notNull(saId.getEntity().getCurrentBalance()))
				{
					
					arrAmount = saId.getEntity().getCurrentBalance().toPlainString().trim();
				}
			    
		        
		    
		    if(notNull(eachTransferSA_ID))
			{
		    	transferAdjustmentToTransferSA(arrAmount,saId,eachTransferSA_ID);	
		    	// The break is reached on the first type match, so only that target is credited.
		    	break;
				
			} 
		    
		    
			}
			catch(Exception e)
			{}				


			}	
		
		}
	}
		if(flag.isFalse())
		{
			String errorMessage = " The corresponding service agreement component type "
					+ "of defaulter account cannot be found in the transfer account. "
					+ "This transfer is not possible. The customer category of transfer account and existing account do not match.";
			addError(MessageRepository.TRANSFER_NOT_POSSIBLE(errorMessage));
		}
		
	}

	/**
	 * Builds two INCOMPLETE adjustments of the configured transfer adjustment type in INR: the
	 * negated amount on saId and the plain amount on the target. For example, amnt "1500.00" gives
	 * -1500.00 on saId and +1500.00 on the target.
	 */
	private void transferAdjustmentToTransferSA(String amnt, ServiceAgreement_Id saId, ServiceAgreement_Id eachTransferSA_ID) {
	
try {		
		Currency_Id currencyId = new com.norritec.base.domain.common.currency.Currency_Id("INR");
		Money money = new com.norritec.base.api.datatypes.Money(amnt, currencyId);
		AdjustmentType_Id tranadjId = new AdjustmentType_Id(getTransferAdjType());
		Adjustment_DTO adjustmentEXIST = new Adjustment_DTO();
		adjustmentEXIST.setServiceAgreementId(saId);
		adjustmentEXIST.setCurrentAmount(money.negate());
		adjustmentEXIST.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentEXIST.setAdjustmentStatus(com.norritec.ccb.api.lookup.AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentExist = adjustmentEXIST.newEntity();
		Adjustment_DTO adjustmentTransfterAccount = new Adjustment_DTO();
		adjustmentTransfterAccount.setServiceAgreementId(eachTransferSA_ID);
		adjustmentTransfterAccount.setCurrentAmount(money);
		adjustmentTransfterAccount.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentTransfterAccount.setAdjustmentStatus(com.norritec.ccb.api.lookup.AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentTransfterAccount = adjustmentTransfterAccount.newEntity();
		// The links need both ids, so they are set only after both entities exist: each DTO is
		// read back and given the other adjustment's id.
		Adjustment_DTO generateSANeedExist = adjustmentEXIST.getId().getEntity().getDTO();
		generateSANeedExist.setTransferAdjustmentId(tranAdjustmentTransfterAccount.getId());
		adjustmentEXIST.getId().getEntity().setDTO((DataTransferObject) generateSANeedExist);
		Adjustment_DTO generateSANeedXFER = adjustmentTransfterAccount.getId().getEntity().getDTO();
		generateSANeedXFER.setTransferAdjustmentId(tranAdjustmentExist.getId());
		adjustmentTransfterAccount.getId().getEntity().setDTO((DataTransferObject) generateSANeedXFER);											
		// Both adjustments are generated and frozen here, using the system date for both dates.
		tranAdjustmentExist.generate(getSystemDateTime().getDate(),getSystemDateTime().getDate());
		tranAdjustmentExist.freeze(getSystemDateTime().getDate()); 
		tranAdjustmentTransfterAccount.generate(getSystemDateTime().getDate(),getSystemDateTime().getDate());
		tranAdjustmentTransfterAccount.freeze(getSystemDateTime().getDate()); 
		// Both adjustments are saved in one saveChanges call.
		this.saveChanges();
		}
			catch(Exception e)
			{    
			// The exception is only printed; the caller is not told and still ends its loop as if
			// the move had been done.
			e.printStackTrace();
			}
		
	}

	/**
	 * Lists every agreement of the account and returns the last one, in list order, whose type
	 * code matches and that is neither canceled nor closed; it returns null if there is none.
	 */
	private ServiceAgreement_Id getPDCOSAIDforPDCOSAType( ServiceAgreementType pdcoSAType,Account_Id acct_Id ) {
		ServiceAgreement_Id sa_Id = null;
	    Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:acct");
        saQuery.bindEntity("acct", acct_Id.getEntity());
        List<ServiceAgreement> saList = saQuery.list();
		for(ServiceAgreement sa : saList)
		{
			if(sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase(pdcoSAType.getId().getSaType().trim()))
			{ 					
				if(!sa.getStatus().isCanceled() && !sa.getStatus().isClosed())
				{
				sa_Id =sa.getId();
				}
			}
		}
		return sa_Id;
}

	/**
	 * Finds the characteristic value whose code equals the energy type code and uses that value's
	 * description as the PDCO type code within the same division. charValuePDCOSA is reset on
	 * each call, so a type with no match returns null.
	 */
	private ServiceAgreementType getPDCOSATypeforEnergySAType(ServiceAgreementType masterSAType) {
		charValuePDCOSA = null;
		if(notNull(masterSAType))
		{
			String masterSaType = masterSAType.fetchIdSaType().trim();
			// The characteristic type is the soft parameter from getCharType, and its values are
			// scanned only when it is predefined-value.
			CharacteristicType_Id saTypeChar = new CharacteristicType_Id(getCharType().getId().getIdValue().toString().trim());
			if (saTypeChar.getEntity().getCharacteristicType().isPredefinedValue())
			{
				Set charValuesSet = saTypeChar.getEntity().getValues().asSet();
				Iterator charIterator = charValuesSet.iterator();
				while(charIterator.hasNext())
				{
					CharacteristicValue charValueOfAllSA = (CharacteristicValue)charIterator.next();
					if(charValueOfAllSA.fetchIdCharacteristicValue().trim().equalsIgnoreCase(masterSaType))
					{
						// If several values match, the last one found wins.
						charValuePDCOSA = charValueOfAllSA.fetchLanguageDescription().toString().trim();
					}
				}
			}
			
		}
		if(charValuePDCOSA == null)
		{
			return null;
		}
		// The PDCO type key takes the energy type's division with the code from the value
		// description.
		ServiceAgreementType_Id pdcoserviceagreeType_Id = new ServiceAgreementType_Id(masterSAType.fetchIdDivision(),charValuePDCOSA);
		return pdcoserviceagreeType_Id.getEntity();	 
	}

	/**
	 * Returns the given agreement plus each active agreement whose SA_REL_ID equals the one
	 * CI_SA_REL records for it. The given agreement is added whatever its status and stays even
	 * when the query fails, since exceptions are swallowed. The set removes duplicates if the
	 * query returns it again.
	 */
	private Set RetrieveAllSAofExistingORTransfer(ServiceAgreement_Id ServiceAgreeId) {
		
		ServiceAgreement_Id serviceAgreeSub_Id;
		Set<ServiceAgreement_Id> allSAIdies = new HashSet<ServiceAgreement_Id>();
		String sa_id = ServiceAgreeId.getIdValue().toString().trim();
		allSAIdies.add(ServiceAgreeId);
		StringBuilder sql = new StringBuilder(" SELECT SA_ID FROM CI_SA WHERE SA_REL_ID" + " = (SELECT SA_REL_ID" + " FROM CI_SA_REL " + " WHERE SA_ID = :saId ) ");
		sqlQueryAllSA=sql.toString();
		try {
			prepareStatement = createPreparedStatement(sqlQueryAllSA);
			prepareStatement.bindString("saId", sa_id, "SA_ID");

			prepareStatement.execute();

			List<SQLResultRow> rowcases = prepareStatement.list();

			if (rowcases.size() > 0) {

				for (SQLResultRow row : rowcases) {

					String subSA_ID = row.getString("SA_ID");

					serviceAgreeSub_Id = new ServiceAgreement_Id(subSA_ID);
					if (serviceAgreeSub_Id.getEntity().getStatus().isActive()) 
					{
						allSAIdies.add(serviceAgreeSub_Id);
					}
					 
				}


			}

		} catch (Exception e) {

		} finally {

			// prepareStatement is an instance field, so it is closed here after each call.
			if (prepareStatement != null) {

                prepareStatement.close();
			}
		}
		
		return allSAIdies;

	}
	/**
	 * Takes the first case characteristic of the configured transfer-account type. Returns null
	 * when the case has no such characteristic or that type is not foreign-key valued.
	 */
	private String getxferAccountFromCaseChar() 
	{
		acctCharValue = null;
		// The characteristic type to look for comes from the getTransferAccount soft parameter.
		CharacteristicType_Id caseCharType = new CharacteristicType_Id(getTransferAccount().getId().getIdValue().toString().trim());
			ListFilter caseCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :chartype");
			caseCharValue.bindEntity("chartype", caseCharType.getEntity());
			// Only the first matching case characteristic is used.
			caseCharacteristic = (CaseCharacteristic) caseCharValue.firstRow();
			if (notNull(caseCharacteristic) && caseCharType.getEntity().getCharacteristicType().isForeignKeyValue()) 
			{
				acctCharValue = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			
		
			return acctCharValue;
	}
	
}
