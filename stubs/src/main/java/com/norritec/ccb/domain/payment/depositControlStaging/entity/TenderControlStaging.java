/*
 * Stand-in for the host framework: a tender control staging (CI_TNDR_CTL_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID; a host entity read and written through the stand-
 * in's entity store.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;

public interface TenderControlStaging extends CompositeKeyedBusinessEntity<TenderControlStaging> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderControlStaging_Id getId();

	public DepositControlStaging fetchIdDepositControlStaging();

	public String fetchIdExternalBatchId();

	public BigInteger getTotalNumberOfTender();

	public Money getTotalTendersAmount();

	public TenderControlStatusLookup getTenderControlStatus();

	public TenderControl_Id getTenderControlId();

	public default TenderControl fetchTenderControl() {
		TenderControl_Id id = getTenderControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TenderControlStaging_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TenderControlStaging> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderControlStaging> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DepositControlStaging> depositControlStaging = new ManyToOnePropertyValue<DepositControlStaging>(this, "depositControlStaging", "CI_TNDR_CTL_ST", DepositControlStaging.class, "EXT_SOURCE_ID", "EXT_TRANSMIT_ID");

		public final StringProperty externalBatchId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalBatchId", "CI_TNDR_CTL_ST", "EXT_BATCH_ID", true, 254, 0));

		public final IntegerProperty totalNumberOfTender = new IntegerProperty(new SinglePropertyStaticMetadata(this, "totalNumberOfTender", "CI_TNDR_CTL_ST", "TOT_NBR_TNDR", false, 10, 0));

		public final MoneyProperty totalTendersAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "totalTendersAmount", "CI_TNDR_CTL_ST", "TOT_TNDR_AMT", false, 15, 2));

		public final LookupProperty<TenderControlStatusLookup> tenderControlStatus = new LookupProperty<TenderControlStatusLookup>(new SinglePropertyStaticMetadata(this, "tenderControlStatus", "CI_TNDR_CTL_ST", "TND_CTL_STG_ST_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<TenderControl> tenderControlId = new ManyToOnePropertyValue<TenderControl>(this, "tenderControlId", "CI_TNDR_CTL_ST", TenderControl.class, "TNDR_CTL_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_TNDR_CTL_ST");

		public final IdProperty<TenderControlStaging> id = new IdProperty<TenderControlStaging>(this, "CI_TNDR_CTL_ST", "CI_TNDR_CTL_ST_PK", "CI");
	}
}
