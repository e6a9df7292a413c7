/*
 * Builds GL entries for a payment segment from adjustments on off-cycle bills. invoke uses the
 * payment's event id to find complete bills of the account that carry it in a PECHAR
 * characteristic. It then walks each bill's off-cycle generator adjustments. For each adjustment
 * it maps the adjustment type to a distribution code through an adhoc characteristic on the
 * service agreement type's distribution code, and adds a balancing pair of GL entries. Errors are
 * raised through addError when a lookup yields nothing. setPaymentSegment and
 * setGeneralLedgerDistributionCode must be called before invoke. The getters expose the results
 * afterwards.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;
import com.norritec.ccb.domain.admin.paymentSegmentType.PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger_DTO;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmNonEnergyPaymentSegment_Impl extends CmNonEnergyPaymentSegment_Gen implements PaymentSegmentTypeFinancialTransactionCreationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmNonEnergyPaymentSegment_Impl.class);
	private Payment_Id paymentId;
	private ServiceAgreement_Id serviceAgreementId;
	private PaymentSegment paymentSegment;
	FinancialTransactionGeneralLedger ftglId;
	/**
	 * Segment amount in the ICU BigDecimal type; it feeds currentAmount and totalAmount.
	 */
	BigDecimal paySegAmt;
	private Money currentAmount;
	private Money totalAmount;
	private List<FinancialTransactionGeneralLedgerData> financialTransactionGeneralLedgerData = new ArrayList<>();
	private GeneralLedgerDistributionCode generalLedgerDistributionCode;
	/**
	 * debitSideGlCode is the code set by the caller. creditSideGlCode is the service agreement
	 * type's code and is only used to look up characteristics.
	 */
	private GeneralLedgerDistributionCode debitSideGlCode;
	private GeneralLedgerDistributionCode creditSideGlCode;
	PreparedStatement selectStatement;
	String charTypeCode;
	SQLResultRow firstRow;
	BigDecimal SstAmt;
	String adhocCharVal;
	String payEventId;
	GeneralLedgerDistributionCode_Id gldbc;
	Adjustment_Id adjustmentId;
	AdjustmentType_Id adjustmentTypeId;
	Money ajustAmount;
	/**
	 * Collects every GL entry pair added by this instance; nothing in this class clears it.
	 */
	List resultList = new ArrayList();

	public Money getCurrentAmount() {
		return this.currentAmount;
	}

	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData() {
		return this.financialTransactionGeneralLedgerData;
	}

	public Money getTotalAmount() {
		return this.totalAmount;
	}

	public void setGeneralLedgerDistributionCode(GeneralLedgerDistributionCode generalLedgerDistributionCode) {
		this.generalLedgerDistributionCode = generalLedgerDistributionCode;
	}

	public void setPaymentSegment(PaymentSegment paymentSegment) {
		this.paymentSegment = paymentSegment;
	}

	public void invoke() {
		logger.info("In CmNonEnergyPaymentSegment_Impl@Invoke--------START-----" + getSystemDateTime());

		int glseq = 0;
		String ftid = null;

		serviceAgreementId = paymentSegment.getServiceAgreement().getId();
		paymentId = paymentSegment.getPayment().getId();
		payEventId = paymentId.getEntity().getPaymentEvent().getId().getIdValue();
		paySegAmt = paymentSegment.getPaySegmentAmount().getAmount();
		// The credit side comes from the service agreement type, not from the caller.
		GeneralLedgerDistributionCode DST_CD = paymentSegment.getServiceAgreement().getServiceAgreementType()
				.getDistributionCode();
		paymentSegment.getId();
		creditSideGlCode = DST_CD;
		debitSideGlCode = generalLedgerDistributionCode;

		Account_Id account_Id = paymentId.getEntity().getAccount().getId();
		logger.info(" AccountId :  " + account_Id.getIdValue() + "   PayEventId" + payEventId);

		// Matches PECHAR characteristics whose adhoc value is this payment event id, limited to
		// complete bills of the payment's account whose off-cycle generator id differs from the
		// space-filled id bound at ofBillId.
		Query<BillCharacteristic> billIdQuery = createQuery(
				" from BillCharacteristic bchar WHERE bchar.id.bill.id  in (select  bill.id from Bill  bill where bill.account=:acctId and bill.billStatus = :billStatusComplete and bill.offCycleBillGeneratorId <> :ofBillId  ) and bchar.id.characteristicType='PECHAR' AND bchar.adhocCharacteristicValue=:payEventId");
		billIdQuery.bindId("payEventId", (StringId) new PaymentEvent_Id(payEventId));
		billIdQuery.bindId("acctId", (StringId) account_Id);
		billIdQuery.bindId("ofBillId", (StringId) new Bill_Id("          "));
		billIdQuery.bindLookup("billStatusComplete", BillStatusLookup.constants.COMPLETE);
		logger.info("-----BillCharacteristic-------billIdQuery.listSize() : " + billIdQuery.listSize());

		// The else branch below treats an empty match as an error.
		if (billIdQuery.listSize() > 0L) {
			List<BillCharacteristic> rows = billIdQuery.list();

			Iterator rowIterator = rows.iterator();
			while (rowIterator.hasNext()) {
				BillCharacteristic row = (BillCharacteristic) rowIterator.next();
				BillCharacteristic_Id bilId = row.getId();
				String billId = bilId.getBillId().getIdValue();

				// Reloads the characteristic's bill to reach its off-cycle generator id.
				Query<Bill> offCycleBilIdQuery = createQuery("from Bill bil WHERE bil.id=:billId");
				offCycleBilIdQuery.bindId("billId", (StringId) new Bill_Id(billId));

				if (offCycleBilIdQuery.listSize() > 0L) {
					List<Bill> bills = offCycleBilIdQuery.list();
					Iterator billIterator = bills.iterator();
					while (billIterator.hasNext()) {
						Bill bill = (Bill) billIterator.next();
						String offCycId = bill.getOffCycleBillGeneratorId();

						OffCycleBillGenerator_Id offCycBilGenId = new OffCycleBillGenerator_Id(offCycId);

						// Every adjustment of that generator yields one pair of GL entries.
						Set<OffCycleBillGeneratorAdjustment> offCycleBillGeneratoradjustmentsId = (offCycBilGenId
								.getEntity()).getAdjustments().asSet();

						Iterator adjustmentIterator = offCycleBillGeneratoradjustmentsId.iterator();
						while (adjustmentIterator.hasNext()) {
							OffCycleBillGeneratorAdjustment adjItr = (OffCycleBillGeneratorAdjustment) adjustmentIterator.next();

							adjustmentId = adjItr.fetchIdAdjustment().getId();

							adjustmentTypeId = adjustmentId.getEntity().getDTO().getAdjustmentTypeId();

							ajustAmount = adjustmentId.getEntity().getCurrentAmount();

							logger.info(" adjustmentId : " + adjustmentId.getIdValue() + " adjustmentTypeId : "
									+ adjustmentTypeId.getIdValue() + " ajustAmount : " + ajustAmount);

							// Rounds to whole units with rounding mode 4 (half-up): 150.50 becomes
							// 151 and 150.49 becomes 150.
							ajustAmount = new Money(ajustAmount.getAmount().setScale(0, 4));
							adhocCharVal = null;

							// Lists the characteristic types configured on the credit-side
							// distribution code.
							selectStatement = createPreparedStatement(
									"select CHAR_TYPE_CD from ci_dst_cd_char where dst_id=:creditSideGlCode ");

							selectStatement.bindId("creditSideGlCode", (StringId) new GeneralLedgerDistributionCode_Id(creditSideGlCode.getId().getIdValue()));

							if (selectStatement.list().size() > 0) {
								List<SQLResultRow> s = selectStatement.list();
								selectStatement.close();

								for (SQLResultRow sac : s) {
									charTypeCode = sac.getString("CHAR_TYPE_CD");
									String adjid = adjustmentTypeId.getIdValue();

									// A characteristic type matches when it equals the adjustment
									// type id after trimming, ignoring case.
									if (adjid.trim().equalsIgnoreCase(charTypeCode.trim())) {
										// This query filters on the credit code and the
										// characteristic type, so firstRow is that code's row
										// of this type.
										selectStatement = createPreparedStatement(
												"select ADHOC_CHAR_VAL from CI_DST_CD_CHAR where dst_id=:creditSideGlCode and CHAR_TYPE_CD=:charTypeCode");
										selectStatement.bindId("creditSideGlCode", (StringId) new GeneralLedgerDistributionCode_Id(creditSideGlCode.getId().getIdValue()));
										selectStatement.bindId("charTypeCode", (StringId) new CharacteristicType_Id(charTypeCode.trim()));

										firstRow = selectStatement.firstRow();
										selectStatement.close();

										if (notNull(firstRow)) {

											adhocCharVal = firstRow.getString("ADHOC_CHAR_VAL");
										}
									}
								}

								// adhocCharVal is cleared for each adjustment, so only a value
								// found for this adjustment is present at this check.
								if (isNull(adhocCharVal)) {
									addError(MessageRepository.adocCharValIsNull(adjustmentTypeId.toString(),
											adjustmentId.toString(), creditSideGlCode.toString()));
								}

							}
							// The adhoc value is the id of the distribution code that receives the
							// total-amount entry.
							gldbc = new GeneralLedgerDistributionCode_Id(adhocCharVal);
							if (isNull(gldbc)) {
								addError(MessageRepository.glDistCodeIsNull(adjustmentTypeId.toString(),
										adjustmentId.toString(), adhocCharVal));
							}
							// Adds the pair for this adjustment and recomputes currentAmount and
							// totalAmount.
							createFinancialTransactionGeneralLedgerDataCollection();

						}
					}
				}
			}
			// Publishes the accumulated entries through getFinancialTransactionGeneralLedgerData.
			this.financialTransactionGeneralLedgerData = resultList;
		} else if (billIdQuery.listSize() == 0L) {
			// Raised when no complete bill of this account carries this payment event id.
			addError(MessageRepository.noPayEventIdAtBillChar(account_Id.getIdValue().trim(), payEventId.trim()));
		}

		logger.info("In CmNonEnergyPaymentSegment_Impl@Invoke--------END-----" + getSystemDateTime());
	}

	/**
	 * Appends the entry pair for the current adjustment, using the ajustAmount and gldbc fields
	 * set just before the call. Example: an amount of 150 gives -150 on gldbc and +150 on the
	 * caller's code, which net to zero.
	 */
	private List<FinancialTransactionGeneralLedgerData> createFinancialTransactionGeneralLedgerDataCollection() {
		resultList.add(
				createFinancialTransactionGeneralLedgerData(
						Bool.TRUE, ajustAmount, gldbc.getEntity()));
		resultList.add(createFinancialTransactionGeneralLedgerData(Bool.FALSE, ajustAmount, debitSideGlCode));
		// Both amounts are the negated segment amount, so a segment of 500 gives -500 however many
		// adjustments there are.
		currentAmount = new Money(paySegAmt).negate();
		totalAmount = new Money(paySegAmt).negate();
		return resultList;
	}

	/**
	 * Builds one GL DTO wrapped in a data object; isTotalAmount decides the sign and the
	 * distribution code.
	 */
	private FinancialTransactionGeneralLedgerData createFinancialTransactionGeneralLedgerData(Bool isTotalAmount,
			Money amount, GeneralLedgerDistributionCode payCharDstCodeId) {
		logger.info("In NonEnergy--createFinancialTransactionGeneralLedgerData----START----------" + getSystemDateTime());
		FinancialTransactionGeneralLedger_DTO ftglDTO = new FinancialTransactionGeneralLedger_DTO();
		FinancialTransactionGeneralLedgerData ftglData = FinancialTransactionGeneralLedgerData.Factory.newInstance();
		ftglDTO.setIsTotalAmount(isTotalAmount);
		// The total-amount entry takes the negated amount and zero statistic amount on gldbc; the
		// other entry keeps the amount's sign on generalLedgerDistributionCode.
		if (isTotalAmount == Bool.TRUE) {
			ftglDTO.setStatisticAmount(BigDecimal.ZERO);
			ftglDTO.setDistributionCodeId(gldbc);
			ftglDTO.setIsTotalAmount(Bool.TRUE);
			ftglDTO.setAmount(amount.negate());
		} else {
			ftglDTO.setAmount(amount);
			ftglDTO.setIsTotalAmount(Bool.FALSE);
			ftglDTO.setDistributionCodeId(generalLedgerDistributionCode.getId());
		}
		ftglData.setFinancialTransactionGeneralLedgerDTO(ftglDTO);

		logger.info("In NonEnergy--createFinancialTransactionGeneralLedgerData----END----------" + getSystemDateTime());
		return ftglData;
	}

}
