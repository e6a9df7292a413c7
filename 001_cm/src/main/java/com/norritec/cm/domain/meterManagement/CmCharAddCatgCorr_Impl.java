/*
 * Runs as a case enter-status validation algorithm that flags a service agreement with CM-ISYNC =
 * "Y" when the account's installed meter type appears in the mtrTypeCode soft parameter. invoke
 * first looks for a CC-NEWSA characteristic on the case to find the target agreement, then calls
 * getMtrConfigTypeCd for the meter type. When a new agreement id was found, that agreement
 * receives the flag; otherwise getSAId supplies the account's most recently started electric
 * agreement. setCase has to run before invoke.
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
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmCharAddCatgCorr_Impl
  extends CmCharAddCatgCorr_Gen
  implements EnterStatusValidationAlgorithmSpot
{
	  ToDoCase toDoCase = null;
	  String mtrTypeCd = null;
	  /**
	   * Filled by getMtrConfigTypeCd with the MTR_ID of the row it reads.
	   */
	  String meterId = null;
	  private static final Logger logger = LoggerFactory.getLogger(CmCharAddCatgCorr_Impl.class);
	  private CCBUtils ccbUtils = new CCBUtils();
	public void setCase(ToDoCase paramToDoCase)
  {
    this.toDoCase = paramToDoCase;
  }
  
  public void setOriginalCaseStatus(CaseStatus paramCaseStatus)
  {
    
  }
  
  public void invoke()
  {
    logger.info("***--- Into Invoke Method ---***");
    Account acct = this.toDoCase.getAccountId().getEntity();
    CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM-ISYNC");
    
    // Stops at the first CC-NEWSA characteristic, matched ignoring case; if there is none, or its
    // type is none of ad hoc, predefined or foreign key, newSaId stays null and the fallback
    // agreement is used.
    Iterator<CaseCharacteristic> caseCharIterate = this.toDoCase.getCharacteristics().iterator();
    String newSaId = null;
    while (caseCharIterate.hasNext()) {
      CaseCharacteristic caseCharNode = caseCharIterate.next();
      CharacteristicType caseCharTypeStr = (CharacteristicType)caseCharNode.getId().getCharacteristicType();
      logger.info("***--- Case Char Fetched---***" + caseCharTypeStr);
      if ("CC-NEWSA".equalsIgnoreCase(caseCharTypeStr.getId().getIdValue())) {
        logger.info("***--- New Sa Char Found---***");
        // The value is read from the field that matches the characteristic type's value kind; a
        // foreign key value uses only ForeignKey1.
        if (caseCharTypeStr.getCharacteristicType().isAdhocValue()) {
          newSaId = caseCharNode.getAdhocCharacteristicValue().trim();
        } else if (caseCharTypeStr.getCharacteristicType().isPredefinedValue()) {
          newSaId = caseCharNode.getCharacteristicValue().trim();
        } else if (caseCharTypeStr.getCharacteristicType().isForeignKeyValue()) {
          newSaId = caseCharNode.getCharacteristicValueForeignKey1().trim();
        } 
        logger.info("***--- New Sa Id Fetched---***" + newSaId); 
        break;
      } 
    } 
       
    // Looked up by account, so the meter may belong to any of the account's agreements.
    mtrTypeCd = getMtrConfigTypeCd(acct.getId().getIdValue().trim());
	logger.info(" mtrTypeCd value:>>>>>>>>> "+ mtrTypeCd);
	// Any entry equal to the meter type ignoring case qualifies, with no "SM" requirement; e.g.
	// parameter "AMI,SMART" with type "smart" matches, while "AMI, SMART" would not, since the
	// entry " SMART" keeps its space.
	String[] meterTypeArry = getMtrTypeCode().split(",");
    boolean isSmartMeter = false;
    for (int loopMeterType = 0; loopMeterType < meterTypeArry.length ; loopMeterType++) {
   		if(notNull(mtrTypeCd)&&	meterTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd)){
   			isSmartMeter = true;
   			break;
   		}
   	}
    if(isSmartMeter){
    	System.out.println("HI");
 
    	if(!isNull(newSaId)){		 		
    		logger.info("***--- Adding Char on new Sa Id---***" + newSaId);
    		ServiceAgreement newSa = new ServiceAgreement_Id(newSaId).getEntity();
    		String newSaCharVal = ccbUtils.getServiceAgreementCharacteristicValue(newSa, charTypeId.getEntity());
    		
    		// On the new agreement an existing non-empty CM-ISYNC value is overwritten with "Y"; a
    		// null or empty one leads to adding a new characteristic dated with the system date.
    		if(!isNull(newSaCharVal)&& !newSaCharVal.equalsIgnoreCase("")){
    			ccbUtils.updateServiceAgreementCharVal(newSa.getId().getIdValue(),charTypeId.getEntity(),"Y");
    		}else{
    			ccbUtils.addServiceAgrementChar(newSa,charTypeId.getIdValue(),"Y",getSystemDateTime().getDate());
    		}

    	}else{
    		logger.info("***--- Adding Char on old Sa Id---***");
    		// getSAId returns "" when no agreement qualifies, which skips the write. The fallback
    		// agreement gets the flag only when it has no value yet; a non-empty existing value,
    		// even one other than "Y", is left as it is.
    		String saId = getSAId(acct);
    		if(notNull(saId)&&!saId.equalsIgnoreCase("")){
    			logger.info("***--- Old  Sa Id Fetched---***" + saId);
    			String saCharVal = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saId).getEntity(), charTypeId.getEntity());
    			if(isNull(saCharVal)|| saCharVal.equalsIgnoreCase("")){
    				ccbUtils.addServiceAgrementChar(new ServiceAgreement_Id(saId).getEntity(),charTypeId.getIdValue(),"Y",getSystemDateTime().getDate());
    			}		
    		}    		
    	}
    }
  }
  
  /**
   * Selects the account's agreements whose type has service type 'E' and whose status is 20, 30,
   * 40 or 50, ordered by the second selected column, start_dt, descending, so firstRow gives the
   * latest start. Returns "" rather than null when no agreement qualifies.
   */
  public String getSAId(Account account)
  {
    String serviceAgreementId = "";
    StringBuilder queryString = new StringBuilder();
    queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
    queryString.append("and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') ");
    queryString.append(" order by 2 desc ");
    PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
    preparedStatement.bindId("accId", (StringId)account.getId());
    SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
    if (notNull(serviceQueryFirstRow)) {
      serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
    } 
    return serviceAgreementId;
  }
  
  /**
   * Returns MTR_TYPE_CD of the first active install row for the account (REMOVAL_DTTM null), or
   * null when there is none, and stores that row's MTR_ID in meterId. Without an ORDER BY, several
   * active installs give a row that depends on the database's return order.
   */
  public String getMtrConfigTypeCd(String acctId) {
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
