/*
 * Stand-in for the host framework: key of a financial transaction general ledger (CI_FT_GL), keyed
 * by FT_ID, GL_SEQ_NBR.
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FinancialTransactionGeneralLedger_Id extends EntityCompositeId<FinancialTransactionGeneralLedger> {

	private static final long serialVersionUID = 1L;

	public static final FinancialTransactionGeneralLedger_Id NULL = new FinancialTransactionGeneralLedger_Id(FinancialTransaction_Id.NULL, (BigInteger) null);

	private final FinancialTransaction_Id financialTransactionId;
	private final BigInteger glSequenceNumber;

	public FinancialTransactionGeneralLedger_Id(FinancialTransaction_Id financialTransactionId, BigInteger glSequenceNumber) {
		this.financialTransactionId = financialTransactionId;
		this.glSequenceNumber = glSequenceNumber;
	}

	public FinancialTransactionGeneralLedger_Id(FinancialTransaction financialTransaction, BigInteger glSequenceNumber) {
		this(financialTransaction == null ? null : financialTransaction.getId(), glSequenceNumber);
	}

	public FinancialTransactionGeneralLedger_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.financialTransactionId = new FinancialTransaction_Id(valuePairs);
		this.glSequenceNumber = toBigInteger(valuePairs.get("GL_SEQ_NBR"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FT_ID", financialTransactionId == null ? null : financialTransactionId.getIdValue());
		map.put("GL_SEQ_NBR", glSequenceNumber);
		return map;
	}

	public FinancialTransaction_Id getFinancialTransactionId() {
		return financialTransactionId;
	}

	public FinancialTransaction getFinancialTransaction() {
		return financialTransactionId == null ? null : financialTransactionId.getEntity();
	}

	public BigInteger getGlSequenceNumber() {
		return glSequenceNumber;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "financialTransaction" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "glSequenceNumber" };
	}

	public Class<FinancialTransactionGeneralLedger> getEntityInterface() {
		return FinancialTransactionGeneralLedger.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
