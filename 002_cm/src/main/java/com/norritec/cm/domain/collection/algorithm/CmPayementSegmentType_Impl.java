/*
 * Builds the general-ledger lines of a financial transaction for one payment segment. invoke reads
 * the segment's service agreement, payment and amount. When the SA type's do-not-overpay flag is
 * true, it sums CmPayDist payment amounts for that payment and SA, split by financial-year flag Y
 * and N; otherwise the whole segment amount counts as the current year.
 * createFinancialTransactionGeneralLedgerDataCollection then adds a credit line for each non-zero
 * year amount, tagged with DISCODE value Y or N. It adds one debit line for the full segment
 * amount and sets the current and total amounts to the negated segment amount. setPaymentSegment
 * and setGeneralLedgerDistributionCode must be called before invoke.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.paymentSegmentType.PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger_DTO;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayDist;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmPayementSegmentType_Impl extends CmPayementSegmentType_Gen implements PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot {


	
	public static Logger logger = LoggerFactory.getLogger(CmPayementSegmentType_Impl.class);
	private Payment_Id paymentId;
	private ServiceAgreement_Id serviceAgreementId;
	private PaymentSegment paymentSegment;
	FinancialTransactionGeneralLedger ftglId;
	BigDecimal paySegAmt ;
	private Money currentAmount;
	private Money totalAmount;
	/**
	 * Empty until invoke replaces it with the built list.
	 */
	private List<FinancialTransactionGeneralLedgerData> financialTransactionGeneralLedgerData = new ArrayList<FinancialTransactionGeneralLedgerData>();
	private GeneralLedgerDistributionCode generalLedgerDistributionCode;
	/**
	 * The debit side is the code given through setGeneralLedgerDistributionCode; the credit side
	 * is the SA type's distribution code.
	 */
	private GeneralLedgerDistributionCode debitSideGlCode;
	private GeneralLedgerDistributionCode creditSideGlCode;
	Money currYerPayAmt = Money.ZERO;
	Money prevYerPayAmt = Money.ZERO;
	Money currOrPrevYerPayAmt=Money.ZERO ;
	BigDecimal SstAmt ;
	BigDecimal currYerRilz ;
	BigDecimal prevYerRilz ;
	String prevYerPayAmt1;
	ServiceAgreement sa;
	Bool isoverPaymentSA;
	/**
	 * Year amounts start at zero, so a year with no amount produces no credit line.
	 */
	Money curnetYearRil = Money.ZERO;
	Money prevYearRil = Money.ZERO;
	/**
	 * Characteristic values Y and N of the DISCODE type, set in invoke and attached to the
	 * current-year and previous-year credit lines.
	 */
	CharacteristicValue_Id yesOrNoYes;
	CharacteristicValue_Id yesOrNoNo;
	
	@Override
	public Money getCurrentAmount() {
		return currentAmount;
	}

	@Override
	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData() {
		return financialTransactionGeneralLedgerData;
	}

	@Override
	public Money getTotalAmount() {
		return totalAmount;
	}

	@Override
	public void setGeneralLedgerDistributionCode(GeneralLedgerDistributionCode dst) {
		this.generalLedgerDistributionCode = dst;
	}

	@Override
	public void setPaymentSegment(PaymentSegment paymentSegment) {
		this.paymentSegment = paymentSegment;
	}

	@Override
	public void invoke() {
		logger.info("In NonEnergy--PaymentSegment@Invoke---Start-------" + getSystemDateTime());

		int glseq = 0;
		String ftid = null;

		this.serviceAgreementId = this.paymentSegment.getServiceAgreement().getId();
		this.paymentId  = this.paymentSegment.getPayment().getId();
		// The SA type's do-not-overpay flag chooses between the CmPayDist year split and the whole
		// segment amount.
		isoverPaymentSA = this.paymentSegment.getServiceAgreement().getServiceAgreementType().getDoNotOverpay();
		paySegAmt = this.paymentSegment.getPaySegmentAmount().getAmount();
		GeneralLedgerDistributionCode DST_CD = this.paymentSegment.getServiceAgreement().getServiceAgreementType().getDistributionCode();
		this.paymentSegment.getId();
		this.creditSideGlCode = DST_CD;
		this.debitSideGlCode = this.generalLedgerDistributionCode;
		if (isoverPaymentSA.isTrue()) {
			// Example: a 1000 segment with CmPayDist rows Y 700 and N 300 gives 700.00 and 300.00.
			// The credit lines come from these sums, so they match the 1000 debit line only when
			// the sums add up to the segment amount.
			curnetYearRil = new Money(getCurrAndPrevYearRilzAmt("Y").setScale(2));
			prevYearRil = new Money(getCurrAndPrevYearRilzAmt("N").setScale(2));
		} else {
			// Without the split, the whole segment amount is treated as current year, e.g. 1000
			// gives credit -1000 tagged Y and debit 1000.
			curnetYearRil = new Money(paySegAmt );
		}
		
		// Combines the DISCODE characteristic type with the values Y and N.
		yesOrNoYes = new CharacteristicValue_Id(getDISCODE(), "Y");
		yesOrNoNo = new CharacteristicValue_Id(getDISCODE(), "N");
		this.financialTransactionGeneralLedgerData = createFinancialTransactionGeneralLedgerDataCollection();
		logger.info("In NonEnergy--PaymentSegment@Invoke--END--------" + getSystemDateTime());

	}

	/**
	 * Get Current Year Paid Amount or Previous Year Paid Amount
	 * 
	 * @param finyearFlag
	 * @return BigDecimal
	 * 
	 */
	

	private BigDecimal getCurrAndPrevYearRilzAmt(String finyearFlag) {

		// Filters CmPayDist by SA, payment and year flag; addResult makes the row a sum of
		// paymentAmount instead of entities.
		Query<Money> curYerTotalAmtQuery = createQuery("from  CmPayDist currYrPayAmount WHERE currYrPayAmount.serviceAgreement =:serviceAgreementId AND currYrPayAmount.paymentId =:paymentId AND currYrPayAmount.finYear = :finyearFlag");
		curYerTotalAmtQuery.bindId("paymentId", paymentId);
		curYerTotalAmtQuery.bindId("serviceAgreementId", serviceAgreementId);
		curYerTotalAmtQuery.bindStringProperty("finyearFlag", CmPayDist.properties.finYear, finyearFlag);
		curYerTotalAmtQuery.addResult("tolPayAmt", "sum(currYrPayAmount.paymentAmount)");
		
		Money sumAmt = curYerTotalAmtQuery.firstRow();
		// With no matching rows the sum is null, which becomes zero, so that year adds no line.
		BigDecimal preYertotalAmt = (sumAmt == null || sumAmt.getAmount() == null) ? BigDecimal.ZERO : sumAmt.getAmount();
		
		return preYertotalAmt;

	}

	/**
	 * Create FinancialTransactionGeneralLedgerDataCollection
	 * 
	 * @return List<FinancialTransactionGeneralLedgerData>
	 * 
	 */
	private List<FinancialTransactionGeneralLedgerData> createFinancialTransactionGeneralLedgerDataCollection() {
		logger.info("NonEnergy--PaymentSegment@createFinancialTransactionGeneralLedgerDataCollection... Start..."
				+ getSystemDateTime());
		List resultList = new ArrayList();
		// compareTo compares by value and ignores scale, so 0.00 counts as zero here.
		if (curnetYearRil.getAmount().compareTo(new BigDecimal(0)) != 0) {
			resultList.add(createFinancialTransactionGeneralLedgerData(Bool.TRUE, curnetYearRil, creditSideGlCode, yesOrNoYes));
		}

		if (prevYearRil.getAmount().compareTo(new BigDecimal(0)) != 0) {
			resultList.add(createFinancialTransactionGeneralLedgerData(Bool.TRUE, prevYearRil, creditSideGlCode, yesOrNoNo));
		}
		// The debit line is always added, even when no credit line is.
		resultList.add(createFinancialTransactionGeneralLedgerData(Bool.FALSE, new Money(paySegAmt), debitSideGlCode, null));

		// Both amounts are the negated segment amount, e.g. 1000 becomes -1000.
		this.currentAmount = new Money(paySegAmt).negate();
		this.totalAmount = new Money(paySegAmt).negate();
		logger.info("NonEnergy--PaymentSegment@createFinancialTransactionGeneralLedgerDataCollection... End..."
				+ getSystemDateTime());
		return resultList;

	}

	/**
	 * Create FinancialTransactionGeneralLedgerData
	 * 
	 * @param isTotalAmount
	 * @param amount
	 * @param payCharDstCodeId
	 * @param yesOrNo
	 */
	private FinancialTransactionGeneralLedgerData createFinancialTransactionGeneralLedgerData(Bool isTotalAmount,
			Money amount, GeneralLedgerDistributionCode payCharDstCodeId, CharacteristicValue_Id yesOrNo) {
		logger.info("In NonEnergy--PaymentSegment@FinancialTransactionGeneralLedgerData Start---------------" + getSystemDateTime());
		FinancialTransactionGeneralLedgerData ftglData = null;

		try {
			Bool currentYear = Bool.TRUE;
			FinancialTransactionGeneralLedger_DTO ftglDTO = new FinancialTransactionGeneralLedger_DTO();
			ftglData = FinancialTransactionGeneralLedgerData.Factory.newInstance();
			ftglDTO.setIsTotalAmount(isTotalAmount);
			// Callers pass the constants Bool.TRUE or Bool.FALSE, so this reference comparison
			// selects the branch.
			if (isTotalAmount == Bool.TRUE) {
				ftglDTO.setStatisticAmount(BigDecimal.ZERO);
				ftglDTO.setDistributionCodeId(payCharDstCodeId.getId());
				ftglDTO.setIsTotalAmount(Bool.TRUE);
				// Credit lines carry the negated amount, e.g. 700 becomes -700, and are tagged
				// with the Y or N characteristic value.
				ftglDTO.setAmount(amount.negate());
				CharacteristicValue_Id characteristicValueId = yesOrNo;
				ftglDTO.setCharacteristicValueId(characteristicValueId);

			} else {
				ftglDTO.setAmount(amount);
				ftglDTO.setIsTotalAmount(Bool.FALSE);
				// Uses the field directly; the caller passes this same code as payCharDstCodeId,
				// and this line gets no characteristic value.
				ftglDTO.setDistributionCodeId(this.generalLedgerDistributionCode.getId());
			}

			ftglData.setFinancialTransactionGeneralLedgerDTO(ftglDTO);
			logger.info("In NonEnergy--PaymentSegment@FinancialTransactionGeneralLedgerData End--------------"
					+ getSystemDateTime());
		} catch (RuntimeException e) {
			// Prints the trace and rethrows, so the caller still receives the original exception.
			e.printStackTrace();
			throw e;

		}
		return ftglData;
	}

}
