/*
 * Works out a processing fee for an account's utility service agreement and the tax on it,
 * returning every amount as a string in the response element. read sums the agreement's sanctioned
 * contract quantities into one load, picks a fee tier from that load, fetches the tier's fee with
 * getFeeFromFC and scales it by started thousands of load when the load is above 1000 and below
 * 10000. The account's CM_STATE characteristic then chooses one tax (sequence 3), two taxes
 * (sequences 1 and 2) or none. For each tax, getOptionValues gives a bill factor code and
 * calculateBillfactor gives its latest rate. read also fills the service type, purpose of supply
 * and location fields from characteristic queries.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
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

public class CmProcessingFeeSolarRoof extends CmProcessingFeeSolarRoof_Gen
{
	Logger logger = LoggerFactory.getLogger(CmProcessingFeeSolarRoof.class);
	/**
	 * Response element that read fills with the fee, tax and total amounts and then returns.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	String optionValues = "";
	String stTypeCode = "";
	String purposeOfSupply = "";
	String locTypeCharVal = "";
	String cosumerType;

	String utilitySAFlag;
	String procFeeSAFlag;
	String procFeeCharId;
	/**
	 * Holds the summed, weighted load computed in read, in the same units as the tier limits.
	 */
	double sanLoadSD;
	double sanctionLoad;

	Account_Id accId = null;
	CMFeatureConfigurationValue_Impl featureConfigValue;
	String custType;
	String featureNamePF;
	String proFeeAdjType;
	CCBUtils ccbutil = new CCBUtils();
	/**
	 * Stays empty unless the account has a non-blank CM_STATE value, which then decides the tax
	 * branch in read.
	 */
	String acctChar = "";
	String getFCvalue;
	/**
	 * Rate of the tax being computed, overwritten for each tax sequence read looks up.
	 */
	BigDecimal billFactorValue = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError
	{
		logger.info("<<<<<<<<<<<<<<start of the code>>>>>>>>>>>>>");
		String account = header.get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("<<<<<<<<fetched account>>>>>>>>" + account);
		ServiceAgreement saIdVal = ccbUtils.getUtilitySA(new Account_Id(account));
		logger.info("<<<<<<<<<<<<Energy ServiceAgreement>>>>>>>>>>>>" + saIdVal);
		// Each contract quantity of the utility agreement is visited. Types other than SANCBHP,
		// SANCKW and SANCKVA add nothing, so an agreement with none of them gives a load of 0 and
		// the lowest tier.
		Set contractSet = saIdVal.getContractQuantities().asSet();
		Iterator contractIterator = contractSet.iterator();
		Double conQuantity = 0.0;
		while (contractIterator.hasNext())
		{
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator.next();
			String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
			if (quantityTypeString.equalsIgnoreCase("SANCBHP"))
			{
				// Each quantity is weighted by its type's factor and summed; for example, 100 of
				// SANCBHP plus 20 of SANCKW gives 74.6 + 20 = 94.6.
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.746);
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKW"))
			{
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 1);
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKVA"))
			{
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.9);
			}
		}
		logger.info("<<<<<<<<<<<<Final conQuantity>>>>>>>" + conQuantity);

		sanctionLoad = conQuantity;
		BigDecimal load = BigDecimal.valueOf(conQuantity.doubleValue());
		logger.info("<<<<<<<<<<<<Final load in big decimal>>>>>>>" + load);
		// A load of exactly 50 stays in P50, 50.5 falls into P100, and anything over 1000 uses
		// PFMW; the three branches cover every load.
		if (((load.compareTo(new BigDecimal("50"))) <= 0))
		{
			logger.info("Up to 50KW/63KVA");
			optionValues = "P50";
		}
		else if ((((load.compareTo(new BigDecimal("50"))) == 1) && ((load.compareTo(new BigDecimal("1000"))) <= 0)))
		{
			logger.info("Above 50KW  and upto 1000 KW");
			optionValues = "P100";
		}
		else if (((load.compareTo(new BigDecimal("1000"))) == 1))
		{
			logger.info("Above 1000 KW (For upto each additional MW)");
			optionValues = "PFMW";
		}
		// The tier code selects the fee row, and its string value is parsed as the base fee.
		BigDecimal processfee = new BigDecimal(getFeeFromFC(optionValues));
		// Scale the fee by the number of started MW for loads between 1 and 10 MW
		if (((load.compareTo(new BigDecimal("1000"))) == 1) && ((load.compareTo(new BigDecimal("10000"))) < 0))
		{
			// Digits are read from the decimal text of the load. 2500 gives first digit 2 and next
			// digits 500, so the multiplier is 3; 3000 gives 000, so the multiplier is also 3.
			// Loads of 10000 or more keep the unscaled PFMW fee.
			char firstIndex = load.toString().charAt(0);
			logger.info("firstIndex" + firstIndex);
			String next3 = load.toString().substring(1, 4);

			BigDecimal mutilyfactor = BigDecimal.ZERO;
			if (!next3.equalsIgnoreCase("000"))
			{
				mutilyfactor = new BigDecimal(String.valueOf(firstIndex)).add(BigDecimal.ONE);
				processfee = processfee.multiply(mutilyfactor);
			}
			else
			{
				mutilyfactor = new BigDecimal(String.valueOf(firstIndex));
				processfee = processfee.multiply(mutilyfactor);
			}
		}
		// Fills stTypeCode and purposeOfSupply from the agreement's CMSTCD and PUROFSUP
		// characteristics, and locTypeCharVal from the mailing premise's LOCTYPE characteristic.
		getServiceTypeAndPurposeOfSupply(saIdVal.getId());
		locTypeCharVal = getLocation(account);
		logger.info("Process fee >>>>>>>>>>>>>> " + processfee);
		if ((!StringUtilities.isEmptyOrNull(ccbutil.retrieveAccountCharacteristicValues(new Account_Id(account).getEntity(), new CharacteristicType_Id("CM_STATE").getEntity()).trim())))
		{
			acctChar = ccbutil.retrieveAccountCharacteristicValues(new Account_Id(account).getEntity(), new CharacteristicType_Id("CM_STATE").getEntity()).trim();
			logger.info("Account's char CM_STATE value is present >>>>>>>>>>>>>> " + acctChar);
		}
		logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> " + acctChar);
		// An empty value and STATE both take the two-tax branch, and INTERSTATE takes the
		// single-tax branch. Any other value writes no tax or total fields, only the fee in
		// CHAR_FLD9.
		if (!(acctChar.equalsIgnoreCase("STATE")) && !(StringUtilities.isEmptyOrNull(acctChar)))
		{
			if (acctChar.equalsIgnoreCase("INTERSTATE"))
			{
				// Sequence 3 of the GSVC option holds the bill factor code for this tax; its rate
				// is applied as a percentage.
				getFCvalue = getOptionValues("GSVC", new BigInteger("3")).toString().trim();
				billFactorValue = calculateBillfactor(getFCvalue);
				// Tax is fee times rate times 0.01, rounded half-up to 2 places (mode 4). A fee of
				// 10000 at rate 18 gives 1800.00 and a total of 11800.00.
				BigDecimal igstAmount = (((processfee.multiply(billFactorValue)).multiply(new BigDecimal(0.01))));
				BigDecimal igstAmt = igstAmount.setScale(2, 4);
				logger.info("******Calculating IGST amount*******" + igstAmt);
				root.put(STRUCTURE.CHAR_FLD4, igstAmt.toString());
				BigDecimal toalamt = ((processfee.add(igstAmt)).setScale(2, 4));
				root.put(STRUCTURE.CHAR_FLD7, toalamt.toString());
			}
		}
		else
		{
			//calculate cgst
			logger.info("******Calculating CGST*******");
			// Sequences 1 and 2 of the GSVC option give the two bill factor codes. A code with no
			// rate row gives a rate of 0 and a tax of 0.00.
			getFCvalue = getOptionValues("GSVC", new BigInteger("1")).toString().trim();
			billFactorValue = calculateBillfactor(getFCvalue);
			BigDecimal cgstAmount = ((processfee.multiply(billFactorValue)).multiply(new BigDecimal(0.01)));
			BigDecimal cgstAmt = cgstAmount.setScale(2, 4);
			logger.info("******Calculating CGST amount*******" + cgstAmt);

			//calculate sgst
			logger.info("******Calculating SGST*******");
			getFCvalue = getOptionValues("GSVC", new BigInteger("2")).toString().trim();
			billFactorValue = calculateBillfactor(getFCvalue);
			BigDecimal sgstAmount = ((processfee.multiply(billFactorValue)).multiply(new BigDecimal(0.01)));
			BigDecimal sgstAmt = sgstAmount.setScale(2, 4);
			logger.info("******Calculating SGST amount*******" + sgstAmt);
			// Each tax is rounded before the two are added, so the total is the sum of the amounts
			// shown. A fee of 10000 at 9 and 9 gives 900.00 + 900.00 = 1800.00 and a total of
			// 11800.00.
			BigDecimal totalgstamt = cgstAmt.add(sgstAmt);
			BigDecimal totalroundAmt = totalgstamt.setScale(2, 4);
			logger.info("total gst amount in STATE " + totalroundAmt);
			root.put(STRUCTURE.CHAR_FLD3, cgstAmt.toString());
			root.put(STRUCTURE.CHAR_FLD5, sgstAmt.toString());
			BigDecimal toalamt = ((processfee.add(totalroundAmt)).setScale(2, 4));
			root.put(STRUCTURE.CHAR_FLD7, toalamt.toString());
		}
		// The base fee is written in every branch, without rounding.
		root.put(STRUCTURE.CHAR_FLD9, processfee.toString());
		logger.info("end of code>>>>>>>>>>>>");
		return root;
	}

	/**
	 * Returns the WFM_OPT_VAL of the first ci_wfm_opt row under the NMBG_FEE name whose
	 * EXT_OPT_TYPE is the tier code, or an empty string when there is none.
	 */
	private String getFeeFromFC(String optionType)
	{
		logger.info("****inside feature congiguration*****");
		String featValue = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= '" + optionType + "' and WFM_NAME= 'NMBG_FEE' ");
		logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		if (notNull(preparedStatement.firstRow()))
		{
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			featValue = sqlResultRow.getString("WFM_OPT_VAL");
			logger.info("process is >>>>>>>>>>>>>>>" + featValue);
		}

		return featValue;

	}

	/**
	 * When several rows share a type, the last one in the list wins. A type with no row leaves its
	 * field as it was.
	 */
	private void getServiceTypeAndPurposeOfSupply(ServiceAgreement_Id saId)
	{
		logger.info("************* Inside getServiceTypeAndPurposeOfSupply Start *********************");
		Query<ServiceAgreementCharacteristic> query = createQuery("from ServiceAgreementCharacteristic sac " + "where sac.id.serviceAgreement=:saId and "
				+ "sac.id.characteristicType IN ('CMSTCD','PUROFSUP')");
		query.bindId("saId", saId);
		List<ServiceAgreementCharacteristic> list = query.list();
		for (ServiceAgreementCharacteristic characteristic : list)
		{
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD"))
			{
				stTypeCode = characteristic.getCharacteristicValue().trim();
			}
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP"))
			{
				purposeOfSupply = characteristic.getCharacteristicValue().trim();
			}
		}

		logger.info("****getServiceTypeAndPurposeOfSupply End with stTypeCode : " + stTypeCode + " and purposeOfSupply : " + purposeOfSupply + "******");

	}

	/**
	 * Reads the LOCTYPE characteristic of the account's mailing premise. With several rows the
	 * last one is returned, and null is returned when there are none.
	 */
	private String getLocation(String acctId)
	{
		logger.info("************* Inside getLocation Start *********************");
		String perType = null;
		PreparedStatement selectStatement = createPreparedStatement(
				"select pr.char_val from ci_prem_char pr,ci_prem p,ci_acct act where act.mailing_prem_id=p.prem_id and p.prem_id=pr.prem_id and pr.char_type_cd='LOCTYPE' and act.acct_id=:acctId");
		selectStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0)
		{
			for (SQLResultRow seqrow1 : rows)
			{
				perType = seqrow1.getString("CHAR_VAL").trim();
			}

		}
		logger.info("************* Inside getLocation End *********************");
		return perType;
	}

	/**
	 * Returns the VAL of the bill factor's row with the latest EFFDT, or 0 when the code has no
	 * rows.
	 */
	private BigDecimal calculateBillfactor(String billFactor)
	{
		BigDecimal bfvalue = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= '" + billFactor + "' ORDER BY EFFDT DESC ");
		logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		if (notNull(preparedStatement.firstRow()))
		{
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			bfvalue = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + bfvalue);
		}

		return bfvalue;

	}

	/**
	 * Looks up the PCF option of the named feature at the given sequence number and returns its
	 * value, or an empty string when it is missing. read treats the result as a bill factor code.
	 */
	private String getOptionValues(String inputFeatureName, BigInteger sequenceNo)
	{
		logger.info("****inside feature congiguration*****");
		logger.info("***inputFeatureName**" + inputFeatureName);
		logger.info("***inputFeatureName**" + sequenceNo);
		String featValue = "";

		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= 'PCF' and WFM_NAME= '" + inputFeatureName.trim() + "' and SEQ_NUM= '" + sequenceNo
				+ "'");
		logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		if (notNull(preparedStatement.firstRow()))
		{
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			featValue = sqlResultRow.getString("WFM_OPT_VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + featValue);
		}

		return featValue;
	}
}
