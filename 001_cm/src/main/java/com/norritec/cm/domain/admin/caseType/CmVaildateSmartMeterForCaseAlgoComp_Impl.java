/*
 * Blocks a case from entering a status unless the meter installed under the case's account has a
 * type listed in the SMTS_PREPAID feature option SM1. invoke reads that comma-separated option and
 * asks getMtrTypeCd for the account's meter type. If no entry matches, it adds the
 * noTempConnectionSM error.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;

/**
 * Validating the Temporary Connection to be created on Prepaid Connection
 */
public class CmVaildateSmartMeterForCaseAlgoComp_Impl extends
		CmVaildateSmartMeterForCaseAlgoComp_Gen implements
		EnterStatusValidationAlgorithmSpot {
	private Logger logger = LoggerFactory.getLogger(CmVaildateSmartMeterForCaseAlgoComp_Impl.class);
	private ToDoCase toDoCase;
	String[] mtrTypeArry=null;
	CMFeatureConfigurationValue_Impl featureConfigValue=null;
	



	@Override
	public void setCase(ToDoCase newCase) {
		// Must be called before invoke, which reads the account id from this case at once.
		this.toDoCase=newCase;		
	}



	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}



	@Override
	public void invoke() {
		logger.info("*****Inside Invoke******");
		
	
		String accounttId=toDoCase.getAccountId().getIdValue();	
		logger.info(new StringBuilder("****accountid******").append(accounttId).toString());	
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// The option is split on commas only and its entries are not trimmed: "A,B" gives A and B,
		// while "A, B" gives A and " B".
		mtrTypeArry = featureConfigValue.getOptionValue("SMTS_PREPAID", "SM1").split(",");
		logger.info(new StringBuilder("Mtr Type value from feature config >>>>> ").append(Arrays.toString(mtrTypeArry)).toString());
		String mtrTypeCd=getMtrTypeCd(accounttId);
		logger.info(new StringBuilder("Mtr Type CD >>>>> ").append(mtrTypeCd).toString());
		boolean isSmartMeter=false;
		
		// The comparison ignores case and trims only the meter type, so a type of " b " matches
		// entry B. A null type never matches and therefore leads to the error.
		for(int i=0;i<mtrTypeArry.length;i++)
		{
			
			if(notNull(mtrTypeCd)){
				mtrTypeCd=mtrTypeCd.trim();
				
				if(mtrTypeArry[i].equalsIgnoreCase(mtrTypeCd)){
					isSmartMeter=true;
				}
			
			
			
			}
			
		}
		if(!isSmartMeter){
			addError(MessageRepository.noTempConnectionSM());
		}else{
			logger.info("***No****");
		}
		
	}
	 /**
	  * Joins the account's SAs through their service point links and the meter history still in
	  * place (no removal time) to the meter's type code. Only the first row is read, so when
	  * several meters are installed, one of them decides. Null is returned when there is none.
	  */
	 @Override
	public String getMtrTypeCd(String acctId) 
		{
			String mtrTypeCd=null;
			PreparedStatement preparedStatement=null;
			StringBuilder sb= new StringBuilder();
			 		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
					sb.append(" SA.ACCT_ID = :acctId ");
					sb.append( "AND SA.SA_ID = SASP.SA_ID ");
					sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
					sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
					sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
					sb.append( "AND SPMTRHIST.REMOVAL_DTTM is null");
					
					preparedStatement=createPreparedStatement(sb.toString());
					preparedStatement.bindString("acctId", acctId, "ACCT_ID");
						SQLResultRow sqlResultRow=preparedStatement.firstRow();
						if(notNull(sqlResultRow))
						{
							mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
							
						}
			return mtrTypeCd;
		}
}
