/*
 * Stand-in for the host framework: an adjustment staging control (CI_ADJ_STG_CTL), keyed by
 * ADJ_STG_CTL_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity;

import java.math.BigInteger;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.AdjustmentStagingControlStatusLookup;

public interface AdjustmentStagingControl extends SimpleKeyedBusinessEntity<AdjustmentStagingControl> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentStagingControl_Id getId();

	public AdjustmentStagingControlStatusLookup getAdjustmentStagingControlStatus();

	public BigInteger getAdjustmentUploadRecordCount();

	public DateTime getCreationDateTime();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getTotalAdjustmentAmount();

	public AdjustmentStagingControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentStagingControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentStagingControl> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<AdjustmentStagingControlStatusLookup> adjustmentStagingControlStatus = new LookupProperty<AdjustmentStagingControlStatusLookup>(new SinglePropertyStaticMetadata(this, "adjustmentStagingControlStatus", "CI_ADJ_STG_CTL", "ADJ_STG_CTL_STATUS_FLG", false, 4, 0));

		public final IntegerProperty adjustmentUploadRecordCount = new IntegerProperty(new SinglePropertyStaticMetadata(this, "adjustmentUploadRecordCount", "CI_ADJ_STG_CTL", "ADJ_UP_REC_CNT", false, 10, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_ADJ_STG_CTL", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_ADJ_STG_CTL", Currency.class, "CURRENCY_CD");

		public final MoneyProperty totalAdjustmentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "totalAdjustmentAmount", "CI_ADJ_STG_CTL", "TOT_ADJ_AMT", false, 15, 2));

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_STG_CTL");

		public final IdProperty<AdjustmentStagingControl> id = new IdProperty<AdjustmentStagingControl>(this, "CI_ADJ_STG_CTL", "CI_ADJ_STG_CTL_PK", "CI");
	}
}
