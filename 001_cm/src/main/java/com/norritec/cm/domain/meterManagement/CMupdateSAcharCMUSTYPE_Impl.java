/*
 * Runs as a case enter-status algorithm that adds a CMUSTYPE characteristic to an account's
 * service agreement, taking the value from the agreement account's currently installed meter.
 * invoke finds the agreement through CCBUtils and reads its earliest rate schedule. It then calls
 * getMtrConfigTypeCd, which returns the installed meter's type and also stores that meter's id in
 * the meterId field, which invoke reads afterwards. Only when that type is in the configured meter
 * type list and the list entry contains "SM" does it copy the meter's MTRTYP characteristic to the
 * agreement, or "POSTPAID" when the meter has none. setCase has to run before invoke, which
 * dereferences the case at once.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMupdateSAcharCMUSTYPE_Impl extends CMupdateSAcharCMUSTYPE_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CMupdateSAcharCMUSTYPE_Impl.class);
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	Account_Id acctId;
	String mtrTypeCd = null;
	/**
	 * Written only by getMtrConfigTypeCd, holding the MTR_ID of the row whose type it returns;
	 * when that query finds no row it keeps its previous value, which is null on a fresh instance.
	 */
	String meterId = null;
	
	private String stTypeCode = null; 
	private RateSchedule rateSchedule = null;
	private ServiceAgreement utilitySa = null;
	private PreparedStatement prepStatement = null;
	private StringBuffer queryString = null;
	
	CharacteristicType_Id charTypeId = new CharacteristicType_Id("MTRTYP");
	/**
	 * Condition text handed to CCBUtils.getSAId together with the account; it lists status flags
	 * 10, 20, 30, 40 and 50.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	public String getNextCaseStatus() {
        return null;
    }
    public String getNextTransCondition() {
        return null;
    }
    public Bool getShouldAutoTransition () {
        return null;
    }
    public void setCase (ToDoCase tdcase) {
    	toDoCase = tdcase;
    }
    public void setCaseOriginalStatus (CaseStatus arg0) {

    }
    public void invoke () {
    	ccbUtils = new CCBUtils();
    	acctId = toDoCase.getAccountId();
    	logger.info(" acctId value:>>>>>>>>> "+ acctId);
    	String saId = ccbUtils.getSAId(acctId.getEntity(),sqQueryCon);
    	logger.info("saId>>>>>>>>>>>> "+ saId);
    	// The id wrapper is kept for the characteristic writes further down, while the entity
    	// fetched separately decides whether the run continues.
    	ServiceAgreement_Id serviceAgreementId = new ServiceAgreement_Id(saId);
    	utilitySa =new ServiceAgreement_Id(saId).getEntity();
    	logger.info("utilitySa>>>>>>>>>>>> "+ utilitySa);
    	// With no agreement the run ends before any query or write.
    	if (isNull(utilitySa)) {
    		return;
    	}
    	
    	// Ascending effdt means firstRow yields the oldest rate schedule history row; with no
    	// history row rateSchedule is set to null.
    	queryString = new StringBuffer(" select rs_cd from ci_sa_rs_hist where sa_id=:saId order by effdt");
    	prepStatement = createPreparedStatement(queryString.toString());
    	prepStatement.bindId("saId",(StringId) utilitySa.getId());
    	
    	SQLResultRow rsHistRow = prepStatement.firstRow();
    	rateSchedule = isNull(rsHistRow) ? null : new RateSchedule_Id ((String) rsHistRow.get("RS_CD")).getEntity();
    	logger.info("rateSchedule code  >>>>>>>>>>>> "+ rateSchedule);
    	 
    	 // trim removes only the outer spaces of each whole list; entries split out later keep
    	 // spaces next to commas, e.g. "SM1, SM2" yields the entry " SM2".
    	 stTypeCode = getStTypeCd().trim();
    	 logger.info("Supply Type code  >>>>>>>>>>>> "+ stTypeCode);
    	
    	mtrTypeCd = getMeterTypecd().trim();
       	logger.info(" mtrTypeCd value:>>>>>>>>> "+ mtrTypeCd);
       	
       	
       	
        // Looked up by account, not by the agreement found above, so the meter may sit on any of
        // the account's agreements with an install that has no removal time; the call also fills
        // meterId.
        String existMtrTypeCd = getMtrConfigTypeCd(acctId.getIdValue());
        existMtrTypeCd = isNull(existMtrTypeCd) ? null : existMtrTypeCd.trim();
        logger.info(" existMtrTypeCd value:>>>>>>>>> "+ existMtrTypeCd);
        
        // Example: list "SM01,CONV" and installed type "sm01" give a match, because entry "SM01"
        // contains the upper-case "SM" and equals the type ignoring case; an entry written "sm01"
        // would not qualify, since contains is case-sensitive while the equality test is not.
        String[] meterTypeArry = getMeterTypecd().split(",");
        boolean isSmartMeter = false;
        for (int loopMeterType = 0; loopMeterType < meterTypeArry.length ; loopMeterType++) {
       		if(notNull(mtrTypeCd)&& meterTypeArry[loopMeterType].contains("SM") && meterTypeArry[loopMeterType].equalsIgnoreCase(existMtrTypeCd)){
       			isSmartMeter = true;
   				logger.info(" Found Smart meter:>>>>>>>>> ");
       			break;
       		}
       	}
        if(isSmartMeter){
        	logger.info("  Smart meter case forwarded :>>>>>>>>> ");
        	 
        	 String[] stTypeCodeArry = getStTypeCd().split(",");
        	 for (int loopSupplyType = 0; loopSupplyType < stTypeCodeArry.length ; loopSupplyType++) {
        		 if(notNull(stTypeCode)&& stTypeCodeArry[loopSupplyType].equals(rateSchedule)){
        			 logger.info("  Rate scedule matched  :>>>>>>>>> ");
             			break;
        		 }
        		 
        		 
			}
          	logger.info(" meterId :>>>>>>>>> "+ meterId);
          	 // meterId was filled by the getMtrConfigTypeCd call above; if it is null, no
          	 // characteristic is written.
          	 if(notNull(meterId)){
          		logger.info(" meterId found not null:>>>>>>>>> "+ meterId);  

          		String mtrCharVal = ccbUtils.retrieveMeterCharacteristicValues(new Meter_Id(meterId).getEntity(), charTypeId.getEntity());  
          		logger.info(" mtrCharVal value:>>>>>>>>> "+ mtrCharVal);
      			// Null and empty string are treated alike and both lead to the POSTPAID default;
      			// any other meter value is copied as is. Both branches add CMUSTYPE dated with the
      			// system date, differing only in the value.
      			if(!isNull(mtrCharVal)&& !mtrCharVal.equalsIgnoreCase("")){
          			ccbUtils.addServiceAgreementChar(serviceAgreementId.getEntity(),new  CharacteristicType_Id("CMUSTYPE").getEntity(),	getSystemDateTime().getDate(), mtrCharVal);
          			logger.info(" SA Char Updated for not Null cases:>>>>>>>>> "); 
          			
      			}else{
      				ccbUtils.addServiceAgreementChar(serviceAgreementId.getEntity(),new  CharacteristicType_Id("CMUSTYPE").getEntity(),	getSystemDateTime().getDate(), "POSTPAID");
      				logger.info(" SA Char Updated for Null:>>>>>>>>> ");
      			}
          		
          	}
        	
        
                 
        }
    	
    }
    /**
     * Joins the account's agreements through their service points and meter install history to the
     * meter config and meter, keeping only installs with no removal time. Returns MTR_TYPE_CD of
     * the first row, or null when there is none, and records that row's MTR_ID in the meterId
     * field. The query has no ORDER BY, so with several active installs the row taken depends on
     * the order the database returns.
     */
    public String getMtrConfigTypeCd(String acctId) {
    	// Local variable; the field of the same name is not changed here.
    	String mtrTypeCd = null;
    	PreparedStatement preparedStatement = null;
    	StringBuilder sb = new StringBuilder();
    	
    sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP "
    		+ ", CI_SA SA "
    		+ ", CI_SP_MTR_HIST SPMTRHIST "
    		+ ", CI_MTR_CONFIG MTRCFG "
    		+ " , CI_MTR MTR WHERE ");
    sb.append(" SA.ACCT_ID =:acctId ");
    sb.append("AND SA.SA_ID = SASP.SA_ID ");
    sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
    sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
    sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
    sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
    
    preparedStatement = createPreparedStatement(sb.toString());
    preparedStatement.bindId("acctId", new Account_Id(acctId));
    SQLResultRow sqlResultRow = preparedStatement.firstRow();
    
    if(notNull(sqlResultRow)){
    	mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
    	meterId  =sqlResultRow.getString("MTR_ID");
    		  
    	
      }
    return mtrTypeCd;
    }
}
