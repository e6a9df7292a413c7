/*
 * Runs as an enter-status algorithm that copies the case's TYPCON characteristic value onto the
 * case's account and meter. The value is read through CCBUtils. On the current meter it becomes
 * MTRTYP: an effective value is updated, and a missing one is added from the meter's received
 * date. On the account, any existing TYPCON rows are deleted and one row is added. That row starts
 * on the earlier of the account setup date and the start of the earliest electric service
 * agreement. setCase must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmInsUpdCharsEffDTofTYPCON_MTRTYPE_Impl extends CmInsUpdCharsEffDTofTYPCON_MTRTYPE_Gen implements EnterStatusAlgorithmSpot
{
	private final static Logger logger = LoggerFactory.getLogger(CmInsUpdCharsEffDTofTYPCON_MTRTYPE_Impl.class);

	/**
	 * Refreshed on each invoke and trimmed before every write, so a case without a TYPCON value
	 * makes the meter or account write throw.
	 */
	private String typeOfConnection = null;	
	CharacteristicType_Id characteristicType_Id;
	/**
	 * TYPCON is read from the case and written to the account; MTRTYP is written to the meter.
	 */
	CharacteristicType_Id charTypeId = new CharacteristicType_Id("TYPCON");
	CharacteristicType_Id charTypeId1 = new CharacteristicType_Id("MTRTYP");
	PreparedStatement selectStatement;
	AccountCharacteristic_Id accountCharId;
	
	ToDoCase toDoCase =null;
	Account_Id acctId=null;
	Account acct=null;
	CCBUtils ccbUtils=null;
	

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
		this.toDoCase =newCase;		
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus newCaseStatus) {
		
		
	}

	@Override
	public void invoke() {	
		
		acct=toDoCase.getAccountId().getEntity();
		logger.info(new StringBuilder(" ACCOUNT  :>>>>>>>>> ").append(acct).toString());
		
		acctId =toDoCase.getAccountId();
		logger.info( new StringBuilder(" ACCOUNT ID :>>>>>>>>> ").append(acctId).toString());
		
		ccbUtils=new CCBUtils();
		typeOfConnection = ccbUtils.getCharactersticValue(charTypeId, toDoCase);
		logger.info(new StringBuilder(" char value of TYPCON    :>>>>>>>>> ").append(typeOfConnection).toString());
		
		String mtrid=getMeterID(acctId.getIdValue().trim());
		logger.info(new StringBuilder(" fetched meterId :>>>>>>>>> ").append(mtrid).toString());
		// The meter is only resolved when an id was found, which is why the next block repeats the
		// check.
		Meter meter=notNull(mtrid) ? new Meter_Id(mtrid).getEntity() : null;
		
		// With no installed meter, the meter step is skipped and the account step below still
		// runs.
		if(notNull(mtrid)){
		logger.info("*** For MtrTYp PREPAID & POSTPAID connection   ***  ");
		MeterCharacteristic meterChar=meter.getEffectiveCharacteristic(charTypeId1.getEntity());
		logger.info(new StringBuilder("*** getting effective meter  char   ***  ").append(meterChar).toString());
		if(notNull(meterChar)){
			logger.info("*** found meter char ,updating meter char value    ***  ");
			ccbUtils.updateMeterCharVal(meter, charTypeId1.getEntity(), typeOfConnection.trim());
		}else{
			logger.info("*** not found meter char ,inserting  meter char value    ***  ");
			// A new MTRTYP value takes effect from the meter's received date, not from the case
			// date.
			ccbUtils.addMeterChar(meter, charTypeId1.getEntity(), meter.getReceivedDate(), typeOfConnection.trim());
		}
		}
		
		if(notNull(acctId)) 
		{
			logger.info("*** For PREPAID & POSTPAID  type of  connection   ***  ");
			Date saStartDate = null;
			Date charStartDate = null;
			Date acctStartDate = acct.getSetUpDate() ;
			
			// saStartDate is set only when this id resolves to an entity; otherwise it stays null
			// and the account setup date is used.
			String saId = getsaIdList(acct);
			ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(saId);
			if(notNull(serviceAgreement_Id.getEntity()))
			{	
			saStartDate =  serviceAgreement_Id.getEntity().getStartDate();
			}
			
		  // checking account char exists or not
			AccountCharacteristic accountChar=acct.getEffectiveCharacteristic(charTypeId.getEntity());
			logger.info(new StringBuilder("*** getting effective account char value  ****  ").append(accountChar).toString());
			if(notNull(accountChar)){
				logger.info("*** found acct char ,updating acct char value    ***  ");
				
				
				// Removes every TYPCON row for the account, not only the effective one, so
				// afterwards exactly one new row exists.
				StringBuilder delPrep = new StringBuilder(
				new StringBuilder("Delete From CI_ACCT_CHAR where CHAR_TYPE_CD ='").append(charTypeId.getIdValue().trim())
				.append("' and ACCT_ID = '").append(acct.getId().getIdValue().trim()).append("' ")
				.toString());	
				
				PreparedStatement delQuery = createPreparedStatement(delPrep.toString());
				delQuery.execute();
				
				// Picks the earlier of the two dates: for an SA start of 2021-03-01 and a setup
				// date of 2021-01-15, compareTo is positive, so the setup date is used; for an SA
				// start of 2020-12-01, the SA date is used. Since compareTo returns an int, >=1 is
				// the same as >0.
				if(saStartDate == null || saStartDate.compareTo(acctStartDate)>=1){
					charStartDate = acctStartDate;
				}
				else{
					charStartDate = saStartDate;
				}
				ccbUtils.addAccountChar(acct, charTypeId.getEntity(), charStartDate, typeOfConnection.trim());
			}else{
				logger.info("*** not found account char ,inserting account char value    ***  ");
				
				// Same date rule as the update branch; only the delete step differs.
				if(saStartDate == null || saStartDate.compareTo(acctStartDate)>=1){
					charStartDate = acctStartDate;
				}
				else{
					charStartDate = saStartDate;
				}
				ccbUtils.addAccountChar(acct, charTypeId.getEntity(), charStartDate, typeOfConnection.trim());
			}
	
		}
		
	}

	@Override
	public String getMeterID(String acctId) {
		String mtrTypeCd=null;
		String meterId=null;
		PreparedStatement preparedStatement=null;
		StringBuilder  sb=new StringBuilder();
		logger.info("***************into getMeterID() method********************* ");
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID ='").append(acctId).append("'");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		SQLResultRow sqlResultRow=	preparedStatement.firstRow();

		if(notNull(sqlResultRow)){
		mtrTypeCd=sqlResultRow.getString("MTR_TYPE_CD");
		logger.info(new StringBuilder("******************meter type code  fetched************** ").append(mtrTypeCd).toString());
		meterId=sqlResultRow.getString("MTR_ID");
		logger.info(new StringBuilder("*****************meter id fetched**************** ").append(meterId).toString());
		}
		return meterId;
	}

	@Override
	public String getsaIdList(Account acct) {
		String  serviceAgreementId ="";
		
		StringBuilder queryString = new StringBuilder();
		queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append(" order by 2 ");
		
		PreparedStatement preparedStatement = (PreparedStatement)createPreparedStatement(queryString.toString());
		preparedStatement.bindId("accId",(StringId)acct.getId());
		
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow))
		{
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
		}
		return serviceAgreementId;
	}
}
