/*
 * Stand-in for the host framework: a deposit control staging (CI_DEP_CTL_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;

@SuppressWarnings("rawtypes")
public interface DepositControlStaging extends CompositeKeyedBusinessEntity<DepositControlStaging> {

	public static final EntityProperties properties = new EntityProperties();

	public DepositControlStaging_Id getId();

	public String fetchIdExternalSourceId();

	public String fetchIdExternalTransmissionId();

	public DepositControlStagingStatusLookup getDepositControlStagingStatus();

	public Money getTenderControlTotalAmount();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigInteger getTotalTenderControl();

	public DateTime getTransmissionDateTime();

	public DepositControl_Id getDepositControlId();

	public default DepositControl fetchDepositControl() {
		DepositControl_Id id = getDepositControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DepositControlStagingTenderControlStagings getTenderControlStagings();

	public DepositControlStaging_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DepositControlStaging> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DepositControlStaging> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty externalSourceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalSourceId", "CI_DEP_CTL_ST", "EXT_SOURCE_ID", true, 254, 0));

		public final StringProperty externalTransmissionId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalTransmissionId", "CI_DEP_CTL_ST", "EXT_TRANSMIT_ID", true, 254, 0));

		public final LookupProperty<DepositControlStagingStatusLookup> depositControlStagingStatus = new LookupProperty<DepositControlStagingStatusLookup>(new SinglePropertyStaticMetadata(this, "depositControlStagingStatus", "CI_DEP_CTL_ST", "DEP_CTL_STG_ST_FLG", false, 4, 0));

		public final MoneyProperty tenderControlTotalAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "tenderControlTotalAmount", "CI_DEP_CTL_ST", "TNDR_CTL_TOT_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_DEP_CTL_ST", Currency.class, "CURRENCY_CD");

		public final IntegerProperty totalTenderControl = new IntegerProperty(new SinglePropertyStaticMetadata(this, "totalTenderControl", "CI_DEP_CTL_ST", "TOT_TNDR_CTL", false, 10, 0));

		public final DateTimeProperty transmissionDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "transmissionDateTime", "CI_DEP_CTL_ST", "TRANSMIT_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<DepositControl> depositControlId = new ManyToOnePropertyValue<DepositControl>(this, "depositControlId", "CI_DEP_CTL_ST", DepositControl.class, "DEP_CTL_ID");

		public final TenderControlStagings tenderControlStagings = new TenderControlStagings(this, "tenderControlStagings", "CI_TNDR_CTL_ST");

		public final VersionProperty version = new VersionProperty(this, "CI_DEP_CTL_ST");

		public final IdProperty<DepositControlStaging> id = new IdProperty<DepositControlStaging>(this, "CI_DEP_CTL_ST", "CI_DEP_CTL_ST_PK", "CI");

		public static class TenderControlStagings extends ChildCollectionProperty {

			TenderControlStagings(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return TenderControlStaging.properties;
			}
		}
	}
}
