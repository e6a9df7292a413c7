/*
 * Runs when a field activity completes: it checks the meter named on the activity and then sets a
 * multiplying factor for the account whose mailing premise is the activity's premise. invoke first
 * adds an error if that meter's status is faulty. It then reads the activity's steps to choose
 * which service point meter history to update, and parses the rating characteristics into six
 * ratios held in fields. For the FIELD_TYPE_CATCORR type it copies the installation constant of
 * the last removed meter instead. For other types, calculateAndPostMF turns the ratios into a
 * factor, writes it as the history's installation constant and posts it as the account's MF
 * characteristic. setFieldActivity must be called before invoke, because all working state lives
 * in instance fields shared by both methods.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPostFACharMFCalValMtrId_Impl extends CmPostFACharMFCalValMtrId_Gen
		implements FieldActivityTypeFaCompletionAlgorithmSpot {

  

	/**
	 * Activity being completed, filled by setFieldActivity. calculateAndPostMF also reads it to
	 * find the premise, so it must be set before either method runs.
	 */
	FieldActivity fActivity = null;
	/**
	 * Set when a METERID characteristic is found; the meter status check runs only then.
	 */
	Boolean meterIdFound = false;
	String accountId = null;
	FieldActivityCharacteristic fActivityCharacteristic = null;
	FieldActivityCharacteristic fieldActivityCharacteristic = null;
	/**
	 * History ids recorded from the activity's removal and install steps. When several steps share
	 * an action, the last one listed wins.
	 */
	ServicePointMeterHistory_Id servicePointMeterHistory_Removal = null;
	ServicePointMeterHistory_Id servicePointMeterHistory_Inst = null;
	ServicePointMeterHistory_Id servicePointMeterHistory_Read = null;
	/**
	 * Filled from the activity itself when a regular-read step exists; it is used only for the
	 * FIELD_TYPE_MTRLREP lookup.
	 */
	ServicePoint_Id servicePoint_Id = null;
	/**
	 * History whose installation constant calculateAndPostMF overwrites. It stays unset when the
	 * activity type matches none of the cases in invoke.
	 */
	ServicePointMeterHistory_Id servicePointMeterHistoryId = null;
	String charType = null;
	/**
	 * Ratios parsed from the rating characteristics. Any ratio left at zero, for example because
	 * its characteristic is absent, makes calculateAndPostMF fall back to a factor of 1.
	 */
	BigDecimal itCtRatio = BigDecimal.ZERO;
	BigDecimal lptPtRatio = BigDecimal.ZERO;
	BigDecimal intrCtrRatio = BigDecimal.ZERO;
	BigDecimal sumCtrRatio = BigDecimal.ZERO;
	BigDecimal dialCrRatio = BigDecimal.ZERO;
	BigDecimal dialPtrRatio = BigDecimal.ZERO;
	String faType = null;
	/**
	 * Factor posted to the account, written by whichever branch ends invoke.
	 */
	BigDecimal multiplyingFactor = BigDecimal.ZERO;
	/**
	 * Numerator and denominator text of the most recently parsed ratio.
	 */
	String firstPart = null;
	String secondPart = null;
	private static final Logger logger = LoggerFactory.getLogger(CmPostFACharMFCalValMtrId_Impl.class);
	
	/**
	 * *This method is used for enabling front end to send field activity info to algorithm *
	 * 
	 * @param fieldActivity
	 */
	public void setFieldActivity(FieldActivity fieldActivity) {
		fActivity = fieldActivity;
	}

	/**
	 * This method validates the status of the meter given on the field activity. In addition it calculates
	 * the field visit ratios and calculates and posts the multiplying factor
	 */
	public void invoke() {
		// The scan stops at the first METERID characteristic, so that characteristic alone
		// supplies the meter id.
		Set<FieldActivityCharacteristic> faChar = fActivity.getCharacteristics().asSet();
		for (Iterator<FieldActivityCharacteristic> faItr = faChar.iterator(); faItr.hasNext();) {
			fActivityCharacteristic = faItr.next();
			if (fActivityCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equals("METERID")) {
				meterIdFound = true;
				break;
			}
		}
		if (meterIdFound) {
			// The meter id is the characteristic's first foreign key value, trimmed.
			Meter_Id meter_Id = new Meter_Id(
					fActivityCharacteristic.getCharacteristicValueForeignKey1().toString().trim());
			// if faulty meter status throwing validation error
			logger.info("tsting the value retreived+++"+meter_Id.getEntity().getDTO().getMeterStatus().getLookupValue().getValueName());
			// Only the exact lowercase lookup value name faulty adds the error; every other status
			// passes.
			if(meter_Id.getEntity().getDTO().getMeterStatus().getLookupValue().getValueName().equals("faulty"))
			addError(MessageRepository.meterStatusValidation());
		}
		// get the steps of the field activity
		StringBuffer qryBuffer4 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		logger.info("field activity type is:"+fActivity.getFieldActivityType().getId().toString());
		// Query over FieldActivityStep keyed on this activity's id; it returns the step ids.
		qryBuffer4.append(" from FieldActivityStep fas ");
		qryBuffer4.append(" where fas.id.fieldActivity=:faID ");
		Query<FieldActivityStep_Id> qry2 = createQuery(qryBuffer4.toString());
		qry2.bindId("faID", fActivity.getId());
		qry2.addResult("faID", "fas.id");
		List<FieldActivityStep_Id> histID3 = qry2.list();
		// Each step's action routes it: removal and install steps record their history id, and a
		// regular-read step records the activity's service point.
		for (FieldActivityStep_Id faStep_Id2 : histID3) {
			String faIdFasId = (faStep_Id2.getEntity().getId()).toString();
			String falookUp = (faStep_Id2.getEntity().getFaStepTypeAction()).value();
			logger.info("field activity step type action"+falookUp);

		        if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_REM.toString())) {
				servicePointMeterHistory_Removal = (faStep_Id2.getEntity().getDTO())
						.getSpMeterHistoryId();
			} else if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_INST.toString())) {
				servicePointMeterHistory_Inst = (faStep_Id2.getEntity().getDTO())
						.getSpMeterHistoryId();
			} else if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_REGREAD.toString())) {
				servicePoint_Id = (fActivity.getDTO()).getServicePointId();
			}

		}
		// if field activity type is Meter replacement or installation or field
		// reconnection inst meter service point history id,else get the service point meter
		// history id based on service point id
		faType = fActivity.getFieldActivityType().getId().getIdValue().trim();
		// These three types need an install step. Without one an error is added instead of
		// choosing a history id.
		if ((faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString()))
				|| (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_INSTMTR.toString()))
				|| (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_RECON.toString()))) {

			if (isNull(servicePointMeterHistory_Inst))
				addError(MessageRepository.instMeterRemarkValidation());
			else
				servicePointMeterHistoryId = servicePointMeterHistory_Inst;
		} else if ((faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRLREP.toString()))
				&& (!isNull(servicePoint_Id))) {
			// For FIELD_TYPE_MTRLREP with a regular-read step, the history to update is the
			// service point's open one, meaning it has no removal date. If several are open, the
			// last row returned is kept.
			StringBuffer qryBuffer = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			logger.info("field activity type is:"+fActivity.getFieldActivityType().getId().toString());
			qryBuffer.append(" from ServicePointMeterHistory sphist ");
			qryBuffer.append(" where sphist.servicePoint=:spID ");
			qryBuffer.append(" and sphist.removalDateTime is NULL ");
			Query<ServicePointMeterHistory_Id> qry = createQuery(qryBuffer.toString());
			qry.bindId("spID", servicePoint_Id);
			qry.addResult("spHistID", "sphist.id");
			List<ServicePointMeterHistory_Id> histID = qry.list();
			for (ServicePointMeterHistory_Id spHist_Id : histID) {
				servicePointMeterHistoryId = spHist_Id;
			}
		}
		// get the current rating factors
		Set<FieldActivityCharacteristic> faChars = fActivity.getCharacteristics().asSet();
		for (Iterator<FieldActivityCharacteristic> faIterator = faChars.iterator(); faIterator.hasNext();) {
			fieldActivityCharacteristic = faIterator.next();
			charType = fieldActivityCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();

			if (charType.equals(getLCT().getId().getIdValue().trim())) {
				// The value is split on slashes. For example, 100/5 gives 100.000000 divided by
				// 5.000000, stored as 20.000000 rounded toward positive infinity at six places.
				// With no slash the denominator is 1, so 50 gives 50.000000. Because split drops
				// trailing empty pieces, 100/ is also read as 100/1.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				// The loop only checks that some piece is non-empty; the parts used are always
				// pieces 0 and 1, and the break keeps it to one ratio. An empty value yields a
				// single empty piece, so the ratio keeps its previous value.
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						itCtRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			} else if (charType.equals(getLPT().getId().getIdValue().trim())) {
				// Same parsing as for the first ratio, feeding lptPtRatio.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						lptPtRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			} else if (charType.equals(getINTR_CTR().getId().getIdValue().trim())) {
				// Same parsing, feeding intrCtrRatio.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						intrCtrRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			} else if (charType.equals(getSUM_CTR().getId().getIdValue().trim())) {
				// Same parsing, feeding sumCtrRatio.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						sumCtrRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			} else if (charType.equals(getDIAL_CTR().getId().getIdValue().trim())) {
				// Same parsing, feeding dialCrRatio, which becomes a denominator factor in
				// calculateAndPostMF.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						dialCrRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			} else if (charType.equals(getDIAL_PTR().getId().getIdValue().trim())) {
				// Same parsing, feeding dialPtrRatio, the other denominator factor.
				String[] currentString = ((fieldActivityCharacteristic.getId()
						.getEntity()).getCharacteristicValue().toString().trim().split("\\/"));
				System.out.println("Length:" + currentString.length);
				List<Integer> currentInt = new ArrayList<Integer>();
				for (int i = 0; i < currentString.length; i++) {
					if (!currentString[i].equals("")) {
						firstPart = currentString[0];
						secondPart = currentString.length > 1 ? currentString[1] : "1";
						BigDecimal b1 = new BigDecimal(firstPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						BigDecimal b2 = new BigDecimal(secondPart.trim()).setScale(6, BigDecimal.ROUND_CEILING);
						dialPtrRatio = ((b1.divide(b2))).setScale(6, BigDecimal.ROUND_CEILING);

						break;
					}
				}
			}
		}
		// For FIELD_TYPE_CATCORR the parsed ratios are ignored. The factor is copied from an
		// earlier meter history, and no installation constant is written on any history here.
		if (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())){
		      // take the installation constant of the meter removed with the last stopped service point of the premise
			PreparedStatement getmf = null;
			// Premise reached through the activity's service point; both SQL lookups below key on
			// it.
			Premise_Id premiseId=(fActivity.getId().getEntity().getServicePoint().getId().getEntity().getPremise().getId());
			// The inner query takes STOP_MR_ID from the premise's service point links whose
			// service point status flag is I, latest STOP_DTTM first. The sort sits in its own
			// subquery so that ROWNUM=1 keeps the newest row after ordering. The outer query
			// returns the install constant of the history removed by that meter read.
			getmf = createPreparedStatement(
					        "SELECT INSTALL_CONST FROM CI_SP_MTR_HIST WHERE REMOVAL_MR_ID IN (SELECT * FROM (SELECT SASP.STOP_MR_ID FROM CI_SA_SP SASP , CI_SP SP  WHERE SP.SP_ID=SASP.SP_ID AND SP.SP_ID IN (SELECT SP_ID FROM CI_SP WHERE PREM_ID=:premID)  AND SP.SP_STATUS_FLG='I' ORDER BY STOP_DTTM DESC) WHERE ROWNUM=1)");
			getmf.bindId("premID",premiseId);
			// Takes the first account whose mailing premise is this premise. If no row comes back,
			// accountId stays null and the MF post below is skipped.
			PreparedStatement acct = createPreparedStatement("select acct_id from ci_acct where mailing_prem_id=:premId");
			acct.bindId("premId", premiseId);
			SQLResultRow acctRow = acct.firstRow();
			accountId = notNull(acctRow) ? acctRow.getString("ACCT_ID") : null;
			if (notNull(getmf.firstRow())) {
				// The found constant is posted rounded to two places half-up; for example, 2.345
				// becomes 2.35.
				multiplyingFactor = getmf.firstRow().getBigDecimal("INSTALL_CONST");
				CmCommonBusinessComp_Impl common = new CmCommonBusinessComp_Impl();
				if (notNull(accountId))
					common.setDataToAccountChar(multiplyingFactor.setScale(2, BigDecimal.ROUND_HALF_UP).toString() , new CharacteristicType_Id("MF").getEntity(),
							new Account_Id(accountId), getSystemDateTime().getDate());
			}else
			{
				// When no removed meter is found, the factor defaults to 1 and is posted as 1.00.
				multiplyingFactor = BigDecimal.ONE;
				CmCommonBusinessComp_Impl common = new CmCommonBusinessComp_Impl();
				if (notNull(accountId))
					common.setDataToAccountChar(multiplyingFactor.setScale(2, BigDecimal.ROUND_HALF_UP).toString() , new CharacteristicType_Id("MF").getEntity(),
							new Account_Id(accountId), getSystemDateTime().getDate());
			}
		}
		else
		{
		// Every other type computes the factor from the six ratios and applies it to the chosen
		// history id.
		calculateAndPostMF(itCtRatio, lptPtRatio, intrCtrRatio, sumCtrRatio, dialCrRatio, dialPtrRatio,
				servicePointMeterHistoryId);
		}
	}

	/**
	 * 
	 * @param charVal1
	 * @param charVal2
	 * @param charVal3
	 * @param charVal4
	 * @param charVal5
	 * @param charVal6
	 * @param spHistId
	 * This method is used for post multiplying factor, it calculates multiplying factor from the rating values
	 * And posts it as installation constant of the servicePointMeterHistoryId provided as an argument and as MF
	 * characteristic of the account
	 */
	public void calculateAndPostMF(BigDecimal charVal1, BigDecimal charVal2, BigDecimal charVal3, BigDecimal charVal4,
			BigDecimal charVal5, BigDecimal charVal6, ServicePointMeterHistory_Id spHistId) {

		// Any zero ratio gives a factor of exactly 1. Example: ratios 40, 100, 1, 1, 20 and 100
		// give (40*100*1*1)/(20*100) = 4000/2000 = 2.
		if ((charVal1.compareTo(BigDecimal.ZERO) != 0) && (charVal2.compareTo(BigDecimal.ZERO) != 0)
				&& (charVal3.compareTo(BigDecimal.ZERO) != 0) && (charVal4.compareTo(BigDecimal.ZERO) != 0)
				&& (charVal5.compareTo(BigDecimal.ZERO) != 0) && (charVal6.compareTo(BigDecimal.ZERO) != 0)) {
			// Both products are set to six places, rounding toward positive infinity, before the
			// division.
			BigDecimal numerator = charVal1.multiply(charVal2).multiply(charVal3).multiply(charVal4).setScale(6,
					BigDecimal.ROUND_CEILING);
			BigDecimal denominator = charVal5.multiply(charVal6).setScale(6, BigDecimal.ROUND_CEILING);
			multiplyingFactor = numerator.divide(denominator);
		} else
			multiplyingFactor = BigDecimal.ONE;
		// spHistId must be non-null here. The factor is stored rounded to two places half-up, so 2
		// becomes 2.00.
		ServicePointMeterHistory_DTO servicePointMeterHistory_DTO = spHistId.getEntity()
				.getDTO();
		servicePointMeterHistory_DTO
				.setInstallationConstant(multiplyingFactor.setScale(2, BigDecimal.ROUND_HALF_UP));
		// The changed DTO is set back on the entity so the new installation constant is applied.
		spHistId.getEntity().setDTO(servicePointMeterHistory_DTO);
		// to derive the account id from ci_acct tble
		String premiseId = ((fActivity.getId().getEntity().getServicePoint().getId()
				.getEntity())).getPremise().getId().getIdValue();
		PreparedStatement ps = null;
		ps = createPreparedStatement("select acct_id from ci_acct where mailing_prem_id=:premId");
		// Here the premise id is bound as a string against MAILING_PREM_ID.
		ps.bindString("premId", premiseId, "MAILING_PREM_ID");
		SQLResultRow firstRow = ps.firstRow();
		// Reset so that a value from an earlier lookup is not reused when no account matches.
		accountId = null;
		if (notNull(firstRow)) {
			accountId = firstRow.getString("ACCT_ID");
		}
		
		CmCommonBusinessComp_Impl common = new CmCommonBusinessComp_Impl();
		// The MF characteristic is dated with the system date and gets the same two-place rounding
		// as the installation constant.
		if (notNull(accountId))
			common.setDataToAccountChar(multiplyingFactor.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), new CharacteristicType_Id("MF").getEntity(),
					new Account_Id(accountId), getSystemDateTime().getDate());
	}
}
