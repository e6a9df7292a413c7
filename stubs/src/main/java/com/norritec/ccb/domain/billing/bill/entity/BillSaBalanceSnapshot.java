/*
 * Stand-in for the host framework: a bill sa balance snapshot (CI_BILL_SA), keyed by SA_ID,
 * BILL_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface BillSaBalanceSnapshot extends CompositeKeyedBusinessEntity<BillSaBalanceSnapshot> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSaBalanceSnapshot_Id getId();

	public ServiceAgreement fetchIdServiceAgreement();

	public Bill fetchIdBill();

	public Money getCurrentAmount();

	public Money getPayoffAmount();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSaBalanceSnapshot_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSaBalanceSnapshot> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSaBalanceSnapshot> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_BILL_SA", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<Bill> bill = new ManyToOnePropertyValue<Bill>(this, "bill", "CI_BILL_SA", Bill.class, "BILL_ID");

		public final MoneyProperty currentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "currentAmount", "CI_BILL_SA", "CUR_AMT", false, 15, 2));

		public final MoneyProperty payoffAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "payoffAmount", "CI_BILL_SA", "TOT_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_BILL_SA", Currency.class, "CURRENCY_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_SA");

		public final IdProperty<BillSaBalanceSnapshot> id = new IdProperty<BillSaBalanceSnapshot>(this, "CI_BILL_SA", "CI_BILL_SA_PK", "CI");
	}
}
