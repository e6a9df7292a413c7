/*
 * Runs as a to-do case enter-status algorithm that marks a target account as smart-meter synced.
 * It reads the target account id from the case's NACCTID characteristic. It then finds that
 * account's newest electric service agreement, its main customer person, and the type of a meter
 * still installed on its service points. If that meter type is in the comma-separated list from
 * getMtrTypeCode, it sets the CM-ISYNC characteristic to "Y" on the account, the person and, when
 * one was found, the service agreement. Each one is added when its current value is null or empty
 * and updated otherwise. setCase must run before invoke, because invoke reads the stored case.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCharAddTrferConn_Impl extends CmCharAddTrferConn_Gen implements EnterStatusValidationAlgorithmSpot {
	/**
	 * Case given by setCase and read by invoke; it stays null until setCase runs.
	 */
	ToDoCase toDoCase=null;

	/**
	 * Meter type code that invoke stores from getMtrConfigTypeCd and compares with the configured
	 * list.
	 */
	String mtrTypeCd=null;
	private static final Logger logger = LoggerFactory.getLogger(CmCharAddTrferConn_Impl.class);
	private CCBUtils ccbUtils=new CCBUtils();
	
	/**
	 * Meter id written by getMtrConfigTypeCd together with the type code; it keeps its previous
	 * value when the query finds no row.
	 */
	String meterId=null;
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
		
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Into Invoke Method ---***");
		Account acct=toDoCase.getAccountId().getEntity();
		// The one characteristic type that is written to the account, the person and the service
		// agreement.
		CharacteristicType_Id charTypeId=new CharacteristicType_Id("CM-ISYNC");
		Iterator<CaseCharacteristic> caseCharIterate = toDoCase.getCharacteristics().iterator();
		String  newAcctId=null;
		// Stops at the first characteristic whose trimmed type id equals NACCTID, ignoring case.
		// The value is read from the column that matches the type's value kind. If no such
		// characteristic exists, newAcctId stays null and only the closing log line runs.
		while (caseCharIterate.hasNext()){ 
			CaseCharacteristic caseCharNode = caseCharIterate.next(); 
	        CharacteristicType caseCharTypeStr=caseCharNode.getId().getCharacteristicType(); 
	        logger.info("***--- Case Char Fetched---***"+caseCharTypeStr);
	        if("NACCTID".equalsIgnoreCase(caseCharTypeStr.getId().getIdValue().trim())){
	        	logger.info("***--- New Account Char Found---***");
	        	if(caseCharTypeStr.getCharacteristicType().isAdhocValue())
	        		newAcctId=caseCharNode.getAdhocCharacteristicValue().trim();
	        	else if(caseCharTypeStr.getCharacteristicType().isPredefinedValue())
	        		newAcctId=caseCharNode.getCharacteristicValue().trim();
	        	else if(caseCharTypeStr.getCharacteristicType().isForeignKeyValue())
	        		newAcctId=caseCharNode.getCharacteristicValueForeignKey1().trim();
	        	logger.info("***--- New Account Id Fetched---***"+newAcctId);
	        	break;
	        } 
		} 		
		//fetch the new SA and Person details
		if(!isNull(newAcctId)){
			String newSaId;
			ServiceAgreement newSa;
			Person newPerson = null;
			AccountPerson acctPer;
			logger.info("***--- Adding Char on new Account Id---***"+newAcctId);
			// Every later lookup and update works on this target account, not on the case's own
			// account.
			Account newAcct=new Account_Id(newAcctId).getEntity();
			newSaId=getSAId(newAcct);
			// getSAId returns an empty string when no service agreement matches, so both null and
			// empty mean there is no agreement, and the agreement characteristic is then skipped.
			newSa=isNull(newSaId) || newSaId.isEmpty() ? null : new ServiceAgreement_Id(newSaId).getEntity();
			logger.info("***--- Adding Char on new Sa Id---***"+newSaId);
	        AccountPersons acctPersons=newAcct.getPersons();
	        Set<AccountPerson> acctPerSet=acctPersons.asSet();
	        Iterator<AccountPerson> acctPerItr = acctPerSet.iterator();
			// Keeps the last person flagged as main customer in the set's iteration order; if none
			// is flagged, newPerson stays null.
			while (acctPerItr.hasNext()) { 
				acctPer=acctPerItr.next();
				if(acctPer.getIsMainCustomer().isTrue()){
					newPerson=acctPer.fetchIdPerson();
				}
				logger.info("***--- Adding Char on new Person Id---***"+newPerson);
			}	
			mtrTypeCd=getMtrConfigTypeCd(newAcctId);
			logger.info(" mtrTypeCd value:>>>>>>>>> "+mtrTypeCd);
			
			// Each list entry is compared whole and ignoring case, with no trimming. For example,
			// the list "SM1,SM2" with mtrTypeCd "sm2" sets the flag, but with "SM1, SM2" the entry
			// " SM2" does not equal "SM2". A null mtrTypeCd never sets the flag.
			String[] meterTypeArry=getMtrTypeCode().split(",");
			boolean isSmartMeter=false;
			for(int loopMeterType=0;loopMeterType < meterTypeArry.length ;loopMeterType++){
				if(notNull(mtrTypeCd) && meterTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd)){
					isSmartMeter=true;
				}
			}
			logger.info("***--- isSmartMeter flag fetched---***"+isSmartMeter);
			//perform the add char action only if smart meter 
			if(isSmartMeter){
				// Account step: a null or empty current value means add the characteristic with
				// today's system date as its effective date; any other value is overwritten with
				// "Y".
				String acctCharVal=ccbUtils.retrieveAccountCharacteristicValues(newAcct,charTypeId.getEntity());
				if(isNull(acctCharVal) || acctCharVal.equalsIgnoreCase("")){
					//add account char
					ccbUtils.addAccountChar(newAcct, charTypeId.getEntity(),getSystemDateTime().getDate() , "Y");
				}else{
					//update account char
					ccbUtils.updateAccontCharVal(newAcct,charTypeId.getEntity(),"Y");
				}
			
				//person char
				String personCharVal=ccbUtils.getPersonCharacteristicValue(newPerson,charTypeId.getEntity());
				if(isNull(personCharVal) || personCharVal.equalsIgnoreCase("")){
					// add person char
					ccbUtils.addPersonChar(newPerson,charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
				}else{
					//update person char
					ccbUtils.updatePersonChar(newPerson,charTypeId.getEntity(), "Y");
				}	

				//service agreement char
				if(notNull(newSa)){
				// The add call for the agreement takes the characteristic type's id value, while
				// the update call takes the agreement's id value and the type entity.
				String saCharVal=ccbUtils.getServiceAgreementCharacteristicValue(newSa,charTypeId.getEntity());
				if(isNull(saCharVal) || saCharVal.equalsIgnoreCase("")){
					//add sa char
					ccbUtils.addServiceAgrementChar(newSa,charTypeId.getIdValue(), "Y",getSystemDateTime().getDate());
				}else{
					//update sa char
					ccbUtils.updateServiceAgreementCharVal(newSa.getId().getIdValue(),charTypeId.getEntity(), "Y");
				}
				}
			}
		}// Null check for New Account NUll ends
		logger.info("***--- End of Invoke Method ---***  ");
	}
	
	@Override	
	public String getMtrConfigTypeCd(String newAcctId){
		
		// This local shadows the field of the same name; the field is set only by invoke from the
		// return value.
		String mtrTypeCd=null;
		PreparedStatement preparedStatement=null;

		StringBuilder sb=new StringBuilder();
		// Follows account to service agreement, service point, meter history, meter configuration
		// and meter. A null REMOVAL_DTTM keeps only meters still installed. The query has no ORDER
		// BY, so when there are several installed meters, which row comes first is up to the
		// database.
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST ," +
			" CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID =:acctId ");                                              
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", newAcctId, "ACCT_ID");
		SQLResultRow  sqlResultRow=  preparedStatement.firstRow();
		// With no row, the method returns null and meterId is left unchanged.
		if(notNull(sqlResultRow)){
			mtrTypeCd=sqlResultRow.getString("MTR_TYPE_CD");
			meterId=sqlResultRow.getString("MTR_ID");
		}		
		return mtrTypeCd;
	}
	
	@Override
	public String getSAId(Account account){
		// Returned unchanged, as an empty string, when no service agreement matches.
		String serviceAgreementId = "";
		StringBuilder queryString = new StringBuilder();

		// Only service agreements of service type 'E' with status flags 20 to 50 count. Sorting by
		// start date (column 2) descending makes firstRow the one that started most recently.
		queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append("and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') ");
		queryString.append(" order by 2 desc ");
		 
                PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());                                           
                preparedStatement.bindId("accId", (StringId) account.getId());
                SQLResultRow serviceQueryFirstRow=preparedStatement.firstRow();
                if (notNull(serviceQueryFirstRow)) {
                	serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
                }
                return serviceAgreementId;

	}
	@Override
	public String getSPId(String accountIdValue){
            // Returns the first service point that joins to an agreement in status 20 to 50 and
            // has service point status C or R, or an empty string when there is none; the query
            // has no ordering.
            String spId = "";
            StringBuilder queryString = new StringBuilder();
            queryString
                            .append("select CSP.SP_ID SP_ID from CI_ACCT ACCT , CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP where ACCT.ACCT_ID = CSA.ACCT_ID " +
                                            "and CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and ACCT.ACCT_ID =:accountId  ");
            queryString.append("and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ");
            
            PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
            spStatusPreStmt.bindString("accountId", accountIdValue, "ACCT_ID");
            SQLResultRow sqlResultRow = spStatusPreStmt
                            .firstRow();
            if (notNull(sqlResultRow)) {
                    spId = sqlResultRow.getString("SP_ID");
            }
            return spId;
	}
	
}
