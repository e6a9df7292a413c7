/*
 * Computes a reconnection fee when a case enters a status and posts it as an adjustment. invoke
 * reads the soft parameters, finds the account's active electric service agreement and its App Fee
 * service agreement, then maps the account's TYPCON characteristic to a feature configuration
 * option code from F1 to F6. For postpaid accounts the code depends on three things: the sanction
 * load, summed in KW through convertBHPandKVAToKW; whether getMeterTypCd returns a listed smart
 * meter type; and the purpose of supply. The fee read for that code either raises a
 * zero-adjustment warning or is passed to setAdjustment. Intermediate results are held in instance
 * fields that invoke fills.
 */
package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/*
 * Description : This algorithm is invoked on Enter status of a Reconnection Fee case.
 * It finds the active electric service agreement of the case account and the application fee
 * service agreement, then picks the reconnection fee option from the feature configuration
 * based on the connection type (prepaid / postpaid), the sanction load, the meter type and
 * the purpose of supply.
 * If the configured fee is zero no adjustment is created and a warning is written,
 * otherwise an adjustment is created on the application fee service agreement.
 */
public class ReconnectionCharges_Impl
	extends ReconnectionCharges_Gen
	implements EnterStatusAlgorithmSpot {

	Logger log = LoggerFactory.getLogger(ReconnectionCharges_Impl.class);

	/**
	 * The case passed to setCase; invoke reads its account, so setCase has to come before invoke.
	 */
	ToDoCase caseId;
	String saTypeCode;
	String adjTypeCode;
	String featureType;
	Account_Id acct_id;
	ServiceAgreement serviceAgreement;
	String utilitySaId;
	BigDecimal sanctionLoad;
	String loadType;
	BigDecimal sanctionLoadinKva;
	String featureConfigOptionType;
	String featureConfigValue;
	String saTypeCd;
	ServiceAgreementContractQuantity serAgreeContQty;
	private PreparedStatement selectStatement;
	private PreparedStatement sanctionLoadQuery;
	/**
	 * Running sanction load total in KW, built up by the postpaid branch of invoke starting from
	 * zero.
	 */
	BigDecimal saqty = BigDecimal.ZERO;
	CCBUtils ccbUtils = null;
	String purposeOfSupply = null;
	/**
	 * Smart meter type codes taken from feature configuration and split on commas.
	 */
	String[] mtrTypeArry = null;

	@Override
	public String getNextCaseStatus() {
		// This enter-status algorithm supplies no next status, transition condition or
		// auto-transition flag, so these getters return null.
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
	public void setCase(ToDoCase arg0) {
		caseId = arg0;
	}

	/**
	 * The original status is not stored, and invoke never reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.api.Invocable#invoke()
	 */
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		// Soft parameters 0, 1 and 2; each getter reports a required-parameter error when its
		// value is missing.
		saTypeCode = getSaTypeCode();
		adjTypeCode = getAdjustmentTypeCode();
		featureType = getFeatureType();
		
		StringBuilder query = new StringBuilder();

		String saID = "";
		acct_id = caseId.getAccountId();
		log.info("****************** ACCOUNT ID IS ***************************"
				+ acct_id.getIdValue().trim());
		BigDecimal threshold = new BigDecimal(0.9);
		CMFeatureConfigurationValue_Impl fetureConfigObject = new CMFeatureConfigurationValue_Impl();
	
		// Find the active electric service agreement of the account
            	Query<ServiceAgreement> qsa = createQuery("from ServiceAgreement sa where sa.account=:account1");
        	// Lists every service agreement of the case account through an entity query bound to
        	// the account entity.
        	qsa.bindEntity("account1",(SimpleKeyedBusinessEntity)acct_id.getEntity());
        	List<ServiceAgreement> serviceAgreements = qsa.list();
        	// Stops at the first active service agreement whose service type is "E". If none
        	// matches, an error is raised before the characteristic and load lookups below.
        	utilitySaId = null;
        	for(ServiceAgreement serviceAgreement:serviceAgreements)
        	{
 		   // The SA type code is only logged; the choice below depends on the service type and
 		   // status alone.
 		   saTypeCd = serviceAgreement.getServiceAgreementType().getId().getSaType().trim();
		     log.info("saType code="+saTypeCd);
		   if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
				.getIdValue().toString().trim().equalsIgnoreCase("E")) {
	
			if (serviceAgreement.getStatus().isActive()) {
				utilitySaId = serviceAgreement.getId().getIdValue().trim();
				log.info("utilitySaId="+utilitySaId);
				break;
			}
		}
	}
		
		if (utilitySaId == null) {
			addError(MessageRepository.serviceAgreementRequired("Electric"));
		}
		// Purpose of supply decides the fee option for connections without a smart meter
				CharacteristicType_Id purposeOfSupplyCharId = new CharacteristicType_Id("PUROFSUP");
		 		// The PUROFSUP characteristic of the electric service agreement is read through
		 		// CCBUtils; only the postpaid non-smart-meter branch uses it.
		 		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(utilitySaId).getEntity(), purposeOfSupplyCharId.getEntity());
		 		log.info("******************PURPOSE OF SUPPLY IS************************"+purposeOfSupply);
			
			  // Matches any service agreement of the account whose type code contains AFEE; the
			  // fee adjustment is posted to that agreement.
			  query.append(
			 "select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%AFEE%'"
		         ); 
			 selectStatement = createPreparedStatement(query.toString()); 
			 selectStatement.bindId("acctId",(StringId) acct_id);
			 List<SQLResultRow> rows = selectStatement.list();
		  
				
					if (rows.size() > 0) {
						// When several agreements match, saID keeps the SA_ID of the last row
						// returned. When none match, saID stays the empty string after the error
						// is added.
						for (SQLResultRow seqrow1 : rows) {
							saID = seqrow1.getString("SA_ID").toString().trim();
							log.info("****************** App Fee SA_ID IS************************"
									+ saID);
						}
					}
					else{
						addError(MessageRepository.serviceAgreementRequired("App Fee"));
					}
			 // The TYPCON account characteristic picks the branch, compared ignoring case: PREPAID
			 // maps to F6 and POSTPAID to one of F1 to F5.
			 String typCon = ccbUtils.retrieveAccountCharacteristicValues(acct_id.getEntity(), new CharacteristicType_Id("TYPCON").getEntity());
			 
			 //Determine the Feature Config base on the prepaid or postpaid connection type
			
			if (typCon.equalsIgnoreCase("PREPAID")) {
				
				log.info("****************** PREPAID CONNECTION ***************************");
				// Assign F6 to featureConfigOptionType
				featureConfigOptionType = "F6";
				log.info("******************featureConfigOptionType=***************************"
						+ featureConfigOptionType);
					featureConfigValue = fetureConfigObject.getOptionValue(
					featureType, featureConfigOptionType);
					log.info("******************featureConfigValue=******************"
							+ featureConfigValue);
			} else if (typCon.equalsIgnoreCase("POSTPAID")) {
				
				log.info("****************** POSTPAID CONNECTION ***************************");
				
				/*Calculate the Sanction Load from the contract quantities of the service agreement,
				converting each quantity to KW according to its contract quantity type
				*/
				sanctionLoadQuery = createPreparedStatement("select CONT_QTY , CONT_QTY_TYPE_CD from CI_SA_CONT_QTY where SA_ID =:serviceAgId ");
				// Reads every contract quantity of the electric service agreement together with
				// its quantity type.
				sanctionLoadQuery.bindString("serviceAgId",utilitySaId , "SA_ID");
				List<SQLResultRow> sanctLoads = sanctionLoadQuery.list();
				if(sanctLoads.size()>0){
					BigDecimal load =null;
					String unitOfMeasure= null;
					for (SQLResultRow sanctionLoadResult : sanctLoads) {
						unitOfMeasure = sanctionLoadResult.getString("CONT_QTY_TYPE_CD").trim();
						load = sanctionLoadResult.getBigDecimal("CONT_QTY");
						log.info("Sanction Load in KW >>>>>>>>>>"+load);
						// Rows with a null quantity or a null quantity type add nothing to the
						// load.
						if (notNull(load)) {
							if (notNull(unitOfMeasure)) {
								load = convertBHPandKVAToKW(unitOfMeasure,load);
								// An unrecognised quantity type converts to zero and, like any
								// non-positive result, is left out of the total.
								if(notNull(load) && load.compareTo(BigDecimal.ZERO)>0){
									// Rounds half up to one decimal after each addition. For
									// example, 10 SANCKVA adds 9.0, and then 10 SANCBHP brings the
									// total to 16.457, stored as 16.5.
									saqty = saqty.add(load).setScale(1,BigDecimal.ROUND_HALF_UP);
								}
							}
						}	
					}
					
				}
				
				
				log.info("************************* LOAD VALUE IS ************************>>>>> "+saqty.toString());
				
				// Feature SMTS_PREPAID, option SM1, holds a comma-separated list of smart meter
				// type codes.
				mtrTypeArry = fetureConfigObject.getOptionValue("SMTS_PREPAID", "SM1").split(",");
				log.info("Mtr Type value from feature config >>>>> "+mtrTypeArry);

				// Meter type of a meter currently installed for the account, or null if there is
				// none.
				String mtrTypeCd= getMeterTypCd(acct_id.getIdValue().trim());
				log.info("Mtr Type CD >>>>> "+mtrTypeCd);
				
				boolean isSmartMeter = false;
				
				// The meter counts as smart when its trimmed type code equals any list entry,
				// ignoring case; a null type code never matches.
				for( int loopMeterType = 0 ; loopMeterType < mtrTypeArry.length; loopMeterType++){
					if (notNull(mtrTypeCd)) {
						mtrTypeCd = mtrTypeCd.trim();
						if (mtrTypeArry[loopMeterType]
								.equalsIgnoreCase(mtrTypeCd)) {
							isSmartMeter = true;
							log.info("-----------SMART METER-------------------------");
							// Smart meters use F4 up to and including 5 KW and F5 above it. For
							// example, a load of 5.0 gives F4 and 5.1 gives F5.
							if (saqty.compareTo(new BigDecimal("5")) <= 0) {
								log.info("----------LOAD is below or equal to 5kW-------------");
								featureConfigOptionType = "F4";
							} else if (saqty.compareTo(new BigDecimal("5"))>0) {
								log.info("----------LOAD is above 5kW-------------");
								featureConfigOptionType = "F5";
							} 										
							
						}
					}
					
				}
				
				if(!isSmartMeter){
					log.info("--------NOT A SMART METER-------------------------");
					// When the purpose of supply is null, this branch assigns no option type.
					if(notNull(purposeOfSupply)){
						// Purposes LMV6 and HV1 to HV4 use F2 up to 75 KW, and all other purposes
						// use F3 up to 75 KW. Above 75 KW both use F1, so a load of 75.0 gives F2
						// or F3 while 75.1 gives F1.
						if(purposeOfSupply.equalsIgnoreCase("LMV6") || purposeOfSupply.equalsIgnoreCase("HV1") ||
								purposeOfSupply.equalsIgnoreCase("HV2") || purposeOfSupply.equalsIgnoreCase("HV3") || purposeOfSupply.equalsIgnoreCase("HV4"))
						{
							if (saqty.compareTo(new BigDecimal("75")) <= 0) {
								featureConfigOptionType ="F2" ;
							} else {
								featureConfigOptionType ="F1" ;
							} 
							
						}else{
							if (saqty.compareTo(new BigDecimal("75")) <= 0) {
								featureConfigOptionType ="F3" ;
							} else {
								featureConfigOptionType ="F1" ;
							} 
						}
					}
					
				}
			}
			log.info("featureConfigOptionType=" + featureConfigOptionType);
			// Fee for the chosen option of the configured feature type, returned as a string.
			featureConfigValue = fetureConfigObject.getOptionValue(
					featureType, featureConfigOptionType);
			log.info("featureConfigValue=" + featureConfigValue);
			
			// A zero adjustment amount only raises a warning, no adjustment is created
			if(featureConfigValue == null || featureConfigValue.trim().length() == 0
					|| new BigDecimal(featureConfigValue.trim()).compareTo(BigDecimal.ZERO) == 0){
				addWarning(MessageRepository.zeroAdjustment());
			}else{
				// Posts the fee to the App Fee service agreement, using the adjustment type from
				// soft parameter 1.
				setAdjustment(saID, adjTypeCode, featureConfigValue);
			}

	}

	// Creates an adjustment on the given service agreement through the C1-CreateAdjustmentWithAppr service.
	private void setAdjustment(String adjSA, String adjType, String adjFee) {
		System.out.println("inside Adj 1" + adjType);

		// Builds a C1-CreateAdjustmentWithAppr request with saId, adjustmentType and
		// adjustmentAmount elements, taking the amount as the configured string.
		Document requestInputDocument = DocumentHelper.createDocument();
		Element requestInputRoot = requestInputDocument
				.addElement("C1-CreateAdjustmentWithAppr");
		Element serviceAgrIdElement = requestInputRoot.addElement("saId");
		serviceAgrIdElement.addText(adjSA);
		Element idElement = requestInputRoot.addElement("adjustmentType");
		idElement.addText(adjType);
		Element discriptionElement = requestInputRoot
				.addElement("adjustmentAmount");
		discriptionElement.addText(adjFee);
		Document document = null;
		// Runs the request through BusinessServiceDispatcher and casts the reply to a Document.
		document = (Document) BusinessServiceDispatcher
				.execute(requestInputDocument);
		requestInputRoot = document.getRootElement();
	}

	// Converts a contract quantity given in KVA or BHP to KW
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		// The unit must be non-null, because equalsIgnoreCase is called on it; the caller checks
		// this first. Unrecognised units return zero.
		if (uom.equalsIgnoreCase("SANCKVA")) {
			// 0.9 KW per KVA, so 10 KVA gives 9.0 KW. 0.7457 KW per BHP, so 10 BHP gives 7.457 KW.
			// SANCKW amounts pass through unchanged.
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}	

	/**
	 * Finds the type code of a meter installed at a service point of any service agreement of the
	 * account, or returns null when there is none.
	 */
	private String getMeterTypCd(String acctId){
		String mtrTypeCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD ");
		// The joins run from service agreement to its service points, through the service point
		// meter history to the meter configuration, and then to the meter.
		sb.append("FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR ");
		sb.append("WHERE ");
		sb.append(" SA.ACCT_ID =:acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		// A null removal time keeps only meters that are still installed.
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		// If several meters are installed, only the first row returned is used; the query gives no
		// ordering.
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		
		if(notNull(sqlResultRow))
			mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
		
		return mtrTypeCd;
		
	}
}
