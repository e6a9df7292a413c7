/*
 * Turns the selected TNDR_DEP_LIST rows into tender deposit records for a deposit control and
 * marks the covered payment tenders as remitted. read returns an empty element, and the work
 * happens in change. change takes the deposit control id, bank code and bank account from the
 * request, then creates one INR TenderDeposit for each row whose REMIT_SW is not false. The new
 * deposit's id is written as a TD_ID characteristic on the covered payment tenders, which is the
 * mark CMGetTendersInfo checks to leave remitted tenders out.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.bank.entity.Bank_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * This BS accepts a Deposit Control, collects Tenders and amounts to be
 * deposited and creates Tender Deposit Records.
 */

public class CMRemitToBank extends
		CMRemitToBank_Gen {
	/**
	 * Returned empty by read; change does not use it.
	 */
	DataElement root = null;
	String dcId = null;
	String division = null;
	String bankCd = null;
	String bankAcct = null;
	ItemList tenderDepositList = null;
	private final static Logger logger = LoggerFactory
			.getLogger(CMRemitToBank.class);

	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		return root;
	}

	protected void change(DataElement item) throws ApplicationError {
		logger.debug("In change of Tender Deposit Creation BS - CMRemitToBank.java");
		// These header values are shared by every deposit created in the loop below, so all
		// deposits go to the same bank account and deposit control.
		dcId = item.get(CMRemitToBank_Gen.STRUCTURE.DEP_CTL_ID);
		division = item.get(CMRemitToBank_Gen.STRUCTURE.DIVISION_DESCR);
		bankCd = item.get(CMRemitToBank_Gen.STRUCTURE.BANK_CD);
		bankAcct = item.get(CMRemitToBank_Gen.STRUCTURE.BANK_ACCT_KEY);

		tenderDepositList = new ItemList();

		tenderDepositList = item
				.getList(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.name);
		Iterator tndrDepIter = tenderDepositList.iterator();
		while (tndrDepIter.hasNext()) {

			DataElement listBody = (DataElement) tndrDepIter.next();

			Bool remitSw = listBody
					.get(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW);
			// Only rows explicitly switched off are skipped; each other row creates one deposit.
			if (remitSw.isFalse()) {
				continue;
			}
			String payTndrId = listBody
					.get(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.PAY_TENDER_ID);
			String tenderType = listBody
					.get(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR);
			String chekNum = listBody
					.get(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.CHECK_NBR);
			BigDecimal remitAmt = listBody
					.get(CMRemitToBank_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT);
			TenderDeposit_DTO tdDto = new TenderDeposit_DTO();
			tdDto.setBankAccount(bankAcct);
			tdDto.setBankId(new Bank_Id(bankCd));
			// The currency is fixed to INR, both for the deposit and for its amount, whatever
			// currency the tenders carry.
			tdDto.setCurrencyId(new Currency_Id("INR"));
			tdDto.setDepositAmount(new Money(remitAmt, new Currency_Id("INR")));
			tdDto.setDepositControlId(new DepositControl_Id(dcId));
			// The tender type decides the reference id of the tender deposit
			TenderDeposit td = null;
			// A CHEK row gets reference "C" plus its check number, so check 004512 gives C004512.
			// A BNKD row uses "D" in the same way.
			if (tenderType.trim().equalsIgnoreCase("CHEK")) {
				tdDto.setReferenceId(new StringBuilder("C").append(chekNum)
						.toString());

				td = tdDto.newEntity();

			} else if (tenderType.trim().equalsIgnoreCase("BNKD")) // For Direct
																	// Deposit
																	// or Bank
																	// transfer
			{
				tdDto.setReferenceId(new StringBuilder("D").append(chekNum)
						.toString());

				td = tdDto.newEntity();
			} else {
				// condition to handle cash .
				tdDto.setReferenceId("CASH");

				td = tdDto.newEntity();
				// get payment tender, get all chars, get TD_ID ,loop
				Query<PaymentTender> payTendersQuery = createQuery(" from PaymentTender pt "
						+ " where pt.tenderType = :tType "
						+ " and pt.isIncludedInTenderControlBalance = :inTC "
						+ " and pt.tenderControlId in ( select tc.id from TenderControl tc "
						+ " where tc.depositControl = :dc)");

				payTendersQuery.bindId("tType", (StringId) new TenderType_Id(
						"CASH"));

				payTendersQuery.bindBoolean("inTC", Bool.TRUE);

				payTendersQuery.bindId("dc", (StringId) new DepositControl_Id(
						dcId));
				List<PaymentTender> pTenders = payTendersQuery.list();
				// Each such cash tender without a non-blank TD_ID is tagged with this single
				// deposit's id. The deposit amount still comes from the row's REMIT_AMT, not from
				// a sum of these tenders.
				for (PaymentTender pTender : pTenders) {
					Bool isRemitted = Bool.FALSE;
					PaymentTenderCharacteristics ptChars = pTender
							.getCharacteristics();

					for (PaymentTenderCharacteristic ptChar : ptChars) {

						if (ptChar
								.getId()
								.getCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase("TD_ID")) {
							{
								String charVal = ptChar
										.getAdhocCharacteristicValue();
								if (!isBlankOrNull(charVal)) {
									isRemitted = Bool.TRUE;
									break;
								}

							}
						}
					}
					if (isRemitted.isTrue()) {
						continue;
					}

						System.out.println(new StringBuilder(
								"Cash amount is:").append(
								pTender.getTenderAmount()).toString());
						PaymentTenderCharacteristic_DTO ptCharDto = new PaymentTenderCharacteristic_DTO();
						ptCharDto.setAdhocCharacteristicValue(td.getId()
								.getIdValue());

						// The characteristic is keyed by the tender, the TD_ID characteristic type
						// and BigInteger.ONE.
						PaymentTenderCharacteristic_Id ptCharId = new PaymentTenderCharacteristic_Id(
								pTender,
								new CharacteristicType_Id("TD_ID")
										.getEntity(), BigInteger.ONE);

						ptCharDto.setId(ptCharId);

						ptCharDto.newEntity();

				}

			}
			System.out.println(new StringBuilder("Tender Deposit Id is")
					.append(td.getId().getIdValue()).toString());

			// The tender is loaded from the row's PAY_TENDER_ID for every selected row.
			PaymentTender_Id ptId = new PaymentTender_Id(payTndrId);
			PaymentTender pt = ptId.getEntity();
			// A row whose type is not CASH tags its own tender. A CASH row's tenders were already
			// tagged in the loop above, and a type that is neither CHEK, BNKD nor CASH goes
			// through both paths.
			if (!tenderType.trim().equalsIgnoreCase("CASH")) {
				PaymentTenderCharacteristic_DTO ptCharDto = new PaymentTenderCharacteristic_DTO();
				ptCharDto.setAdhocCharacteristicValue(td.getId().getIdValue());

				PaymentTenderCharacteristic_Id ptCharId = new PaymentTenderCharacteristic_Id(
						pt,
						new CharacteristicType_Id("TD_ID").getEntity(),
						BigInteger.ONE);

				ptCharDto.setId(ptCharId);

				ptCharDto.newEntity();
			}

		}

	}

}
