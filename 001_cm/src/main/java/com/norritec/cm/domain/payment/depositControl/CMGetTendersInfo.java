/*
 * Builds the TNDR_DEP_LIST of tenders still to be remitted for the deposit control named in the
 * page header. read walks each tender control of that deposit control and queries its payment
 * tenders. It treats a tender as remitted when the tender carries a TD_ID characteristic with a
 * non-blank value. Each unremitted non-cash tender becomes its own row, while the unremitted cash
 * tenders of one tender control are summed into a single CASH row. Every row is emitted with
 * REMIT_SW set to true.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControlTenderControls;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CMGetTendersInfo extends
		CMGetTendersInfo_Gen {
	public static Logger logger = LoggerFactory.getLogger(CMGetTendersInfo.class);

	/**
	 * Replaced with a fresh element on every read, so each call returns a new tree holding only
	 * the list built in that call.
	 */
	DataElement rootElement;
	String dcId = null;
	String division = null;
	String bankCd = null;
	String bankAcct = null;
	ItemList tenderDepositList = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();

		ItemList<DataElement> listTendersInfo = rootElement
				.newList(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.name);

		// The deposit control id is taken from the header field, not from a list row, and is used
		// as is to load the DepositControl entity below.
		dcId = getInputHeader().get(CMGetTendersInfo_Gen.STRUCTURE.HEADER.DEP_CTL_ID);

		DepositControl_Id dc_Id = new DepositControl_Id(dcId);
		DepositControl dc = dc_Id.getEntity();
		DepositControlTenderControls dcTcs = dc.getTenderControls();
		// Used only in the debug message and never reset per tender control, so it counts the
		// non-cash rows for the whole deposit control.
		int i = 0;
		for (TenderControl tc : dcTcs) {

			// One query per tender control, bound to that control's id, so each tender is only
			// seen under its own control.
			Query<PaymentTender> PTQuery = createQuery("from PaymentTender pt WHERE pt.tenderControlId=:tcId");
			PTQuery.bindId("tcId", (StringId) tc.getId());
			List<PaymentTender> ptList = PTQuery.list();
			// Reset for each tender control, so each control yields at most one CASH row.
			BigDecimal cashAmount = new BigDecimal("0");

			for (PaymentTender pt : ptList) {
				// A TD_ID characteristic whose value is blank or null leaves this false, so such a
				// tender is still listed.
				Bool isRemitted = Bool.FALSE;
				PaymentTenderCharacteristics ptChars = pt
						.getCharacteristics();

				// A non-blank TD_ID characteristic means the tender is already remitted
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
				// Tender type ids are trimmed and compared ignoring case, so a type stored as
				// "cash " is summed as CASH rather than listed on its own.
				if ((!isRemitted.value())&&
						(!pt.getTenderType().getId().getIdValue()
								.trim().equalsIgnoreCase("CASH"))) {
					logger.debug(new StringBuilder("chek num::::").append(i++)
							.toString());
					DataElement tdDetailsLineElement = listTendersInfo
							.newDataElement();

					tdDetailsLineElement.put(
							CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.PAY_TENDER_ID,
							pt.getId().getIdValue());
					tdDetailsLineElement
							.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.CHECK_NBR,
									pt.getCheckNumber());
					tdDetailsLineElement
							.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR,
									pt.getTenderType().getId().getIdValue());
					// Rows are pre-selected; CMRemitToBank skips a row only when its REMIT_SW is
					// false.
					tdDetailsLineElement
							.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW,
									Bool.TRUE);
					tdDetailsLineElement
							.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT,
									pt.getTenderAmount().getAmount());
				} else if ((!isRemitted.value())&&
						(pt.getTenderType().getId().getIdValue()
								.trim().equalsIgnoreCase("CASH"))){						
					// Example: unremitted cash tenders of 100 and 250.50 under one control give a
					// single CASH row of 350.50.
					cashAmount =cashAmount.add(pt.getTenderAmount().getAmount());
								
					
				}
			}
			// A zero total adds no row; this covers a control with no unremitted cash and amounts
			// that cancel, such as 100 and -100. The CASH row carries neither PAY_TENDER_ID nor
			// CHECK_NBR.
			if(cashAmount.compareTo(new BigDecimal("0"))!=0){
				DataElement tdDetailsLineElement = listTendersInfo
						.newDataElement();
				tdDetailsLineElement
				.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR,"CASH");
				tdDetailsLineElement
				.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW,Bool.TRUE);
				tdDetailsLineElement
				.put(CMGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT,cashAmount);
		
			}
		}

		return rootElement;
	}

}
