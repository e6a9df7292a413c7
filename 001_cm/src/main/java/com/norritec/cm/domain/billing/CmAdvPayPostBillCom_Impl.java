/*
 * Runs after a bill completes and clears an account's advance-payment standing while money is
 * still owed. setBill supplies the bill, and invoke takes the account from it. It reads the
 * account's CM_ADPAY characteristic through the CCBUtils helper and, for a regular bill, asks the
 * same helper for the account's outstanding amount. A positive amount rewrites the characteristic
 * to "N"; every other path only logs.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This component can be used as Post Bill Algorithm on Customer Class.
 */
public class CmAdvPayPostBillCom_Impl extends CmAdvPayPostBillCom_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmAdvPayPostBillCom_Impl.class);

	// Member Variable Intialization
	Account acct = null;
	/**
	 * Helper that does the characteristic read and update and the outstanding-amount lookup; each
	 * component object gets its own instance.
	 */
	CCBUtils ccbutils = new CCBUtils();
	Bill bill = null;

	/**
	 * Sets the bill for the invocation.
	 */
	public void setBill(Bill newBill) {
		// Must be called before invoke, which reads both the account and the off-cycle generator
		// id from this bill.
		bill = newBill;
	}

	/**
	 * @see CustomerClassPostBillCompletionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		// Retrieve the Account
		acct = bill.getAccount();
		logger.info("***********Account id is*********" + acct.getId());

		CharacteristicType_Id charTypId = new CharacteristicType_Id(
				"CM_ADPAY");
		CharacteristicType advPayCharTyp = charTypId.getEntity();

		String advPayflag = ccbutils.retrieveAccountCharacteristicValues(acct,
				advPayCharTyp).trim();
		logger.info("***********AdvancePay Flag is*********" + advPayflag);
		// Any non-blank value passes, not only "Y", so an account already holding "N" is still
		// checked and written "N" again.
		if (!StringUtilities.isEmptyOrNull(advPayflag)) {
			String offCycleBillGenId = bill.getOffCycleBillGeneratorId().trim();
			// A blank off-cycle bill generator id marks a regular bill; off-cycle bills leave the
			// characteristic untouched.
			if (StringUtilities.isEmptyOrNull(offCycleBillGenId)) {
				BigDecimal outStndAmt = ccbutils
						.getOutstngAmnt(acct.getId().getIdValue().trim());
				logger.info("***********Total Outstanding Amount is*********"
						+ outStndAmt);
				// The test is strictly greater than zero: an amount of 0.01 sets the flag to "N",
				// while 0 or a negative (credit) amount keeps it.
				if (outStndAmt.compareTo(BigDecimal.ZERO) > 0) {
					logger.info("***********###OutStanding Amount is greater than '0' ###*********");
					ccbutils.updateAccontCharVal(acct, advPayCharTyp, "N");
				} else {
					logger.info("***********###OutStanding Amount is less than or equal to '0' ###*********");
				}
			} else {
				logger.info("***********### It is a OFFCYCLE BILL NOT AN ENERGY BILL ###*********"
						+ bill.getId());
			}

		} else {
			logger.info("***********###Account Char CM_ADPAY does not exist for account ###*********"
					+ acct.getId());
		}
	}
}
