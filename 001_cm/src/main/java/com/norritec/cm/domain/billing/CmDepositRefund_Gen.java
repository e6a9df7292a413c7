package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the base class for the CM - Deposit Refund plug-in 
 * component.
 */
public abstract class CmDepositRefund_Gen extends AbstractAlgorithmComponent
		implements CmDepositRefund {

	/**
	 * Transfer Adjusntment Type
	 */
	public final static int TransferA_String_POS = 0;
	/**
	 * Position 0 holds an adjustment type code. It is returned untrimmed and its existence is not
	 * checked here, so callers trim it and look it up.
	 */
	public final String getTransferAdjusntmentType() {

		// getting parameter from administration.
		String str_transferType;
		str_transferType = this.getSoftParameter(TransferA_String_POS);

		// checking if parameter present.
		if (str_transferType == null) {

			// reporting the error.
			reportRequiredParameter("TransferAdjusntmentType", TransferA_String_POS);
		}

		return str_transferType;
	}

	//ServienceAgreement type for PUVNL Security deposit 
	public final static int PUVNLSecurityDeposit_RATE_POS = 1;
	/**
	 * The four deposit SA type names at positions 1 to 4 are pasted as quoted literals into the
	 * Impl query. Each must therefore be a plain SA type code; it is trimmed there.
	 */
	public final String getPUVNLSecurityDepositSATypeName() {

		// getting parameter from administration.
		String secuDeposit__RATE_verBxValue;
		secuDeposit__RATE_verBxValue = this.getSoftParameter(PUVNLSecurityDeposit_RATE_POS);

		// checking if parameter present.
		if (secuDeposit__RATE_verBxValue == null) {

			// reporting the error.
			reportRequiredParameter("PUVNLSecurityDepositSATypeName", PUVNLSecurityDeposit_RATE_POS);
		}

		return secuDeposit__RATE_verBxValue;
	}

	//ServienceAgreement type for DVVNLSecurity deposit 
	public final static int DVVNLSecurityDeposit_RATE_POS = 2;
	public final String getDVVNLSecurityDepositSATypeName() {

		// getting parameter from administration.
		String secuDeposit__RATE_IndBxValue;
		secuDeposit__RATE_IndBxValue = this.getSoftParameter(DVVNLSecurityDeposit_RATE_POS);

		// checking if parameter present.
		if (secuDeposit__RATE_IndBxValue == null) {

			// reporting the error.
			reportRequiredParameter("DVVNLSecurityDepositSATypeName", DVVNLSecurityDeposit_RATE_POS);
		}

		return secuDeposit__RATE_IndBxValue;
	}
	
	//ServienceAgreement type for PVVNLSecurity deposit 
		public final static int PVVNLSecurityDeposit_RATE_POS = 3;
		public final String getPVVNLSecurityDepositSATypeName() {

			// getting parameter from administration.
			String secuDeposit__RATE_ComBxValue;
			secuDeposit__RATE_ComBxValue = this.getSoftParameter(PVVNLSecurityDeposit_RATE_POS);

			// checking if parameter present.
			if (secuDeposit__RATE_ComBxValue == null) {

				// reporting the error.
				reportRequiredParameter("PVVNLSecurityDepositSATypeName", PVVNLSecurityDeposit_RATE_POS);
			}

			return secuDeposit__RATE_ComBxValue;
		}
		
		//ServienceAgreement type for MVVNLSecurity deposit 
				public final static int MVVNLSecurityDeposit_RATE_POS = 4;
				public final String getMVVNLSecurityDepositSATypeName() {

					// getting parameter from administration.
					String secuDeposit__RATE_ComBxValue;
					secuDeposit__RATE_ComBxValue = this.getSoftParameter(MVVNLSecurityDeposit_RATE_POS);

					// checking if parameter present.
					if (secuDeposit__RATE_ComBxValue == null) {

						// reporting the error.
						reportRequiredParameter("MVVNLSecurityDepositSATypeName", MVVNLSecurityDeposit_RATE_POS);
					}

					return secuDeposit__RATE_ComBxValue;
}
	
	/**
	 * Checks only that each parameter is present; no entity lookup is done here.
	 */
	protected final void validateParameterTypes() {
		getTransferAdjusntmentType();
		getPUVNLSecurityDepositSATypeName();
		getDVVNLSecurityDepositSATypeName();
		getPVVNLSecurityDepositSATypeName();
		getMVVNLSecurityDepositSATypeName();
	}

}
