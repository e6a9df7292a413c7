/*
 * Sets the currency code of the payment whose PAY_ID arrives in the page header to INR with one
 * bound update, and returns an empty element.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUpdateCurrencyCode extends CmUpdateCurrencyCode_Gen {

	DataElement rootElement;

	/**
	 * Logger Object.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmUpdateCurrencyCode.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		String paymentid = getInputHeader().get(
				CmUpdateCurrencyCode_Gen.STRUCTURE.HEADER.PAY_ID);
		logger.info("paymentid >>>>" + paymentid);

		// Both values are bound rather than concatenated. A PAY_ID that matches no payment updates
		// no rows.
		PreparedStatement updatepay = this.createPreparedStatement("update CI_PAY set CURRENCY_CD=:F1 where PAY_ID=:paymentid");
		updatepay.bindString("F1", "INR", "CURRENCY_CD");
		updatepay.bindString("paymentid", paymentid, "PAY_ID");
		updatepay.executeUpdate();

		return rootElement;
	}
}
