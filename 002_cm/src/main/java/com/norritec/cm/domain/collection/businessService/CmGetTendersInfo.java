/*
 * Builds the list of tenders still to be remitted for one deposit control. read loads the deposit
 * control named in the input header and queries the payment tenders of each of its tender
 * controls. It drops tenders already marked with a TD_ID value and keeps only tenders in status
 * 25. Each non-cash tender gets its own list row, while cash tenders are summed in cashAmount and
 * added as one closing CASH row. rootElement and cashAmount are instance fields that read resets
 * at its start.
 */
package com.norritec.cm.domain.collection.businessService;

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

public class CmGetTendersInfo extends CmGetTendersInfo_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmGetTendersInfo.class);
	
	DataElement rootElement;
	String dcId = null;
	String division = null;
	String bankCd = null;
	String bankAcct = null;
	ItemList tenderDepositList = null;
	/**
	 * Running total of status 25 cash tenders, summed across every tender control of the deposit
	 * control.
	 */
	BigDecimal cashAmount;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		rootElement = new DataElement();
		// Reset on each read so that a total from an earlier call is not carried into this one.
		cashAmount = new BigDecimal("0");
		ItemList<DataElement> listTendersInfo = rootElement.newList(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.name);
		// get the deposit control id
		this.dcId = getInputHeader().get(CmGetTendersInfo_Gen.STRUCTURE.HEADER.DEP_CTL_ID);
		DepositControl_Id dc_Id = new DepositControl_Id(dcId);
		DepositControl dc = dc_Id.getEntity();
		DepositControlTenderControls dcTcs = dc.getTenderControls();
		int i = 0;
		for (TenderControl tc : dcTcs) {
			// Runs one query per tender control and fetches the tenders by tender control id.
			Query<PaymentTender> PTQuery = createQuery("from PaymentTender pt WHERE pt.tenderControlId=:tcId");
			PTQuery.bindId("tcId", (StringId) tc.getId());
			List<PaymentTender> ptList = PTQuery.list();
			for (PaymentTender pt : ptList) {
				Bool isRemitted = Bool.FALSE;
				pt.getTenderStatus();
				PaymentTenderCharacteristics ptChars = pt.getCharacteristics();
				// a tender with a non-blank TD_ID characteristic counts as already remitted
				for (PaymentTenderCharacteristic ptChar : ptChars) {
					if (ptChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TD_ID")) {
						String charVal = ptChar.getAdhocCharacteristicValue();
						if (!isBlankOrNull(charVal)) {
							isRemitted = Bool.TRUE;
							break;
						}
					}

				}
				
				// Tender type and status are trimmed and compared case-insensitively. In both
				// branches the status must read 25 as text, and remitted tenders fall through both
				// branches untouched.
				if (!isRemitted.value() && !pt.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CASH")) {
					if (pt.getTenderStatus().toString().trim().equalsIgnoreCase("25")) {
						// The counter i is used only in this debug message, where it numbers the
						// non-cash rows as they are added.
						logger.debug("chek num::::" + i++);
						DataElement tdDetailsLineElement = listTendersInfo.newDataElement();
						tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.PAY_TENDER_ID,pt.getId().getIdValue());
						tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.CHECK_NBR, pt.getCheckNumber());
						// TNDR_DESCR receives the tender type code itself.
						tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR, pt.getTenderType().getId().getIdValue());
						tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW, Bool.TRUE);
						tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT, pt.getTenderAmount().getAmount());
					}
				} else if(!isRemitted.value() && pt.getTenderType().getId().getIdValue().trim().equalsIgnoreCase("CASH")){
					if(pt.getTenderStatus().toString().trim().equalsIgnoreCase("25")){
						cashAmount = cashAmount.add(pt.getTenderAmount().getAmount());
					}
				}
			}

		}
		
		// For example, cash tenders of 100 and 50 give one CASH row of 150, placed after all
		// non-cash rows and without a tender id or check number. A total that compares equal to
		// zero adds no row.
		if(cashAmount.compareTo(new BigDecimal("0")) != 0){
			DataElement tdDetailsLineElement = listTendersInfo.newDataElement();
			tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR, "CASH");
			tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW, Bool.TRUE);
			tdDetailsLineElement.put(CmGetTendersInfo_Gen.STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT, cashAmount);
		}

		return rootElement;
	}
}
