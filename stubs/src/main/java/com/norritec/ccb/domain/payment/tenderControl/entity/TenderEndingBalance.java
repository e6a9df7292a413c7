/*
 * Stand-in for the host framework: a tender ending balance (CI_TNDR_CTL_END_BAL), keyed by
 * TNDR_CTL_ID, TENDER_TYPE_CD; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;

public interface TenderEndingBalance extends CompositeKeyedBusinessEntity<TenderEndingBalance> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderEndingBalance_Id getId();

	public TenderControl fetchIdTenderControl();

	public TenderType fetchIdTenderType();

	public Money getEndingAmount();

	public TenderEndingBalance_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TenderEndingBalance> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderEndingBalance> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<TenderControl> tenderControl = new ManyToOnePropertyValue<TenderControl>(this, "tenderControl", "CI_TNDR_CTL_END_BAL", TenderControl.class, "TNDR_CTL_ID");

		public final ManyToOnePropertyValue<TenderType> tenderType = new ManyToOnePropertyValue<TenderType>(this, "tenderType", "CI_TNDR_CTL_END_BAL", TenderType.class, "TENDER_TYPE_CD");

		public final MoneyProperty endingAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "endingAmount", "CI_TNDR_CTL_END_BAL", "ENDING_AMT", false, 15, 2));

		public final VersionProperty version = new VersionProperty(this, "CI_TNDR_CTL_END_BAL");

		public final IdProperty<TenderEndingBalance> id = new IdProperty<TenderEndingBalance>(this, "CI_TNDR_CTL_END_BAL", "CI_TNDR_CTL_END_BAL_PK", "CI");
	}
}
