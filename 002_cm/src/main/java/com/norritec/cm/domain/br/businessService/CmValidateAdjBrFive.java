/*
 * Validates a batch of adjustments for one account. The header carries the account id, a
 * comma-separated list of adjustment type codes and an underscore-separated list of formatted
 * amounts, and read walks the two lists in step. For each pair whose adjustment type has the
 * EN_NONEN characteristic with value NONUNIT, it finds the account's most recently started service
 * agreement whose SA type shares an adjustment type profile with that type. It then checks that
 * agreement's status and reads its balances. Problems are reported through addError, and read
 * returns a new DataElement it never fills.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentTypeCharacteristic;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CmValidateAdjBrFive extends
		CmValidateAdjBrFive_Gen {
	private static final Logger logger = LoggerFactory
			.getLogger(CmValidateAdjBrFive.class);
	/**
	 * Inside read a local variable of the same name hides this field, so read returns the local
	 * element and not this field.
	 */
	DataElement root = null;
	static DataElement tempRoot = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		AdjustmentType_Id adjTypId = null;
		BigDecimal adjAmount = new BigDecimal("0");
		DataElement root = new DataElement();
		int count = 0;
		
		// Adjustment type codes, one per pair, separated by commas.
		String adjTypevalues = getInputHeader().get(
				CmValidateAdjBrFive_Gen.STRUCTURE.HEADER.CMPRECHKRDIDROW);

		// Amounts are split on underscores, not commas, because each amount may itself contain
		// comma digit grouping, which is stripped inside the loop.
		String adjAmtvalues = getInputHeader().get(
				CmValidateAdjBrFive_Gen.STRUCTURE.HEADER.ACCOUNTINFLIST);
		
		String acct = getInputHeader().get(
				CmValidateAdjBrFive_Gen.STRUCTURE.HEADER.ACCT_ID);

		logger.info("******** Account for BR5******** " + acct);
		
		// Trimmed here and bound later as the acctId parameter of the service agreement query.
		Account_Id acId = new Account_Id(acct.trim());
		
		String[] adjTypeArray = adjTypevalues.split(",");
		String[] adjAmountArray = adjAmtvalues.split("_");
		List<String> adjAmountArrayList = Arrays.asList(adjAmountArray);
		List<String> adjTypeArrayList = Arrays.asList(adjTypeArray);
		Iterator<String> itr2 = (Iterator<String>) adjAmountArrayList
				.listIterator();
		Iterator<String> itr1 = (Iterator<String>) adjTypeArrayList
				.listIterator();

		// The lists are paired by position and the loop stops at the shorter one; for example,
		// with three type codes and two amounts only the first two types are checked.
		while (itr1.hasNext() && itr2.hasNext()) {
			String adjAmtSt = itr2.next();
			String adjTypSt = itr1.next();
			logger.info("********adjType******** " + adjTypSt);
			adjAmtSt = adjAmtSt.replace(",", "");
			// Drops the first three characters once commas are removed, so "xyz1,250.00" becomes
			// "xyz1250.00" and then "1250.00"; an amount shorter than three characters makes
			// substring throw.
			adjAmtSt = adjAmtSt.substring(3);
			logger.info("******** adjAmt******** " + adjAmtSt);
			
			// A string that is not a valid decimal after trimming makes this constructor throw
			// NumberFormatException.
			adjAmount = new BigDecimal(adjAmtSt.trim());
			
			logger.info("******** adjAmtBigDecimal******** " + adjAmount);
			
			adjTypId = new AdjustmentType_Id(adjTypSt.trim());

			PreparedStatement getSaIdForNonEnergyAdj = null;
			
			ServiceAgreement_Id nonUnitSaId = null;
			// THIS PARA WILL FILTER OUT ALL NON ENERGY ADJ///
			ListFilter<AdjustmentTypeCharacteristic> adjTypeCharFilter = adjTypId
					.getEntity().getCharacteristics()
					.createFilter(
							" where this.id.characteristicType=:enNonEnergyCharType "
									+ "and this.characteristicValue='NONUNIT'");
			// The filter keeps characteristics of this adjustment type whose type is EN_NONEN and
			// whose value is exactly NONUNIT; the characteristic type entity must be bound before
			// firstRow runs the filter.
			CharacteristicType chrTypEnt = new CharacteristicType_Id("EN_NONEN")
					.getEntity();

			adjTypeCharFilter.bindEntity("enNonEnergyCharType", chrTypEnt);

			AdjustmentTypeCharacteristic nonUnitChar = adjTypeCharFilter.firstRow();
			// Adjustment types without that characteristic are skipped, so none of the service
			// agreement or amount checks apply to them.
			if (isNull(nonUnitChar)) {
				continue;
			}

				if (nonUnitChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("NONUNIT")) {
				// Joins the SA type profile table to the adjustment type profile table to find
				// service agreements on the account whose SA type allows this adjustment type;
				// START_DT descending means firstRow yields the most recently started one.
				getSaIdForNonEnergyAdj = createPreparedStatement(" SELECT SATADJPROF.SA_TYPE_CD,ADJTYPPRF.ADJ_TYPE_CD,SA.SA_ID,SA.START_DT   "
						+ "FROM CI_SAT_ADJ_PROF SATADJPROF, CI_ADJT_ADJTPRF ADJTYPPRF,"
						+ "CI_SA SA  WHERE SATADJPROF.SA_TYPE_CD=SA.SA_TYPE_CD  "
						+ "AND SATADJPROF.ADJ_TYPE_PROF_CD = ADJTYPPRF.ADJ_TYPE_PROF_CD  AND SA.ACCT_ID=:acctId "
						+ " AND ADJTYPPRF.ADJ_TYPE_CD = :adjType "
						+ "ORDER BY SA.START_DT DESC");
				getSaIdForNonEnergyAdj.bindId("acctId", acId);
				getSaIdForNonEnergyAdj.bindString("adjType",
						adjTypId.getIdValue().trim(), "ADJ_TYPE_CD");
					}
			// No matching service agreement adds an error; the SA_ID below is read from the same
			// first row.
			if (isNull(getSaIdForNonEnergyAdj.firstRow())) {
				addError(MessageRepository.nonEnergyEStSaMissing());
			}
			logger.info("******** Related SA ID for BR5******** " + nonUnitSaId);
			
			nonUnitSaId = new ServiceAgreement_Id(getSaIdForNonEnergyAdj.firstRow().getString(
					"SA_ID"));
			
			// A service agreement that is canceled, pending start or incomplete is reported with
			// the same message as a missing one.
			if (nonUnitSaId.getEntity().getStatus().isCanceled() 
					|| nonUnitSaId.getEntity().getStatus().isPendingStart()
					|| nonUnitSaId.getEntity().getStatus().isIncomplete()
					){
				logger.info("******** Error1******** ");
				addError(MessageRepository.nonEnergyEStSaMissing());
			}

			logger.info("******** Related SA ID for BR5******** " + nonUnitSaId);

			// HERE WE GET THE CURR BALANCE OF THE CORRESPONDING NON EN SA///
			BigDecimal currBalance = nonUnitSaId.getEntity()
					.getCurrentBalance().getAmount();
			logger.info("******** currBalance******** " + currBalance);
			// HERE WE GET THE TOT AMT TO BILL OF THE CORRESPONDING NON EN SA///
			BigDecimal totAmount = nonUnitSaId.getEntity()
					.getTotalAmountToBill().getAmount();
			logger.info("******** totAmount******** " + totAmount);
			// HERE WE GET THE PayOFF AMT OF THE CORRESPONDING NON EN SA///
			BigDecimal payOffAmt = nonUnitSaId.getEntity()
					.getPayoffBalance().getAmount();
			logger.info("******** payOffAmt******** " + payOffAmt);
			
			BigDecimal sumCurrPayoff = currBalance.add(payOffAmt);
			logger.info("******** sumCurrPayoff******** " + sumCurrPayoff);
			// check for RULES
			
			if (adjTypSt.trim().equalsIgnoreCase("EXCBR5")) {
				// Only adjustment type EXCBR5 gets these amount rules: the amount must be zero or
				// more and no larger than the current balance. With a current balance of 100.00,
				// an amount of -5.00 fails the first check, 150.00 fails the second, and exactly
				// 100.00 passes both.
				if (adjAmount.compareTo(new BigDecimal("0")) < 0) {
					logger.info("******** Error2******** ");
					addError(MessageRepository.nonEnergyEStSaMissing());
				}

				if (adjAmount.compareTo(currBalance) > 0) {
					logger.info("******** Error3******** ");
					addError(MessageRepository.nonEnergyEStSaMissing());
				}
			}
			
			

		}

		return root;
	}
}
