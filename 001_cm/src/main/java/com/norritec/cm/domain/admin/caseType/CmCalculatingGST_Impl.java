/*
 * Runs as an adjustment freeze algorithm that adds GST adjustments computed from the frozen
 * adjustment's amount. invoke skips the work when the account's newest utility SA has one of a
 * fixed list of SA types, when the adjustment carries a CM_BPGST characteristic, or when it lacks
 * a CMGSTSVC one. Otherwise the account's CM_STATE characteristic chooses CGST plus SGST or IGST.
 * Each rate comes from a feature option and bill factor lookup, and each tax becomes one
 * adjustment on a per-division GST service agreement, which is created if the account has none.
 * Each new adjustment gets a back link to the source and copies of the source's CMGSTSVC and
 * CM_GHSN characteristics, and setAdjustment must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.algorithm.freezeAdjustment.AdjustmentFreezeAlgorithmSpot;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCalculatingGST_Impl extends CmCalculatingGST_Gen
		implements
			AdjustmentFreezeAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmCalculatingGST_Impl.class);

	/*
	 * Data Area
	 */

	Adjustment adjustment = null;
	PreparedStatement prepare;
	BigDecimal AdjAmt;
	String featureConfigValue;

	String typCon;
	String adjustchar;
	/**
	 * Cleared in invoke when the utility SA type is in the excluded list; GST is only calculated
	 * while it stays true.
	 */
	boolean flag = true;
	/**
	 * Cleared when the adjustment has a CM_BPGST characteristic, which suppresses the calculation.
	 */
	boolean flag1 = true;
	String adjCGST;
	String adjSGST;
	/**
	 * Selects the feature option row: 1 for CGST, 2 for SGST, 3 for IGST.
	 */
	BigInteger sequenceNo;
	/**
	 * Rate read from the bill factor table for the tax being computed; overwritten for each tax in
	 * turn.
	 */
	BigDecimal billfactval;
	BigDecimal adjustamt;
	String amtFinalCGST;
	String amtFinalSGST;
	String amtFinalIGST;
	String adchar;
	String featValue;
	Adjustment_Id adjustCGST_Id;
	Adjustment_Id adjustSGST_Id;

	/**
	 * Collects the source adjustment id and, on the interstate path, the IGST adjustment id.
	 */
	List<Adjustment_Id> adjIdList = new ArrayList<Adjustment_Id>();
	
	/**
	 * Holds the first CMGSTSVC characteristic; if it is still null after the lookup, invoke
	 * returns without creating anything.
	 */
	AdjustmentCharacteristic adjustchr = null;

	CMFeatureConfigurationValue_Impl fetureConfigObject = new CMFeatureConfigurationValue_Impl();

	/**
	 * Used to read account characteristic values and to create the tax adjustments.
	 */
	CCBUtils ccb = new CCBUtils();
	/**
	 * System date taken when the component is built; used as both start and end date of any GST SA
	 * created here.
	 */
	Date date = getSystemDateTime().getDate();

	@Override
	public void setAdjustment(Adjustment paramAdjustment) {
		adjustment = paramAdjustment;
	}

	@Override
	public void invoke() {
		logger.info("******inside invoke******");
		// Reloads the adjustment entity through its id; its current amount is the base for every
		// tax computed below.
		Adjustment adjId = adjustment.getId().getEntity();
		Adjustment_Id adjustmentId = adjId.getId();
		logger.info("*******Adjustment ID********" + adjustmentId);
		Money adjamount = adjId.getCurrentAmount();
		adjustamt = adjamount.getAmount();
		logger.info("****Adjustment Amount*****" + adjustamt);
		adjIdList.add(adjustmentId);
		ServiceAgreement sa = adjId.getServiceAgreement();
		logger.info("********ServiceAgreement********" + sa);
		Account_Id acctId = sa.getAccount().getId();
		String serviceType = null;
		// Newest qualifying utility SA on the account; when it is null the exclusion check is
		// skipped and GST proceeds.
		ServiceAgreement utilitysa=getUtilitySA(acctId);

		if(notNull(utilitysa))
		{
			serviceType = utilitysa.getServiceAgreementType().getId().getSaType().trim();
			logger.info("*****sa Type 1****"+serviceType);
			
			if(notNull(serviceType)) 
			{
				// Matching any of these eight SA type codes turns off GST for this adjustment.
				if((serviceType.equals("PU-MLV5")) ||(serviceType.equals("DV-MLV5"))||(serviceType.equals("MV-MLV5"))||(serviceType.equals("PV-MLV5")) ||(serviceType.equals("DV-UMLV5")) ||(serviceType.equals("PV-UMLV5"))||(serviceType.equals("MV-UMLV5"))||(serviceType.equals("PU-UMLV5")))
					{
					logger.info("*****LMV5 category is excluded for the GST calculation*******");
					flag = false;
				}
			}
		}
		if (flag) {

			Set<AdjustmentCharacteristic> adjcharacter = adjId
					.getCharacteristics().asSet();
			Iterator<AdjustmentCharacteristic> iteratechar = adjcharacter
					.iterator();
			// Stops at the first CM_BPGST characteristic; only its type is checked, not its value.
			while (iteratechar.hasNext()) {
				AdjustmentCharacteristic adjustmentchar = iteratechar.next();
				String type = adjustmentchar.fetchIdCharacteristicType().getId()
						.getIdValue().trim();

				logger.info("******type*****" + type);
				String typecharvalue = adjustmentchar.getCharacteristicValue();

				logger.info("******type*****" + typecharvalue);

				if (type.equals("CM_BPGST")) {
					logger.info("*****No Calculation of GST*****");
					flag1 = false;
					break;
				}

			}

			if (flag1) {
				// Takes only the first CMGSTSVC characteristic in sorted order; its value keys
				// every feature option lookup below.
				Iterator adjchartype = adjustment
						.getSortedCharacteristicsOfType(
								new CharacteristicType_Id("CMGSTSVC")
										.getEntity()).iterator();
				logger.info("****adjustment type*****" + adjchartype);
				if (adjchartype.hasNext()) {
					adjustchr = (AdjustmentCharacteristic) adjchartype.next();
				}
				if (adjustchr == null) {
					logger.info("*****No CMGSTSVC characteristic, no GST calculated*****");
					return;
				}

				adchar = adjustchr.getCharacteristicValue();
				logger.info("*****Adjustment Char*****" + adchar);

				// *******************To check inter state,Intra State********

				typCon = ccb.retrieveAccountCharacteristicValues(
						acctId.getEntity(),
						new CharacteristicType_Id(
								"CM_STATE").getEntity());

				logger.info("******Chartype vale*******" + typCon);

				// The account's CIS division picks the GST SA type: three named divisions map to
				// their own code and any other division falls back to PU-GST.
				CisDivision_Id discomm = acctId.getEntity()
						.getDivisionId();
				String discom = discomm.getIdValue().trim();

				logger.info("*****discom**********" + discom);
				String satype = null;
				if (discom.equals("PVVNL")) {
					 satype = "PV-GST";
				} else if (discom.equals("MVVNL")) {
					satype = "MV-GST";
				}

				else if (discom.equals("DVVNL")) {
					satype = "DV-GST";
				}

				else {
					satype = "PU-GST";

				}

				// Reuses the first SA on the account with that type, else builds a stopped,
				// zero-amount SA of that type in the account's currency, dated on the system date.
				ServiceAgreement gstServiceAgreement = getOneTimeGSTSA(
						acctId, satype);
				ServiceAgreement sa1 = null;

				if (notNull(gstServiceAgreement)) {
					sa1 = gstServiceAgreement;
				}

				else {
					ServiceAgreement_DTO sadto = createDTO(ServiceAgreement.class);

					sadto.setAccountId(acctId);
					sadto.setAreEstimatesAllowed(Bool.FALSE);
					sadto.setBusinessActivityDescription("TEST");
					sadto.setCurrencyId(acctId.getEntity()
							.getCurrency().getId());
					sadto.setCustomerRead(CustomerReadLookup.constants.NO);
					sadto.setStartDate(date);
					sadto.setEndDate(date);
					sadto.setStartOption("");
					sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					sadto.setStopReason(StopReasonLookup.constants.SYSTEM_GENERATED);
					sadto.setTotalAmountToBill(Money.ZERO);
					sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(discomm, satype));

					// newEntity returns the created SA, whose id then receives the tax
					// adjustments.
					sa1 = sadto.newEntity();

				}
				logger.info("Service agreement id" + sa1);

				// A CM_STATE value of STATE, or an empty value, gives CGST and SGST; INTERSTATE
				// gives IGST; any other value creates no tax adjustment.
				if (typCon.equals("STATE")
						|| StringUtilities.isEmptyOrNull(typCon)) {

					// ***Start CGST calculation **********
					logger.info("******Calculating CGST*******");

					// ************ this is for getting the billfactorvals from
					// feature config*********//
					sequenceNo = new BigInteger("1");
					// Sequence 1 of feature GSVC for the CMGSTSVC value gives the bill factor code
					// for CGST; that code's latest value is the rate in percent.
					String getFCvalue = getOptionValues("GSVC", adchar,
							sequenceNo).toString();
					logger.info("******Bill Factor******" + getFCvalue);
					billfactval = calculateRoi(getFCvalue);
					logger.info("****billfact value****" + billfactval);
					// Tax is amount times rate divided by 100, rounded half up to two places; for
					// example 1000.00 at rate 9 gives 90.00, and a raw 12.345 would round to
					// 12.35.
					BigDecimal cgstAmount = (adjustamt.multiply(billfactval))
							.multiply(new BigDecimal(0.01));
					BigDecimal cgstAmt = cgstAmount.setScale(2,
							BigDecimal.ROUND_HALF_UP);
					logger.info("******Calculating CGST amount*******" + cgstAmt);
					amtFinalCGST = cgstAmt.toString();

					// Creates the CM_CGST adjustment on the GST SA and gets its id back as a
					// string.
					adjCGST = ccb.createAdjustment(sa1.getId().getIdValue()
							.trim(), "CM_CGST", amtFinalCGST);

					adjustCGST_Id = new Adjustment_Id(adjCGST);
					logger.info("***********Adjustment id is*********"
							+ adjustCGST_Id);
					
						// Links the new adjustment to the source through CM_ADJID, then copies the
						// source's GST characteristics onto it.
						postAdjChar(adjustCGST_Id, adjId.getId().getIdValue());
					postSourceAdjChar(adjId,adjustCGST_Id);

					/*****SGST CALCULATION HERE****/

					// ***Start SGST calculation **********
					logger.info("******Calculating SGST*******");

					// ************ this is for getting the billfactorvals from
					// feature config *********//
					sequenceNo = new BigInteger("2");
					// Sequence 2 gives the SGST bill factor; the amount uses the same formula and
					// rounding as CGST.
					String getFCvaluesg = getOptionValues("GSVC", adchar,
							sequenceNo).toString();
					logger.info("******Bill Factor******" + getFCvaluesg);
					billfactval = calculateRoi(getFCvaluesg);
					BigDecimal sgstAmount = (adjustamt.multiply(billfactval))
							.multiply(new BigDecimal(0.01));
					BigDecimal sgstAmt = sgstAmount.setScale(2,
							BigDecimal.ROUND_HALF_UP);
					logger.info("******Calculating SGST amount*******" + sgstAmt);
					amtFinalSGST = sgstAmt.toString();

					adjSGST = ccb.createAdjustment(sa1.getId().getIdValue()
							.trim(), "CM_SGST", amtFinalSGST);

					adjustSGST_Id = new Adjustment_Id(adjSGST);
					logger.info("***********Adjustment id is*********"
							+ adjustSGST_Id);

					// *****SOURCE Chars******************
						postAdjChar(adjustSGST_Id, adjId.getId().getIdValue());
					postSourceAdjChar(adjId,adjustSGST_Id);

				} else if (typCon.equals("INTERSTATE")) {

					logger.info("******Calculating IGST*******");

					// ************ this is for getting the billfactorvals from
					// feature config*********//
					sequenceNo = new BigInteger("3");
					// Sequence 3 gives the IGST bill factor, used alone on the interstate path.
					String getFCvalue = getOptionValues("GSVC", adchar,
							sequenceNo).toString();
					logger.info("******Bill Factor******" + getFCvalue);

					billfactval = calculateRoi(getFCvalue);
					BigDecimal igstAmount = (adjustamt.multiply(billfactval))
							.multiply(new BigDecimal(0.01));
					BigDecimal igstAmt = igstAmount.setScale(2,
							BigDecimal.ROUND_HALF_UP);
					logger.info("******Calculating IGST amount*******" + igstAmt);
					amtFinalIGST = igstAmt.toString();

					String adjIGST = ccb.createAdjustment(sa1.getId().getIdValue().trim(), "CM_IGST",
							amtFinalIGST);
					Adjustment_Id adjustIGST_Id = new Adjustment_Id(adjIGST);

					logger.info("***********Adjustment id is*********"
							+ adjIGST);
						postAdjChar(adjustIGST_Id, adjId.getId().getIdValue());
					postSourceAdjChar(adjId,adjustIGST_Id);
					adjIdList.add(adjustIGST_Id);

				}

			}
		}
	}

	/**
	 * Reads WFM_OPT_VAL from ci_wfm_opt for a feature name, option type and sequence number,
	 * binding trimmed values, and returns the field featValue, which is assigned only when a row
	 * is found.
	 */
	private String getOptionValues(String inputFeatureName,
			String inputOptionType, BigInteger sequenceNo) {
		logger.info("****inside feature congiguration*****");
		logger.info("***inputFeatureName**" + inputFeatureName);
		logger.info("***inputFeatureName**" + inputOptionType);
		logger.info("***inputFeatureName**" + sequenceNo);
		StringBuilder queryString = new StringBuilder();
		queryString
				.append(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= :optionType")
				.append(" and WFM_NAME= :featureName")
				.append(" and SEQ_NUM= :seqNum");

		logger.info("SQL Query to get value >>>>>>>>>>>"
				+ queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("optionType", inputOptionType.trim(), "EXT_OPT_TYPE");
		preparedStatement.bindString("featureName", inputFeatureName.trim(), "WFM_NAME");
		preparedStatement.bindBigInteger("seqNum", sequenceNo);
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement
					.firstRow();
			featValue = sqlResultRow.getString("WFM_OPT_VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + featValue);
		}
		return featValue;
	}

	// ********To get the Service agreement if one is already exist or not*********

	private ServiceAgreement getOneTimeGSTSA(Account_Id acct,
			String saTypeToCheck) {
		// Scans every SA on the account in query order and returns the first whose trimmed SA type
		// code equals saTypeToCheck, or null when none matches.
		ServiceAgreement oneTimeSA = null;
		ServiceAgreement serviceAgreement = null;
		Query saQuery = this
				.createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID",
				(SimpleKeyedBusinessEntity) acct.getEntity());
		Iterator saIterator = saQuery.list().iterator();

		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getId().getSaType()
					.toString().trim().equals(saTypeToCheck)) {
				oneTimeSA = serviceAgreement;
				break;
			}
		}
		return oneTimeSA;
	}

	// ***********Post Characteristics************

	private void postAdjChar(Adjustment_Id newadjustment,
			String sourceAdjustment) {
		// Adds a CM_ADJID characteristic with sequence 1 to the new adjustment, holding the source
		// adjustment id as its foreign key value, so each tax adjustment points back to its
		// source.
		logger.info("In Post Method");
		CharacteristicType_Id charid = new CharacteristicType_Id("CM_ADJID");
		logger.info("***charid***" + charid);
		AdjustmentCharacteristic_Id charadj = new AdjustmentCharacteristic_Id(
				charid, newadjustment,  BigInteger.ONE);
		logger.info("***charadj***" + charadj);
		AdjustmentCharacteristic_DTO charadjDTO = new AdjustmentCharacteristic_DTO();
		charadjDTO.setId(charadj);
		charadjDTO.setCharacteristicValueForeignKey1(sourceAdjustment);
		charadjDTO.newEntity();
		logger.info("*****Char Added****");

	}
	
	/**
	 * Adds one characteristic to an adjustment, placing the value in the ad hoc, foreign key or
	 * predefined slot according to its characteristic type; a type that is none of these gets an
	 * entry with no value set.
	 */
	private void postSourceChar(String characteristicType,String characteristicTypeValue,Adjustment_Id adjustid,BigInteger seq){
		
		logger.info("In Post Method of Source");
		logger.info("characteristicType"+characteristicType);
		logger.info("characteristicTypeValue"+characteristicTypeValue);
		logger.info("adjustid"+adjustid);
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(characteristicType);
	    AdjustmentCharacteristic_Id	charadj= new AdjustmentCharacteristic_Id(characteristicTypeId,adjustid,seq);
	      
		
		AdjustmentCharacteristic_DTO charDTO = new AdjustmentCharacteristic_DTO();

		 charDTO.setId(charadj);//assign to id 
		 
		 if((characteristicTypeId
				 .getEntity()).getCharacteristicType().isAdhocValue()){
			 charDTO.setAdhocCharacteristicValue(characteristicTypeValue);
		 }
		 else if((characteristicTypeId
				 .getEntity()).getCharacteristicType().isForeignKeyValue()){
			 charDTO.setCharacteristicValueForeignKey1(characteristicTypeValue);
		 }
		 else if((characteristicTypeId
				 .getEntity()).getCharacteristicType().isPredefinedValue()){
			 charDTO.setCharacteristicValue(characteristicTypeValue);
		 }
		 charDTO.newEntity();
			logger.info("*****Source Char Added****");
		
	}
	
	
	/**
	 * Returns the VAL of the bill factor code with the latest effective date, since the rows are
	 * ordered descending and only the first is read; the result is zero when the code has no rows.
	 */
	private BigDecimal calculateRoi(String billFactor) {
		BigDecimal roi = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();
		queryString
				.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= :billFactor")
				.append(" ORDER BY EFFDT DESC ");
		logger.info("SQL Query to get ROI >>>>>>>>>>>"
				+ queryString.toString());

		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("billFactor", billFactor, "BF_CD");
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement
					.firstRow();
			roi = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + roi);
		}
		return roi;
	}
	
	private ServiceAgreement getUtilitySA(Account_Id acct) {

		ServiceAgreement utilitySA = null;
		String said = null;		
		// Keeps SAs of service type E whose status flag is in the listed set and whose type row
		// joins; the one with the latest start date wins because only the first row is read.
		String query = " Select sa.SA_ID LTSSAID, t.sa_type_cd from ci_sa sa, ci_sa_type t  where t.svc_type_cd in ('E')and t.sa_type_cd=sa.sa_type_cd and sa.sa_status_flg in ('10','20','30','40','50')and sa.acct_id = :acctNbr order by sa.start_dt desc";
		PreparedStatement preparedStatement  = createPreparedStatement(query);
		preparedStatement.bindString("acctNbr", acct.getIdValue(), "ACCT_ID");//Char String
        SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			said = sqlResultRow.getString("LTSSAID").trim();
			ServiceAgreement serviceAgreement = new ServiceAgreement_Id(said).getEntity();
			utilitySA = serviceAgreement;
		}
		return utilitySA;
	}
	
	private void postSourceAdjChar(Adjustment adjust,Adjustment_Id adjustmentid) {
		logger.info("IN postSourceAdjChar METHOD");
		logger.info("adjustment****"+adjust);
		AdjustmentType_Id adjtype = adjust.getAdjustmentType().getId();
		logger.info("****AdjustmentType_Id*****"+adjtype);
		// Reads the source's CMGSTSVC and CM_GHSN rows and copies each to the target with sequence
		// 4; the characteristic type is part of the key, so the two copies do not collide.
		String nativeStringBefore = "select char_type_cd,char_val from ci_adj_char where adj_id =:adjId and char_type_cd in ('CMGSTSVC','CM_GHSN' )";
	    PreparedStatement prepareAtatement = createPreparedStatement(nativeStringBefore);
		prepareAtatement.bindId("adjId", adjust.getId());
		List<SQLResultRow> sqllist = prepareAtatement.list();
		if (notNull(sqllist)) {
			for(SQLResultRow row:sqllist)
			{
				String chartype = row.getString("CHAR_TYPE_CD");
				logger.info("***CHAR_TYPE_CD***"+chartype);
				String charvalue = row.getString("CHAR_VAL");
				logger.info("***CHAR_VAL***"+charvalue);
				postSourceChar(chartype,charvalue,adjustmentid,new BigInteger("4"));
				logger.info("*****Adjustment Source char added******");
			}
			
		}else {
			logger.info("**not found***");
		}
	}
	
	
}
