/*
 * Creates a rebate adjustment for a payment whose tender source matches the configured external
 * source, but only when isOnlineConnection() returns false. invoke reads the payment stored by
 * setPayment, so setPayment must be called first. It picks a master service agreement from the
 * payment segments, or from the account's MASTERSA characteristic. It then works out the rebate as
 * a percentage of the payment amount or as a flat amount, caps it, negates it and hands it to
 * createFrozenAdjData, which builds and creates a frozen adjustment on that agreement.
 * Intermediate values live in instance fields rather than locals.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmCreateAdjOLPrebate_Impl extends CmCreateAdjOLPrebate_Gen implements CustomerClassPayFreezeAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmCreateAdjOLPrebate_Impl.class);

	/**
	 * Working state for invoke; values set during a run stay on the instance after it returns.
	 */
	Payment payment = null;
	Account account = null;
	String paymtId = null;
	BigDecimal payAmt = null;
	BigDecimal adjAmt = new BigDecimal("0");
	PaymentEvent payEvent = null;
	Boolean isOnlineConn = false;
	BigDecimal rebatePercent = new BigDecimal("0");
	CmCommonBusinessComp_Impl commomBusinessComp;
	ServiceAgreement_Id masterSaId = null;
	String extSourceId = null;
	// Constant for digits to maintain for rounding off
	MathContext mathContext = new MathContext(50);

	/**
	 * Stores the payment that invoke dereferences immediately.
	 */
	@Override
	public void setPayment(Payment newPayment) {
		this.payment = newPayment;
	}

	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function CmCreateAdjOLPrebate_Impl---***");
		paymtId = payment.getId().getIdValue();
		logger.info("***---paymtId--***" + paymtId);

		// When isOnlineConnection() returns true, invoke does nothing beyond logging the payment
		// id.
		if (!isOnlineConnection()) {
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			account = payment.getAccount();
			logger.info("***--Account Id Fetched ---***" + account);
			Iterator<PaymentSegment> paySegItr = payment.getSegments().iterator();
			while (paySegItr.hasNext()) {
				PaymentSegment paySeg = paySegItr.next();
				// The trimmed agreement type needs at least two characters for the substring; if
				// several segments start with "SO", the last one wins.
				String saType = paySeg.getServiceAgreement().getServiceAgreementType().getId().getSaType().trim();
				saType = saType.substring(0, 2);
				if (saType.equalsIgnoreCase("SO")) {
					masterSaId = paySeg.getServiceAgreement().getId();

				}
			}

			// Falls back to the shared business component's MASTERSA lookup on the account only
			// when no segment matched.
			if (isNull(masterSaId)) {
				CharacteristicType_Id charType = new CharacteristicType_Id("MASTERSA");
				masterSaId = commomBusinessComp.getMasterSA(account.getId(), charType.getEntity());
			}

			payAmt = payment.getPaymentAmount().getAmount();
			logger.info("***--- Pay Amt ---***" + payAmt);
			payEvent = payment.getPaymentEvent();
			logger.info("***--- Payment Event Id ---***" + payEvent.getId());
			// Each tender overwrites extSourceId, so only the last tender's source is compared
			// below.
			Iterator<PaymentTender> payTenderItr = payEvent.getPaymentTenders().iterator();
			while (payTenderItr.hasNext()) {
				PaymentTender payTender = payTenderItr.next();
				extSourceId = payTender.fetchTenderControl().getTenderSource().getExternalSourceId().trim();
				logger.info("***---extSourceId Id ---***" + extSourceId);
			}
			if (extSourceId.equalsIgnoreCase(getExternalSource().trim())) {

				// A non-blank rebate percent takes precedence; for example, 2.5 on a payment of
				// 1000.00 gives 2.5/100 = 0.025, times 1000.00, rounded half-up to 25.00.
				if (!isNullOrBlank(getRebatePercent())) {

					rebatePercent = new BigDecimal(getRebatePercent().trim());
					adjAmt = rebatePercent.divide(new BigDecimal("100"), mathContext).multiply(payAmt)
							.setScale(2, BigDecimal.ROUND_HALF_UP);
				} else if (isNullOrBlank(getRebatePercent())) {
					// The flat charge amount is used only when the percent is null or blank, also
					// rounded to two places.
					adjAmt = new BigDecimal(getFlatChargeAmount().trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
				}

				// A zero or negative result creates no adjustment.
				if (adjAmt.compareTo(new BigDecimal("0")) > 0) {

					Money finalAmount = null;

					logger.info("***---Inside adjust block ---***");
					// Caps the amount; for example, a computed 25.00 against a cap of 20 becomes
					// 20, taken as written without rescaling.
					if (adjAmt.compareTo(new BigDecimal(getCappedAmt().trim())) > 0) {
						adjAmt = new BigDecimal(getCappedAmt().trim());
					}
					// Negated before posting, so a rebate of 20 is sent as -20 in currency INR.
					adjAmt = adjAmt.negate();
					finalAmount = new Money(adjAmt, new Currency_Id("INR"));
					logger.info("***---masterSaId ---***" + masterSaId);
					createFrozenAdjData(masterSaId.getEntity(), getAdjType(), finalAmount, paymtId);
				}
			}

		}
	}

	/**
	 * Creates a frozen adjustment on the given service agreement.
	 *
	 * @param serviceAgreement
	 * @param adjustmentType
	 * @param adjAmount
	 * @param pmtId
	 * @return Adjustment Id
	 */
	private Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType,
			Money adjAmount, String pmtId) {
		// Builds a single characteristic record holding the payment id.
		List<AdjustmentCharacteristic_DTO> adjCharListDto = new ArrayList<AdjustmentCharacteristic_DTO>();
		AdjustmentCharacteristic_DTO adjDto;
		AdjustmentCharacteristic_Id adjCHar;
		CharacteristicType_Id charId = new CharacteristicType_Id("PAY_ID");
		logger.info("***---createFrozenAdjData block --start-***");
		// The key uses an empty adjustment id and sequence 1, because no adjustment exists yet
		// when the record is built.
		adjCHar = new AdjustmentCharacteristic_Id(charId, new Adjustment_Id(""), BigInteger.ONE);
		adjDto = new AdjustmentCharacteristic_DTO();
		adjDto.setId(adjCHar);
		// check for characteristic Values
		if (charId.getEntity().getCharacteristicType().isAdhocValue()) {
			// The payment id goes into whichever value field matches the PAY_ID type's value kind;
			// if none matches, the record carries no value.
			adjDto.setAdhocCharacteristicValue(pmtId.trim());
		} else if (charId.getEntity().getCharacteristicType().isPredefinedValue()) {
			adjDto.setCharacteristicValue(pmtId.trim());
		} else if (charId.getEntity().getCharacteristicType().isForeignKeyValue()) {
			adjDto.setCharacteristicValueForeignKey1(pmtId.trim());
		}
		adjCharListDto.add(adjDto);
		CreateFrozenAdjustmentData frozenAdjData = CreateFrozenAdjustmentData.Factory.newInstance();
		frozenAdjData.setServiceAgreement(serviceAgreement);
		frozenAdjData.setAdjustmentType(adjustmentType);
		frozenAdjData.setAdjustmentAmount(adjAmount);
		// The characteristic list is attached only when the flat charge amount parameter, trimmed,
		// equals "Y" ignoring case; otherwise the adjustment has no characteristics.
		if (!isNullOrBlank(getFlatChargeAmount()) && getFlatChargeAmount().trim().equalsIgnoreCase("Y")) {
			logger.info("***---with pay Char***");
			frozenAdjData.setAdjustmentCharacteristics(adjCharListDto);
		}

		// The adjustment is dated with the system date, and zero amounts are accepted.
		frozenAdjData.setAdjustmentDate(getSystemDateTime().getDate());
		frozenAdjData.setAllowZeroAmount(Bool.TRUE);
		logger.info("***---Before Adjustment Creation-call-***");
		serviceAgreement.createFrozenAdjustment(frozenAdjData);
		logger.info("***---After Adjustment Creation--End-***");

		// Reads the new adjustment back from the creation data after createFrozenAdjustment;
		// invoke ignores this return value.
		return frozenAdjData.getAdjustment().getId();
	}

}
