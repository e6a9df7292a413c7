/*
 * Creates a meter cost adjustment when a completed field activity carries a CASE characteristic
 * whose case is of type UI_DISC. setFieldActivity must be called before invoke, which walks the
 * activity's characteristics and runs MeterSecurityAdj for each CASE characteristic whose case
 * qualifies. MeterSecurityAdj gathers the service point's account, the most recently removed
 * meter, the meter read remark and a service agreement eligible for the configured adjustment
 * type. It then looks up a rate in a feature configuration by meter type and creates the
 * adjustment only for a meter in status F, or in status A with a remark from the remark parameter.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmMeterCostAdjustmentOnFaCompletion_Impl extends CmMeterCostAdjustmentOnFaCompletion_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	private final static Logger logger = LoggerFactory.getLogger(CmMeterCostAdjustmentOnFaCompletion_Impl.class);
	FieldActivity fieldActivity;
	ServicePoint servicePoint;
	ServicePoint_Id SpId;
	Account account;
	BillCycle_Id billCycle_Id;
	ServiceAgreement serviceagreement;
	Boolean binderStatuslookupRes;
	String featConfigOptType = null;
	Premise_Id premise_Id = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	Money finalMSecAmount = Money.ZERO;
	ServiceAgreement_Id mSecDepositSA_Id = null;
	String mtrStatus = null;
	String acctId = null;
	String serPointId=null;
	String meterReadRem = null;
	String SaId = null;
	String meterType =null;
	String adjAmount =null;
	ArrayList<String> CharType= new ArrayList<String>();
	/**
	 * Whole-number rate from the matching feature configuration option; it stays 0 if no option
	 * matches on the first run.
	 */
	int rate =0;
	/**
	 * Trimmed remarks from the remark parameter; the list is a field and is appended to on every
	 * MeterSecurityAdj call.
	 */
	List<String> remList = new ArrayList<String>();
	String chTypeValue=null;
	String caseId;
	
	//Set the completed field activity
	 public void setFieldActivity(FieldActivity paramFieldActivity)
	    {
	        fieldActivity = paramFieldActivity;
	    }

	 public void invoke() {
		 
		 servicePoint= fieldActivity.getServicePoint();
		 serPointId=servicePoint.getId().getIdValue(); 
		 // Characteristics come from the entity loaded by the activity's id, and every type is
		 // trimmed and recorded in CharType so the check after the loop can tell whether any CASE
		 // characteristic was present.
		 Set<FieldActivityCharacteristic> faCharSet = fieldActivity.getId().getEntity().getCharacteristics().asSet();
		 PreparedStatement prepStmtCase=null;
		 for (Iterator<FieldActivityCharacteristic> faCharItr = faCharSet.iterator(); faCharItr.hasNext();) {
				FieldActivityCharacteristic  faChar =  faCharItr.next();
				faChar.getId(). getCharacteristicType();
				chTypeValue = faChar.getId(). getCharacteristicType().getId().getIdValue().trim();
				CharType.add(chTypeValue.trim());
				if (chTypeValue.equals("CASE")) {
					// The CASE characteristic's search value is used as the case id for looking up
					// the case type in CI_CASE.
					caseId= faChar.getSearchCharacteristicValue();	
					prepStmtCase=createPreparedStatement("select CASE_TYPE_CD from CI_CASE where CASE_ID=:caseId");
					prepStmtCase.bindString("caseId", caseId, "CASE_ID");
					if(prepStmtCase.firstRow()!=null) {
						String caseTypecd=prepStmtCase.firstRow().getString("CASE_TYPE_CD");
						// Only case type UI_DISC, compared after trimming and ignoring case, leads
						// on to the adjustment; other case types and unknown case ids are passed
						// over without error.
						if (caseTypecd.trim().equalsIgnoreCase("UI_DISC")) {
							MeterSecurityAdj();
						} 
					}
					
				}
		 }
		 // An activity with no CASE characteristic at all gets an error; one whose case is simply
		 // not UI_DISC does not.
		 if(!CharType.contains("CASE")) {
			 addError(MessageRepository.caseIdNotExists("at FA Chars"));
		 }
		 
	 }

	 /**
	  * Reads serPointId and fieldActivity set by invoke, and fills acctId, meterType, mtrStatus,
	  * SaId, featConfigOptType, rate and adjAmount in order, each later step using the earlier
	  * ones.
	  */
	 private void  MeterSecurityAdj(){ //start method MeterSecurityAdj
	     	commomBusinessComp = new CmCommonBusinessComp_Impl();
	     	PreparedStatement prepStmt=null;
	     	FeatureConfigurationOption featureConfigurationOption = null;
	     	PreparedStatement prepStmtRem=null;
	     	// Takes the account from the first service agreement linked to the service point whose
	     	// status flag is not 70; when several match, the query does not fix which comes first.
	     	PreparedStatement prepSmtForAcct=createPreparedStatement("SELECT SA.ACCT_ID FROM CI_SA_SP SASP, CI_SA SA "+
	    	    	     		"WHERE SASP.SA_ID = SA.SA_ID AND SA.SA_STATUS_FLG !='70' AND SASP.SP_ID =:spId");
	     	prepSmtForAcct.bindString("spId", serPointId, "SP_ID");
     	SQLResultRow acctRow=prepSmtForAcct.firstRow();
     	if(acctRow==null) {
     		addError(MessageRepository.requiredValues("account at service point"));
     	}
     	acctId=acctRow.getString("ACCT_ID").trim();
     	logger.info(">>>>>>>>>>>>>>>>>>> acctId :"+"acctId"+acctId);
     	 // Meter of the most recently removed configuration on the service point
     	 String meterTypeQuery="SELECT MTR.MTR_TYPE_CD,MTR.MTR_STATUS_FLG FROM CI_MTR_CONFIG CONFIG, CI_MTR MTR"
     			 + " WHERE CONFIG.MTR_ID=MTR.MTR_ID AND CONFIG.MTR_CONFIG_ID="
     			 + "(SELECT MTR_CONFIG_ID FROM (SELECT HIST.MTR_CONFIG_ID " 
     			 + "FROM CI_SP_MTR_HIST HIST WHERE HIST.SP_ID=:spId " 
     			 + "ORDER BY HIST.REMOVAL_DTTM DESC NULLS LAST) WHERE ROWNUM=1)";
				// NULLS LAST puts history rows without a removal time after removed ones, so
				// ROWNUM=1 gives the latest removal.
				prepStmt=createPreparedStatement(meterTypeQuery);
				prepStmt.bindString("spId", serPointId, "SP_ID");
			    // Without a row, meterType and mtrStatus keep what they held before, which is null
			    // on the first call.
			    if(prepStmt.firstRow()!=null) {
			    	meterType=prepStmt.firstRow().getString("MTR_TYPE_CD");
			    	logger.info(">>>>>>>>>>>>>>>>>>> meterTypeQuery :"+"meterType"+meterType);
			    	mtrStatus=prepStmt.firstRow().getString("MTR_STATUS_FLG");
			    	logger.info(">>>>>>>>>>>>>>>>>>> method :"+"mtrStatus"+mtrStatus);
			    }
			    if(isBlankOrNull(meterType)) {
			    	addError(MessageRepository.requiredValues("meter type at premise"));
			    }
	
			    prepStmtRem=createPreparedStatement("select CHAR_VAL from CI_FA_STGUP_CHAR where CHAR_TYPE_CD='REMRDCHR' and fa_id=:faId");
			    prepStmtRem.bindString("faId", fieldActivity.getId().getIdValue(), "FA_ID");
			    SQLResultRow remRow=prepStmtRem.firstRow();
			    // A missing REMRDCHR step-up characteristic leaves the remark null, and the final
			    // condition then treats it as not listed.
			    meterReadRem=remRow==null ? null : remRow.getString("CHAR_VAL");
			    logger.info(">>>>>>>>>>>>>>>>>>> meterReadRem :"+"meterReadRem"+meterReadRem);

			    // Picks the first service agreement of the account whose SA type has an adjustment
			    // type profile that includes the adjustment type from parameter 0.
			    PreparedStatement prepStmtSaId=createPreparedStatement("SELECT SA.SA_ID SA_ID, SA.SA_TYPE_CD FROM CI_SA SA WHERE SA.ACCT_ID =:acctId AND EXISTS "+
			    		"(SELECT A.SA_TYPE_CD FROM CI_SAT_ADJ_PROF A,CI_ADJT_ADJTPRF B WHERE A.ADJ_TYPE_PROF_CD=B.ADJ_TYPE_PROF_CD "+
			    		"AND B.ADJ_TYPE_CD =:adjTypeCd AND A.SA_TYPE_CD=SA.SA_TYPE_CD)");
			    prepStmtSaId.bindString("acctId", acctId, "ACCT_ID");
			    prepStmtSaId.bindString("adjTypeCd", getMeterCostAdj().getId().getIdValue(), "ADJ_TYPE_CD");
			    if(prepStmtSaId.firstRow()!=null)
			    {	
			    	SaId=prepStmtSaId.firstRow().getString("SA_ID");
			    	logger.info(">>>>>>>>>>>>>>>>>>> SaId :"+"SaId"+SaId);
			    }
			    else {
			    	addError(MessageRepository.invalid("Please check the Adj Type:MTR_CST"));
			    	logger.info(">>>>>>>>>>>>>>>>>>> SaId not found" );
			    }
			    // The meter type is compared with each key trimmed and ignoring case; the keys
			    // differ, so at most one sets featConfigOptType. For example, 3-PH-MTR gives MS2.
			    HashMap<String, String> mtrTypeMap=setMeterType();
			    Iterator<String> itr=mtrTypeMap.keySet().iterator();
			    String mtrKeys="";
			    while(itr.hasNext()) {
			    	 mtrKeys=itr.next();
			    	if(meterType.trim().equalsIgnoreCase(mtrKeys.trim())){
			    	 featConfigOptType=mtrTypeMap.get(mtrKeys).toString().trim();
			    		 }
			    }
			    if(isBlankOrNull(featConfigOptType)) {
			    	addError(MessageRepository.requiredValues("option type for meter type"));
			    }
		// Parameter 1 names the feature configuration whose options hold one rate per option type.
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getMeterSecFetConfig().trim());
			FeatureConfiguration featureConfiguration =featureConf_Id.getEntity();
			Set setOptions = featureConfiguration.getOptions().asSet();
			Iterator iteratorOptions = setOptions.iterator();
			while(iteratorOptions.hasNext()){
				featureConfigurationOption =(FeatureConfigurationOption)iteratorOptions.next();
				// Each branch does the same for one of MS1 to MS7: the first option whose type
				// equals featConfigOptType supplies the rate and ends the loop. The option value
				// must parse as an integer, or Integer.parseInt throws NumberFormatException.
				if(featConfigOptType.trim().equalsIgnoreCase("MS1") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS1")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS2") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS2")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS3") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS3")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS4") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS4")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS5") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS5")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS6") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS6")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}
				else if(featConfigOptType.trim().equalsIgnoreCase("MS7") && featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("MS7")){
					rate = Integer.parseInt(featureConfigurationOption.getValue());
					break;
				}			
			} //end while loop
			// Example: meter type HT-MTR maps to MS4, and an MS4 option with value 750 gives rate
			// 750 and adjAmount "750".
			adjAmount=Integer.toString(rate);
			logger.info(">>>>>>>>>>>>>>>>>>> method :"+"adjAmount"+adjAmount);
			// Parameter 2 is split on commas and each entry is trimmed, so "R1, R2" yields R1 and
			// R2.
			String remTypes[] = getMeterRemark().trim().split(",");
		 for(String rem: remTypes)
			 remList.add(rem.trim());
		    // Status F always qualifies, and status A qualifies only when the remark is present
		    // and listed. For example, A with remark R2 and list R1,R2 creates the adjustment, A
		    // with R3 does not, and any other status creates nothing.
		    if((mtrStatus.trim().equalsIgnoreCase("A") && meterReadRem!=null && remList.contains(meterReadRem.trim())) || mtrStatus.trim().equalsIgnoreCase("F")) {
		    	// The adjustment goes on the service agreement found earlier, with the adjustment
		    	// type from parameter 0 and the rate as the amount string.
		    	commomBusinessComp.createAdjustment(getMeterCostAdj(),new  ServiceAgreement_Id(SaId),adjAmount);
		    }
     } //end method MeterSecurityAdj
     
     
     /**
      * Fixed table from meter type code to feature configuration option type, built anew on each
      * call.
      */
     private HashMap<String,String> setMeterType() {
     	HashMap<String,String> mTypeMap= new HashMap<String,String>();
     	mTypeMap.put("1-PH-MTR", "MS1");
     	mTypeMap.put("3-PH-MTR", "MS2");
     	mTypeMap.put("3-PHLTCT", "MS3");
     	mTypeMap.put("HT-MTR", "MS4");
     	mTypeMap.put("EHT-MTR", "MS5");
     	mTypeMap.put("PRODGEY", "MS6");
     	mTypeMap.put("MWH", "MS7");
     	return mTypeMap;
     }

}
