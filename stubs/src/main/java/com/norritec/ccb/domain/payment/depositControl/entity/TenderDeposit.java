/*
 * Stand-in for the host framework: a tender deposit (CI_TNDR_DEP), keyed by TNDR_DEP_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.bank.entity.Bank;
import com.norritec.ccb.domain.admin.bank.entity.Bank_Id;

public interface TenderDeposit extends SimpleKeyedBusinessEntity<TenderDeposit> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderDeposit_Id getId();

	public DepositControl_Id getDepositControlId();

	public default DepositControl fetchDepositControl() {
		DepositControl_Id id = getDepositControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getReferenceId();

	public String getBankAccount();

	public Bank_Id getBankId();

	public default Bank fetchBank() {
		Bank_Id id = getBankId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getDepositAmount();

	public TenderDeposit_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TenderDeposit> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderDeposit> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DepositControl> depositControlId = new ManyToOnePropertyValue<DepositControl>(this, "depositControlId", "CI_TNDR_DEP", DepositControl.class, "DEP_CTL_ID");

		public final StringProperty referenceId = new StringProperty(new SinglePropertyStaticMetadata(this, "referenceId", "CI_TNDR_DEP", "REFERENCE_ID", false, 254, 0));

		public final StringProperty bankAccount = new StringProperty(new SinglePropertyStaticMetadata(this, "bankAccount", "CI_TNDR_DEP", "BANK_ACCT_KEY", false, 254, 0));

		public final ManyToOnePropertyValue<Bank> bankId = new ManyToOnePropertyValue<Bank>(this, "bankId", "CI_TNDR_DEP", Bank.class, "BANK_CD");

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_TNDR_DEP", Currency.class, "CURRENCY_CD");

		public final MoneyProperty depositAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "depositAmount", "CI_TNDR_DEP", "DEPOSIT_AMT", false, 15, 2));

		public final VersionProperty version = new VersionProperty(this, "CI_TNDR_DEP");

		public final IdProperty<TenderDeposit> id = new IdProperty<TenderDeposit>(this, "CI_TNDR_DEP", "CI_TNDR_DEP_PK", "CI");
	}
}
