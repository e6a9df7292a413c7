/*
 * Validates a newly added adjustment in afterAdd and reports problems through addError. For
 * service type "E" it rejects adjustments on closed, canceled, pending-start or incomplete
 * agreements, and adjustment types listed under option type USAC. For service type "M" agreements
 * whose SA type is missing from ADJ_SA_MAPP, the adjustment type must be listed under a code taken
 * from the SA type. It then sums the sanction load of the account's utility agreement for logging.
 * It also checks that an XFER adjustment does not exceed the source agreement's balance.
 */
package com.norritec.cm.domain.adjustments;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptions;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class CmAdjValUtilitySaME extends CmAdjValUtilitySaME_Gen {
	
	//Declaring the static Logger
	private static final Logger logger = LoggerFactory.getLogger(CmAdjValUtilitySaME.class);

	@SuppressWarnings("unused")
	@Override
	public void afterAdd(DataElement dataElement) {
		
		//retrieving Adjustment_DTO from data element using row pointer
		
		Adjustment_DTO adjustment_dto = (Adjustment_DTO)dataElement.getPrimaryRow();
		
		//Retrieve the intent from the Adjustment page DTO
		
		Adjustment adjustment = adjustment_dto.getEntity();
		
		
		// Set from isAllowAdjustment to 1 when the SA type is listed in ADJ_SA_MAPP, otherwise 0.
		int allowAdjustment = 0;
		Account_Id acctId = null;
		ServiceAgreement utilitySA = null;
		CCBUtils ccbUtils = null;
		BigDecimal sanctionLoad = BigDecimal.ZERO;
		// Multiplied by the sanction load into calculatedVal, which only goes to the log message.
		BigDecimal loadValToComp = new BigDecimal("100000");
		BigDecimal calculatedVal = BigDecimal.ZERO;
		BigDecimal adjAmt = BigDecimal.ZERO;
		
		// Trimmed so it can equal the trimmed tokens compared in validateAdjustmentType.
		String adjustmentTypeCode = adjustment.getAdjustmentType().getId().getIdValue().trim();

		//Checks if the adjustment servicetype is "Utility" then does the validation as mentioned below.
		if(adjustment.getServiceAgreement().getServiceAgreementType().getServiceType().getId().getIdValue().trim().toString().equalsIgnoreCase("E")){
			
			//Check for Adjustment on inactive status Service Agreement		
			if(adjustment.getServiceAgreement().getStatus().isClosed() || 
					adjustment.getServiceAgreement().getStatus().isCanceled() ||
					adjustment.getServiceAgreement().getStatus().isPendingStart() ||
					adjustment.getServiceAgreement().getStatus().isIncomplete())
			{
				String Servicetype = adjustment.getServiceAgreement().getDTO().getEntity().getServiceAgreementType().getId().getSaType().toString().trim();
				addError(MessageRepository.InvalidSaAdj(Servicetype));
			}

			//Adjustment types listed under option type USAC are not allowed on a Utility Service Agreement

			String utilitySATypeCd = "USAC";
			boolean isValidAdjustmentType = false;
			// Here a listed adjustment type is an error; in the "M" branch below, an unlisted one
			// is.
			isValidAdjustmentType = validateAdjustmentType(utilitySATypeCd,adjustmentTypeCode);
			if(isValidAdjustmentType){
				addError(MessageRepository.AdjustmentNotAllowedOnSA());
			}
		}
		
		if (adjustment.getServiceAgreement().getServiceAgreementType().getServiceType().getId().getIdValue().trim().toString().equalsIgnoreCase("M")) {
				allowAdjustment = isAllowAdjustment(adjustment.getServiceAgreement());
				// A listed SA type skips the adjustment type check completely.
				if(allowAdjustment ==1){
	
				}else{
					boolean isValidAdjustmentType = false; 
					String adjustmentType = adjustment.getAdjustmentType().getId().getIdValue().trim();
					String saType = adjustment.getServiceAgreement().getId().getEntity().getServiceAgreementType().getId().getSaType().toString().trim() ;
					
					String saTypeCd=null;
					// Drops the first three characters of the SA type and maps "C-SUB" to "CSUB".
					// For example, "XYZC-SUB" gives "CSUB" and "XYZABC" gives "ABC".
					if(saType.substring(3).trim().equals("C-SUB")){
						saTypeCd = "CSUB";
					}
					else{
						saTypeCd = saType.substring(3).trim();
					}
					
					// The result is the option type that MSATYPE_ADJS is searched under.
					isValidAdjustmentType = validateAdjustmentType(saTypeCd,adjustmentType);
					
					if(!isValidAdjustmentType){
						
						addError(MessageRepository.AdjustmentNotAllowedOnSA());
					}
					
				}
			}
		
		ccbUtils = new CCBUtils();
		// Runs for every service type, not only "E" or "M".
		acctId = adjustment.getDTO().fetchServiceAgreement().getAccount().getId();
		utilitySA = getUtilitySA(acctId);
		
		// With no utility agreement, the sanction load stays zero, so calculatedVal is zero too.
		if(notNull(utilitySA)){
			sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue().trim());
		}
		
		calculatedVal = loadValToComp.multiply(sanctionLoad);
		adjAmt = adjustment.getDTO().getCurrentAmount().getAmount();
		logger.info(new StringBuilder("Adjustment amount value is:").append(adjAmt).append("Value to compare is--->").append(calculatedVal).toString());
		//Transfer adjustment: the source SA current balance must not be less than the adjustment amount
		if(notNull(adjustment.getAdjustmentType())&&
				"XFER".equalsIgnoreCase(adjustment.getAdjustmentType().getId().getTrimmedValue()))				
		{
			// The check is skipped when the transfer adjustment id or its entity is null. For
			// example, a source balance of 500 against an amount of 800 gives an error, while
			// equal values pass.
			if(notNull(adjustment.getTransferAdjustmentId())
					&& notNull(adjustment.getTransferAdjustmentId().getEntity())
					&& adjustment.getTransferAdjustmentId().getEntity().getServiceAgreement().getCurrentBalance().getAmount().compareTo(adjAmt)<0){
				
				String sourceSACBAmt = adjustment.getTransferAdjustmentId().getEntity().getServiceAgreement().getCurrentBalance().getAmount().toString();
				addError(MessageRepository.transferAdjThreshold(sourceSACBAmt,adjAmt.toString()));

			}
		}
		// The base afterAdd runs only after all checks have added their errors.
		super.afterAdd(dataElement);
	}

	/**
	 * Checks whether the Service agreement type is listed in feature configuration ADJ_SA_MAPP
	 * @param arg
	 * @return 1 if the SA type is listed, otherwise 0
	 */
	public int isAllowAdjustment(ServiceAgreement arg){
		// Every option of ADJ_SA_MAPP is scanned, whatever its option type. Tokens are not
		// trimmed, so " ABC" after a comma does not match "ABC".
		int AdjustmentAllow = 0;
		String saType = arg.getId().getEntity().getServiceAgreementType().getId().getSaType().toString().trim() ;
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("ADJ_SA_MAPP");

		FeatureConfigurationOptions featureConfigOptions = featureConfiguration_Id.getEntity()
				.getOptions();
		Set fcOptionsSet = featureConfigOptions.asSet();
		Iterator fcOptionIterator = fcOptionsSet.iterator();
		FeatureConfigurationOption featureConfigOption = null;
		while (fcOptionIterator.hasNext()) {
			featureConfigOption = (FeatureConfigurationOption) fcOptionIterator
					.next();
			StringTokenizer featureConfigOptionValue = new StringTokenizer(
					featureConfigOption.getValue().toString().trim(), ",");
			while (featureConfigOptionValue.hasMoreTokens()) {
				String token = featureConfigOptionValue.nextToken();
				if (token.equals(saType)) {
					AdjustmentAllow = 1;
				}
			}
		}
		return AdjustmentAllow;
	}

	/**
	 * This method will validate the adjustment type is valid in feature config
	 * @param saTypeCode
	 * @param adjustmentType
	 * @return true if the adjustment type is listed for the SA type code in feature configuration MSATYPE_ADJS
	 */
	public boolean validateAdjustmentType(String saTypeCode,String adjustmentType){
		boolean validationFlag = false;
		String saTypeCd = saTypeCode;
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("MSATYPE_ADJS");
		FeatureConfigurationOptions featureConfigOptions = featureConfiguration_Id.getEntity().getOptions();
		Set fcOptionsSet = featureConfigOptions.asSet();
		Iterator fcOptionIterator = fcOptionsSet.iterator();
		FeatureConfigurationOption featureConfigOption = null;
		while (fcOptionIterator.hasNext()) {
			featureConfigOption = (FeatureConfigurationOption) fcOptionIterator.next();
			// Only options whose trimmed option type equals the code are read. For example, option
			// type CSUB with value "AD1, AD2" accepts "AD2", because tokens are trimmed.
			if(featureConfigOption.getId().getOptionType().trim().equals(saTypeCd)){
				StringTokenizer fcOptionValues = new StringTokenizer(featureConfigOption.getValue().toString().trim(), ",");
				while (fcOptionValues.hasMoreTokens()){
					String fcOptionValueToken = fcOptionValues.nextToken().trim();
					if (fcOptionValueToken.equals(adjustmentType)){
						validationFlag = true;
					}
				}

			}
		}
		return validationFlag;	
	}

	/**
	 * Retrieve Sanction Load 
	 * @param serviceAgreeId Service Agreement ID
	 * @return sum of the positive contract quantities converted to kW
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		// Adds up the positive converted quantities and rounds the total to one decimal after each
		// addition. For example, SANCKVA 50 becomes 45.00 and the total becomes 45.0; adding
		// SANCKW 10.26 gives 55.26, which rounds to 55.3.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		// Fetch the contract quantities of the Service Agreement
		 String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while ( iterator.hasNext() ) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if ( notNull(constQtyType)) {
				// An unrecognised code converts to 0.00 and is then excluded by the positive
				// check.
				contQty = setValToKVAOrKW(constQtyType,contQty);
			
					if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
						 load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
					}
				}
		}
		return load;
	}
	
	/***
	 * This function will check Unit type and convert the contQty value to kw/kva
	 */

	public BigDecimal setValToKVAOrKW(String UType,BigDecimal load) {
		
		// Each code is compared trimmed and without regard to case. The result has scale 2,
		// rounded half up. For example, SANCBHP 10 becomes 7.460, which rounds to 7.46.
		BigDecimal totLoadKW=BigDecimal.ZERO;
		
		if ( UType.trim().equalsIgnoreCase("SANCKW") ){
			totLoadKW = load ;
		}
		if ( UType.trim().equalsIgnoreCase("SANCKVA") ){
		 totLoadKW = ( load.multiply(new BigDecimal("0.9")) );
		}
		if ( UType.trim().equalsIgnoreCase("SANCBHP") ){
			 totLoadKW = ( load.multiply(new BigDecimal("0.746")) );
		}
		
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);		
	}
	
	
	/**
	 * Returns the active or reactivated utility (service type E) Service Agreement of the account.
	 * If there is none, any utility Service Agreement of the account is returned.
	 * @param acct
	 * @return the utility Service Agreement, or null if the account has none
	 */
	public ServiceAgreement getUtilitySA(Account_Id acct){

				// Makes two passes over the query results. The first returns the first service
				// type "E" agreement that is active or reactivated. If that finds nothing, the
				// query is listed again and the first "E" agreement of any status is taken.
				ServiceAgreement utilitySA =null;
				Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID ");
		         saQuery.bindEntity("accountID",acct.getEntity());
		         Iterator saIterator = saQuery.list().iterator();
		         while(saIterator.hasNext())
		         { 	
		            ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
		            if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && 
		            		(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()))
		            { 	
		            	utilitySA =	serviceAgreement;
		            	break;
		            }
		         }	
		         if(isNull(utilitySA)){
		         	
		         	Iterator saIterator2 = saQuery.list().iterator();
		         	while(saIterator2.hasNext()){
		         		ServiceAgreement serviceAgreement = (ServiceAgreement)saIterator2.next();
		         		if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")){
		         			utilitySA = serviceAgreement;
		         			break;
		         		}
		         	}
		         	
		         }
		         if(notNull(utilitySA)){
		         	logger.info(new StringBuilder("***---Utility Sa id fetched ---***").append(utilitySA.getId().getIdValue()).toString());
		         }
			return utilitySA;
		
	}
}
