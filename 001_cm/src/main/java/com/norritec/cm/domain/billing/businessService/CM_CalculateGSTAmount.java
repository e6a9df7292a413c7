/*
 * Computes a fee and the GST on it for an account and returns both through a query page. read
 * picks the fee by the CHAR_FLD6 flag: for REGISTRATIONFEE it sums the utility service agreement's
 * sanctioned contract quantities into a load, picks a fee tier for that load and may scale the fee
 * per MW; for MTRTESTCHG it takes a fixed MTFE fee. The tax split then follows the account's
 * CM_STATE characteristic. Each rate is found in two steps: getOptionValues maps GSVC and a
 * sequence number to a bill factor code, and calculateBillfactor reads that code's value. Results
 * go into the shared root element, which read returns.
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

public class CM_CalculateGSTAmount extends CM_CalculateGSTAmount_Gen {
	Logger logger = LoggerFactory.getLogger(CM_CalculateGSTAmount.class);
	/**
	 * Empty until read finds a CM_STATE value; an empty value takes the same CGST/SGST path as
	 * STATE.
	 */
	String acctChar = "";
	String getFCvalue;
	BigDecimal billFactorValue = null;
	/**
	 * Output element filled and returned by read; it is a field, so values put by one read stay on
	 * it for later calls on the same instance.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbutil = new CCBUtils();
	String optionValues = "";
	String stTypeCode = "";
	String purposeOfSupply = "";
	String locTypeCharVal = "";
	String cosumerType;
	String utilitySAFlag;
	String procFeeSAFlag;
	String procFeeCharId;
	double sanLoadSD;
	double sanctionLoad;
	Account_Id accId = null;
	CMFeatureConfigurationValue_Impl featureConfigValue;
	String custType;
	String featureNamePF;
	 String proFeeAdjType;
	 /**
	  * Fee the tax is computed on; on a new instance it stays ZERO when CHAR_FLD6 matches neither
	  * flag, so every amount then comes out as zero.
	  */
	 BigDecimal processfee  = BigDecimal.ZERO;
	
	@Override
	protected DataElement read(final PageHeader pPageHeader) throws ApplicationError {
		logger.info("<<<<<Start of Initial read Method >>>>>");
		final String account = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(">>>>>Fetched Account Id Is >>>>>" + account);

		// CHAR_FLD6 chooses the fee source; matching is case-insensitive, and a flag that matches
		// neither branch below leaves processfee as it was.
		final String flag = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD6).trim();
		logger.info("<<<<<<flag Account Id Is >>>>>" + flag);

		if (flag.equalsIgnoreCase("REGISTRATIONFEE"))
		{

			// The load is taken only from the service agreement that getUtilitySA returns for the
			// account.
			ServiceAgreement saIdVal = ccbutil.getUtilitySA(new Account_Id(account));
			logger.info("<<<<<<<<<<<<Energy ServiceAgreement>>>>>>>>>>>>"+saIdVal);

			Set contractSet = saIdVal.getContractQuantities().asSet();
			Iterator contractIterator = contractSet.iterator();
			// Sums every contract quantity of the SA after scaling it by its type: SANCBHP times
			// 0.746, SANCKW as is, SANCKVA times 0.90; other types add nothing. Example: 10
			// SANCBHP and 20 SANCKVA give 7.46 + 18.0 = 25.46.
			Double conQuantity = 0.0;
			while(contractIterator.hasNext())
			{
				ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity)contractIterator.next();
				String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
				if(quantityTypeString.equalsIgnoreCase("SANCBHP"))
				{
					conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue()*0.746;
				}
				if(quantityTypeString.equalsIgnoreCase("SANCKW"))
				{
					conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue()*1;
				}
				if(quantityTypeString.equalsIgnoreCase("SANCKVA"))
				{
					conQuantity = conQuantity + SAContractQuantity.getContractQuantity().doubleValue()*0.90;
				}
			}
			logger.info("<<<<<<<<<<<<Final conQuantity>>>>>>>"+conQuantity);
			 sanctionLoad = conQuantity;
			BigDecimal load = BigDecimal.valueOf(conQuantity);
			logger.info("<<<<<<<<<<<<Final load in big decimal>>>>>>>"+load);

			
			// Tier boundaries: a load of exactly 50 falls in R50 and exactly 1000 in R100; only
			// loads above 1000 use RFMW. The chosen code is the EXT_OPT_TYPE that getFeeFromFC
			// looks up.
			if(load.compareTo(new BigDecimal("50")) <=0) {
				logger.info("Up to 50KW/63KVA");
				optionValues="R50";
			}
			
			else if(load.compareTo(new BigDecimal("50")) == 1&&(load.compareTo(new BigDecimal("1000")))<=0) {
				logger.info("Above 50KW  and upto 1000 KW");
				optionValues="R100";
			}

			else if(load.compareTo(new BigDecimal("1000")) == 1 ) {
				logger.info("Above 1000 KW (For upto each additional MW)");
				optionValues="RFMW";
			}

			
			// The stored option value is parsed as a decimal, so it must hold a plain number.
			processfee = new BigDecimal(getFeeFromFC(optionValues));
			
			
			// Between 1 MW and 10 MW the fee is charged once per started MW
			if(load.compareTo(new BigDecimal("1000")) == 1 &&(load.compareTo(new BigDecimal("10000"))<0)) {
				
				
				// The MW count is read from the decimal string of the load: its first digit gives
				// the whole thousands, and the next three digits decide whether one more MW is
				// added. Example: 2500.0 gives '2' and '500', so the fee is multiplied by 3;
				// 3000.0 gives '3' and '000', so also by 3. This reading holds only because the
				// range check keeps the load at four integer digits; loads of 10000 and above keep
				// the single RFMW fee.
				char firstIndex = load.toString().charAt((0));
				logger.info("firstIndex" + firstIndex);
				String next3 = load.toString().substring(1,4);
				BigDecimal mutilyfactor = BigDecimal.ZERO;
				
				if(!next3.equalsIgnoreCase("000"))
				{
					mutilyfactor = new BigDecimal(String.valueOf(firstIndex)).add(BigDecimal.ONE);
					processfee =processfee.multiply(mutilyfactor);
				}
				
				else {
					mutilyfactor = new BigDecimal(String.valueOf(firstIndex));
					processfee =processfee.multiply(mutilyfactor);
				}
			}
		
		
		
			// These calls store the SA's CMSTCD and PUROFSUP values in stTypeCode and
			// purposeOfSupply and the mailing premise's LOCTYPE in locTypeCharVal.
			getServiceTypeAndPurposeOfSupply(saIdVal.getId());
			locTypeCharVal = getLocation(account);
			logger.info("Registration fee >>>>>>>>>>>>>> " + processfee);
		}
		
		if ("MTRTESTCHG".equalsIgnoreCase(flag ))
		{
			logger.info("Meter testing charges>>>>>");
			// Meter testing uses the single MTFE fee with no load scaling; a flag can match only
			// one of the two fee branches.
			optionValues = "MTFE";
			processfee = new BigDecimal(getFeeFromFC(optionValues));
			logger.info("Process fee meter testing >>>>>>>>>>>>>> " + processfee);
		}
		
		// CM_STATE is read from the account's characteristics; when it is empty, acctChar keeps
		// its previous value, which is empty on a fresh instance.
		if(!StringUtilities.isEmptyOrNull(ccbutil.retrieveAccountCharacteristicValues(new Account_Id(account).getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim())){
			acctChar=ccbutil.retrieveAccountCharacteristicValues(new Account_Id(account).getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim();
			logger.info("Account's char CM_STATE value is present >>>>>>>>>>>>>> " + acctChar);	
		}
		logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> " + acctChar);
		if(acctChar.equalsIgnoreCase("STATE")||StringUtilities.isEmptyOrNull(acctChar)){
			//CGST amount and SGST amount calculation
			logger.info("******Calculating CGST*******");
			// Sequences 1 and 2 of the GSVC option give the bill factor codes for CGST and SGST.
			getFCvalue=(getOptionValues("GSVC",new BigInteger("1"))).toString().trim();
			billFactorValue=calculateBillfactor(getFCvalue);
			// The bill factor value is used as a percentage: a fee of 25000 with a value of 9
			// gives 25000 × 9 × 0.01 = 2250.00 after rounding half-up to two places.
			BigDecimal cgstAmount=(processfee).multiply(billFactorValue).multiply(new BigDecimal(.01));
			BigDecimal cgstAmt=cgstAmount.setScale(2, BigDecimal.ROUND_HALF_UP);  	
			logger.info("******Calculating CGST amount*******" + cgstAmt);
			 
			logger.info("******Calculating SGST*******");
			getFCvalue=(getOptionValues("GSVC",new BigInteger("2"))).toString().trim();
			billFactorValue=calculateBillfactor(getFCvalue);
			BigDecimal sgstAmount=(processfee).multiply(billFactorValue).multiply(new BigDecimal(.01));
			BigDecimal sgstAmt=sgstAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
			logger.info("******Calculating SGST amount*******" + sgstAmt);
			
			
			 // Each tax is rounded before the sum, so the total is the sum of the rounded parts
			 // and the second rounding does not change it.
			 BigDecimal totalgstamt=cgstAmt.add(sgstAmt);		 
			 BigDecimal totalroundAmt=totalgstamt.setScale(2, BigDecimal.ROUND_HALF_UP);
			 logger.info("total gst amount in STATE "+totalroundAmt);				
				
			root.put(STRUCTURE.CHAR_FLD3, cgstAmt.toString());
			root.put(STRUCTURE.CHAR_FLD5, sgstAmt.toString());
			// CHAR_FLD7 carries fee plus both taxes, for example 25000 + 2250.00 + 2250.00 =
			// 29500.00.
			BigDecimal toalamt=(processfee).add(totalroundAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
			root.put(STRUCTURE.CHAR_FLD7, toalamt.toString());
		
		}
		else if(acctChar.equalsIgnoreCase("INTERSTATE")){
			// IGST amount calculation
			getFCvalue=(getOptionValues("GSVC",new BigInteger("3"))).toString().trim();
			// Sequence 3 of GSVC supplies the IGST bill factor code; the amount is computed and
			// rounded as for CGST. Only CHAR_FLD4 and CHAR_FLD7 are set here, and a CM_STATE value
			// other than STATE or INTERSTATE sets no tax fields and no total.
			billFactorValue=calculateBillfactor(getFCvalue);
			BigDecimal igstAmount=(processfee).multiply(billFactorValue).multiply(new BigDecimal(.01));
			BigDecimal igstAmt=igstAmount.setScale(2, BigDecimal.ROUND_HALF_UP);  
						
			logger.info("******Calculating IGST amount*******" + igstAmt);

			root.put(STRUCTURE.CHAR_FLD4, igstAmt.toString());
			 
			// total amount calculation
			BigDecimal toalamt=(processfee).add(igstAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
			root.put(STRUCTURE.CHAR_FLD7, toalamt.toString());
		}		
		// The fee is returned whatever branch ran.
		root.put(STRUCTURE.CHAR_FLD9, processfee.toString());

		logger.info("end of code>>>>>>>>>>>>");
		return root;
	}
	
	/**
	 * Reads LOCTYPE from the premise characteristics of the account's mailing premise; if several
	 * rows match, the loop keeps the last one returned, and with no rows it returns null.
	 */
	private String getLocation(final String acctId){
		logger.info("************* Inside getLocation Start *********************");
		String perType=null;
		PreparedStatement selectStatement = createPreparedStatement("select pr.char_val from ci_prem_char pr,ci_prem p,ci_acct act where act.mailing_prem_id=p.prem_id and p.prem_id=pr.prem_id and pr.char_type_cd='LOCTYPE' and act.acct_id=:acctId");

		selectStatement.bindString("acctId", acctId, "ACCT_ID");

		List<SQLResultRow> rows = selectStatement.list();

		if (rows.size() > 0) {
			for (final SQLResultRow seqrow1 : rows) {
				perType =seqrow1.getString("CHAR_VAL").trim();
			}
		}
		logger.info("************* Inside getLocation End *********************");
		return perType;
	}
	
	/**
	 * Returns WFM_OPT_VAL of the first PCF option row for the feature name and sequence number, or
	 * an empty string when no row matches.
	 */
	private String getOptionValues(final String inputFeatureName, BigInteger sequenceNo ) {
		logger.info("****inside feature congiguration*****");
		logger.info("***inputFeatureName**" + inputFeatureName);
		logger.info("***inputFeatureName**" + sequenceNo);

		String featValue = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(new StringBuilder(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= 'PCF' and WFM_NAME= '"+inputFeatureName.trim()+"' and SEQ_NUM= '"+sequenceNo+"'"  ));
		logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			featValue = sqlResultRow.getString("WFM_OPT_VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + featValue);
		}
		return featValue;
	}
	
		
	 //  to get service type and Purpose of supply
	private void getServiceTypeAndPurposeOfSupply(final ServiceAgreement_Id saId) {

		logger.info("************* Inside getServiceTypeAndPurposeOfSupply Start *********************");

		// Loads only the CMSTCD and PUROFSUP characteristics of the SA; if a type appears more
		// than once the last row in the list wins, and a missing type leaves that field's earlier
		// value.
		final Query<ServiceAgreementCharacteristic> query = createQuery(
				"from ServiceAgreementCharacteristic sac where sac.id.serviceAgreement=:saId and sac.id.characteristicType IN ('CMSTCD','PUROFSUP')");
		query.bindId("saId", saId);
		final List<ServiceAgreementCharacteristic> list = query.list();

		for (final ServiceAgreementCharacteristic characteristic : list) {
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD")) {
				stTypeCode = characteristic.getCharacteristicValue().trim();
			} 
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")) {
				purposeOfSupply = characteristic.getCharacteristicValue().trim();
			}
		}
		logger.info("****getServiceTypeAndPurposeOfSupply End with stTypeCode : "+stTypeCode+" and purposeOfSupply : "+purposeOfSupply+"******");
	}
	
	//**************************************************************************************************
	//**Retrieves the feature configuration params and its corresponding values. 
		//**************************************************************************************************
		private String getFeeFromFC(final String optionType) {
			// Looks up the NMBG_FEE option row whose EXT_OPT_TYPE is the given tier code and
			// returns its value, or an empty string when no row matches.
			logger.info("****inside feature congiguration*****");
			String featValue = "";
			StringBuilder queryString = new StringBuilder();
			queryString.append(new StringBuilder(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= '" + optionType + "' and WFM_NAME= 'NMBG_FEE' "  ));
			logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());

			PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
			if (notNull(preparedStatement.firstRow())) {
				SQLResultRow sqlResultRow = preparedStatement.firstRow();
				featValue = sqlResultRow.getString("WFM_OPT_VAL");
				logger.info("process is >>>>>>>>>>>>>>>" + featValue);
			}

			return featValue;
		}

		//**************************************************************************************************
		//**Retrieves the latest value of the given bill factor. 
		//**************************************************************************************************
		private BigDecimal calculateBillfactor(final String billFactor) {

			// Rows are ordered by EFFDT descending, so the first row is the one with the latest
			// effective date; with no row the value stays 0, which makes that tax zero.
			BigDecimal bfvalue = new BigDecimal("0");
			StringBuilder queryString = new StringBuilder();
			queryString.append(new StringBuilder(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= '" + billFactor + "' ORDER BY EFFDT DESC " ));
			logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());

			PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
			if (notNull(preparedStatement.firstRow())) {
				SQLResultRow sqlResultRow = preparedStatement.firstRow();
				bfvalue = sqlResultRow.getBigDecimal("VAL");
				logger.info("VAL is >>>>>>>>>>>>>>>" + bfvalue);
			}
			return bfvalue;
		}	
}
