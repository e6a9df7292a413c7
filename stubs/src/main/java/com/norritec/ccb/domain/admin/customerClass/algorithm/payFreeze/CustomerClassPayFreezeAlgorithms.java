/*
 * Stand-in for the host framework: what the host does with a payment it freezes: each payment
 * freeze algorithm of the customer class of the payment's account (CI_CUST_CL_ALG, system event
 * PFRZ, in SEQ_NUM order) is given the payment and invoked.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.support.algorithm.AlgorithmComponents;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public final class CustomerClassPayFreezeAlgorithms {

	/** The customer class system event of the payment freeze algorithms. */
	public static final String PAYMENT_FREEZE = "PFRZ";

	private CustomerClassPayFreezeAlgorithms() {
	}

	public static void call(Payment payment) {
		List<String> algorithms = new ArrayList<String>();
		try (PreparedStatement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().prepareStatement(
				"SELECT G.ALG_CD FROM CI_PAY P JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID JOIN CI_CUST_CL_ALG G ON G.CUST_CL_CD = A.CUST_CL_CD"
						+ " WHERE P.PAY_ID = ? AND G.CUST_CL_SEVT_FLG = ? ORDER BY G.SEQ_NUM")) {
			statement.setString(1, payment.getId().getIdValue());
			statement.setString(2, PAYMENT_FREEZE);
			try (ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					algorithms.add(rows.getString(1));
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot read the payment freeze algorithms of the payment " + payment.getId().getIdValue(), e);
		}
		for (String algorithm : algorithms) {
			CustomerClassPayFreezeAlgorithmSpot spot = AlgorithmComponents.make(algorithm, CustomerClassPayFreezeAlgorithmSpot.class);
			spot.setPayment(payment);
			spot.invoke();
		}
	}
}
