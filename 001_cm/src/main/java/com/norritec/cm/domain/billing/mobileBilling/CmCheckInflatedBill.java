/*
 * Answers a query about a single bill. It reads the BILL_ID header, loads that bill and looks
 * through its characteristics for the type BILLPRNT. The status label comes back as S only when
 * the bill exists and that characteristic's value equals Y, ignoring case. Every other case gives
 * F, including a missing header, an unknown bill or a missing characteristic.
 */
package com.norritec.cm.domain.billing.mobileBilling;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmCheckInflatedBill extends CmCheckInflatedBill_Gen {
	private Logger logger = LoggerFactory.getLogger(CmCheckInflatedBill.class);
	
	public static final String  FAIL = "F";
	public static final String  SUCCESS = "S";
	DataElement root = null;
	String billIdParam = null;
	String isBillSkip = null;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Read Method Invoked >>>>>> ");
		root = new DataElement();
		this.billIdParam = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		logger.info("Bill Id Param >>>> " + this.billIdParam);

		// Defaults to FAIL so that every path that never reaches the Y check still returns F; it
		// is reset on each call because the field outlives a single read.
		this.isBillSkip = FAIL;
		if (notNull(this.billIdParam)) {
			Bill_Id billId = new Bill_Id(this.billIdParam);
			if (notNull(billId.getEntity())) {
				String isBillPrint = getBillCharVal("BILLPRNT", billId);
				logger.info("isBillPrint >>>>>>>>>> " + isBillPrint);
				
				if (notNull(isBillPrint) && isBillPrint.equalsIgnoreCase("Y") ) {
					this.isBillSkip = SUCCESS;	
				}
				else {
					logger.info("Not printable ");
				}
			}
		}
		root.put(STRUCTURE.STATUS_LBL, this.isBillSkip);
		return root;
	}
	
	/**
	 * Returns the trimmed value of the first characteristic whose trimmed type id equals
	 * charTypeId, or null when none matches. The break stops at the first match, so later
	 * characteristics of the same type are ignored.
	 */
	private String getBillCharVal(String charTypeId, Bill_Id billId) {
		BillCharacteristics billChars = billId.getEntity().getCharacteristics();
		Iterator<BillCharacteristic> itr = billChars.iterator();
		String isBillPrint = null;
		BillCharacteristic billChar = null;
		while(itr.hasNext()) {
			billChar = itr.next();
			if (billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals(charTypeId)) {
				isBillPrint = billChar.getCharacteristicValue().trim();
				break;
			} 
		}
		return isBillPrint;
	}

}
