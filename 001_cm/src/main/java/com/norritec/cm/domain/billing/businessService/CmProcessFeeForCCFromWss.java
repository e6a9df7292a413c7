/*
 * Computes a processing fee and its tax amounts for one account and returns them as string fields.
 * read scans the account's service agreements to pick a utility agreement. It then fills shared
 * instance fields in a fixed order: the sanction load from that agreement's contract quantities,
 * its CMSTCD and PUROFSUP characteristics, and the LOCTYPE value of the account's mailing premise.
 * getProcessFeeOptionTypeValue uses those fields to pick a PFC option and reads the fee from
 * feature configuration. Tax rates come from GSVC option values looked up as bill factors, and the
 * account's CM_STATE characteristic chooses either an IGST amount or a CGST plus SGST split.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmProcessFeeForCCFromWss extends CmProcessFeeForCCFromWss_Gen {
	Logger logger = LoggerFactory.getLogger(CmProcessFeeForCCFromWss.class);

	/**
	 * Output element that read fills field by field and returns.
	 */
	DataElement root = new DataElement();
	ServiceAgreement serviceAgreement;
	ServiceAgreement ProcessSA;
	ServiceAgreement utilitySA;
	/**
	 * Value of the account's CONST characteristic, or empty when the account has none; set by
	 * getProcessFeeOptionTypeValue.
	 */
	String cosumerType;
	String utilitySAFlag;
	String procFeeSAFlag;
	String procFeeCharId;
	double sanLoadSD;
	/**
	 * Sum of weighted contract quantities set by getsanctionload; it is the main input to the PFC
	 * tier choice.
	 */
	double sanctionLoad;
	Account_Id accId = null;
	CMFeatureConfigurationValue_Impl featureConfigValue;
	String custType;
	String featureNamePF;
	/**
	 * Process fee as a whole number read from feature configuration, or 0 when no tier applies.
	 */
	int OptionValue = 0;
	String proFeeAdjType;
	String stTypeCode = null;
	String purposeOfSupply = null;
	String locTypeCharVal = null;
	CCBUtils ccbutil = new CCBUtils();
    /**
     * Starts empty and is overwritten only when CM_STATE has a non-blank value; while it stays
     * empty, read takes the CGST plus SGST branch.
     */
    String acctChar ="";
    String getFCvalue ;
    BigDecimal billFactorValue = null;
	
	/**
	 * Reads ACCT_ID from the header, computes the fee and the taxes, and puts CHAR_FLD1 to
	 * CHAR_FLD5 on root; the helper calls below depend on one another's fields, so their order
	 * matters.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the process fee service >>>>>>>>>>>>>");

		// Param 1: Getting inputs
		String acct = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		accId = new Account_Id(acct);
        
		// Fixed codes for this service, reassigned on every call before the agreement scan uses
		// them.
		procFeeSAFlag = "M";
		procFeeCharId = "PROCFEE";
		custType = "CONST";
		featureNamePF = "NC-PROCS-FEE";
		proFeeAdjType = "PROCEF";
		utilitySAFlag = "E";

		// Loads every service agreement of the account; each one is checked both as a utility
		// candidate and as a process fee candidate.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {

			serviceAgreement = (ServiceAgreement) saIterator.next();
			// Rebuilds the agreement type id from its division and type code so that the type
			// entity and its characteristics can be loaded.
			ServiceAgreementType_Id saId = new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
					serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
			ServiceAgreementType saType = saId.getEntity();

			ServiceAgreementTypeCharacteristics saTypeChars = saType.getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();

			// svc type should be Utility(E) and sa type sepcial role should be null
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(utilitySAFlag)
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {

				// If more than one agreement matches, the last one in query order is kept.
				utilitySA = serviceAgreement;
				logger.info("utilitySA >>>>>>>>>>>>>> " + utilitySA);
			}

			// svc type should be M and sa type char should be PROCFEE
			while (saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// All four must hold: the PROCFEE characteristic type, service type M, a blank
				// special role, and the characteristic value YES in any case.
				if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase(procFeeCharId)
						&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
								.trim().equalsIgnoreCase(procFeeSAFlag)
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {

					ProcessSA = serviceAgreement;
					logger.info("ProcessSA >>>>>>>>>>>>>> " + ProcessSA);
				}
			}
		}
		// Param 2: Get sanction load
		getsanctionload();

		// Param 4:Get Service type and Purpose of supply
		getServiceTypeAndPurposeOfSupply(utilitySA.getId());

		// Param 5:Get Location
		locTypeCharVal = getLocation(acct);

		// Calculate process Fee
		OptionValue = getProcessFeeOptionTypeValue();

		logger.info("Process fee >>>>>>>>>>>>>> " + OptionValue);

		//IGST calculation
		if (!StringUtilities.isEmptyOrNull(ccbutil.retrieveAccountCharacteristicValues(accId.getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim())) {
			acctChar=ccbutil.retrieveAccountCharacteristicValues(accId.getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim();
			logger.info("Account's char CM_STATE value is present >>>>>>>>>>>>>> "+ acctChar);
		}
		logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> "+ acctChar);
		// INTERSTATE computes IGST; STATE or an empty value computes CGST plus SGST; any other
		// non-empty value adds no tax fields, leaving only CHAR_FLD4 set.
		if( !acctChar.equalsIgnoreCase("STATE") && !StringUtilities.isEmptyOrNull(acctChar)){
			if(acctChar.equalsIgnoreCase("INTERSTATE")){
				//GSVC option value 3 is for IGST
				getFCvalue=getOptionValues("GSVC", new BigInteger("3")).toString().trim();
				billFactorValue= calculateBillfactor(this.getFCvalue );
				// Tax is fee times rate percent; for example, a fee of 500 and a bill factor of 18
				// give 500 × 18 × 0.01 = 90.00.
				BigDecimal igstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
			    BigDecimal igstAmt=igstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
			    logger.info("******Calculating IGST amount*******"+igstAmt);
			    root.put(STRUCTURE.CHAR_FLD1,igstAmt.toString());
			    
				// Total is fee plus IGST; in the example above, 500 + 90.00 = 590.00.
				BigDecimal toalamt=BigDecimal.valueOf(OptionValue).add(igstAmt).setScale(2,BigDecimal.ROUND_HALF_UP);
			    root.put(STRUCTURE.CHAR_FLD5,toalamt.toString());
			}
		}
		else{
			//CGST calculation
			//GSVC option value 1 is for CGST
			logger.info("******Calculating CGST*******");
			// Each tax looks up its own GSVC sequence and then that code's latest bill factor
			// value.
			getFCvalue=getOptionValues("GSVC", new BigInteger("1")).toString().trim();
			billFactorValue= calculateBillfactor(this.getFCvalue );
			BigDecimal cgstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
		    BigDecimal cgstAmt=cgstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
		    logger.info("******Calculating CGST amount*******"+cgstAmt);
		    
		    //SGST calculation
			//GSVC option value 2 is for SGST
		    logger.info("******Calculating SGST*******");
			getFCvalue=getOptionValues("GSVC", new BigInteger("2")).toString().trim();
			billFactorValue= calculateBillfactor(this.getFCvalue );
			BigDecimal sgstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
			BigDecimal sgstAmt=sgstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
		    logger.info("******Calculating SGST amount*******"+sgstAmt);

			// Each tax was already rounded to two places, so the total is the sum of the rounded
			// amounts; for example, 45.00 + 45.00 = 90.00.
			BigDecimal totalgstamt =cgstAmt.add(sgstAmt);
			BigDecimal totalroundAmt =totalgstamt.setScale(2,BigDecimal.ROUND_HALF_UP);
			logger.info("total gst amount in STATE "+totalroundAmt);
		    root.put(CmProcessFeeForCCFromWss_Gen.STRUCTURE.CHAR_FLD2,cgstAmt.toString());
		    root.put(CmProcessFeeForCCFromWss_Gen.STRUCTURE.CHAR_FLD3,sgstAmt.toString());
		    
		    //calculating total amount
		    BigDecimal toalamt=BigDecimal.valueOf(OptionValue).add(totalroundAmt).setScale(2,BigDecimal.ROUND_HALF_UP);
		    root.put(CmProcessFeeForCCFromWss_Gen.STRUCTURE.CHAR_FLD5,toalamt.toString());
		}

		// Set on every path, including the one that computes no tax.
		root.put(CmProcessFeeForCCFromWss_Gen.STRUCTURE.CHAR_FLD4, String.valueOf(OptionValue));
		logger.info("End of the process fee service >>>>>>>>>>>>>");
		return root;
	}

	// Step-2: Read Sanction load
	private void getsanctionload() {

		// Adds up the utility agreement's contract quantities, weighting SANCBHP by 0.746, SANCKW
		// by 1.0 and SANCKVA by 0.9, and ignores other types.
		Set contractSet = utilitySA.getContractQuantities().asSet();
		Iterator contractIterator = contractSet.iterator();
		Double conQuantity = 0.0;
		while (contractIterator.hasNext()) {
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
					.next();
			String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();

			if (quantityTypeString.equalsIgnoreCase("SANCBHP")) {
				// For example, SANCBHP 10 and SANCKVA 10 give 7.46 + 9.0 = 16.46.
				conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 0.746;
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKW")) {
				conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 1.0;
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKVA")) {
				conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue() * 0.9;
			}
		}
		logger.info("conQuantity------->" + conQuantity);
		// A zero total, from no matching quantities or from zero values, raises the contract
		// quantity message through addError.
		if (conQuantity == 0.0) {

			addError(MessageRepository.contractQty_required("ContrQty"));

		}
		sanctionLoad = conQuantity;
		logger.info("sanctionLoad >>>>>>>>>>>>>" + sanctionLoad);
		logger.info("End of the process fee service >>>>>>>>>>>>>");
	}

	// Step-3: Get process fee
	private int getProcessFeeOptionTypeValue() {

		// get custType char
		Set accountSet = null;
		// Finds the CONST account characteristic, picks a PFC option from load, purpose, location
		// and consumer type, and parses the configured NC-PROCS-FEE option value as an int.
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		accountSet = accId.getEntity().getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		String accCharType = null;
		String accCharValue = "";
		while (accountIterator.hasNext()) {
			AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			// Stops at the first CONST characteristic, so any later ones are ignored.
			if (accCharType.toString().trim().equalsIgnoreCase(custType)) {
				accCharValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				break;
			}
		}
		cosumerType = accCharValue;
		// The first matching branch wins. A load of exactly 1 with LMV1, URBAN or RURAL and BPL
		// gives PFC1. A load above 1 and up to 5 with LMV1 and URBAN or RURAL gives PFC3.
		// Otherwise the load alone decides, for example 30 gives PFC4 and 500 gives PFC6, except
		// that BPL at load 1 or less gives PFC1.
		String PF = null;
		// check permissable condition
		if (sanctionLoad == 1 && "LMV1".equalsIgnoreCase(purposeOfSupply)
				&& ("URBAN".equals(locTypeCharVal) || "RURAL".equals(locTypeCharVal)) && cosumerType.trim().equals("BPL")) {
			PF = "PFC1";
		} else if (sanctionLoad > 1 && sanctionLoad <= 5 && "LMV1".equalsIgnoreCase(purposeOfSupply)
			&& ("URBAN".equals(locTypeCharVal) || "RURAL".equals(locTypeCharVal))) {
			PF = "PFC3";
		} else if (sanctionLoad <= 1 && cosumerType.trim().equals("BPL")) {
			PF = "PFC1";
		}else if (sanctionLoad <= 1 ) {
			PF = "PFC2";
		} else if (sanctionLoad > 1 && sanctionLoad < 25) {

			PF = "PFC3";
		} else if (sanctionLoad >= 25 && sanctionLoad <= 50) {
			PF = "PFC4";
		} else if (sanctionLoad > 50 && sanctionLoad <= 450) {
			PF = "PFC5";
		} else if (sanctionLoad > 450 && sanctionLoad <= 2700) {
			PF = "PFC6";
		} else if (sanctionLoad > 2700 && sanctionLoad <= 9000) {
			PF = "PFC7";
		} else if (sanctionLoad > 9000) {
			PF = "PFC8";
		}

		if (notNull(PF)) {

			// The configured option value must be an integer string, or parseInt throws
			// NumberFormatException.
			return Integer.parseInt(featureConfigValue.getOptionValue(featureNamePF, PF));
		}
		return Integer.parseInt("0");

	}

	// Get Service type
	private void getServiceTypeAndPurposeOfSupply(ServiceAgreement_Id saId) {

		logger.info("************* Inside getServiceTypeAndPurposeOfSupply Start *********************");
		// Fetches only the CMSTCD and PUROFSUP characteristics of the given agreement; if a type
		// repeats, the last row read sets the field.
		Query<ServiceAgreementCharacteristic> query = createQuery(
				"from ServiceAgreementCharacteristic sac where sac.id.serviceAgreement=:saId and sac.id.characteristicType IN ('CMSTCD','PUROFSUP')");
		query.bindId("saId", saId);
		List<ServiceAgreementCharacteristic> list = query.list();
		for (ServiceAgreementCharacteristic characteristic : list) {

			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("CMSTCD")) {
				stTypeCode = characteristic.getCharacteristicValue().trim();
			}
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("PUROFSUP")) {
				purposeOfSupply = characteristic.getCharacteristicValue().trim();
			}
		}
		logger.info("****getServiceTypeAndPurposeOfSupply End with stTypeCode : " + stTypeCode
				+ " and purposeOfSupply : " + purposeOfSupply + "******");
	}

	// Get Location type char values
	private String getLocation(String acctId) {
		logger.info("************* Inside getLocation Start *********************");

		// Joins the account to its mailing premise and reads that premise's LOCTYPE characteristic
		// values.
		String sql = "select pr.char_val from ci_prem_char pr,ci_prem p,ci_acct act where act.mailing_prem_id=p.prem_id and p.prem_id=pr.prem_id and pr.char_type_cd='LOCTYPE' and act.acct_id=:acctId";

		String perType = null;
		PreparedStatement selectStatement = createPreparedStatement(sql);

		selectStatement.bindString("acctId", acctId, "ACCT_ID");

		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			// Every row overwrites perType, so the last row's value is returned, or null when
			// there are no rows.
			for (SQLResultRow seqrow1 : rows) {

				perType = seqrow1.getString("CHAR_VAL").trim();
			}
		}

		logger.info("************* Inside getLocation End *********************");
		return perType;
	}
	
	
	/**
	 * Returns the VAL of the most recent effective-dated row for the bill factor code, or zero
	 * when none exists.
	 */
	private BigDecimal calculateBillfactor(String billFactor) {
        BigDecimal bfvalue = new BigDecimal("0");
      
        // Latest value of the bill factor
        StringBuilder queryString = new StringBuilder();
        // Sorting by EFFDT descending makes the first row the latest value.
        queryString.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= :billFactor ORDER BY EFFDT DESC ");
        logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());        
        PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
        preparedStatement.bindString("billFactor", billFactor, "BF_CD");
        if(notNull(preparedStatement.firstRow()) ) {
            SQLResultRow sqlResultRow = preparedStatement.firstRow();
            
            bfvalue = sqlResultRow.getBigDecimal("VAL");
            logger.info("VAL is >>>>>>>>>>>>>>>" + bfvalue );
        }       
        
        return bfvalue;
    }

	//Option Value GSVC feature configuration
    private String getOptionValues(String inputFeatureName,BigInteger sequenceNo) {
        logger.info("****inside feature congiguration*****");
        logger.info("***inputFeatureName**"+inputFeatureName);
        logger.info("***inputFeatureName**"+sequenceNo);
        // Returns the WFM_OPT_VAL of the first row for the feature and sequence, or an empty
        // string when no row matches.
        String featValue="";
        // Option value of the feature for the given sequence
        StringBuilder queryString = new StringBuilder();
        // Only options of external type PCF are searched; the sequence number is put into the SQL
        // text, and only the feature name is bound.
        queryString.append(new StringBuilder(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= 'PCF' and WFM_NAME= :featureName and SEQ_NUM= '").append(sequenceNo).append("'").toString());
        logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());        
        PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
        preparedStatement.bindString("featureName", inputFeatureName.trim(), "WFM_NAME");
        if(notNull(preparedStatement.firstRow()) ) {
            SQLResultRow sqlResultRow = preparedStatement.firstRow();
            
            featValue = sqlResultRow.getString("WFM_OPT_VAL");
            logger.info("VAL is >>>>>>>>>>>>>>>" + featValue );
        }       
        
        return featValue;
    }
}
